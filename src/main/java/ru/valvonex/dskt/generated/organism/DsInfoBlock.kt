/*
 * Holds fixed design tokens for an info block: dp spacing, colors, typography and gravity strings,
 * plus references to token objects of nested components. Layout tokens come from a width variant,
 * reached through narrow or wide, where Wide subclasses Narrow so either fits a Narrow reference.
 * Alignment and size are chosen on their own, each by a string key in its all map that yields a
 * BaseAlign or BaseSize object. Nothing here changes after creation, so tokens can be read in any
 * order.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Токены для DsInfoBlock: заголовок, подзаголовок, ссылка, изображение,
 * список подписей и бейдж. Варианты Narrow и Wide сейчас совпадают по значениям.
 */
@Immutable
object DsInfoBlock {

    /**
     * These object-level tokens repeat Narrow's defaults as separate declarations, so editing one
     * copy leaves the other unchanged; they lack bank card, graphic plate, avatar and caption icon
     * gravity tokens, which exist only on the variants.
     */
    val captionIconColorKey: SoleaColors = SoleaColors.tbilisi
    val captionIconHeight: Dp = 20.dp
    val captionIconOffsetRight: Dp = 12.dp
    val captionIconWidth: Dp = 20.dp
    val captionListPadBottom: Dp = 4.dp
    val captionListPadTop: Dp = 4.dp
    val captionRowOffsetTop: Dp = 12.dp
    /**
     * Text colors are resolved Color values read from DsColor entries, while captionIconColorKey
     * above stays a SoleaColors value rather than a Color.
     */
    val captionTextColor: Color = DsColor.tbilisi.color
    val iconHeight: Dp = 56.dp
    val imageBlockOffsetBottom: Dp = 24.dp
    val linkOffsetTop: Dp = 12.dp
    val linkStyleData: DsLink.Style.Chaf = DsLink.Style.Chaf
    val linkTextColor: Color = DsColor.tbilisi.color
    val subtitleOffsetTop: Dp = 12.dp
    val subtitleTextColor: Color = DsColor.tbilisi.color
    val textBadgeOffsetBottom: Dp = 12.dp
    val titleTextColor: Color = DsColor.sofia.color

