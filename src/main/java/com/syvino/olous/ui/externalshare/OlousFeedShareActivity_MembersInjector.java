/*
 * Fills the sharedPreferences field of an OlousFeedShareActivity with a CoreSharedPreferences
 * taken from its stored provider on each injectMembers call.
 */
package com.syvino.olous.ui.externalshare;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OlousFeedShareActivity_MembersInjector implements MembersInjector<OlousFeedShareActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public OlousFeedShareActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<OlousFeedShareActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new OlousFeedShareActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OlousFeedShareActivity instance) {
    // The provider is asked once per call, so calling this again reassigns the field.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a caller holding a CoreSharedPreferences can set it directly; the plain field write
   * needs sharedPreferences to stay non-private in this package.
   */
  public static void injectSharedPreferences(OlousFeedShareActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
