/*
 * Adapts six different composable calls to one (Composer, Int) function, picking the target by the
 * arity field. It casts the stored receiver and p1 to whatever types that target needs, while p2
 * and p3 pass through as a Boolean and a Modifier.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerScreen
import ru.valvonex.client.screensimpl.audioplayer.error.AudioPlayerErrorScreen
import ru.valvonex.client.screensimpl.contextmenu.ContextMenuScreen
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks.SeekBar
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.livestream.StreamProgressState

class SvpkResultScreenLambda11(
    private val receiver: Any,
    private val p1: Any?,
    private val p2: Boolean,
    private val p3: Modifier,
    private val arity: Int
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored, and every target receives updateChangedFlags(1)
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Argument order differs between targets, because arities 1 and 3 take the flags and
        // composer first. A receiver or p1 of the wrong type for the chosen arity throws
        // ClassCastException.
        when (arity) {
            0 -> (receiver as SvpkResultScreen).DefaultCertificateImageBlock(p1 as String, p2, p3, composer, updateChangedFlags(1))
            1 -> (receiver as AudioPlayerScreen).EndScreenTexts(updateChangedFlags(1), composer, p3, p1 as AudioEndScreenState, p2)
            2 -> (receiver as AudioPlayerScreen).Poster(p1 as String?, p2, p3, composer, updateChangedFlags(1))
            3 -> (receiver as AudioPlayerErrorScreen).Content(updateChangedFlags(1), composer, p1 as State<*>, p3, p2)
            4 -> (receiver as ContextMenuScreen).Button(p1 as ContextMenuInteractionSourceState?, p2, p3, composer, updateChangedFlags(1))
            else -> SeekBar(receiver as StreamProgressState, p2, p1 as kotlin.jvm.functions.Function1<Float, Unit>, p3, composer, updateChangedFlags(1))
        }
    }
}
