/*
 * Fills the activity's sharedPreferences field for Dagger. create wraps a provider, and each
 * injectMembers call fetches one instance from that provider and hands it to the static
 * injectSharedPreferences, which can also be called on its own. The field must be non-private and
 * visible from this package for the direct assignment to compile.
 */
package com.syvino.olous.ui.document;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateDocumentActivity_MembersInjector implements MembersInjector<CreateDocumentActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public CreateDocumentActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CreateDocumentActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new CreateDocumentActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CreateDocumentActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(CreateDocumentActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
