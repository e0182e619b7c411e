/*
 * Dagger member injector for KnowledgeFragment, filling its viewModelFactory and sharedPreferences
 * fields on an instance that already exists. One provider per field is stored at construction.
 * injectMembers pulls a value from each provider in turn and passes it to the matching static
 * setter, which can also be used on its own.
 */
package com.syvino.olous.ui.document;

import androidx.lifecycle.ViewModelProvider;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeFragment_MembersInjector implements MembersInjector<KnowledgeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public KnowledgeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<KnowledgeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new KnowledgeFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(KnowledgeFragment instance) {
    // The factory is assigned before the preferences; if the first provider throws,
    // sharedPreferences is never set on this instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(KnowledgeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain assignment, so calling it again replaces the earlier preferences object; the field must
   * be visible from this package.
   */
  public static void injectSharedPreferences(KnowledgeFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
