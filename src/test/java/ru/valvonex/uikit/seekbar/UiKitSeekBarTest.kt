/*
 * Builds the seek bar with its progress and buffer styles from an attribute set, sets a position
 * out of a maximum, and lays it out at a fixed 1000 pixel width so the inner progress bar gets a
 * size. drawn() renders that progress bar onto a fresh canvas and reads back, through
 * Robolectric's legacy canvas shadow, every rounded rectangle drawn, as a width and a paint
 * colour. The first of these is taken as the track and the second as the played part. Each call
 * uses a new canvas, so its history holds only that one draw.
 */
package ru.valvonex.uikit.seekbar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import ru.valvonex.client.R
import ru.valvonex.uikit.UiKitProgressBar
import ru.valvonex.utils.ViewUtils.find

/** The seek bar as a layout declares it with its progress and buffer styles: the track and the played part are drawn, the played part as long as the position and in the state's colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitSeekBarTest {

    @Test
    fun drawsTheTrackAndThePlayedPartInTheColourOfItsState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ui_kit_seek_bar_progress_style, "@style/UiKitProgressBar_SeekBar_Progress")
            .addAttribute(R.attr.ui_kit_seek_bar_buffer_style, "@style/UiKitProgressBar_SeekBar_Buffer")
            .build()
        val seekBar = UiKitSeekBar(activity, attrs)
        seekBar.maxPos = 120
        seekBar.currentPos = 30
        // The width is exact and the height at most 200, so the bar keeps its own preferred height
        // within that bound; layout then gives it the measured height.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        seekBar.layout(0, 0, 1000, seekBar.measuredHeight)
        val bar = find(seekBar) { it is UiKitProgressBar } as UiKitProgressBar
        assertTrue(bar.height > 0)

        fun drawn(): List<Pair<Float, Int>> {
            val canvas = Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888))
            bar.draw(canvas)
            val shadow = Shadow.extract<ShadowLegacyCanvas>(canvas)
            return (0 until shadow.roundRectPaintHistoryCount).map { i ->
                shadow.getDrawnRoundRect(i).let { it.rect.width() to it.paint.color }
            }
        }
        // Only the first two drawn rectangles are destructured; any further ones are ignored.
        val (track, played) = drawn()
        assertEquals(bar.width.toFloat(), track.first, 1f)
        assertEquals(0x33FFFFFF, track.second)
        // 30 out of 120 is a quarter, so the played part is about a quarter of the track width,
        // e.g. about 250 for a 1000 px track, within 2 px.
        assertEquals(track.first / 4, played.first, 2f)
        assertEquals(0xFFFFFFFF.toInt(), played.second)

        // Pressing changes the colours of both the track and the played part, read from a new
        // draw.
        seekBar.isPressed = true
        val (pressedTrack, pressedPlayed) = drawn()
        assertEquals(0x4DFFFFFF, pressedTrack.second)
        assertEquals(0xFFEA003D.toInt(), pressedPlayed.second)

        seekBar.isPressed = false
        seekBar.currentPos = 90
        // At 90 out of 120 the played part is three quarters of the track, about 750 for a 1000 px
        // track.
        assertEquals(track.first * 3 / 4, drawn()[1].first, 2f)
    }
}
