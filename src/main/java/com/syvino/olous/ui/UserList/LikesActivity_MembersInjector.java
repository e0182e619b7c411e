/*
 * Fills the sharedPreferences field of a LikesActivity. create or the constructor stores the
 * provider. Each injectMembers call fetches one CoreSharedPreferences and assigns it through
 * injectSharedPreferences, which can also be given a value directly.
 */
package com.syvino.olous.ui.UserList;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesActivity_MembersInjector implements MembersInjector<LikesActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public LikesActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LikesActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new LikesActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LikesActivity instance) {
    // A fresh get is made for each instance injected, and nothing is cached in this class.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(LikesActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
