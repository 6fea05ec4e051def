package ru.valvonex.vitrinatv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView

/**
 * Keeps all three standard View constructors so it can be inflated from XML layouts.
 */
class ValvoroTvStreamControlsView : LiveStreamControlsView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Hides the on-screen buttons (play, pause, quality, subtitles), as the TV interface drives the
     * player from its remote.
     */
    fun hideButtons() {
        for (id in intArrayOf(R.id.play_button, R.id.pause_button, R.id.qualityButton, R.id.subtitlesButton)) {
            findViewById<View>(id)?.visibility = View.GONE
        }
    }
}
