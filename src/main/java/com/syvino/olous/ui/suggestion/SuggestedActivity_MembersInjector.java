/*
 * Supplies SuggestedActivity's sharedPreferences field from a CoreSharedPreferences provider.
 * Construction only keeps the provider; the value is obtained when injectMembers is called.
 */
package com.syvino.olous.ui.suggestion;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestedActivity_MembersInjector implements MembersInjector<SuggestedActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SuggestedActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SuggestedActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SuggestedActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SuggestedActivity instance) {
    // Every call fetches a fresh value from the provider. The binding decides whether that value
    // is one shared instance.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is static, so the field can be set from an instance at hand without going through a
   * provider.
   */
  public static void injectSharedPreferences(SuggestedActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
