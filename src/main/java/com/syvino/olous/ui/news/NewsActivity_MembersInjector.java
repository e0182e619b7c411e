/*
 * Puts a CoreSharedPreferences into a NewsActivity's sharedPreferences field. injectMembers asks
 * the stored provider for a value and passes it to injectSharedPreferences.
 */
package com.syvino.olous.ui.news;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public NewsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new NewsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // The provider is asked again on each call. Injecting twice may therefore assign a different
    // instance, depending on how the provider is bound.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(NewsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
