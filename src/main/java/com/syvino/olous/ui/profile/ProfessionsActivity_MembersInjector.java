/*
 * Provides ProfessionsActivity with CoreSharedPreferences through its sharedPreferences field. The
 * injector keeps only the provider, and each injectMembers call fetches a value from it.
 */
package com.syvino.olous.ui.profile;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionsActivity_MembersInjector implements MembersInjector<ProfessionsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ProfessionsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProfessionsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ProfessionsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProfessionsActivity instance) {
    // Repeated injection fetches again. Whether the same instance comes back depends on the
    // provider's binding.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This assigns directly with no check: null is stored as is, and an earlier value is
   * overwritten.
   */
  public static void injectSharedPreferences(ProfessionsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
