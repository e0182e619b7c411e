/*
 * Injects the activity's mSharedPreferences field for Dagger. create wraps a provider. Each
 * injectMembers call fetches one CoreSharedPreferences from that provider and passes it to the
 * static injectMSharedPreferences, whose name follows the field's. That method does the plain
 * assignment and can be called directly. The field has to be non-private and visible from this
 * package for it to compile.
 */
package com.syvino.olous.ui.editprofile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileMasterActivity_MembersInjector implements MembersInjector<EditProfileMasterActivity> {
  private final Provider<CoreSharedPreferences> mSharedPreferencesProvider;

  public EditProfileMasterActivity_MembersInjector(
      Provider<CoreSharedPreferences> mSharedPreferencesProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<EditProfileMasterActivity> create(
      Provider<CoreSharedPreferences> mSharedPreferencesProvider) {
    return new EditProfileMasterActivity_MembersInjector(mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EditProfileMasterActivity instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
  }

  public static void injectMSharedPreferences(EditProfileMasterActivity instance,
      CoreSharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }
}
