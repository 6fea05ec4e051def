/*
 * Holds fixed layout values for a person info block. Five size variants under Type each give an
 * avatar size, header size, header text modes, a subtitle flag and poster dimensions in Dp, and
 * Narrow and Wide give vertical alignment settings. Callers pick a variant directly, or by
 * lowercase name from Type.all, and then read its properties. Nothing here changes after
 * initialization. Several values copy earlier ones, so the order of declarations inside each
 * object decides what they hold.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsPersonInfoBlock {
    @Immutable
    object Type {
        @Immutable
        open class BaseType {
            open val avatarOffsetRight: Dp = 0.dp
            /**
             * Each Dp default chains to the one above it and ends at 0.dp. The initializer reads
             * through the open getter, so these defaults only matter for a variant that leaves the
             * property unoverridden.
             */
            open val posterHeight: Dp = avatarOffsetRight
            open val posterOffsetRight: Dp = posterHeight
            open val posterWidth: Dp = posterOffsetRight

            open val avatarSizeData: DsAvatar.Size.BaseSize? get() = null
            open val headerHasSubtitle: Boolean get() = false
            open val headerSizeData: DsHeader.Size.BaseSize? get() = null
            open val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode? get() = null
            open val headerTextTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode? get() = null
        }

        @Immutable object Euphoria : BaseType() {
            override val avatarOffsetRight: Dp = 20.dp
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Cloven
            override val headerHasSubtitle: Boolean get() = false
            override val headerSizeData: DsHeader.Size.BaseSize = DsHeader.Size.Duma
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode = DsHeader.TextAlignMode.Left
            override val headerTextTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode = DsHeader.TextTruncateMode.T2s1
            override val posterHeight: Dp = 88.dp
            /**
             * Copying avatarOffsetRight works because it is declared earlier in this object,
             * giving 20.dp. Likewise posterWidth takes posterHeight, making an 88 by 88 poster.
             * Moving a copying line above its source would read the field before it is set.
             */
            override val posterOffsetRight: Dp = avatarOffsetRight
            override val posterWidth: Dp = posterHeight
        }

        /**
         * Same values as Euphoria, except that the header shows a subtitle.
         */
        @Immutable object Darling : BaseType() {
            override val avatarOffsetRight: Dp = 20.dp
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Cloven
            override val headerHasSubtitle: Boolean = true
            override val headerSizeData: DsHeader.Size.BaseSize = DsHeader.Size.Duma
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode = DsHeader.TextAlignMode.Left
            override val headerTextTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode = DsHeader.TextTruncateMode.T2s1
            override val posterHeight: Dp = 88.dp
            override val posterOffsetRight: Dp = avatarOffsetRight
            override val posterWidth: Dp = posterHeight
        }

        /**
         * Smaller step: 12.dp offsets, a 72 by 72 poster, a Sheza avatar and an Igmut header.
         */
        @Immutable object Minor : BaseType() {
            override val avatarOffsetRight: Dp = 12.dp
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Sheza
            override val headerHasSubtitle: Boolean get() = false
            override val headerSizeData: DsHeader.Size.BaseSize = DsHeader.Size.Igmut
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode = DsHeader.TextAlignMode.Left
            override val headerTextTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode = DsHeader.TextTruncateMode.T2s1
            override val posterHeight: Dp = 72.dp
            override val posterOffsetRight: Dp = avatarOffsetRight
            override val posterWidth: Dp = posterHeight
        }

        /**
         * Same values as Minor, except that the header shows a subtitle.
         */
        @Immutable object Fashion : BaseType() {
            override val avatarOffsetRight: Dp = 12.dp
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Sheza
            override val headerHasSubtitle: Boolean = true
            override val headerSizeData: DsHeader.Size.BaseSize = DsHeader.Size.Igmut
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode = DsHeader.TextAlignMode.Left
            override val headerTextTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode = DsHeader.TextTruncateMode.T2s1
            override val posterHeight: Dp = 72.dp
            override val posterOffsetRight: Dp = avatarOffsetRight
            override val posterWidth: Dp = posterHeight
        }

        /**
         * Smallest variant: 8.dp offsets and a 32 by 32 poster. It uses T1s1 truncation, while the
         * other four use T2s1.
         */
        @Immutable object Mystery : BaseType() {
            override val avatarOffsetRight: Dp = 8.dp
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Snowey
            override val headerHasSubtitle: Boolean get() = false
            override val headerSizeData: DsHeader.Size.BaseSize = DsHeader.Size.Winug
            override val headerTextAlignModeData: DsHeader.TextAlignMode.BaseTextAlignMode = DsHeader.TextAlignMode.Left
            override val headerTextTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode = DsHeader.TextTruncateMode.T1s1
            override val posterHeight: Dp = 32.dp
            override val posterOffsetRight: Dp = avatarOffsetRight
            override val posterWidth: Dp = posterHeight
        }

        /**
         * Built on first access. Lookup is case-sensitive, so "Minor" finds nothing, and any name
         * outside these five keys gives null from get.
         */
        val all: Map<String, BaseType> by lazy {
            mapOf(
                "euphoria" to Euphoria,
                "darling" to Darling,
                "minor" to Minor,
                "fashion" to Fashion,
                "mystery" to Mystery
            )
        }
    }

    /**
     * Vertical placement for the avatar, header and poster: gravity as plain strings and offsets
     * in Dp. headerOffsetY follows avatarOffsetY and posterOffsetY follows headerOffsetY, so all
     * three are 0.dp here.
     */
    @Immutable
    open class Narrow {
        open val avatarGravityY: String = "start"
        open val avatarOffsetY: Dp = 0.dp
        open val headerGravityY: String = "center"
        open val headerOffsetY: Dp = avatarOffsetY
        open val headerStyleData: DsHeader.Style.Ernie = DsHeader.Style.Ernie
        open val posterGravityY: String = "start"
        open val posterOffsetY: Dp = headerOffsetY
        open val posterTypeData: DsPoster.Type.Person = DsPoster.Type.Person
    }


    /**
     * A single shared Narrow instance, created on first read.
     */
    val narrow: Narrow by lazy {
        Narrow()
    }
    
    /**
     * Overrides every Narrow property with the same values, so both settings currently lay out
     * identically. To make Wide differ, change a value here, keeping any offset that copies
     * another below its source.
     */
    @Immutable object Wide : Narrow() {
        override val avatarGravityY: String = "start"
        override val avatarOffsetY: Dp = 0.dp
        override val headerGravityY: String = "center"
        override val headerOffsetY: Dp = avatarOffsetY
        override val headerStyleData: DsHeader.Style.Ernie = DsHeader.Style.Ernie
        override val posterGravityY: String = "start"
        override val posterOffsetY: Dp = headerOffsetY
        override val posterTypeData: DsPoster.Type.Person = DsPoster.Type.Person
    }
    
    /**
     * Returns the Wide object itself, typed as Wide rather than Narrow.
     */
    val wide: Wide by lazy {
        Wide
    }
}
