/*
 * A two-argument callback that picks its target by classId and always reads the second argument as
 * VersionInfo; the first argument is ignored.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.player.PlayerVpnErrorHelper
import ru.valvonex.models.VersionInfo

class VersionInfoLambda(
    private val target: Any,
    private val classId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // With classId 0 the target must be the presenter, and any other value expects the
        // navigation interactor; a target of the wrong type throws ClassCastException.
        when (classId) {
            0 -> (target as VerticalSeriesPlayerScreenPresenter).playerInformerProcessor.onInit(
                p2 as VersionInfo
            )

            else -> {
                val interactor = target as VerticalSeriesPlayerNavigationInteractor
                PlayerVpnErrorHelper.showPlayerVpnError(
                    p2 as VersionInfo,
                    interactor.mNavigator,
                    interactor.currentVideo
                )
            }
        }
    }
}
