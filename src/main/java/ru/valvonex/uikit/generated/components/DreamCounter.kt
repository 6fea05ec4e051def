/*
 * Draws a counter as a Box whose height and width come from VarCounter.ROOT, holding a text label
 * and an image. Each child is placed in the Box by gravityToAlignment from its own VarCounter
 * gravity pair. The text's alignment inside its own bounds comes from the horizontal gravity
 * alone. A private composable renders the counter with the text "42".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamCounter(
    textStr: String,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(VarCounter.ROOT.height)
            .width(VarCounter.ROOT.width),
    ) {
        // The label's tag is the caller's tag plus "-Text", so a caller tag of "testTag" gives
        // "testTag-Text" and tests can find the label apart from the root.
        DsKitTextView(
            typo = VarCounter.text.typo,
            textColor = VarCounter.text.textColor,
            testTag = testTag + "-Text",
            modifier = Modifier
                .align(
                    gravityToAlignment(
                        gravityX = VarCounter.text.gravityX,
                        gravityY = VarCounter.text.gravityY
                    )
                ),
            text_ = textStr,
            textAlign_ = gravityToTextAlign(gravityX = VarCounter.text.gravityX)
        )
        // Because it is declared after the text, the image is drawn over the label, and
        // fillMaxHeight and fillMaxWidth stretch it to the Box's full bounds.
        Image(
            painter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    iconRef = VarCounter.image.iconRef,
                    colorset = VarCounter.image.colorset
                ),
                1.0f
            ),
            contentDescription = "content description: Counter-image",
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .align(
                    gravityToAlignment(
                        gravityX = VarCounter.image.gravityX,
                        gravityY = VarCounter.image.gravityY
                    )
                )
        )
    }
}

@Composable
private fun DreamCounterPreview0() {
    DreamCounter(
        textStr = "42",
        testTag = "testTag"
    )
}
