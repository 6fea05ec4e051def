/*
 * Shows a player error screen whose buttons, icon, title style and spacing follow the screen type
 * in each PlayerErrorsScreenState. On every state both button listeners are bound again, so a
 * click fires the event for the latest state. The state is then handed to the data binding, and
 * layout resources are picked by whether the grid is narrow. Support info comes as its own state
 * and goes straight to the binding. The back button fires a ToolBarBackClickEvent, and the start,
 * stop and destroy hooks do nothing.
 */
package ru.valvonex.client.screensimpl.screenplayererrors

import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.screenplayererrors.events.ButtonEvent
import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState
import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsSupportInfoScreenState
import ru.valvonex.ext.res
import ru.valvonex.mapi.RxUtils
import ru.valvonex.screenplayererrors.R
import ru.valvonex.screenplayererrors.databinding.PlayerErrorsScreenLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.grid.GridType
import ru.valvonex.utils.applyColumnSpec

class PlayerErrorsScreen : BaseScreen<PlayerErrorsScreenLayoutBinding>() {
    override fun provideLayoutId() = R.layout.player_errors_screen_layout

    override fun providePresenterClass() = PlayerErrorsScreenPresenter::class.java

    /**
     * The steps run in order for each emitted state. setOnClickListener keeps one listener per
     * view, so each new state replaces the previous handlers rather than stacking them.
     */
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = arrayOf(
        session.ofType(PlayerErrorsScreenState::class.java)
            .doOnNext { state -> mLayoutBinding.leftOrTopButton.setOnClickListener {
                // OFFLINE_ERROR asks to switch the player online; every other type, DEFAULT
                // included, fires a retry.
                fireEvent(
                    when (state.screenType) {
                        PlayerErrorsScreenState.ScreenType.OFFLINE_ERROR -> ButtonEvent(ButtonEvent.Type.SWITCH_PLAYER_TO_ONLINE_MODE)
                        else -> ButtonEvent(ButtonEvent.Type.RETRY)
                    }
                )
            } }
            .doOnNext { state -> mLayoutBinding.rightOrBottomButton.setOnClickListener {
                // Only CONNECTION_PROBLEM and OFFLINE_ERROR lead to downloads; for any other type
                // this button's click fires nothing.
                val event = when (state.screenType) {
                    PlayerErrorsScreenState.ScreenType.CONNECTION_PROBLEM,
                    PlayerErrorsScreenState.ScreenType.OFFLINE_ERROR -> ButtonEvent(ButtonEvent.Type.GO_TO_DOWNLOAD)
                    else -> null
                }
                if (event != null) {
                    fireEvent(event)
                }
            } }
            .doOnNext(mLayoutBinding::setState)
            .map { it.screenType }
            .doOnNext { screenType ->
                with (mLayoutBinding) {
                    val context = root.context
                    // Resolved again on every state, so each emission uses the grid type current
                    // at that moment.
                    val narrow = GridHelper.Companion.getCurrentGridType(4, context) == GridType.NARROW
                    // DEFAULT and OFFLINE_ERROR share one icon and all other types share another,
                    // each with a narrow and a wide variant.
                    val iconResId = when {
                        narrow -> when (screenType) {
                            PlayerErrorsScreenState.ScreenType.DEFAULT,
                            PlayerErrorsScreenState.ScreenType.OFFLINE_ERROR -> 2131232185
                            else -> 2131232163
                        }
                        else -> when (screenType) {
                            PlayerErrorsScreenState.ScreenType.DEFAULT,
                            PlayerErrorsScreenState.ScreenType.OFFLINE_ERROR -> 2131232186
                            else -> 2131232164
                        }
                    }
                    val titleStyleId = when {
                        narrow -> 2132020431
                        else -> 2132019547
                    }
                    // The top margin depends only on grid width; the bottom margin is set later,
                    // once the bottom grid has a measured size.
                    val topMarginResId = when {
                        narrow -> 2131167477
                        else -> 2131167476
                    }
                    errorTitle.setStyle(titleStyleId)
                    errorIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
                    scrollableBlock.updateLayoutParams<FrameLayout.LayoutParams> {
                        topMargin = context.resources.getDimensionPixelSize(topMarginResId)
                    }
                }
            }
            .doOnNext {
                // With no second button text, the remaining button gets its column spec from the
                // two integer resources.
                if (it.rightOrBottomButtonTextRes == null) {
                    val resources = mLayoutBinding.res()
                    mLayoutBinding.leftOrTopButton.applyColumnSpec(
                        resources.getInteger(2131427680),
                        resources.getInteger(2131427681)
                    )
                }
            }
            .doOnNext {
                with (mLayoutBinding) {
                    gridBottom.let { gridBottom ->
                        // Once the bottom grid is measured, keep the scrollable block above it and the error code
                        gridBottom.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            // Counts layout passes so the listener can drop itself after as many
                            // passes as the grid has children.
                            private var mOnLayoutChangeCount = 0

                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The count is checked before it is incremented, so with two
                                // children the third pass removes the listener even if the grid is
                                // still unsized. An empty grid removes it on the first pass.
                                if (mOnLayoutChangeCount == gridBottom.childCount) {
                                    gridBottom.removeOnLayoutChangeListener(this)
                                }

                                // The first pass with a real size sets the margin once and
                                // detaches. For example, a 120px grid and a 40px error code give a
                                // bottomMargin of 160px.
                                if (view.height > 0 && view.width > 0) {
                                    gridBottom.removeOnLayoutChangeListener(this)
                                    scrollableBlock.updateLayoutParams<FrameLayout.LayoutParams> {
                                        bottomMargin = view.height + errorCode.height
                                    }
                                }
                                // Still incremented after removal, but by then no further passes
                                // reach this listener.
                                mOnLayoutChangeCount++
                            }
                        })
                    }
                }
            },

        session.ofType(PlayerErrorsSupportInfoScreenState::class.java)
            .doOnNext(mLayoutBinding::setSupportInfo)
    )

    /**
     * The back button is bound once at inflation, unlike the state-driven buttons, which are bound
     * again on every state.
     */
    override fun onViewInflated(
        binding: PlayerErrorsScreenLayoutBinding,
        mLayoutBinding: PlayerErrorsScreenLayoutBinding?
    ) {
        // The navigator interactor handles the toolbar back click.
        binding.backButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
    }

    override fun onViewDestroy(binding: PlayerErrorsScreenLayoutBinding) {}

    override fun onStart() {}

    override fun onStop(isFinishing: Boolean) {}
}
