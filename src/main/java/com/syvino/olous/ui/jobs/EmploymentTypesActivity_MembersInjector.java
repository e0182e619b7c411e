/*
 * Sets the sharedPreferences field of an EmploymentTypesActivity for Dagger. The provider is kept
 * from construction and asked for a CoreSharedPreferences only when injectMembers runs, so each
 * activity gets whatever instance the provider returns at that moment.
 */
package com.syvino.olous.ui.jobs;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmploymentTypesActivity_MembersInjector implements MembersInjector<EmploymentTypesActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public EmploymentTypesActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EmploymentTypesActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new EmploymentTypesActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EmploymentTypesActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(EmploymentTypesActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // The field is assigned directly, so it cannot be private; the static form also lets a caller
    // inject an instance it already holds.
    instance.sharedPreferences = sharedPreferences;
  }
}
