/*
 * Fills the sharedPreferences field of a FullScreenVideoActivity2 with a CoreSharedPreferences
 * taken from its stored provider each time injectMembers is called.
 */
package com.syvino.olous.ui.feedcomment;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenVideoActivity2_MembersInjector implements MembersInjector<FullScreenVideoActivity2> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public FullScreenVideoActivity2_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FullScreenVideoActivity2> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new FullScreenVideoActivity2_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FullScreenVideoActivity2 instance) {
    // The provider is asked once per call; a second injection overwrites the earlier value.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a value already obtained can be set without building an injector; the direct field
   * write needs sharedPreferences to stay non-private in this package.
   */
  public static void injectSharedPreferences(FullScreenVideoActivity2 instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
