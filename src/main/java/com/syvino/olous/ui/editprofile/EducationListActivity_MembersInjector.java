/*
 * Fills the sharedPreferences field of an EducationListActivity with a CoreSharedPreferences taken
 * from the provider held since construction, once per injectMembers call.
 */
package com.syvino.olous.ui.editprofile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationListActivity_MembersInjector implements MembersInjector<EducationListActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public EducationListActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EducationListActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new EducationListActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EducationListActivity instance) {
    // The provider is asked once per call, so injecting the same activity again reassigns the
    // field.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a value already in hand can be set without an injector; it writes the field
   * directly, so that field must stay non-private and in this package.
   */
  public static void injectSharedPreferences(EducationListActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
