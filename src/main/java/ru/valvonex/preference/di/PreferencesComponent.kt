/*
 * Wires the preference classes together for one Context and exposes only PreferencesManager. The
 * delegates nest, so reading the manager reads the source manager, whose block reads the provider.
 */
package ru.valvonex.preference.di

import android.content.Context

import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.preference.PreferenceSourceManager
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.preference.PreferencesProvider

class PreferencesComponent(private val context: Context) : ExtractableComponent {

    private val preferencesProviderDelegate = lazyDependency {
        PreferencesProvider(context = context)
    }

    /**
     * The same Context goes to both the source manager and the provider, so both resolve the same
     * package name for the Base file.
     */
    private val preferenceSourceManagerDelegate = lazyDependency {
        PreferenceSourceManager(
            context = context,
            preferencesProvider = preferencesProviderDelegate.value,
        )
    }

    private val preferencesManagerDelegate = lazyDependency {
        PreferencesManager(
            preferenceSourceManager = preferenceSourceManagerDelegate.value,
        )
    }

    fun preferencesManager(): PreferencesManager = preferencesManagerDelegate.value
}
