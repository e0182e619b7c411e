/*
 * Dagger's member injection for JobFiltersActivity: injectMembers pulls one CoreSharedPreferences
 * from the stored provider per call and hands it to the static injectSharedPreferences, which
 * writes it into the activity's field.
 */
package com.syvino.olous.ui.jobs;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobFiltersActivity_MembersInjector implements MembersInjector<JobFiltersActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public JobFiltersActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<JobFiltersActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new JobFiltersActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(JobFiltersActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(JobFiltersActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // Direct field write, so the activity's field must stay visible to this package; nothing here
    // checks for null.
    instance.sharedPreferences = sharedPreferences;
  }
}
