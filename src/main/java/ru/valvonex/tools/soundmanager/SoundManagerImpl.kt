/*
 * Implements SoundManager; context and preferencesManager are plain constructor parameters, not
 * stored.
 */
package ru.valvonex.tools.soundmanager

import android.content.Context

import ru.valvonex.preference.PreferencesManager

class SoundManagerImpl(
    context: Context,
    preferencesManager: PreferencesManager
) : SoundManager
