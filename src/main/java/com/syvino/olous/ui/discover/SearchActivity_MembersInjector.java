/*
 * Dagger member injector for SearchActivity: it keeps a CoreSharedPreferences provider, and each
 * injectMembers call takes one value from it and assigns it to the activity's sharedPreferences
 * field.
 */
package com.syvino.olous.ui.discover;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SearchActivity_MembersInjector(Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SearchActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that assigns a value the caller already has, skipping the provider; the
   * field must be visible from this package.
   */
  public static void injectSharedPreferences(SearchActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
