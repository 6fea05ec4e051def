/*
 * Factory that ignores the Context and returns the seekBarView given at construction, so every
 * call yields one view instance.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.content.Context
import ru.valvonex.uikit.seekbar.UiKitSeekBar

private class SeekBarFactory(
    private val seekBarView: UiKitSeekBar,
) : (Context) -> UiKitSeekBar {
    override fun invoke(context: Context): UiKitSeekBar = seekBarView
}
