/*
 * Fills the CoreSharedPreferences field of a VideoCommentsFragment through Dagger's
 * MembersInjector interface. The provider is stored at construction. Each injectMembers call takes
 * a fresh get() from it and passes the result to the static injectSharedPreferences, which can
 * also be called directly with a preferences object the caller already has.
 */
package com.syvino.olous.ui.videos;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCommentsFragment_MembersInjector implements MembersInjector<VideoCommentsFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public VideoCommentsFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VideoCommentsFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new VideoCommentsFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(VideoCommentsFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(VideoCommentsFragment instance,
      CoreSharedPreferences sharedPreferences) {
    // Assigned directly from this class, so the fragment's field must be visible to this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
