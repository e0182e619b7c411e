/*
 * Fills AddUserOrgActivity's sharedPreferences field. The stored provider supplies the value when
 * injectMembers runs, and the static setter does the assignment.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserOrgActivity_MembersInjector implements MembersInjector<AddUserOrgActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public AddUserOrgActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AddUserOrgActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new AddUserOrgActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AddUserOrgActivity instance) {
    // Each injectMembers call asks the provider again. A second injection may place a different
    // instance, depending on the provider's binding.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This can be called with any instance to set the field directly, skipping the provider.
   */
  public static void injectSharedPreferences(AddUserOrgActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
