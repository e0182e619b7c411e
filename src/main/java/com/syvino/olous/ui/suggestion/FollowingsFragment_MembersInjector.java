/*
 * Writes a CoreSharedPreferences value into the sharedPreferences field of a FollowingsFragment.
 * Construction only keeps the provider, and each injectMembers call resolves it once. The result
 * goes to the static injectSharedPreferences, a bare field assignment that also serves callers who
 * already hold a preferences object.
 */
package com.syvino.olous.ui.suggestion;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingsFragment_MembersInjector implements MembersInjector<FollowingsFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public FollowingsFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FollowingsFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new FollowingsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FollowingsFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(FollowingsFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
