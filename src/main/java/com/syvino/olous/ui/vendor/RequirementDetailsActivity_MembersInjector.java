/*
 * Fills the CoreSharedPreferences field of a RequirementDetailsActivity through Dagger's
 * MembersInjector interface. create or the constructor stores the provider. Each injectMembers
 * call takes an instance from the provider and hands it to the static injectSharedPreferences,
 * which callers can also invoke directly with a preferences object they already have.
 */
package com.syvino.olous.ui.vendor;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequirementDetailsActivity_MembersInjector implements MembersInjector<RequirementDetailsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public RequirementDetailsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RequirementDetailsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new RequirementDetailsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RequirementDetailsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(RequirementDetailsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // The field is written from outside the activity, so it cannot be private there.
    instance.sharedPreferences = sharedPreferences;
  }
}
