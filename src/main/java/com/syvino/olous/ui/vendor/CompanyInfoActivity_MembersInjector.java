/*
 * Sets the CoreSharedPreferences field of a CompanyInfoActivity through Dagger's MembersInjector
 * interface. The constructor or create keeps the provider. Each injectMembers call asks the
 * provider for an instance and passes it to the static injectSharedPreferences, which callers can
 * also use with an instance they already hold.
 */
package com.syvino.olous.ui.vendor;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyInfoActivity_MembersInjector implements MembersInjector<CompanyInfoActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public CompanyInfoActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CompanyInfoActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new CompanyInfoActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CompanyInfoActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(CompanyInfoActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // The field is written directly from this class, so it cannot be private in
    // CompanyInfoActivity.
    instance.sharedPreferences = sharedPreferences;
  }
}
