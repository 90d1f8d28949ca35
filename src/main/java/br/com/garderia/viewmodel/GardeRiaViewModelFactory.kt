/*
 * Supplies ViewModel instances to ViewModelProvider from an injected map of classes to providers.
 * A requested class resolves by exact key first, then by the first registered subclass, and the
 * chosen provider creates the instance.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class GardeRiaViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        var creator = creators[modelClass]
        if (creator == null) {
            // No exact match: use the first registered class assignable to the requested one
            for ((key, value) in creators) {
                // The key must be a subtype of the request, so asking for ViewModel itself matches
                // whichever entry the map iterates first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Any exception from the provider is rethrown wrapped in RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

}
