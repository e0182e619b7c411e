/*
 * Fills the sharedPreferences field of an existing ResetPasswordActivity with a
 * CoreSharedPreferences value. The provider is held from construction and read only when
 * injectMembers runs. injectMembers delegates to the static injectSharedPreferences, which can
 * also set the field directly without a provider.
 */
package com.syvino.olous.ui.login;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ResetPasswordActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ResetPasswordActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // This is a plain assignment that replaces any earlier value, so the field must be visible
    // from this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
