/*
 * Builds HomeFeedViewModel instances for Dagger from a HomeFeedRepository and an ApiService, each
 * supplied through its own provider. The constructor and create() only store the two providers.
 * get() asks both providers for a value on every call and passes the values to the static
 * newHomeFeedViewModel, which can also be called directly with ready-made dependencies.
 */
package com.syvino.olous.ui.home.viewModel;

import com.syvino.olous.remote.ApiService;
import com.syvino.olous.repository.HomeFeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  private final Provider<HomeFeedRepository> dataRepoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public HomeFeedViewModel_Factory(Provider<HomeFeedRepository> dataRepoProvider,
      Provider<ApiService> apiServiceProvider) {
    this.dataRepoProvider = dataRepoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // Arguments are evaluated left to right, so the repository is resolved before the API service.
    return newHomeFeedViewModel(dataRepoProvider.get(), apiServiceProvider.get());
  }

  public static HomeFeedViewModel_Factory create(Provider<HomeFeedRepository> dataRepoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new HomeFeedViewModel_Factory(dataRepoProvider, apiServiceProvider);
  }

  public static HomeFeedViewModel newHomeFeedViewModel(HomeFeedRepository dataRepo,
      ApiService apiService) {
    return new HomeFeedViewModel(dataRepo, apiService);
  }
}
