/*
 * Makes the Application instance available wherever a Context is requested, as one singleton.
 */
package com.syvino.olous.di

import android.app.Application
import android.content.Context

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Suppress("unused")
@Module
abstract class AppModule {

    @Binds
    @Singleton
    abstract fun context(application: Application): Context
}