    /**
     * Builds one Narrow instance on first read and returns that same instance afterwards; Kotlin's
     * default lazy synchronizes the first read across threads.
     */
    val narrow by lazy { Narrow() }
    /**
     * Yields the Wide singleton itself, typed as Wide; because Wide extends Narrow, code taking a
     * Narrow accepts either variant.
     */
    val wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val linkOffsetTop: Dp = 12.dp
        open val captionRowOffsetTop: Dp = 12.dp
        open val captionListPadTop: Dp = 4.dp
        open val captionListPadBottom: Dp = 4.dp
        open val captionIconWidth: Dp = 20.dp
        open val captionIconHeight: Dp = 20.dp
        open val captionIconOffsetRight: Dp = 12.dp
        open val imageBlockOffsetBottom: Dp = 24.dp
        open val iconHeight: Dp = 56.dp
        open val bankCardWidth: Dp = 64.dp
        open val graphicPlateWidth: Dp = 64.dp
        open val captionIconColorKey: SoleaColors = SoleaColors.tbilisi
        open val subtitleOffsetTop: Dp = 12.dp
        open val textBadgeOffsetBottom: Dp = 12.dp
        open val subtitleTextColor: Color = DsColor.tbilisi.color
        open val titleTextColor: Color = DsColor.sofia.color
        open val linkTextColor: Color = DsColor.tbilisi.color
        open val captionTextColor: Color = DsColor.tbilisi.color
        /**
         * Gravity is a plain string, here start, the same kind of value the alignment objects use
         * for their gravities.
         */
        open val captionIconGravityY: String = "start"
        /**
         * The Data tokens hold other components' token objects, so the info block follows whatever
         * those objects define.
         */
        open val bankCardVariantData: DsBankCard.Variant.Comus = DsBankCard.Variant.Comus
        open val linkStyleData: DsLink.Style.Chaf = DsLink.Style.Chaf
        open val avatarSizeData: DsAvatar.Size.Sheza = DsAvatar.Size.Sheza
    }

    /**
     * Lookup goes through Align.all with lowercase keys twin, dawn and mad; Map.get returns null
     * for any other key, including differently cased ones, so callers must handle a miss.
     */
    @Immutable
    object Align {
        @Immutable
        open class BaseAlign {
            open val subtitleTextGravityX: String = ""
            open val textBadgeGravityX: String = ""
            open val titleTextGravityX: String = ""
            open val linkGravityX: String = ""
            open val captionListGravityX: String = ""
            open val imageBlockGravityX: String = ""
        }

        @Immutable
        object Dawn : BaseAlign() {
            override val subtitleTextGravityX: String = "center"
            override val textBadgeGravityX: String = "center"
            override val titleTextGravityX: String = "center"
            override val linkGravityX: String = "center"
            override val captionListGravityX: String = "center"
            override val imageBlockGravityX: String = "center"
        }

        @Immutable
        object Twin : BaseAlign() {
            override val subtitleTextGravityX: String = "start"
            override val textBadgeGravityX: String = "start"
            override val titleTextGravityX: String = "start"
            override val linkGravityX: String = "start"
            override val captionListGravityX: String = "start"
            override val imageBlockGravityX: String = "start"
        }

        @Immutable
        object Mad : BaseAlign() {
            override val subtitleTextGravityX: String = "center"
            override val textBadgeGravityX: String = "center"
            override val titleTextGravityX: String = "center"
            override val linkGravityX: String = "start"
            override val captionListGravityX: String = "start"
            override val imageBlockGravityX: String = "center"
        }

        /** Выравнивания по ключу. */
        val all: Map<String, BaseAlign> by lazy { mapOf("twin" to Twin, "dawn" to Dawn, "mad" to Mad) }
    }

    @Immutable
    object Size {
        @Immutable
        open class BaseSize {
            open val captionTypo: DsTypo? = null
            /**
             * In every named size the key string is the lowercase name of the badge size object
             * set in textBadgeSizeData, here nuboo and Nuboo; change both together.
             */
            open val textBadgeSizeKey: String = ""
            open val textBadgeSizeData: DsTextBadge.Size.BaseSize? = null
            open val subtitleTypo: DsTypo? = null
            open val titleTypo: DsTypo? = null
            open val linkTypo: DsTypo? = null
        }

        @Immutable
        object Ghost : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.metioche
            override val textBadgeSizeKey: String = "nuboo"
            override val textBadgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Nuboo
            override val subtitleTypo: DsTypo = DsTypo.metioche
            override val titleTypo: DsTypo = DsTypo.crephusa
            override val linkTypo: DsTypo = DsTypo.metioche
        }

        @Immutable
        object Grim : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.ideia
            override val textBadgeSizeKey: String = "nuboo"
            override val textBadgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Nuboo
            override val subtitleTypo: DsTypo = DsTypo.ideia
            override val titleTypo: DsTypo = DsTypo.nomira
            override val linkTypo: DsTypo = DsTypo.ideia
        }

        /**
         * Mirror carries the same values as Grim yet is a distinct object, so comparing the two by
         * equality gives false.
         */
        @Immutable
        object Mirror : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.ideia
            override val textBadgeSizeKey: String = "nuboo"
            override val textBadgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Nuboo
            override val subtitleTypo: DsTypo = DsTypo.ideia
            override val titleTypo: DsTypo = DsTypo.nomira
            override val linkTypo: DsTypo = DsTypo.ideia
        }

        @Immutable
        object Limbo : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.heliria
            override val textBadgeSizeKey: String = "nuboo"
            override val textBadgeSizeData: DsTextBadge.Size.BaseSize = DsTextBadge.Size.Nuboo
            override val subtitleTypo: DsTypo = DsTypo.heliria
            override val titleTypo: DsTypo = DsTypo.thebe
            override val linkTypo: DsTypo = DsTypo.heliria
        }

        /** Размеры по ключу. */
        val all: Map<String, BaseSize> by lazy { mapOf("limbo" to Limbo, "ghost" to Ghost, "grim" to Grim, "mirror" to Mirror) }
    }

    @Immutable
    object Wide : Narrow() {
        override val linkOffsetTop: Dp = 12.dp
        override val captionRowOffsetTop: Dp = 12.dp
        override val captionListPadTop: Dp = 4.dp
        override val captionListPadBottom: Dp = 4.dp
        override val captionIconWidth: Dp = 20.dp
        override val captionIconHeight: Dp = 20.dp
        override val captionIconOffsetRight: Dp = 12.dp
        override val imageBlockOffsetBottom: Dp = 24.dp
        override val iconHeight: Dp = 56.dp
        override val bankCardWidth: Dp = 64.dp
        override val graphicPlateWidth: Dp = 64.dp
        override val captionIconColorKey: SoleaColors = SoleaColors.tbilisi
        override val subtitleOffsetTop: Dp = 12.dp
        override val textBadgeOffsetBottom: Dp = 12.dp
        override val subtitleTextColor: Color = DsColor.tbilisi.color
        override val titleTextColor: Color = DsColor.sofia.color
        override val linkTextColor: Color = DsColor.tbilisi.color
        override val captionTextColor: Color = DsColor.tbilisi.color
        override val captionIconGravityY: String = "start"
        override val bankCardVariantData: DsBankCard.Variant.Comus = DsBankCard.Variant.Comus
        override val linkStyleData: DsLink.Style.Chaf = DsLink.Style.Chaf
        override val avatarSizeData: DsAvatar.Size.Sheza = DsAvatar.Size.Sheza
    }
}
