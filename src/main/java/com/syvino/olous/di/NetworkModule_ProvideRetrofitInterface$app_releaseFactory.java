/*
 * Supplies Retrofit by calling NetworkModule.provideRetrofitInterface$app_release. It depends on
 * nothing besides the module, so the module alone decides how Retrofit is configured. A null
 * result is rejected before it is returned.
 */
package com.syvino.olous.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInterface$app_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideRetrofitInterface$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Each call invokes the module method again; nothing is stored between calls.
   */
  @Override
  public Retrofit get() {
    return proxyProvideRetrofitInterface$app_release(module);
  }

  public static NetworkModule_ProvideRetrofitInterface$app_releaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideRetrofitInterface$app_releaseFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module method yields null.
   */
  public static Retrofit proxyProvideRetrofitInterface$app_release(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitInterface$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
