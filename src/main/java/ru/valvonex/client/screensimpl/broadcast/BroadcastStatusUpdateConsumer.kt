package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState

/**
 * Each call fires a fresh BroadcastUpdatingScreenState use case, which onLeave disposes.
 */
internal class BroadcastStatusUpdateConsumer(
        private val presenter: BroadcastScreenPresenter
) : Consumer<Any> {

    override fun accept(
            result: Any
    ) {
        // Reads broadcastInfo and broadcastStreamStatus from mInitData when accept runs, so it
        // uses the latest values stored there. The result is filtered by BroadcastStatusUpdatedFilter
        // before BroadcastStatusUpdateMapper builds the state.
        presenter.fireUseCase(
                presenter.mBroadcastUpdatingInteractor.doBusinessLogic(BroadcastUpdatingInteractor.Parameters(
                        presenter.mInitData.broadcastInfo,
                        presenter.mInitData.broadcastStreamStatus,
                        false
                )
                )
                        .compose(RxUtils.betterErrorStackTrace<BroadcastUpdatingInteractor.BroadcastScreenUpdatedModel>())
                        .filter(BroadcastStatusUpdatedFilter(presenter))
                        .map(BroadcastStatusUpdateMapper(presenter)),
                BroadcastUpdatingScreenState::class.java
        )
    }
}
