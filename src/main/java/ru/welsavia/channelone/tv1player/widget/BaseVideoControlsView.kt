/*
 * Provides the shared base for video control panels. It keeps a shown/hidden flag, mirrors each
 * change to the toolbar listener, and turns user input into start and stop interaction callbacks
 * on actionsListener. Touch input is tracked only when isTvPlayer is false, and key input only
 * when it is true. initialize() runs from onFinishInflate, so the focus and click setup there
 * depends on isTvPlayer being set before inflation finishes. Subclasses fill in the empty hooks
 * and call super so that the flag and the toolbar stay in step.
 */
package ru.welsavia.channelone.tv1player.widget

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs
import kotlin.math.max
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.player.VideoPanel
import ru.welsavia.channelone.tv1player.util.Loggi

/**
 * Panel base. isVisible reports the state flag set by hide() and the show*State() methods. It
 * does not report View visibility, which only show(), gone() and release() change.
 */
open class BaseVideoControlsView : RelativeLayout, VideoPanel {

    /**
     * Replaced by onActionsListenerChanged and reset to VideoPanel.emptyActionsListener by
     * release(); input callbacks always go to whatever listener is current at that moment.
     */
    var actionsListener: VideoPanel.Actions = VideoPanel.emptyActionsListener

    /**
     * Receives show() from every show*State method except showLoading, and hide() from hide(), in
     * step with isPanelVisible.
     */
    private var valvoroPlayerToolbarListener = VideoPanel.emptyValvoroToolbarListener

    private var isPanelVisible = false

    var isTvPlayer = false

    /**
     * Set true on ACTION_DOWN and cleared once the pointer moves touchSlop or farther; its value
     * is reported on ACTION_UP or ACTION_CANCEL.
     */
    private var isClick = false

    /**
     * Stays 0 until initialize() runs; with 0 every ACTION_MOVE clears isClick, because any
     * distance is at least 0.
     */
    private var touchSlop = 0f
    /**
     * Raw screen coordinates of the last ACTION_DOWN, so the measured movement does not depend on
     * where this view sits.
     */
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * If isTvPlayer becomes true only after inflation, the focus and click flags set here stay on.
     */
    open fun initialize() {
        if (!isTvPlayer) {
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
        }
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    override fun disable() {
        isEnabled = false
    }

    /**
     * On TV every key event passing through, both down and up, refreshes the interaction before
     * normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isTvPlayer) {
            actionsListener.onContinueInteractionWithPanel()
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Touch tracking only observes events; the return value comes from normal dispatch, so
     * children still receive every event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isTvPlayer) {
            processTouchEvent(ev)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun enable() {
        isEnabled = true
    }

    override fun gone() {
        visibility = View.GONE
    }

    override fun hasSubtitles(hasSubtitles: Boolean) {
        // To override
    }

    override fun hide() {
        isPanelVisible = false
        valvoroPlayerToolbarListener.hide()
    }

    override fun hideLoading() {
        // To override
    }

    override val isVisible: Boolean get() {
        return isPanelVisible
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initialize()
    }

    /**
     * On TV a key press reports start and then an immediate stop with click = false, so a key
     * press never counts as a click.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isTvPlayer) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                actionsListener.onStartInteractionWithPanel()
            }
            actionsListener.onStopInteractionWithPanel(click = false)
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unlike gone(), this also drops the listener, so later input no longer reaches the previous
     * listener.
     */
    override fun release() {
        visibility = View.GONE
        actionsListener = VideoPanel.emptyActionsListener
    }

    override fun setBufferInfo(percent: Int) {
        // To override
    }

    override fun setIsTvPlayer(isTvPlayer: Boolean) {
        this.isTvPlayer = isTvPlayer
    }

    override fun setSubtitle(subtitle: Subtitle?) {
        // To override
    }

    override fun setToolbarListener(listener: ValvoroPlayerToolbarListener) {
        valvoroPlayerToolbarListener = listener
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        isPanelVisible = true
        valvoroPlayerToolbarListener.show()
    }

    override fun showLoading() {
        // To override
    }

    override fun showMuteState(isMuted: Boolean) {
        // To override
    }

    override fun showPauseState() {
        isPanelVisible = true
        valvoroPlayerToolbarListener.show()
    }

    override fun showPlayState() {
        Loggi.d("showPlayState ${this::class.java.simpleName}")
        isPanelVisible = true
        valvoroPlayerToolbarListener.show()
    }

    override fun showSeekState() {
        isPanelVisible = true
        valvoroPlayerToolbarListener.show()
    }

    override fun showStopState() {
        isPanelVisible = true
        valvoroPlayerToolbarListener.show()
    }

    override fun onActionsListenerChanged(listener: VideoPanel.Actions) {
        actionsListener = listener
    }

    private fun processTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isClick = true

                downX = event.rawX
                downY = event.rawY

                actionsListener.onStartInteractionWithPanel()
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: with touchSlop 16, a press at (100,100) and a move to (110,118) gives
                // max(10,18) = 18 >= 16, so the gesture stops being a click until the next
                // ACTION_DOWN.
                if (calculateMaxDistance(event) >= touchSlop) {
                    isClick = false
                }
            }

            // ACTION_CANCEL also reports isClick, so a cancelled gesture with no movement is
            // reported as a click.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                actionsListener.onStopInteractionWithPanel(isClick)
            }
        }
    }

    /**
     * Returns the larger of the horizontal and vertical offsets from the down point, not the
     * straight-line distance.
     */
    private fun calculateMaxDistance(event: MotionEvent): Float {
        return max(abs(downX - event.rawX), abs(downY - event.rawY))
    }
}
