/*
 * Supplies a CoreSharedPreferences to an adapter of any element type. injectMembers takes one from
 * the provider held since construction and hands it to the static setter, and create is just a
 * static route to the constructor.
 */
package com.syvino.olous.base;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OlousAdapter_MembersInjector<T> implements MembersInjector<OlousAdapter<T>> {
  private final Provider<CoreSharedPreferences> sharedPreferenceProvider;

  public OlousAdapter_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static <T> MembersInjector<OlousAdapter<T>> create(
      Provider<CoreSharedPreferences> sharedPreferenceProvider) {
    // T is left free, so the same provider can back injectors for adapters of different element
    // types.
    return new OlousAdapter_MembersInjector<T>(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(OlousAdapter<T> instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static <T> void injectSharedPreference(OlousAdapter<T> instance,
      CoreSharedPreferences sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
