/*
 * Supplies an OkHttpClient to the injection graph by calling
 * NetworkModule.provideOkHttpClientWithNoAuth. Both get() and the static proxy run through a
 * single null check, so a null from the module fails immediately with an exception rather than
 * being injected.
 */
package com.syvino.olous.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientWithNoAuthFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientWithNoAuthFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * No result is cached here, so every get() calls the module method again.
   */
  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClientWithNoAuth(module);
  }

  public static NetworkModule_ProvideOkHttpClientWithNoAuthFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientWithNoAuthFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying this message.
   */
  public static OkHttpClient proxyProvideOkHttpClientWithNoAuth(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientWithNoAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
