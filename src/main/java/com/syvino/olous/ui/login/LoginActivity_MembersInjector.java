/*
 * Sets LoginActivity's sharedPreferences field from a stored Provider of CoreSharedPreferences:
 * injectMembers asks the provider for an instance and passes it to the static
 * injectSharedPreferences, which assigns the field directly.
 */
package com.syvino.olous.ui.login;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public LoginActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new LoginActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call takes a fresh get; whether instances are shared depends on the provider's own
    // scoping.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(LoginActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
