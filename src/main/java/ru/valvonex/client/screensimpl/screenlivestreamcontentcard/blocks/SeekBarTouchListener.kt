/*
 * Mirrors each touch position into seekPos while dragging, and calls onSeekTo once when the drag
 * ends.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.uikit.seekbar.UiKitSeekBar

@Suppress("unused")
private class SeekBarTouchListener(
    private val onSeekTo: (Int) -> Unit,
) : UiKitSeekBar.TouchSeekListener() {

    override fun onSeekStart(seekBar: UiKitSeekBar, seekPos: Int) {
        seekBar.seekPos = seekPos
    }

    override fun onSeeking(seekBar: UiKitSeekBar, seekPos: Int) {
        seekBar.seekPos = seekPos
    }

    override fun onSeekEnd(seekBar: UiKitSeekBar, seekPos: Int) {
        // onSeekTo fires only if the bar still reports seeking when the touch ends.
        if (seekBar.isSeeking) {
            seekBar.seekPos = seekPos
            onSeekTo(seekPos)
        }
    }
}
