/*
 * Fills the sharedPreferences field of a HeadlinesActivity with a CoreSharedPreferences taken from
 * its stored provider on every injectMembers call.
 */
package com.syvino.olous.ui.headlines;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadlinesActivity_MembersInjector implements MembersInjector<HeadlinesActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public HeadlinesActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<HeadlinesActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new HeadlinesActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(HeadlinesActivity instance) {
    // One provider lookup per call, so injecting again reassigns the field.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so a caller holding a value can set it directly; the plain field write needs
   * sharedPreferences to stay non-private in this package.
   */
  public static void injectSharedPreferences(HeadlinesActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
