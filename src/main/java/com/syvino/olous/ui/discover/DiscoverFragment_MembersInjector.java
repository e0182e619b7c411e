/*
 * Dagger member injector for DiscoverFragment: it keeps a provider of CoreSharedPreferences, and
 * each injectMembers call asks that provider for a value and writes it into the fragment's
 * sharedPreferences field.
 */
package com.syvino.olous.ui.discover;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public DiscoverFragment_MembersInjector(Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new DiscoverFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a caller holding a ready CoreSharedPreferences can set the field without a provider;
   * the fragment field must be reachable from this package.
   */
  public static void injectSharedPreferences(DiscoverFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
