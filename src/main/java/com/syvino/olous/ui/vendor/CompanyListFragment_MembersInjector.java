/*
 * Dagger members injector for CompanyListFragment. injectMembers takes one CoreSharedPreferences
 * from the provider on each call and assigns it to the fragment's sharedPreferences field through
 * the static injectSharedPreferences. That static method can also be called directly when an
 * instance is already at hand.
 */
package com.syvino.olous.ui.vendor;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListFragment_MembersInjector implements MembersInjector<CompanyListFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public CompanyListFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CompanyListFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new CompanyListFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CompanyListFragment instance) {
    // get() is called once per injection, and the provider's binding decides whether each fragment
    // receives the same instance.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(CompanyListFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
