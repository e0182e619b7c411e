/*
 * Gives EditPersonalDetailsActivity its CoreSharedPreferences by writing the activity's
 * sharedPreferences field. The provider passed to the constructor or to create is read only inside
 * injectMembers.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalDetailsActivity_MembersInjector implements MembersInjector<EditPersonalDetailsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public EditPersonalDetailsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EditPersonalDetailsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new EditPersonalDetailsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EditPersonalDetailsActivity instance) {
    // get() is called on every injection, not cached here. So whether repeated injections share
    // one instance depends on how the provider is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This writes the field directly and needs it visible from this package. A null argument leaves
   * the field null.
   */
  public static void injectSharedPreferences(EditPersonalDetailsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
