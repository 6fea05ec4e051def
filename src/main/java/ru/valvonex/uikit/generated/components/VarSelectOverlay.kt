package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable

/**
 * Compose treats this object as immutable when deciding whether to skip recomposition, so no
 * member may become mutable.
 */
@Immutable
object VarSelectOverlay {
    public enum class Composition {
        posterMultichoice,
        avatar,
    }

    public enum class Mode {
        unselected,
        selected,
        locked,
    }

    public object ROOT {
        @JvmField
        public val fillColor: Function3<*, *, *, *> = RootFillColor
    }

    public enum class Type {
        samsung,
        select,
        selectAvatarLarge,
        selectAvatarMedium,
        selectAvatarSmall,
        like,
        dislike,
    }

    public object caption {
        /**
         * The first four values are null, so callers must handle their absence. Only exists and
         * textColor hold functions.
         */
        @JvmField
        public val offsetLeft: Function1<*, *>? = null
        @JvmField
        public val offsetRight: Function1<*, *>? = null
        @JvmField
        public val offsetY: Function1<*, *>? = null
        @JvmField
        public val typo: Function1<*, *>? = null
        @JvmField
        public val exists: Function1<*, *> = CaptionExists
        @JvmField
        public val textColor: Function3<*, *, *, *> = CaptionTextColor
    }

    public object icon {
        @JvmField
        public val gravityX: Function1<*, *> = IconGravityX
        @JvmField
        public val gravityY: Function1<*, *> = IconGravityY
        @JvmField
        public val offsetX: Function1<*, *> = IconOffsetX
        @JvmField
        public val offsetY: Function1<*, *> = IconOffsetY
        @JvmField
        public val textColor: Function3<*, *, *, *> = IconTextColor
        @JvmField
        public val colorset: Function3<*, *, *, *> = IconColorset
        @JvmField
        public val opacity: Function3<*, *, *, *> = IconOpacity
        @JvmField
        public val iconRef: Function3<*, *, *, *> = IconIconRef
        @JvmField
        public val width: Function2<*, *, *> = IconWidth
        @JvmField
        public val height: Function2<*, *, *> = IconHeight
    }

    public object iconBlock {
        @JvmField
        public val offsetX: Function1<*, *> = IconBlockOffsetX
        @JvmField
        public val offsetY: Function1<*, *> = IconBlockOffsetY
        @JvmField
        public val height: Function2<*, *, *> = IconBlockHeight
        @JvmField
        public val width: Function2<*, *, *> = IconBlockWidth
        @JvmField
        public val fillColor: Function3<*, *, *, *> = IconBlockFillColor
    }
}
