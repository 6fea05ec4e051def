package ru.valvonex.di

import android.content.Context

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
     * context and preferencesManager are plain constructor parameters, held only by this lambda's
     * capture until it builds AppIconController.
     */
    private val appIconControllerDelegate = lazyDependency {
        AppIconController(
            context = context,
            preferencesManager = preferencesManager,
        )
    }
    val appIconController: AppIconController by appIconControllerDelegate
}
