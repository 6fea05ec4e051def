package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public data object DsControlButton {
    @Immutable
    public open class Narrow {
        public open val idleTransitionDuration: Int get() = 400
        public open val hoveredTransitionDuration: Int get() = 80
        public open val focusedTransitionDuration: Int get() = 80
        public open val touchedTransitionDuration: Int get() = 80
        /**
         * The lambda reads the open getters each time it runs, not when it is built, so a
         * subclass's overridden durations take effect. With the defaults, Idle gives 400 and every
         * other state gives 80.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when(state) {
                TouchState.Idle -> { idleTransitionDuration }
                TouchState.Hovered -> { hoveredTransitionDuration }
                TouchState.Focused -> { focusedTransitionDuration }
                TouchState.Touched -> { touchedTransitionDuration }
                else -> { touchedTransitionDuration }
            }
        }
        public open val bgPictureGravityX: String get() = "end"
        public open val bgPictureGravityY: String get() = "start"
        public open val statusIconGravityY: String get() = "center"
        public open val superscriptGravityY: String get() = "start"
        public open val colorBadgeGravityX: String get() = "center"
        public open val colorBadgeGravityY: String get() = "end"
    }

    /**
     * Each instance is created on first access and reused afterwards.
     */
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide() }

    @Immutable
    public object Size {
        @Immutable
        public open class BaseSize {
            public open val captionTypo: DsTypo? get() = null
            public open val superscriptSizeData: DsSuperscript.Size.BaseSize? get() = null
            public open val captionLineCount: Int get() = 0
            public open val height: Dp = 0.dp
            public open val bgPictureHeight: Dp = 0.dp
            public open val bgPictureWidth: Dp = 0.dp
            public open val captionHeight: Dp = 0.dp
            public open val captionOffsetLeftWhenHasIcon: Dp = 0.dp
            public open val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            public open val captionGravityY: String = ""
            public open val iconSize: Dp = 0.dp
            public open val iconGravityY: String = ""
            public open val statusIconSize: Dp = 0.dp
            public open val statusIconOffsetLeft: Dp = 0.dp
            public open val superscriptHeight: Dp = 0.dp
            public open val superscriptOffsetLeft: Dp = 0.dp
            public open val colorBadgeOffsetX: Dp = 0.dp
            public open val colorBadgeOffsetY: Dp = 0.dp
            public open val padX: Dp = 0.dp
            public open val padY: Dp = 0.dp
            public open val rounding: Dp = 0.dp
        }

        @Immutable
        public object Aisu : BaseSize() {
            override val height: Dp = 56.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val bgPictureHeight: Dp = 56.dp
            override val bgPictureWidth: Dp = 80.dp
            override val captionLineCount: Int = 1
            override val captionHeight: Dp = 20.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionGravityY: String = "center"
            /**
             * Initializers run in declaration order, so height must stay above this line. Here the
             * icon is the full 56.dp height, not the 20.dp caption height used by the other sizes.
             */
            override val iconSize: Dp = height
            override val iconGravityY: String = "center"
            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val statusIconSize: Dp = 16.dp
            /**
             * Both values are 8.dp.
             */
            override val statusIconOffsetLeft: Dp = captionOffsetLeftWhenHasIcon
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = captionOffsetLeftWhenNoIcon
            /**
             * This chain passes 0.dp from captionOffsetLeftWhenNoIcon through padX and padY to
             * rounding. Moving any link above its source would read a value that has not been set
             * yet.
             */
            override val padX: Dp = colorBadgeOffsetY
            override val padY: Dp = padX
            override val rounding: Dp = padY
        }
        @Immutable
        public object Akira : BaseSize() {
            override val height: Dp = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val bgPictureHeight: Dp = 20.dp
            override val bgPictureWidth: Dp = 80.dp
            override val captionLineCount: Int = 1
            /**
             * The caption fills the whole 20.dp row, so iconSize below is also 20.dp.
             */
            override val captionHeight: Dp = height
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionGravityY: String = "center"
            override val iconSize: Dp = captionHeight
            override val iconGravityY: String = "center"
            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = captionOffsetLeftWhenHasIcon
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = captionOffsetLeftWhenNoIcon
            override val padX: Dp = colorBadgeOffsetY
            override val padY: Dp = padX
            override val rounding: Dp = padY
        }
        @Immutable
        public object Chimori : BaseSize() {
            override val height: Dp = 56.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val bgPictureHeight: Dp = 56.dp
            override val bgPictureWidth: Dp = 80.dp
            override val captionLineCount: Int = 1
            override val captionHeight: Dp = 20.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionGravityY: String = "center"
            override val iconSize: Dp = captionHeight
            override val iconGravityY: String = "center"
            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = captionOffsetLeftWhenHasIcon
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = captionOffsetLeftWhenNoIcon
            /**
             * padY is 18.dp and rounding is 8.dp, taken from captionOffsetLeftWhenHasIcon.
             */
            override val padX: Dp = 18.dp
            override val padY: Dp = padX
            override val rounding: Dp = captionOffsetLeftWhenHasIcon
        }

        /**
         * The list is built on the first read and the same list is returned afterwards.
         */
        public val all: List<BaseSize> by lazy(::allSizes)
    }
}
