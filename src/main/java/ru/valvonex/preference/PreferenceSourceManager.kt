/*
 * Hands out one shared PreferenceSource for each PreferenceType. The Default and Base files are
 * opened when the manager is built, and the User file is opened on first request.
 */
package ru.valvonex.preference

import android.content.Context

import java.util.concurrent.ConcurrentHashMap

internal class PreferenceSourceManager(
    context: Context,
    private val preferencesProvider: PreferencesProvider,
) {

    /**
     * Default and Base are inserted here, and nothing in this class removes entries, so later
     * lookups for them reuse these instances.
     */
    private val sources: ConcurrentHashMap<PreferenceType, PreferenceSource> = ConcurrentHashMap<PreferenceType, PreferenceSource>().apply {
        put(
            PreferenceType.Default,
            preferencesProvider.getDefaultSource(),
        )
        put(
            PreferenceType.Base,
            preferencesProvider.getBaseSource(packageName = context.packageName),
        )
    }

    operator fun get(type: PreferenceType): PreferenceSource {
        // ConcurrentHashMap.computeIfAbsent runs getSource at most once per missing key, even
        // under concurrent calls, so every caller asking for a type shares one editor and cache.
        return sources.computeIfAbsent(type, ::getSource)
    }

    private fun getSource(type: PreferenceType): PreferenceSource {
        return when (type) {
            PreferenceType.User -> preferencesProvider.getUserSource()
            PreferenceType.Default -> preferencesProvider.getDefaultSource()
            PreferenceType.Base -> preferencesProvider.getBaseSource(packageName = preferencesProvider.context.packageName)
        }
    }
}
