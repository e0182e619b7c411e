/*
 * Sets the activity's sharedPreferences field for Dagger. create wraps a provider, and each
 * injectMembers call takes one instance from it and passes it to the static
 * injectSharedPreferences, which does the assignment and can also be called on its own. The field
 * must be non-private and reachable from this package, or the assignment will not compile.
 */
package com.syvino.olous.ui.document;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeListActivity_MembersInjector implements MembersInjector<KnowledgeListActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public KnowledgeListActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<KnowledgeListActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new KnowledgeListActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(KnowledgeListActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(KnowledgeListActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
