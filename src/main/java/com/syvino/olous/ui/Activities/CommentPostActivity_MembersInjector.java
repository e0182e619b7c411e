/*
 * Fills the sharedPreferences field of a CommentPostActivity. The provider is kept by the
 * constructor or by create. injectMembers takes one CoreSharedPreferences from it on each call and
 * hands it to injectSharedPreferences, which also accepts a ready value directly.
 */
package com.syvino.olous.ui.Activities;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPostActivity_MembersInjector implements MembersInjector<CommentPostActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public CommentPostActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CommentPostActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new CommentPostActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CommentPostActivity instance) {
    // The provider is asked on every injection, so an unscoped binding may supply a new instance
    // each time.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(CommentPostActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
