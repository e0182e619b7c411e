/*
 * Dagger factory for BoardRepository: get asks the ApiService provider for a value on each call
 * and passes it to newBoardRepository, which calls the constructor, so this class never caches a
 * repository.
 */
package com.syvino.olous.repository;

import com.syvino.olous.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardRepository_Factory implements Factory<BoardRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public BoardRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BoardRepository get() {
    return newBoardRepository(apiServiceProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static BoardRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new BoardRepository_Factory(apiServiceProvider);
  }

  public static BoardRepository newBoardRepository(ApiService apiService) {
    return new BoardRepository(apiService);
  }
}
