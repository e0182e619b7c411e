/*
 * Dagger factory for EditEducationViewModel. It stores providers for ProfileRepository,
 * HomeFeedRepository and ApiService. Each get call pulls one value from each provider and passes
 * them to the view model constructor in that order. create builds the factory from providers, and
 * newEditEducationViewModel builds the view model directly from ready dependencies.
 */
package com.syvino.olous.ui.editprofile.viewmodel;

import com.syvino.olous.remote.ApiService;
import com.syvino.olous.repository.HomeFeedRepository;
import com.syvino.olous.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEducationViewModel_Factory implements Factory<EditEducationViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<HomeFeedRepository> dataRepoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public EditEducationViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<HomeFeedRepository> dataRepoProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EditEducationViewModel get() {
    // Every call constructs a new view model; whether the three dependencies are shared between
    // calls depends on the providers passed in.
    return new EditEducationViewModel(repositoryProvider.get(), dataRepoProvider.get(), apiServiceProvider.get());
  }

  public static EditEducationViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider, Provider<HomeFeedRepository> dataRepoProvider,
      Provider<ApiService> apiServiceProvider) {
    return new EditEducationViewModel_Factory(repositoryProvider, dataRepoProvider, apiServiceProvider);
  }

  /**
   * Bypasses the providers; arguments go to the constructor unchanged, in the same order that get
   * uses.
   */
  public static EditEducationViewModel newEditEducationViewModel(ProfileRepository repository,
      HomeFeedRepository dataRepo, ApiService apiService) {
    return new EditEducationViewModel(repository, dataRepo, apiService);
  }
}
