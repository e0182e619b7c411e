/*
 * Sets SplashActivity's sharedPreferences field using a CoreSharedPreferences provider. The
 * provider is read once per injectMembers call, and the value is handed to the static setter.
 */
package com.syvino.olous.ui.splash;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Nothing is cached here. Each injection asks the provider, and its binding decides whether
    // the instance is shared.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is a direct field write that needs package visibility of the field and accepts null
   * unchanged.
   */
  public static void injectSharedPreferences(SplashActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
