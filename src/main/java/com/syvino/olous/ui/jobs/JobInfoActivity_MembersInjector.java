/*
 * Injects JobInfoActivity's sharedPreferences through Dagger. create and the constructor only keep
 * the provider; the instance is fetched later, once for each injectMembers call, and stored on the
 * activity.
 */
package com.syvino.olous.ui.jobs;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobInfoActivity_MembersInjector implements MembersInjector<JobInfoActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public JobInfoActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<JobInfoActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new JobInfoActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(JobInfoActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(JobInfoActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // The static helper can be called without a provider, for example with a test instance.
    instance.sharedPreferences = sharedPreferences;
  }
}
