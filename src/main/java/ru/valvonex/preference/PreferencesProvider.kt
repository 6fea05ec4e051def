package ru.valvonex.preference

import android.content.Context

/**
 * Exposes context so the Base source can read its packageName.
 */
internal class PreferencesProvider(val context: Context)
