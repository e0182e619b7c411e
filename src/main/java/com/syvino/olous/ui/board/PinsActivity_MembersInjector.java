/*
 * Fills the sharedPreferences field of a PinsActivity. The provider is stored at construction or
 * through create. Each injectMembers call takes one CoreSharedPreferences from it and sets it
 * through injectSharedPreferences, also usable directly.
 */
package com.syvino.olous.ui.board;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinsActivity_MembersInjector implements MembersInjector<PinsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public PinsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PinsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new PinsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(PinsActivity instance) {
    // Each injection calls get again, and whether that yields the same instance depends on the
    // binding's scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(PinsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
