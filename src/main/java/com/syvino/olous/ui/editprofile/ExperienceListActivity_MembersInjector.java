/*
 * Fills the sharedPreferences field of an ExperienceListActivity with a CoreSharedPreferences
 * taken from its stored provider each time injectMembers runs.
 */
package com.syvino.olous.ui.editprofile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceListActivity_MembersInjector implements MembersInjector<ExperienceListActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ExperienceListActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ExperienceListActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ExperienceListActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ExperienceListActivity instance) {
    // One provider lookup per call; a repeated injection overwrites whatever the field held.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so ExperienceListActivity must keep
   * sharedPreferences non-private in this package for this to compile.
   */
  public static void injectSharedPreferences(ExperienceListActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
