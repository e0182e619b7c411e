/*
 * Dagger member injector for DocumentsFragment that fills two fields on an already created
 * fragment. The constructor or create stores one provider per field. injectMembers then asks each
 * provider for a value and hands it to the matching static setter. The setters can also be called
 * directly with ready values.
 */
package com.syvino.olous.ui.document;

import androidx.lifecycle.ViewModelProvider;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public DocumentsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DocumentsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new DocumentsFragment_MembersInjector(viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DocumentsFragment instance) {
    // Both setters are plain field assignments, so the order only decides which provider is asked
    // first; a provider that throws leaves the later field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so the view model factory can be set without going through a provider, for example when
   * building the fragment by hand.
   */
  public static void injectViewModelFactory(DocumentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferences(DocumentsFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
