/*
 * Keeps the poster type, layout data, image URL, screen width and seen flag for ImageBlock, so the
 * image can be drawn later by a no-argument invoke.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.dskt.generated.organism.DsPoster

/**
 * imageUrl is handed to ImageBlock as is, together with screenWidth and isSeen.
 */
private class ImageBlockContent(
    private val posterTypeIn: DsPoster.Type.BaseType,
    private val common: DsNotification.Narrow,
    private val imageUrl: String,
    private val screenWidth: Dp,
    private val isSeen: Boolean,
    private val modifier: Modifier
) {
    /**
     * All six values go positionally, so this order must track ImageBlock's parameters.
     */
    @Composable
    operator fun invoke() {
        ImageBlock(
            posterTypeIn,
            common,
            imageUrl,
            screenWidth,
            isSeen,
            modifier
        )
    }
}
