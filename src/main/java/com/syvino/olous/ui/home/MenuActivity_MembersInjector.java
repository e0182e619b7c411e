/*
 * Fills the sharedPreferences field of a MenuActivity with a CoreSharedPreferences taken from its
 * stored provider whenever injectMembers runs.
 */
package com.syvino.olous.ui.home;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public MenuActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new MenuActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // The provider is asked once per call; repeated injection overwrites the field.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so MenuActivity must keep sharedPreferences non-private and in
   * this package.
   */
  public static void injectSharedPreferences(MenuActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
