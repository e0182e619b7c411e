/*
 * Dagger member injection for KnowledgeDetailActivity. The stored provider is asked for a
 * CoreSharedPreferences on every injectMembers call, and injectSharedPreferences puts it into the
 * activity's sharedPreferences field.
 */
package com.syvino.olous.ui.knowledge;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeDetailActivity_MembersInjector implements MembersInjector<KnowledgeDetailActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public KnowledgeDetailActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<KnowledgeDetailActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new KnowledgeDetailActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(KnowledgeDetailActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(KnowledgeDetailActivity instance,
      CoreSharedPreferences sharedPreferences) {
    // Written as a plain field, so the activity must declare it non-private for this assignment to
    // compile.
    instance.sharedPreferences = sharedPreferences;
  }
}
