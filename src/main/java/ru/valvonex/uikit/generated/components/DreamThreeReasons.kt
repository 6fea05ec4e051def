/*
 * Lays out one horizontal row with three slots: a text block that takes the leftover width, then
 * two images. Each slot reads its offsets, heights, typography, colors and icons from the
 * VarThreeReasons config, and several of these values depend on the Size passed in, so one size
 * value sets the whole layout. Mirroring is fixed off, so reversablePadding always gets false. Two
 * previews render the same text at the courier and watcher sizes.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamThreeReasons(
    contentStr: String,
    size: VarThreeReasons.Size,
    testTag: String,
    modifier: Modifier = Modifier
) {
    // Mirrored layout is switched off for this component
    val reversed = remember { false }
    // The caller's modifier comes first, and the height that ROOT gives for this size is added
    // after it.
    val boxModifier = modifier
        .height(VarThreeReasons.ROOT.height(size))
    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        //contentBlock
        run {
            // The text row has its own mirroring flag, also fixed to false, and only the text's
            // padding uses it.
            val contentReversed = remember { false }
            val soleaConfig = VarThreeReasons.contentBlock
            // weight(1f) makes Row measure this block after the two unweighted images, so it takes
            // whatever width they leave. Long text therefore wraps inside this block instead of
            // pushing the pictures out of the row.
            val boxModifier = Modifier
                .reversablePadding(
                    reversed = reversed,
                    start = soleaConfig.offsetLeft,
                    top = soleaConfig.offsetTop(size),
                    end = soleaConfig.offsetRight
                )
                .height(height = soleaConfig.height(size))
                .weight(1f)
            Row(
                modifier = boxModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                //content
                run {
                    // The same offsetY is used as both top and bottom padding of the text.
                    val soleaConfig = VarThreeReasons.content
                    val boxModifier = Modifier
                        .reversablePadding(
                            reversed = contentReversed,
                            top = soleaConfig.offsetY,
                            bottom = soleaConfig.offsetY
                        )
                        .align(gravityYToAlignment(soleaConfig.gravityY))
                    // toInt() converts the configured line count to the Int that maxLines expects.
                    // The tag suffix lets tests find the text separately from the root tag.
                    DsKitTextView(
                        text = contentStr,
                        style = soleaConfig.typo(size),
                        textColor = soleaConfig.textColor,
                        maxLines = soleaConfig.lineCountMax(size).toInt(),
                        testTag = "$testTag-ContentText",
                        modifier = boxModifier,
                    )
                }//content
            }
        }//contentBlock
        //pictureLeft
        run {
            // Only the height is fixed here. With aspectRatio, the width follows from it; for
            // example, a height of 40 with a ratio of 1.5 gives a width of 60. The false flag
            // makes aspectRatio try the width constraints first.
            val soleaConfig = VarThreeReasons.pictureLeft
            val boxModifier = Modifier
                .reversablePadding(
                    reversed = reversed,
                    top = soleaConfig.offsetTop(size)
                )
                .height(height = soleaConfig.height)
                .aspectRatio(soleaConfig.aspectRatio, false)
                .alpha(
                    alpha = soleaConfig.opacity
                )
            // The painter is built from the config's icon ref and colorset at scale 1f, and the
            // config's opacity is applied through alpha.
            Image(
                painter = rememberSoleaPainter(SoleaItem(soleaConfig.iconRef, soleaConfig.colorset), 1f),
                modifier = boxModifier,
                contentDescription = "content description: ThreeReasons-pictureLeft"
            )
        }//pictureLeft
        //pictureRight
        run {
            // This is the same recipe as the left picture but uses its own config. Because it is
            // declared last in the Row, it is laid out at the end.
            val soleaConfig = VarThreeReasons.pictureRight
            val boxModifier = Modifier
                .reversablePadding(
                    reversed = reversed,
                    top = soleaConfig.offsetTop(size)
                )
                .height(height = soleaConfig.height)
                .aspectRatio(soleaConfig.aspectRatio, false)
                .alpha(
                    alpha = soleaConfig.opacity
                )
            Image(
                painter = rememberSoleaPainter(SoleaItem(soleaConfig.iconRef, soleaConfig.colorset), 1f),
                modifier = boxModifier,
                contentDescription = "content description: ThreeReasons-pictureRight"
            )
        }//pictureRight
    }
}

/**
 * Preview at the courier size, which shows how the text block and images fit at that height.
 */
@Preview
@Composable
private fun DreamThreeReasonsPreview0() {
    DreamThreeReasons(
        contentStr = "Фантастический фильм Ридли Скотта об астронавте, застрявшем на Марсе и готовящем там картофель",
        testTag = "testTag",
        size = VarThreeReasons.Size.courier,
    )
}

/**
 * The same text at the watcher size, for comparing size-dependent offsets, typography and line
 * limits.
 */
@Preview
@Composable
private fun DreamThreeReasonsPreview1() {
    DreamThreeReasons(
        contentStr = "Фантастический фильм Ридли Скотта об астронавте, застрявшем на Марсе и готовящем там картофель",
        testTag = "testTag",
        size = VarThreeReasons.Size.watcher,
    )
}
