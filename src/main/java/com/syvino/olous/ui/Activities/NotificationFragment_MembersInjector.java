/*
 * Dagger members injector for NotificationFragment: each injectMembers call takes a
 * CoreSharedPreferences from the provider and passes it to the static injectSharedPreferences,
 * which writes the fragment's sharedPreferences field directly, so the field cannot be private and
 * is overwritten on every injection.
 */
package com.syvino.olous.ui.Activities;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public NotificationFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new NotificationFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Can also be called directly with a CoreSharedPreferences the caller already has.
   */
  public static void injectSharedPreferences(NotificationFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
