/*
 * Builds the app-wide singleton graph from six modules. The caller must pass the Application
 * through the builder before build(), and then injects OlousApplication with the result.
 */
package com.syvino.olous.di.component

import android.app.Application

import com.syvino.olous.OlousApplication
import com.syvino.olous.di.ActivityModule
import com.syvino.olous.di.AppModule
import com.syvino.olous.di.FrgamentModule
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.di.ViewModelModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class, ViewModelModule::class, ActivityModule::class, FrgamentModule::class, AppModule::class, AndroidSupportInjectionModule::class])
public interface AppComponent {

    fun inject(appController: OlousApplication)

    @Component.Builder
    public interface Builder
    {
        // Makes the passed Application itself injectable anywhere in the graph.
        @BindsInstance
        fun application(application: Application): AppComponent.Builder
        fun build(): AppComponent
    }

}
