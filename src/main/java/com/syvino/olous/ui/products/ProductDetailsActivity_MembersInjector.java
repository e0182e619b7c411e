/*
 * Injects a CoreSharedPreferences into ProductDetailsActivity's sharedPreferences field. It holds
 * a provider from construction and reads it only inside injectMembers, so nothing is built before
 * injection is requested.
 */
package com.syvino.olous.ui.products;

import com.syvino.olous.localstorage.CoreSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<CoreSharedPreferences> sharedPreferencesProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * This gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ProductDetailsActivity> create(
      Provider<CoreSharedPreferences> sharedPreferencesProvider) {
    return new ProductDetailsActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * A direct assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectSharedPreferences(ProductDetailsActivity instance,
      CoreSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
