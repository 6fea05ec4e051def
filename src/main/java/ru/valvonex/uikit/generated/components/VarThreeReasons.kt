/*
 * Collects the layout and style values of one component, grouped into nested objects per part:
 * root, content block, content text, and left and right pictures. Values that change with Size are
 * function objects taking a Size, so a caller invokes them; for example, ROOT.height(Size.courier)
 * yields 40.dp. The rest are fixed constants that hold for both sizes.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarThreeReasons {

    /**
     * Key for every size-dependent value here; courier maps to the smaller heights and the lower
     * line limit.
     */
    enum class Size {

        courier,

        watcher

    }

    object ROOT {

        val height: (Size) -> Dp = VarThreeReasonsRootHeight

    }

    object contentBlock {

        val height: (Size) -> Dp = VarThreeReasonsContentBlockHeight

        val offsetTop: (Size) -> Dp = VarThreeReasonsContentBlockOffsetTop

        val offsetLeft: Dp = 4.dp

        val offsetRight: Dp = 4.dp

    }

    object content {

        /**
         * Typed as Any, so the chosen typography entry carries no static type at this point.
         */
        val typo: (Size) -> Any = VarThreeReasonsContentTypo

        val textColor: Color = DsColor.tbilisi.color.copy(alpha = 1.0f)

        val gravityY: String = "center"

        val offsetY: Dp = 0.dp

        val lineCountMax: (Size) -> Int = VarThreeReasonsContentLineCountMax

        val heightMax: (Size) -> Dp = VarThreeReasonsContentHeightMax

    }

    object pictureLeft {

        val offsetTop: (Size) -> Dp = VarThreeReasonsPictureLeftOffsetTop

        val iconRef: SoleaTypedItem.laurelBranchLeft = SoleaTypedItem.laurelBranchLeft

        val opacity: Float = 0.32f

        val height: Dp = 40.dp

        val aspectRatio: Float = 0.4f

        val colorset: SoleaColors = SoleaColors.white

    }

    object pictureRight {

        val offsetTop: (Size) -> Dp = VarThreeReasonsPictureRightOffsetTop

        val iconRef: SoleaTypedItem.laurelBranchRight = SoleaTypedItem.laurelBranchRight

        val opacity: Float = 0.32f

        val height: Dp = 40.dp

        val aspectRatio: Float = 0.4f

        val colorset: SoleaColors = SoleaColors.white

    }

}
