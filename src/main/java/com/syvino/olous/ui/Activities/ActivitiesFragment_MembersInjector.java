/*
 * Dagger members injector that fills the sharedPreferences field of an ActivitiesFragment.
 * injectMembers asks the CoreSharedPreferences provider for a value on each call and passes it to
 * the static injectSharedPreferences, which writes the field directly, so that field cannot be
 * private; any value already there is overwritten.
 */
package com.syvino.olous.ui.Activities;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesFragment_MembersInjector implements MembersInjector<ActivitiesFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ActivitiesFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ActivitiesFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ActivitiesFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Usable on its own to set the field from a CoreSharedPreferences the caller already holds.
   */
  public static void injectSharedPreferences(ActivitiesFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
