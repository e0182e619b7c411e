/*
 * Fills the sharedPreferences field of a FeedCommentsActivity with a CoreSharedPreferences taken
 * from its stored provider whenever injectMembers runs.
 */
package com.syvino.olous.ui.feedcomment;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedCommentsActivity_MembersInjector implements MembersInjector<FeedCommentsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public FeedCommentsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FeedCommentsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new FeedCommentsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FeedCommentsActivity instance) {
    // Each call makes one provider lookup, so injecting twice assigns the field twice.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles while FeedCommentsActivity keeps
   * sharedPreferences non-private and in this same package.
   */
  public static void injectSharedPreferences(FeedCommentsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
