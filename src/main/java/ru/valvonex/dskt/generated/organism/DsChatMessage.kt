/*
 * Holds the design tokens for a chat message: one layout set (the Narrow class, whose only
 * subclass is Wide) and four variant families, for corner rounding by origin, size, colours by
 * style and truncation line counts. Each family has an open base class whose properties default to
 * a constant or to a property declared above them. Singleton objects override those properties,
 * and a lazily built map links lowercase string keys to the objects. A caller picks a variant by
 * naming its object or by looking up its key in the family's all map. Every member is a val, so
 * none of these tables changes after construction.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsChatMessage {

    /**
     * Holds the layout values: dimensions, offsets, typography and settings for child components.
     * Many properties are set to another property declared above them, so one edit spreads down
     * the whole chain. Each chained read goes through an open getter, which in a subclass resolves
     * to the override. A subclass should override every property, as Wide does; otherwise a base
     * initializer reads the subclass's field before that field has been set.
     */
    @Immutable
    open class Narrow(
    ) {
            open val avatarBlockHeightMax: Dp = 80.dp

            /**
             * Held as a plain String, like avatarGravityY, so the compiler cannot catch a misspelt
             * value.
             */
            open val avatarCaptionGravityY: String = "center"

            /**
             * Reads avatarBlockHeightMax, so both are 80.dp; the caption's maximum height follows
             * the avatar block unless it is overridden on its own.
             */
            open val avatarCaptionHeightMax: Dp = avatarBlockHeightMax

            open val avatarCaptionLineCountMax: Int = 4

            /**
             * Starts the longest chain in this class. counterOffsetLeft, leftIconOffsetRight,
             * linkBlockItemGapY, linkBlockOffsetTop, switcherOffsetLeft and textBadgeOffsetTop all
             * resolve to this 12.dp, so changing it moves all six.
             */
            open val avatarCaptionOffsetLeft: Dp = 12.dp

            open val avatarCaptionTextColor: Color = DsColor.sofia.color

            open val avatarCaptionTypo: DsTypo = DsTypo.clymenti

            open val avatarGravityY: String = "center"

            open val avatarHeight: Dp = 40.dp

            open val avatarIsFullyRounded: Boolean = true

            open val avatarSizeData: DsAvatar.Size.Toric = DsAvatar.Size.Toric

            /**
             * Copies avatarHeight, which gives a square 40.dp by 40.dp avatar.
             */
            open val avatarWidth: Dp = avatarHeight

            open val bankCardHeight: Dp = 88.dp

            /**
             * Feeds securitySystemsBlockOffsetTop and, through it, subtitleStrikeoutLineOffsetTop,
             * so both of those are 8.dp as well.
             */
            open val bankCardOffsetTop: Dp = 8.dp

            open val bankCardVariant: DsBankCard.Variant.Attis.Narrow = DsBankCard.Variant.Attis.Narrow

            open val bankCardWidth: Dp = 120.dp

            open val counterOffsetLeft: Dp = avatarCaptionOffsetLeft

            open val counterSize: Dp = 56.dp

            open val counterSpaceX: Dp = 68.dp

            /**
             * noticeOffsetTop and subtitleOffsetTop both chain to this value, so the three gaps
             * stay equal at 4.dp.
             */
            open val extraItemGapY: Dp = 4.dp

            open val extraItemTypo: DsTypo = DsTypo.kleodora

            open val leftIconOffsetRight: Dp = counterOffsetLeft

            open val leftIconSize: Dp = 20.dp

            /**
             * rightIconSize chains to this 32.dp, so changing it also resizes the right icon; in
             * the same way rightIconSpaceX follows counterSpaceX at 68.dp.
             */
            open val leftIconSpaceX: Dp = 32.dp

            open val linkBlockItemGapY: Dp = leftIconOffsetRight

            open val linkBlockItemSizeData: DsIconedText.Size.Sumi = DsIconedText.Size.Sumi

            open val linkBlockItemStyleData: DsIconedText.Style.Aurel = DsIconedText.Style.Aurel

            open val linkBlockOffsetTop: Dp = linkBlockItemGapY

            open val noticeOffsetTop: Dp = extraItemGapY

            open val noticeTypo: DsTypo = extraItemTypo

            /**
             * Flows into padY, then into securitySystemsLogoGapX and securitySystemsLogoHeight, so
             * all four are 16.dp.
             */
            open val padX: Dp = 16.dp

            open val padY: Dp = padX

            open val rightIconOffsetLeft: Dp = 36.dp

            open val rightIconSize: Dp = leftIconSpaceX

            open val rightIconSpaceX: Dp = counterSpaceX

            open val securitySystemsBlockOffsetTop: Dp = bankCardOffsetTop

            open val securitySystemsLogoColorKey: SoleaColors = SoleaColors.axum

            open val securitySystemsLogoGapX: Dp = padY

            open val securitySystemsLogoHeight: Dp = securitySystemsLogoGapX

            /**
             * Gives one ratio for each of three logos. Multiplied by the 16.dp
             * securitySystemsLogoHeight, the ratios give 33.dp, 39.dp and 29.dp, in the order they
             * are declared.
             */
            open val securitySystemsLogoMastercardAspectRatio: Float = 2.0625f

            open val securitySystemsLogoMirAspectRatio: Float = 2.4375f

            open val securitySystemsLogoVisaAspectRatio: Float = 1.8125f

            /**
             * Passes petraea to subtitleStrikeoutTypo and from there to titleTailTypo, so all
             * three blocks share one text style.
             */
            open val subtitleMainTypo: DsTypo = DsTypo.petraea

            open val subtitleOffsetTop: Dp = noticeOffsetTop

            /**
             * Chains through subtitleStrikeoutLineOffsetRight and subtitleStrikeoutOffsetBottom to
             * titleTailOffsetTop, so all four are 0.dp.
             */
            open val subtitleStrikeoutLineOffsetLeft: Dp = 0.dp

            open val subtitleStrikeoutLineOffsetRight: Dp = subtitleStrikeoutLineOffsetLeft

            open val subtitleStrikeoutLineOffsetTop: Dp = securitySystemsBlockOffsetTop

            open val subtitleStrikeoutLineThickness: Dp = 1.dp

            open val subtitleStrikeoutOffsetBottom: Dp = subtitleStrikeoutLineOffsetRight

            open val subtitleStrikeoutTypo: DsTypo = subtitleMainTypo

            open val switcherOffsetLeft: Dp = linkBlockOffsetTop

            open val switcherSizeData: DsSwitcher.Size.Mig = DsSwitcher.Size.Mig

            open val switcherStyleData: DsSwitcher.Style.Mep = DsSwitcher.Style.Mep

            open val textBadgeOffsetTop: Dp = switcherOffsetLeft

            open val textBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo

            open val textBadgeStyleData: DsTextBadge.Style.Non = DsTextBadge.Style.Non

            open val titleTailOffsetTop: Dp = subtitleStrikeoutOffsetBottom

            open val titleTailTypo: DsTypo = subtitleStrikeoutTypo

            /**
             * Reuses avatarCaptionTypo, so the title and the avatar caption both use clymenti, and
             * changing the caption's typography changes the title's too.
             */
            open val titleTypo: DsTypo = avatarCaptionTypo
    }
    /**
     * Builds the Narrow instance on first read through Kotlin's default synchronized lazy, then
     * returns that same instance on every later read.
     */
    val narrow by lazy{
        Narrow(
        )
    }

    @Immutable
    object Origin {
        /**
         * Sets the corner radii for each message origin. In the base all four corners chain back
         * to roundingBottomLeft, so every corner is 0.dp. Each shown origin overrides all four, so
         * the chained initializers in the objects only read fields that are already set.
         */
        @Immutable
        open class BaseOrigin {

            open val roundingBottomLeft: Dp = 0.dp

            open val roundingBottomRight: Dp = roundingBottomLeft

            open val roundingTopLeft: Dp = roundingBottomRight

            open val roundingTopRight: Dp = roundingTopLeft

        }
        /**
         * Leaves bottom-left at 0.dp and gives the other three corners 20.dp through the chain
         * bottom-right, then top-left, then top-right.
         */
        @Immutable
        object System : BaseOrigin() {
            override val roundingBottomLeft: Dp = 0.dp
            override val roundingBottomRight: Dp = 20.dp
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
        }

        /**
         * Uses the same radii as System: a square bottom-left corner and 20.dp on the other three.
         */
        @Immutable
        object Neria : BaseOrigin() {
            override val roundingBottomLeft: Dp = 0.dp
            override val roundingBottomRight: Dp = 20.dp
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
        }
        /**
         * Leaves top-left at 0.dp and gives the other corners 20.dp. roundingTopRight takes its
         * value from roundingBottomRight, not from roundingTopLeft, which would have made it 0.dp.
         */
        @Immutable
        object Trial : BaseOrigin() {
            override val roundingBottomLeft: Dp = 20.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = 0.dp
            override val roundingTopRight: Dp = roundingBottomRight
        }
        /**
         * Leaves bottom-right at 0.dp and gives the other three corners 20.dp; Mara repeats
         * exactly these values.
         */
        @Immutable
        object User : BaseOrigin() {
            override val roundingBottomLeft: Dp = 20.dp
            override val roundingBottomRight: Dp = 0.dp
            override val roundingTopLeft: Dp = roundingBottomLeft
            override val roundingTopRight: Dp = roundingTopLeft
        }

        @Immutable
        object Mara : BaseOrigin() {
            override val roundingBottomLeft: Dp = 20.dp
            override val roundingBottomRight: Dp = 0.dp
            override val roundingTopLeft: Dp = roundingBottomLeft
            override val roundingTopRight: Dp = roundingTopLeft
        }
        /**
         * Links each lowercase key to its origin object and is built once, on first read. mapOf
         * keeps insertion order when iterated, and get returns null for an unknown key or a key
         * with different casing.
         */
        val all by lazy{
            mapOf(
                "system" to System,
                "neria" to Neria,
                "user" to User,
                "mara" to Mara,
                "trial" to Trial
            )
        }
    }

    @Immutable
    object Size {
        /**
         * Declares no members, so a reference typed as BaseSize exposes no size values at all.
         */
        @Immutable
        open class BaseSize {

        }
        @Immutable
        object Avid : BaseSize() {
        }

        @Immutable
        object Dran : BaseSize() {
        }

        @Immutable
        object Mami : BaseSize() {
        }

        @Immutable
        object Vec : BaseSize() {
        }
        @Immutable
        object Udon : BaseSize() {
            /**
             * Is declared only on Udon and is not open, so code can read it through a Udon
             * reference but not through BaseSize; the other sizes have no such offset.
             */
            val extraOffsetTop: Dp = 4.dp
        }
        /**
         * Has the same lazy build and the same null result on an unknown key as Origin.all, with
         * udon listed first.
         */
        val all by lazy{
            mapOf(
                "udon" to Udon,
                "avid" to Avid,
                "dran" to Dran,
                "mami" to Mami,
                "vec" to Vec
            )
        }
    }

    @Immutable
    object Style {
        /**
         * Sets the colours for each style. Every base property chains back to extraItemTextColor,
         * so the base is transparent throughout, and each shown style overrides all seven
         * properties.
         */
        @Immutable
        open class BaseStyle {

            open val extraItemTextColor: Color = Color.Transparent

            open val fillColor: Color = extraItemTextColor

            open val subtitleMainTextColor: Color = fillColor

            open val subtitleStrikeoutLineColor: Color = subtitleMainTextColor

            open val subtitleStrikeoutTextColor: Color = subtitleStrikeoutLineColor

            open val titleColor: Color = subtitleStrikeoutTextColor

            open val titleTailColor: Color = titleColor

        }
        /**
         * Places osaka text on a sofia fill, with translucent black for extra items and struck-out
         * text. In Color(Long) the top byte is alpha, so 0x8E000000 is black at 142/255 opacity
         * and 0x51000000 is black at 81/255.
         */
        @Immutable
        object Apple : BaseStyle() {
            override val extraItemTextColor: Color = Color(0x8E000000)
            override val fillColor: Color = DsColor.sofia.color
            override val subtitleMainTextColor: Color = DsColor.osaka.color
            override val subtitleStrikeoutLineColor: Color = DsColor.osaka.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51000000)
            override val titleColor: Color = DsColor.osaka.color
            override val titleTailColor: Color = DsColor.osaka.color
        }
        /**
         * Pairs a transparent fill with sofia text. Its extra-item and struck-out colours are the
         * white counterparts of Apple's, with the same alpha bytes.
         */
        @Immutable
        object Custom : BaseStyle() {
            override val extraItemTextColor: Color = Color(0x8EFFFFFF)
            override val fillColor: Color = Color.Transparent
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }
        /**
         * Dark, Nerida, Error, Light, Phone and Success all use sofia for title, tail, subtitle
         * and strikeout line, plus 0x51FFFFFF for struck-out text. They differ only in fill and
         * extra-item colour, and Dark and Nerida hold identical values.
         */
        @Immutable
        object Dark : BaseStyle() {
            override val extraItemTextColor: Color = DsColor.mexico.color
            override val fillColor: Color = DsColor.varna.color
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }

        @Immutable
        object Nerida : BaseStyle() {
            override val extraItemTextColor: Color = DsColor.mexico.color
            override val fillColor: Color = DsColor.varna.color
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Error : BaseStyle() {
            override val extraItemTextColor: Color = DsColor.moroni.color
            override val fillColor: Color = DsColor.hanoi.color
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Light : BaseStyle() {
            override val extraItemTextColor: Color = DsColor.mexico.color
            override val fillColor: Color = DsColor.berbera.color
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }
        /**
         * Shares Light's berbera fill; only its axum extra-item colour is different.
         */
        @Immutable
        object Phone : BaseStyle() {
            override val extraItemTextColor: Color = DsColor.axum.color
            override val fillColor: Color = DsColor.berbera.color
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Success : BaseStyle() {
            override val extraItemTextColor: Color = DsColor.flores.color
            override val fillColor: Color = DsColor.kutaisi.color
            override val subtitleMainTextColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutLineColor: Color = DsColor.sofia.color
            override val subtitleStrikeoutTextColor: Color = Color(0x51FFFFFF)
            override val titleColor: Color = DsColor.sofia.color
            override val titleTailColor: Color = DsColor.sofia.color
        }
        /**
         * Maps eight style keys to their objects; get returns null for any other key, including
         * one with capital letters.
         */
        val all by lazy{
            mapOf(
                "light" to Light,
                "dark" to Dark,
                "nerida" to Nerida,
                "success" to Success,
                "error" to Error,
                "apple" to Apple,
                "phone" to Phone,
                "custom" to Custom
            )
        }
    }

    @Immutable
    object TruncateTextBlocks {
        /**
         * Sets the line count for each text block. No repeats the base defaults of 0, so a plain
         * BaseTruncateTextBlocks and No give the same counts, while Yes sets all four blocks to 1.
         */
        @Immutable
        open class BaseTruncateTextBlocks {

            open val noticeLineCount: Int = 0

            open val subtitleMainLineCount: Int = 0

            open val titleLineCount: Int = 0

            open val titleTailLineCount: Int = 0

        }
        @Immutable
        object No : BaseTruncateTextBlocks() {
            override val noticeLineCount: Int = 0
            override val subtitleMainLineCount: Int = 0
            override val titleLineCount: Int = 0
            override val titleTailLineCount: Int = 0
        }
        @Immutable
        object Yes : BaseTruncateTextBlocks() {
            override val noticeLineCount: Int = 1
            override val subtitleMainLineCount: Int = 1
            override val titleLineCount: Int = 1
            override val titleTailLineCount: Int = 1
        }
        /**
         * Maps only the keys "yes" and "no"; any other key returns null.
         */
        val all by lazy{
            mapOf(
                "yes" to Yes,
                "no" to No
            )
        }
    }


    /**
     * Is a singleton subclass of Narrow that overrides every property with the value Narrow
     * already gives it, so wide and narrow currently read the same. To make Wide differ, edit its
     * overrides, not Narrow. Each override comes after the properties it chains to, so Wide's own
     * initializers read fields that are already set.
     */
    @Immutable
    object Wide : Narrow() {
            override val avatarBlockHeightMax: Dp = 80.dp

            override val avatarCaptionGravityY: String = "center"

            override val avatarCaptionHeightMax: Dp = avatarBlockHeightMax

            override val avatarCaptionLineCountMax: Int = 4

            override val avatarCaptionOffsetLeft: Dp = 12.dp

            override val avatarCaptionTextColor: Color = DsColor.sofia.color

            override val avatarCaptionTypo: DsTypo = DsTypo.clymenti

            override val avatarGravityY: String = "center"

            override val avatarHeight: Dp = 40.dp

            override val avatarIsFullyRounded: Boolean = true

            override val avatarSizeData: DsAvatar.Size.Toric = DsAvatar.Size.Toric

            override val avatarWidth: Dp = avatarHeight

            override val bankCardHeight: Dp = 88.dp

            override val bankCardOffsetTop: Dp = 8.dp

            /**
             * Must keep the declared type DsBankCard.Variant.Attis.Narrow, so it cannot name a
             * different variant object unless Narrow's declaration changes.
             */
            override val bankCardVariant: DsBankCard.Variant.Attis.Narrow = DsBankCard.Variant.Attis.Narrow

            override val bankCardWidth: Dp = 120.dp

            override val counterOffsetLeft: Dp = avatarCaptionOffsetLeft

            override val counterSize: Dp = 56.dp

            override val counterSpaceX: Dp = 68.dp

            override val extraItemGapY: Dp = 4.dp

            override val extraItemTypo: DsTypo = DsTypo.kleodora

            override val leftIconOffsetRight: Dp = counterOffsetLeft

            override val leftIconSize: Dp = 20.dp

            override val leftIconSpaceX: Dp = 32.dp

            override val linkBlockItemGapY: Dp = leftIconOffsetRight

            override val linkBlockItemSizeData: DsIconedText.Size.Sumi = DsIconedText.Size.Sumi

            override val linkBlockItemStyleData: DsIconedText.Style.Aurel = DsIconedText.Style.Aurel

            override val linkBlockOffsetTop: Dp = linkBlockItemGapY

            override val noticeOffsetTop: Dp = extraItemGapY

            override val noticeTypo: DsTypo = extraItemTypo

            override val padX: Dp = 16.dp

            override val padY: Dp = padX

            override val rightIconOffsetLeft: Dp = 36.dp

            override val rightIconSize: Dp = leftIconSpaceX

            override val rightIconSpaceX: Dp = counterSpaceX

            override val securitySystemsBlockOffsetTop: Dp = bankCardOffsetTop

            override val securitySystemsLogoColorKey: SoleaColors = SoleaColors.axum

            override val securitySystemsLogoGapX: Dp = padY

            override val securitySystemsLogoHeight: Dp = securitySystemsLogoGapX

            override val securitySystemsLogoMastercardAspectRatio: Float = 2.0625f

            override val securitySystemsLogoMirAspectRatio: Float = 2.4375f

            override val securitySystemsLogoVisaAspectRatio: Float = 1.8125f

            override val subtitleMainTypo: DsTypo = DsTypo.petraea

            override val subtitleOffsetTop: Dp = noticeOffsetTop

            override val subtitleStrikeoutLineOffsetLeft: Dp = 0.dp

            override val subtitleStrikeoutLineOffsetRight: Dp = subtitleStrikeoutLineOffsetLeft

            override val subtitleStrikeoutLineOffsetTop: Dp = securitySystemsBlockOffsetTop

            override val subtitleStrikeoutLineThickness: Dp = 1.dp

            override val subtitleStrikeoutOffsetBottom: Dp = subtitleStrikeoutLineOffsetRight

            override val subtitleStrikeoutTypo: DsTypo = subtitleMainTypo

            override val switcherOffsetLeft: Dp = linkBlockOffsetTop

            override val switcherSizeData: DsSwitcher.Size.Mig = DsSwitcher.Size.Mig

            override val switcherStyleData: DsSwitcher.Style.Mep = DsSwitcher.Style.Mep

            override val textBadgeOffsetTop: Dp = switcherOffsetLeft

            override val textBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo

            override val textBadgeStyleData: DsTextBadge.Style.Non = DsTextBadge.Style.Non

            override val titleTailOffsetTop: Dp = subtitleStrikeoutOffsetBottom

            override val titleTailTypo: DsTypo = subtitleStrikeoutTypo

            override val titleTypo: DsTypo = avatarCaptionTypo
    }
    /**
     * Returns the Wide object itself; the lazy wrapper only defers the first read, whereas narrow
     * constructs a new instance of the open class.
     */
    val wide by lazy{
        Wide
    }
}
