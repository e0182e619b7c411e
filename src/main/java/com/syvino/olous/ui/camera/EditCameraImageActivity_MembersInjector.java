/*
 * Fills the sharedPreferences field of an EditCameraImageActivity: create or the constructor keeps
 * a provider, and each injectMembers call asks it for a CoreSharedPreferences and assigns it
 * through injectSharedPreferences.
 */
package com.syvino.olous.ui.camera;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCameraImageActivity_MembersInjector implements MembersInjector<EditCameraImageActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public EditCameraImageActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EditCameraImageActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new EditCameraImageActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EditCameraImageActivity instance) {
    // get() runs on every injection, so whether activities share one instance depends on how the
    // provider is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(EditCameraImageActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // Direct assignment, so the activity's field must stay non-private.
    instance.sharedPreferences = sharedPreferences;
  }
}
