/*
 * Injects a CoreSharedPreferences value into the sharedPreferences field of a UserPostsFragment.
 * The provider given at construction is not read until injectMembers, which fetches one value per
 * call and passes it to the static injectSharedPreferences. That method only assigns the field, so
 * calling it twice replaces the earlier value.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPostsFragment_MembersInjector implements MembersInjector<UserPostsFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public UserPostsFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<UserPostsFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new UserPostsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UserPostsFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(UserPostsFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
