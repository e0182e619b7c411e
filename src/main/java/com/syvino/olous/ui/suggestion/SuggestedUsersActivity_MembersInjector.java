/*
 * Gives SuggestedUsersActivity a CoreSharedPreferences by assigning its sharedPreferences field.
 * The provider stored at construction is read each time injectMembers runs, and the result goes
 * through the static setter.
 */
package com.syvino.olous.ui.suggestion;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestedUsersActivity_MembersInjector implements MembersInjector<SuggestedUsersActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public SuggestedUsersActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SuggestedUsersActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new SuggestedUsersActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SuggestedUsersActivity instance) {
    // A second injection calls get() again and overwrites the field with whatever the provider
    // returns then.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is a plain assignment: a null argument is stored, and no earlier value is kept.
   */
  public static void injectSharedPreferences(SuggestedUsersActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
