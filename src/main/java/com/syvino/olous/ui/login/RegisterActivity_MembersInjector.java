/*
 * Fills RegisterActivity's sharedPreferences field: create or the constructor keeps the provider,
 * and each injectMembers call takes one instance from it and assigns it.
 */
package com.syvino.olous.ui.login;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public RegisterActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new RegisterActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so a caller holding an instance can set the field without any provider; the assignment
   * overwrites whatever value the field held before.
   */
  public static void injectSharedPreferences(RegisterActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
