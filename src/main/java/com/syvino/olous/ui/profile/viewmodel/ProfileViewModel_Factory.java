/*
 * Builds ProfileViewModel instances from a ProfileRepository, a HomeFeedRepository and an
 * ApiService, each held behind its own provider. Nothing is resolved at construction. get()
 * queries all three providers on every call and passes the values to newProfileViewModel in that
 * fixed order.
 */
package com.syvino.olous.ui.profile.viewmodel;

import com.syvino.olous.remote.ApiService;
import com.syvino.olous.repository.HomeFeedRepository;
import com.syvino.olous.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<HomeFeedRepository> dataRepoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<HomeFeedRepository> dataRepoProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are resolved left to right: profile repository, then home feed repository, then
    // API service. This matches the parameter order of newProfileViewModel.
    return newProfileViewModel(repositoryProvider.get(), dataRepoProvider.get(), apiServiceProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<HomeFeedRepository> dataRepoProvider, Provider<ApiService> apiServiceProvider) {
    return new ProfileViewModel_Factory(repositoryProvider, dataRepoProvider, apiServiceProvider);
  }

  public static ProfileViewModel newProfileViewModel(ProfileRepository repository,
      HomeFeedRepository dataRepo, ApiService apiService) {
    return new ProfileViewModel(repository, dataRepo, apiService);
  }
}
