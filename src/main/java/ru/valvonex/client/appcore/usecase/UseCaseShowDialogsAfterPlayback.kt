/*
 * Shows the cast mini controller when the player fragment closes. All other post-playback dialog
 * handling comes from the base class, which receives the same constructor dependencies.
 */
package ru.valvonex.client.appcore.usecase

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.AppRater
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.tools.PreferencesManager

@Singleton
class UseCaseShowDialogsAfterPlayback @Inject constructor(appBuildConfiguration: AppBuildConfiguration, @JvmField val mNavigator: Navigator, preferencesManager: PreferencesManager, appRater: AppRater, aliveRunner: AliveRunner, appStatesGraph: AppStatesGraph) : BaseUseCaseShowDialogsAfterPlayback(appBuildConfiguration, mNavigator, preferencesManager, appRater, aliveRunner, appStatesGraph) {
    /**
     * This override is the single change from the base behaviour: it hands control to the
     * navigator's cast mini controller.
     */
    override fun onClosePlayerFragment() {
        mNavigator.showCastMiniControllerFragment()
    }
}
