/*
 * Builds the ApiService binding from a Retrofit instance. get() first obtains a Retrofit from
 * retrofitProvider and then passes it to NetworkModule.providePostApi$app_release. The returned
 * service is null-checked before it reaches any consumer.
 */
package com.syvino.olous.di;

import com.syvino.olous.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePostApi$app_releaseFactory implements Factory<ApiService> {
  private final NetworkModule module;

  /**
   * Held as a Provider and resolved only inside get(), so no Retrofit is obtained when this
   * factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePostApi$app_releaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The Retrofit must be fetched before the module call, because it is that call's argument;
    // each get() fetches it again.
    return proxyProvidePostApi$app_release(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePostApi$app_releaseFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePostApi$app_releaseFactory(module, retrofitProvider);
  }

  /**
   * A null service from the module causes a NullPointerException with the message below.
   */
  public static ApiService proxyProvidePostApi$app_release(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePostApi$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
