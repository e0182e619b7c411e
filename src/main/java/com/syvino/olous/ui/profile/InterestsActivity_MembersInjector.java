/*
 * Sets InterestsActivity's sharedPreferences field to a value drawn from a CoreSharedPreferences
 * provider. create and the constructor both just store the provider for later injectMembers calls.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestsActivity_MembersInjector implements MembersInjector<InterestsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public InterestsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<InterestsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new InterestsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(InterestsActivity instance) {
    // The value is fetched here, at injection time, and not when the injector is built.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is static, so a caller with its own CoreSharedPreferences can set the field without a
   * provider.
   */
  public static void injectSharedPreferences(InterestsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
