/*
 * Supplies KnowledgesViewModel instances to Dagger from a HomeFeedRepository provider and a
 * ProfileRepository provider. Construction only stores the providers and resolves nothing. get()
 * queries both providers on each call and passes the values, in that order, to
 * newKnowledgesViewModel. create() gives the same result as the public constructor.
 */
package com.syvino.olous.ui.home.viewModel;

import com.syvino.olous.repository.HomeFeedRepository;
import com.syvino.olous.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgesViewModel_Factory implements Factory<KnowledgesViewModel> {
  private final Provider<HomeFeedRepository> homeRepoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  public KnowledgesViewModel_Factory(Provider<HomeFeedRepository> homeRepoProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public KnowledgesViewModel get() {
    // Nothing is cached here, so every call resolves both providers again.
    return newKnowledgesViewModel(homeRepoProvider.get(), profileRepoProvider.get());
  }

  public static KnowledgesViewModel_Factory create(Provider<HomeFeedRepository> homeRepoProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    return new KnowledgesViewModel_Factory(homeRepoProvider, profileRepoProvider);
  }

  public static KnowledgesViewModel newKnowledgesViewModel(HomeFeedRepository homeRepo,
      ProfileRepository profileRepo) {
    return new KnowledgesViewModel(homeRepo, profileRepo);
  }
}
