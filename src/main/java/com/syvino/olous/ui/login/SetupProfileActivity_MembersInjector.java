/*
 * Sets the sharedPreferences field of a SetupProfileActivity from a CoreSharedPreferences
 * provider. The constructor only stores the provider; the provider's get() runs when injectMembers
 * is called, once per call.
 */
package com.syvino.olous.ui.login;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupProfileActivity_MembersInjector implements MembersInjector<SetupProfileActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SetupProfileActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SetupProfileActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SetupProfileActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SetupProfileActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is static, so the field can also be set from a ready instance without a provider. The
   * field must be visible from this package for the direct assignment to compile.
   */
  public static void injectSharedPreferences(SetupProfileActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
