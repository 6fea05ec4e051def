/*
 * Stores an incoming AdditionalDataInfo array on the presenter's broadcast info and returns a
 * freshly built updating screen state.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState

internal class AdditionalDataInfoUpdateFunction(
        private val presenter: BroadcastScreenPresenter
) : Function<Any, Any> {

    override fun apply(
            result: Any
    ): BroadcastUpdatingScreenState {
        // This assignment must come first, because the transform call below reads mInitData when
        // it runs.
        presenter.mInitData.broadcastInfo.additional_data =
                (result as Array<AdditionalDataInfo>)
        return presenter.transformToBroadcastUpdatingScreenState()
    }
}
