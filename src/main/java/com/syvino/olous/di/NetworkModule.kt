/*
 * Builds the networking objects the app's graph hands out: shared preferences, HTTP clients, a
 * Gson instance and Retrofit API interfaces. Requests for ApiService flow through Retrofit, which
 * uses the authenticated OkHttpClient with its chain of interceptors. ApiServiceNoAuth is built on
 * demand by a plain method over a client without the auth interceptor. Both services use the same
 * base URL.
 */
package com.syvino.olous.di

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.syvino.olous.remote.ApiService
import com.syvino.olous.remote.ApiServiceNoAuth
import com.syvino.olous.remote.AuthenticationInterceptorRefreshToken
import com.syvino.olous.remote.NetworkConnectionInterceptor
import com.syvino.olous.remote.OlousResponseInterceptor
import com.syvino.olous.utlis.Constants

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused")
@Module
class NetworkModule {

    /**
     * Function to provide the app's private shared preferences
     * @return SharedPreferences
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app; @Singleton means every injection point shares
        // one SharedPreferences object, using the Application context bound in AppModule.
        return context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
    }

    @Reusable
    @Provides
    internal fun providePostApi(retrofit: Retrofit): ApiService {
        // @Reusable lets Dagger cache the created ApiService but does not promise a single
        // instance.
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Application interceptors run in the order added for requests and in reverse for
        // responses: the connection check goes first, then auth, then logging, then
        // OlousResponseInterceptor. The auth interceptor receives this module instance.
        return OkHttpClient().newBuilder()
                .addInterceptor(NetworkConnectionInterceptor())
                // Auth interceptor
                .addInterceptor(AuthenticationInterceptorRefreshToken(this))
                // Log interceptor
                .addInterceptor(loggingInterceptor())
                .addInterceptor(OlousResponseInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClientWithNoAuth(): OkHttpClient {
        // Same chain without the auth interceptor; here OlousResponseInterceptor sits before
        // logging. The write timeout keeps OkHttp's default.
        return OkHttpClient().newBuilder()
                .addInterceptor(NetworkConnectionInterceptor())
                .addInterceptor(OlousResponseInterceptor())
                // Log interceptor
                .addInterceptor(loggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // The built Gson writes null fields, accepts NaN and Infinity, and parses leniently.
        val builder = GsonBuilder()
        builder.serializeNulls()
        builder.serializeSpecialFloatingPointValues()
        builder.setLenient()
        return builder.create()
    }

    @Reusable
    @Provides
    internal fun provideRetrofitInterface(): Retrofit {
        // Calls provideOkHttpClient() directly rather than taking an injected client, so each
        // Retrofit built gets its own client. GsonConverterFactory.create() uses a default Gson,
        // not provideGson's settings. Retrofit requires the base URL from serverUrl to end in a
        // slash.
        return Retrofit.Builder().client(provideOkHttpClient())
                .baseUrl(com.syvino.olous.utlis.serverUrl("https://content.app.example/api/v1/"))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    fun loggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Level.NONE means this interceptor writes nothing to the log.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    internal fun apiServiceNoAuth(): ApiServiceNoAuth {
        val retrofit = Retrofit.Builder().client(provideOkHttpClientWithNoAuth())
                .baseUrl(com.syvino.olous.utlis.serverUrl("https://content.app.example/api/v1/"))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(ApiServiceNoAuth::class.java)
    }

}
