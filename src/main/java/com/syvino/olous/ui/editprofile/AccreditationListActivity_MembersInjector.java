/*
 * Injects the activity's sharedPreferences field for Dagger. create wraps a provider. Each
 * injectMembers call fetches one CoreSharedPreferences from that provider and passes it to the
 * static injectSharedPreferences, which does the plain field assignment and can also be called
 * directly. The field has to be non-private and visible from this package for that assignment to
 * compile.
 */
package com.syvino.olous.ui.editprofile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccreditationListActivity_MembersInjector implements MembersInjector<AccreditationListActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public AccreditationListActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AccreditationListActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new AccreditationListActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AccreditationListActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(AccreditationListActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
