/*
 * Creates ViewModels from the class-to-provider map that Dagger fills from ViewModelModule. It
 * tries an exact class match first, then any registered subclass, and throws if neither is found.
 */
package com.syvino.olous.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]

        // Fall back to the first registered subclass of the requested type
        if (creator == null) {
            for ((key, value) in creators) {
                // Matches when key is modelClass or a subtype of it; for example, a request for
                // ViewModel::class matches whichever entry is iterated first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // The cast is unchecked. Any exception raised by the provider comes back wrapped in a
        // RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

}
