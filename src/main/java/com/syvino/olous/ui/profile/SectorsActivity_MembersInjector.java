/*
 * Writes a CoreSharedPreferences from the stored provider into SectorsActivity's sharedPreferences
 * field. The provider is not read until injectMembers is called.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectorsActivity_MembersInjector implements MembersInjector<SectorsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SectorsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SectorsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SectorsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SectorsActivity instance) {
    // One get() happens per call, so injecting the same activity twice fetches twice and the
    // second value replaces the first.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is static, so tests or other code can set the field from an existing instance.
   */
  public static void injectSharedPreferences(SectorsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
