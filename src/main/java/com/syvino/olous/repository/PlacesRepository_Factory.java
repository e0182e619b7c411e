/*
 * Builds PlacesRepository objects for Dagger. The held Context provider is asked for a Context on
 * every get call, and that Context goes to newPlacesRepository. newPlacesRepository can also be
 * called on its own with a ready Context.
 */
package com.syvino.olous.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesRepository_Factory implements Factory<PlacesRepository> {
  private final Provider<Context> contextProvider;

  public PlacesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesRepository get() {
    return newPlacesRepository(contextProvider.get());
  }

  public static PlacesRepository_Factory create(Provider<Context> contextProvider) {
    return new PlacesRepository_Factory(contextProvider);
  }

  public static PlacesRepository newPlacesRepository(Context context) {
    return new PlacesRepository(context);
  }
}
