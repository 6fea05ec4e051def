/*
 * Bundles one SharedPreferences file with one reusable editor and a per-file in-memory value
 * cache.
 */
package ru.valvonex.preference

import android.content.SharedPreferences

import java.util.concurrent.ConcurrentHashMap

internal data class PreferenceSource(
    val preferences: SharedPreferences,
    val editor: SharedPreferences.Editor,
    val cache: MutableMap<String, Any> = ConcurrentHashMap(),
)
