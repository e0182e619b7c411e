/*
 * Sets the CoreSharedPreferences field of a VideoListFragment through Dagger's MembersInjector
 * interface. create or the constructor keeps the provider. Each injectMembers call gets an
 * instance from it and hands it to the static injectSharedPreferences, which callers can also use
 * on its own with a preferences object they hold.
 */
package com.syvino.olous.ui.videos;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public VideoListFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new VideoListFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(VideoListFragment instance,
      CoreSharedPreferences sharedPreferences) {
    // The field is written from outside the fragment, so it cannot be private there.
    instance.sharedPreferences = sharedPreferences;
  }
}
