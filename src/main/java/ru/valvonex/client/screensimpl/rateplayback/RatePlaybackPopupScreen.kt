/*
 * Shows a popup where the user rates playback by picking one of five emotion icons, or closes it.
 * The presenter pushes RatePlaybackState objects, and subscribeToScreenStates hands each one to
 * the layout binding. User actions travel the other way as fired events: ToolBarBackClickEvent
 * when the popup is closed and RateSelectedEvent when an option is picked. onViewInflated installs
 * both listeners and the icons, so options do nothing until it has run.
 */
package ru.valvonex.client.screensimpl.rateplayback

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.rateplayback.event.RateSelectedEvent
import ru.valvonex.ext.ctx
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.RatePlaybackState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenrateplayback.databinding.RatePlaybackLayoutBinding
import ru.valvonex.uikit.UiKitOptionSelector
import ru.valvonex.utils.ScreenUtils

class RatePlaybackPopupScreen : BaseScreen<RatePlaybackLayoutBinding>() {

    /**
     * The icons run from negative to love. If the selector reports positions in this array, a
     * higher index means a better rate, which is what the presenter's MINIMUM_POSITIVE_RATE_INDEX
     * check relies on.
     */
    private val mOptionIcons = intArrayOf(
        ru.valvonex.uikit.R.drawable.ui_kit_emotion_negative_32,
        ru.valvonex.uikit.R.drawable.ui_kit_emotion_dislike_32,
        ru.valvonex.uikit.R.drawable.ui_kit_emotion_neutral_32,
        ru.valvonex.uikit.R.drawable.ui_kit_emotion_like_32,
        ru.valvonex.uikit.R.drawable.ui_kit_emotion_love_32
    )

    /**
     * Each RatePlaybackState is assigned to the binding's state variable, so the layout rebinds to
     * whichever state arrived last.
     */
    override fun subscribeToScreenStates(screenStates: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf(
            screenStates.ofType(RatePlaybackState::class.java)
                .doOnNext { state -> mLayoutBinding.state = state }
        )
    }

    override fun onViewInflated(
        layoutBinding: RatePlaybackLayoutBinding,
        oldLayoutBinding: RatePlaybackLayoutBinding?
    ) {
        layoutBinding.apply {
            close.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
            // The first listener argument is forwarded unchanged as the rate index, and the second
            // is ignored.
            options.setOnOptionClickListener { rate, _ -> fireEvent(RateSelectedEvent(rate)) }
            val size =
                if (ScreenUtils.isTabletScreen(ctx())) UiKitOptionSelector.Size.ADI else UiKitOptionSelector.Size.PODOM
            options.size = size
            // Int entries become icon options; -1 leaves none checked (setIcons exists nowhere).
            options.setOptions(-1, mOptionIcons.toTypedArray())
        }
    }

    override fun onViewDestroy(oldLayoutBinding: RatePlaybackLayoutBinding) {}
    override fun blurBackgroundOverlayColorRes(): Int = ru.valvonex.uikit.R.color.ibiza
    override fun provideLayoutId(): Int = ru.valvonex.screenrateplayback.R.layout.rate_playback_layout
    override fun providePresenterClass(): Class<RatePlaybackPopupScreenPresenter> =
        RatePlaybackPopupScreenPresenter::class.java

    override fun onStart() {}
    override fun onStop(isConfigurationChanged: Boolean) {}
}
