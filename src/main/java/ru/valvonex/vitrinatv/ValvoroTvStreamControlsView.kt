package ru.valvonex.vitrinatv

import android.content.Context
import android.util.AttributeSet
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
}
