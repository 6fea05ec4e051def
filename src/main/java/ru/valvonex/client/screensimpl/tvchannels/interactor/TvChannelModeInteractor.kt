/*
 * Adapts the Boolean interactor contract to PlayerModeInteractor. Each call wraps the flag in
 * Parameters with both remaining flags set to true, and onLeave delegates directly.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screens.interactor.PlayerModeInteractor

/**
 * Устанавливает режим [playerModeInteractor]
 * одним аргументом [Boolean].
 */
class TvChannelModeInteractor @Inject constructor(val playerModeInteractor: PlayerModeInteractor) : Interactor<Boolean, Boolean> {
    fun onLeave() = playerModeInteractor.onLeave()
    override fun doBusinessLogic(entity: Boolean): Observable<Boolean>? {
        playerModeInteractor.doBusinessLogic(PlayerModeInteractor.Parameters(entity, true, true))
        // Returns null rather than an Observable, so callers get nothing to subscribe to, and the
        // forwarded call's result is discarded.
        return null
    }
}
