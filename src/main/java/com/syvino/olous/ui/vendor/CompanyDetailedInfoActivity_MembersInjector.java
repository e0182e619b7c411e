/*
 * Writes a CoreSharedPreferences into CompanyDetailedInfoActivity's sharedPreferences field. The
 * injector stores only the provider, which is read during injectMembers, so the activity must
 * exist before injection runs.
 */
package com.syvino.olous.ui.vendor;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDetailedInfoActivity_MembersInjector implements MembersInjector<CompanyDetailedInfoActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public CompanyDetailedInfoActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CompanyDetailedInfoActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new CompanyDetailedInfoActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CompanyDetailedInfoActivity instance) {
    // The provider is consulted on every call. Whether repeated injections give the same instance
    // is decided by its binding, not here.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is static, so the field can be set from any instance without a provider. The field must
   * be reachable from this package.
   */
  public static void injectSharedPreferences(CompanyDetailedInfoActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
