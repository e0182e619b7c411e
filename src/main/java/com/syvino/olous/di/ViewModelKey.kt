/*
 * Defines the Dagger map key that files each ViewModel binding under its class in the injected
 * map.
 */
package com.syvino.olous.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey   internal annotation class ViewModelKey(val value: KClass<out ViewModel>)
