/*
 * Holds the sound manager, built from the given context and preferences manager through
 * lazyDependency and handed out by soundManager() as the concrete SoundManagerImpl.
 */
package ru.valvonex.tools.di

import android.content.Context
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.soundmanager.SoundManagerImpl

/**
 * Компонент для SoundManager.
 */
class SoundManagerComponent(
	private val context: Context,

	private val preferencesManager: PreferencesManager,
) : ExtractableComponent {
	private val soundManager by lazyDependency { SoundManagerImpl(context, preferencesManager) }

	fun soundManager(): SoundManagerImpl = soundManager
}
