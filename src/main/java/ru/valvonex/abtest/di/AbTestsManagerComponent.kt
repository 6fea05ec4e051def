/*
 * Holds the collaborators the AB test manager is built from, and hands out that manager.
 * AbTestsManagerCore.initialize creates the manager and receives this component.
 * AbTestManagerCoreProvider also reads the requester from dependencies.
 */
package ru.valvonex.abtest.di

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.auth.UserController
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.pivi.SabaccPiviRequester
import ru.valvonex.preference.PreferencesManager

class AbTestsManagerComponent(
    val dependencies: Dependencies,
    val coroutineScope: CoroutineScope,
    val preferencesManager: PreferencesManager,
    val context: Context,
    val userController: UserController
) : ExtractableComponent {

    /**
     * The only outside dependency is the requester that AbTestsRepository is built with.
     */
    interface Dependencies {
        fun sabaccRequester(): SabaccPiviRequester
    }

    private val abTestsManagerDelegate = lazyDependency { AbTestsManagerCore.initialize(this) }
    /**
     * The delegate's value is cast here, so whatever initialize returns must implement
     * AbTestsManager or the call throws ClassCastException.
     */
    fun abTestsManager(): AbTestsManager = abTestsManagerDelegate.value as AbTestsManager
}
