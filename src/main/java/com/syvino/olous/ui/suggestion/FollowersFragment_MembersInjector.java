/*
 * Injects a CoreSharedPreferences value into the sharedPreferences field of a FollowersFragment.
 * The provider stored at construction is read only inside injectMembers, once per call. The value
 * goes to the static injectSharedPreferences, which does the plain field write and lets callers
 * set the field without a provider.
 */
package com.syvino.olous.ui.suggestion;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersFragment_MembersInjector implements MembersInjector<FollowersFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public FollowersFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FollowersFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new FollowersFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FollowersFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(FollowersFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
