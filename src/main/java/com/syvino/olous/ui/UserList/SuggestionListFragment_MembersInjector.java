/*
 * Fills the sharedPreferences field of a SuggestionListFragment. The provider is stored by the
 * constructor or by create. Every injectMembers call takes a CoreSharedPreferences from it and
 * assigns it through injectSharedPreferences, which also works with an already obtained value.
 */
package com.syvino.olous.ui.UserList;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionListFragment_MembersInjector implements MembersInjector<SuggestionListFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SuggestionListFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SuggestionListFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SuggestionListFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SuggestionListFragment instance) {
    // Calls get on each injection, so the instance depends on how the binding is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SuggestionListFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
