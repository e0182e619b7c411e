/*
 * Dagger factory for SearchRepository: every get call takes an ApiService from the provider and
 * passes it to newSearchRepository, which builds a new repository; this class holds only the
 * provider.
 */
package com.syvino.olous.repository;

import com.syvino.olous.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public SearchRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return newSearchRepository(apiServiceProvider.get());
  }

  /**
   * Builds a factory around the given ApiService provider.
   */
  public static SearchRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SearchRepository_Factory(apiServiceProvider);
  }

  public static SearchRepository newSearchRepository(ApiService apiService) {
    return new SearchRepository(apiService);
  }
}
