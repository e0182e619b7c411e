/*
 * Fills the sharedPreferences field of a BoardFragment. The provider comes in through create or
 * the constructor. Each injectMembers call fetches one CoreSharedPreferences and assigns it via
 * injectSharedPreferences, which can also be called directly.
 */
package com.syvino.olous.ui.board;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardFragment_MembersInjector implements MembersInjector<BoardFragment> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public BoardFragment_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BoardFragment> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new BoardFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BoardFragment instance) {
    // get runs once per injected instance, and this class keeps no value of its own.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(BoardFragment instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
