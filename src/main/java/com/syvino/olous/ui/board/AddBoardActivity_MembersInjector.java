/*
 * Fills the sharedPreferences field of an AddBoardActivity. create or the constructor keeps the
 * provider. injectMembers asks it for one CoreSharedPreferences per call and sets it through
 * injectSharedPreferences, which can also be called directly with a value.
 */
package com.syvino.olous.ui.board;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBoardActivity_MembersInjector implements MembersInjector<AddBoardActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public AddBoardActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddBoardActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new AddBoardActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddBoardActivity instance) {
    // The provider is consulted on each injection and no value is kept here between calls.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(AddBoardActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
