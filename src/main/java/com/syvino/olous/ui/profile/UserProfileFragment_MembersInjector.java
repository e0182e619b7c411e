/*
 * Injects a CoreSharedPreferences value into the mSharedPreferences field of a
 * UserProfileFragment. injectMembers resolves the stored provider once per call and forwards the
 * result to the static injectMSharedPreferences, whose name keeps the field's m prefix. That
 * method does a bare assignment and can be used without any provider.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<CoreSharedPreferences> mSharedPreferencesProvider;

  public UserProfileFragment_MembersInjector(
      Provider<CoreSharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<CoreSharedPreferences> mSharedPreferencesProvider) {
    return new UserProfileFragment_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(UserProfileFragment instance,
      CoreSharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
