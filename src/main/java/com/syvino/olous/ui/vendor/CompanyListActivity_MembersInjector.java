/*
 * Sets the CoreSharedPreferences field of a CompanyListActivity through Dagger's MembersInjector
 * interface. The provider is kept at construction. Each injectMembers call gets an instance from
 * the provider and passes it to the static injectSharedPreferences, which also works on its own
 * when the caller already holds a preferences object.
 */
package com.syvino.olous.ui.vendor;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListActivity_MembersInjector implements MembersInjector<CompanyListActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public CompanyListActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CompanyListActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new CompanyListActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CompanyListActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(CompanyListActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // The field is assigned directly from this class, so it must stay visible to this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
