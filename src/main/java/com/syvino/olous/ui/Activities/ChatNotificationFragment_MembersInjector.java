/*
 * Dagger members injector for ChatNotificationFragment: injectMembers pulls a
 * CoreSharedPreferences from the stored provider on every call and hands it to the static
 * injectSharedPreferences, which assigns the fragment's sharedPreferences field directly; that
 * field therefore cannot be private, and any earlier value is replaced.
 */
package com.syvino.olous.ui.Activities;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatNotificationFragment_MembersInjector implements MembersInjector<ChatNotificationFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ChatNotificationFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ChatNotificationFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ChatNotificationFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ChatNotificationFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Can also be called directly to assign a CoreSharedPreferences the caller already holds.
   */
  public static void injectSharedPreferences(ChatNotificationFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
