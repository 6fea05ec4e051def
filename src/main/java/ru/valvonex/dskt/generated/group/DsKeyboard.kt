/*
 * Holds fixed keyboard dimensions. `narrow` and `wide` expose one set of section sizes and gaps,
 * and `Layout` holds named variants whose sizes fall back on a zero base. Both entries are
 * resolved lazily on first read. `Wide` overrides nothing, so it reports exactly the values of
 * `Narrow`.
 */
package ru.valvonex.dskt.generated.group

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsKeyboard {
    /**
     * Builds one Narrow instance on first access and returns that same instance afterward.
     */
    val narrow: Narrow by lazy {
        Narrow()
    }
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    open class Narrow {
        open val centralSectionKeyGap: Dp = 4.dp
        open val centralSectionWidth: Dp = 546.dp
        open val leftSectionHeight: Dp = 140.dp
        /**
         * Copies centralSectionKeyGap while the instance is constructed, so it is 4.dp. The
         * right-section values below chain the same way: gap 4.dp, height 140.dp, width 124.dp.
         */
        open val leftSectionKeyGap: Dp = centralSectionKeyGap
        open val leftSectionWidth: Dp = 124.dp
        open val rightSectionHeight: Dp = leftSectionHeight
        open val rightSectionKeyGap: Dp = leftSectionKeyGap
        open val rightSectionWidth: Dp = leftSectionWidth
        open val topSectionHeight: Dp = 32.dp
        open val topSectionOffsetBottom: Dp = 16.dp
        open val topSectionPadX: Dp = 139.dp
        open val topSectionWidth: Dp = 824.dp
    }

    @Immutable
    object Wide : Narrow() {
    }

    @Immutable
    object Layout {
        /**
         * Values are typed Any, so callers must cast an entry to BaseLayout before reading sizes.
         */
        val all : Map<String, Any> by lazy {             mapOf(
                "umbra" to Umbra,
                "bishop" to Bishop
            )
        }
        @Immutable
        open class BaseLayout {
            open val centralSectionHeight: Dp = 0.dp
            /**
             * Each value copies the one above, so in BaseLayout itself every size is 0.dp.
             */
            open val centralSectionOffsetLeft: Dp = centralSectionHeight
            open val centralSectionOffsetRight: Dp = centralSectionOffsetLeft
            open val height: Dp = centralSectionOffsetRight
            open val width: Dp = height
        }

        @Immutable
        object Bishop : BaseLayout() {
            override val centralSectionHeight: Dp = 32.dp
            override val centralSectionOffsetLeft: Dp = 0.dp
            override val centralSectionOffsetRight: Dp = centralSectionOffsetLeft
            /**
             * Resolves to 32.dp, and centralSectionOffsetRight above resolves to 0.dp.
             */
            override val height: Dp = centralSectionHeight
            override val width: Dp = 546.dp
        }

        @Immutable
        object Umbra : BaseLayout() {
            override val centralSectionHeight: Dp = 140.dp
            override val centralSectionOffsetLeft: Dp = 15.dp
            override val centralSectionOffsetRight: Dp = centralSectionOffsetLeft
            override val height: Dp = 188.dp
            override val width: Dp = 824.dp
        }

    }

}
