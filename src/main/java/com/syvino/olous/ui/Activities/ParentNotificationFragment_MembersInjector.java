/*
 * Dagger members injector for ParentNotificationFragment: injectMembers fetches a
 * CoreSharedPreferences from the provider on each call and passes it to the static
 * injectSharedPreferences, which assigns the fragment's sharedPreferences field directly; the
 * field cannot be private, and each injection replaces whatever it held before.
 */
package com.syvino.olous.ui.Activities;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentNotificationFragment_MembersInjector implements MembersInjector<ParentNotificationFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ParentNotificationFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ParentNotificationFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ParentNotificationFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ParentNotificationFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Can also be called directly to set the field from a CoreSharedPreferences already in hand.
   */
  public static void injectSharedPreferences(ParentNotificationFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
