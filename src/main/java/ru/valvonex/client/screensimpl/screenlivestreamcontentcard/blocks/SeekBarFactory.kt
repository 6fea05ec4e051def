/*
 * Returns the one UiKitSeekBar it was given for any Context, ignoring the context; no new view is
 * created.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import android.content.Context
import ru.valvonex.uikit.seekbar.UiKitSeekBar

@Suppress("unused")
private class SeekBarFactory(
    private val seekBarView: UiKitSeekBar,
) : (Context) -> UiKitSeekBar {
    override fun invoke(context: Context): UiKitSeekBar =
        seekBarView
}
