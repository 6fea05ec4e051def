/*
 * Holds fixed layout values for a content block framed by a left and a right picture. Narrow and
 * Wide give picture artwork, aspect ratio, height, tint key and opacity, plus side offsets and
 * text color; Courier and Watcher give heights, top offsets, line limit and typography, reachable
 * directly or by key through Size.all. Many values copy a sibling, so right matches left unless it
 * is overridden.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsThreeReasons {

    /**
     * Built on first access and then reused; this is a fresh Narrow instance, not the Wide object.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Typed as Narrow, so callers read Wide through the same members; every value Wide sets
     * currently equals Narrow's.
     */
    val wide: Narrow by lazy { Wide }

    @Immutable
    open class Narrow {
        open val pictureLeftData = SoleaTypedItem.laurelBranchLeft
        open val pictureRightData = SoleaTypedItem.laurelBranchRight
        open val pictureLeftAspectRatio = 0.4f
        open val pictureRightAspectRatio = 0.4f
        open val pictureLeftHeight = 40.dp
        /**
         * Calls the open getter; for Wide this runs before Wide's fields are set, but Wide
         * overrides this property too, so that early value is never returned.
         */
        open val pictureRightHeight = pictureLeftHeight
        open val contentBlockOffsetLeft = 4.dp
        open val contentBlockOffsetRight = contentBlockOffsetLeft
        open val contentTextColor = DsColor.tbilisi.color
        open val pictureLeftColorKey = SoleaColors.white
        open val pictureRightColorKey = pictureLeftColorKey
        open val pictureLeftOpacity = 0.32f
        open val pictureRightOpacity = pictureLeftOpacity
    }

    @Immutable
    object Size {

        @Immutable
        open class BaseSize {
            /**
             * Each Dp copies the one above, so BaseSize alone yields 0.dp throughout; Courier and
             * Watcher override all six.
             */
            open val contentBlockHeight: Dp = 0.dp
            open val contentBlockOffsetTop: Dp = contentBlockHeight
            open val contentHeightMax: Dp = contentBlockOffsetTop
            open val height: Dp = contentHeightMax
            open val pictureLeftOffsetTop: Dp = height
            open val pictureRightOffsetTop: Dp = pictureLeftOffsetTop
            /**
             * A getter, not a stored value: the base gives 0 lines and no typography.
             */
            open val contentLineCountMax: Int get() = 0
            open val contentTypo: DsTypo? get() = null
        }

        /**
         * Any key other than courier or watcher gets null from this map.
         */
        val all by lazy {
            mapOf(
                "courier" to Courier,
                "watcher" to Watcher
            )
        }

        /**
         * Derived values read properties set above them here; initializers run top to bottom, so
         * moving a source below its reader would read 0.dp.
         */
        @Immutable
        object Courier : BaseSize() {
            override val contentTypo = DsTypo.metioche
            override val contentLineCountMax = 2
            override val contentBlockHeight = 40.dp
            override val contentHeightMax = contentBlockHeight
            override val contentBlockOffsetTop = 0.dp
            override val height = contentHeightMax
            override val pictureLeftOffsetTop = contentBlockOffsetTop
            override val pictureRightOffsetTop = pictureLeftOffsetTop
        }

        @Immutable
        object Watcher : BaseSize() {
            override val contentTypo = DsTypo.kleodora
            override val contentLineCountMax = 3
            override val contentBlockHeight = 48.dp
            override val contentHeightMax = contentBlockHeight
            override val contentBlockOffsetTop = 0.dp
            override val height = contentHeightMax
            /**
             * Pictures sit 4.dp below the top of the 48.dp block, whereas Courier aligns them with
             * it.
             */
            override val pictureLeftOffsetTop = 4.dp
            override val pictureRightOffsetTop = pictureLeftOffsetTop
        }
    }

    @Immutable
    object Wide : Narrow() {
        override val contentBlockOffsetLeft = 4.dp
        override val contentBlockOffsetRight = contentBlockOffsetLeft
        override val contentTextColor = DsColor.tbilisi.color
        override val pictureLeftAspectRatio = 0.4f
        override val pictureLeftColorKey = SoleaColors.white
        override val pictureLeftData = SoleaTypedItem.laurelBranchLeft
        override val pictureLeftHeight = 40.dp
        override val pictureLeftOpacity = 0.32f
        override val pictureRightAspectRatio = 0.4f
        override val pictureRightColorKey = pictureLeftColorKey
        override val pictureRightData = SoleaTypedItem.laurelBranchRight
        override val pictureRightHeight = pictureLeftHeight
        override val pictureRightOpacity = 0.32f
    }
}
