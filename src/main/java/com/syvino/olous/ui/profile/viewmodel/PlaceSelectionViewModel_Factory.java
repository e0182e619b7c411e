/*
 * Creates PlaceSelectionViewModel instances from a PlacesRepository supplied through a provider.
 * The constructor and create() only store the provider. get() resolves it on each call and passes
 * the repository to the static newPlaceSelectionViewModel, which builds the view model directly
 * when a repository is already available.
 */
package com.syvino.olous.ui.profile.viewmodel;

import com.syvino.olous.repository.PlacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceSelectionViewModel_Factory implements Factory<PlaceSelectionViewModel> {
  private final Provider<PlacesRepository> dataRepoProvider;

  public PlaceSelectionViewModel_Factory(Provider<PlacesRepository> dataRepoProvider) {
    this.dataRepoProvider = dataRepoProvider;
  }

  @Override
  public PlaceSelectionViewModel get() {
    return newPlaceSelectionViewModel(dataRepoProvider.get());
  }

  public static PlaceSelectionViewModel_Factory create(
      Provider<PlacesRepository> dataRepoProvider) {
    return new PlaceSelectionViewModel_Factory(dataRepoProvider);
  }

  public static PlaceSelectionViewModel newPlaceSelectionViewModel(PlacesRepository dataRepo) {
    return new PlaceSelectionViewModel(dataRepo);
  }
}
