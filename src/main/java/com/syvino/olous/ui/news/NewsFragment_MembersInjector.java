/*
 * Sets the sharedPreferences field of a NewsFragment to a CoreSharedPreferences value taken from a
 * provider. injectMembers reads the provider on each call and hands the value to the static
 * injectSharedPreferences. That method does the plain field assignment and can be called directly
 * when a value is already at hand.
 */
package com.syvino.olous.ui.news;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public NewsFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new NewsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(NewsFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
