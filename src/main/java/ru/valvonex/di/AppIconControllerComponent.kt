package ru.valvonex.di

import android.content.Context

import ru.valvonex.appcore.entity.AppIconController
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.preference.PreferencesManager

/**
 * Компонент, предоставляющий [AppIconController].
 *
 * [context], [preferencesManager] инжектятся снаружи.
 */
class AppIconControllerComponent(
    context: Context,
    preferencesManager: PreferencesManager,
) : ExtractableComponent {

    /**
     * context is a plain constructor parameter, held only by this lambda's capture until it builds
     * AppIconController. The controller reads preferences with the key-first forms, so it gets the
     * app-wide ru.valvonex.tools.PreferencesManager when preferencesManager is not already one.
     */
    private val appIconControllerDelegate = lazyDependency {
        AppIconController(
            mContext = context,
            mPreferencesManager = preferencesManager as? ru.valvonex.tools.PreferencesManager
                ?: ru.valvonex.tools.PreferencesManager.getInstance(),
        )
    }
    val appIconController: AppIconController by appIconControllerDelegate
}
