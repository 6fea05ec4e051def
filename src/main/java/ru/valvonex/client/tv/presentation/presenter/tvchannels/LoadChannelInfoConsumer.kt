/*
 * On each tick, moves the view's progress for the stored cast while it is on air. When there is no
 * stored cast, or it has ended, it asks the cast use case for this channel's cast and lets
 * UpdateUiCastInformationObserver update the UI.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase
import ru.valvonex.client.utils.TvChannelsUtils

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class LoadChannelInfoConsumer<T : Number>(
    private val impl: TvChannelPresenterImpl,
    private val id: Int
) : Consumer<T> {
    override fun accept(tick: T) {
        if (impl.mCurrentCast != null && TvChannelsUtils.isOnAir(impl.mTimeProvider,
                impl.mCurrentCast!!)
        ) {
            // The view is force-unwrapped, so ticks must stop before the view is detached.
            impl.view!!.setProgress(
                TvChannelsUtils.calculateProgress(
                    impl.mTimeProvider,
                    impl.mCurrentCast!!
                )
            )
        } else {
            // Only this channel id is requested.
            impl.mGetTvChannelCastUseCase.execute(impl.UpdateUiCastInformationObserver(),
                GetTvChannelCastUseCase.Params(intArrayOf(id), null, null, 0, 1))
        }
    }
}
