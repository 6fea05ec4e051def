/*
 * Builds the Modifier for the metadata block from the shared layout constants. invoke casts its
 * argument to a Modifier, and classId picks one of four size and padding variants. Ids 0 and 1
 * depend on forceMetaEndPadding, while ids 2 and above always take full width and keep the end
 * padding.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class VerticalSeriesMetaPaddingModifier(
    val constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    // Selects which of the shared lambda bodies runs
    val classId: Int
) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        val modifier = o as Modifier
        when (classId) {
            0 -> {
                // When forced, the block spans the full width and leaves room at the end for the
                // button column. Otherwise it gets a fixed width of startPadding plus 450.dp and
                // no end padding. For example, startPadding 16.dp, btnSizeIn.height 48.dp and
                // endPadding 16.dp give an end padding of 48+16+12 = 76.dp when forced, or a width
                // of 466.dp when not.
                val sizedModifier = if (constants.forceMetaEndPadding) {
                    modifier.fillMaxWidth(1.0f)
                } else {
                    modifier.width(constants.startPadding + 450.dp)
                }
                val endPadding = if (constants.forceMetaEndPadding) {
                    constants.btnSizeIn.height + constants.endPadding + 12.dp
                } else {
                    0.dp
                }
                return sizedModifier.padding(start = constants.startPadding, end = endPadding)
            }
            1 -> {
                // Same result as id 0, with 8.dp added at the bottom.
                val sizedModifier = if (constants.forceMetaEndPadding) {
                    modifier.fillMaxWidth(1.0f)
                } else {
                    modifier.width(constants.startPadding + 450.dp)
                }
                val endPadding = if (constants.forceMetaEndPadding) {
                    constants.btnSizeIn.height + constants.endPadding + 12.dp
                } else {
                    0.dp
                }
                return sizedModifier.padding(start = constants.startPadding, end = endPadding, bottom = 8.dp)
            }
            2 -> {
                // Ignores forceMetaEndPadding. Id 1 and this id are the only ones that add bottom
                // padding.
                return modifier.fillMaxWidth(1.0f).padding(
                    start = constants.startPadding,
                    end = constants.btnSizeIn.height + constants.endPadding + 12.dp,
                    bottom = 8.dp
                )
            }
            else -> {
                return modifier.fillMaxWidth(1.0f).padding(
                    start = constants.startPadding,
                    end = constants.btnSizeIn.height + constants.endPadding + 12.dp
                )
            }
        }
    }
}
