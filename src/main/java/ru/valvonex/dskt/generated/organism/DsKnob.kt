/*
 * Holds fixed design values for a knob as singleton tables: sizes in dp, color styles with an
 * icon, and two animation profiles. Callers pick a size or style by object, or by lower-case
 * string key through the lazily built all maps. For colors, scale and duration they pass the
 * current TouchState to a ByState lambda, which returns the value for that state. Every entry is a
 * Kotlin object or a lazily cached instance, so each is built once and shared, and nothing changes
 * after construction. Properties that copy another property depend on declaration order inside
 * each entry.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * DsKnob only serves as a namespace; the annotation tells the Compose compiler that nothing
 * reachable from it changes after construction.
 */
@Immutable
object DsKnob {
    /**
     * Each size entry is an object extending BaseSize, so it can be passed wherever a BaseSize is
     * expected and can also be looked up by name through all.
     */
    @Immutable
    object Size {
        /**
         * Every default is 0.dp, so a size that left a property out would get zero for it instead
         * of failing; all seven sizes below override all five properties.
         */
        @Immutable
        open class BaseSize {
            open val iconOffsetX: Dp = 0.dp
            open val iconOffsetY: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val size: Dp = 0.dp
            open val strokeSize: Dp = 0.dp
        }

        /**
         * Meow, Oaf and Yodel chain iconOffsetY and strokeSize back to iconOffsetX, so all three
         * are 0.dp and the stroke width is zero; raising iconOffsetX in one of them would silently
         * raise the stroke with it.
         */
        @Immutable
        object Meow : BaseSize() {
            override val iconOffsetX: Dp = 0.dp
            /**
             * Reads iconOffsetX through its getter, which only works because iconOffsetX is
             * declared, and so initialized, above; moving this line above it would read the
             * backing field before it is set.
             */
            override val iconOffsetY: Dp = iconOffsetX
            /**
             * Rounding is exactly half of size in every entry: 20 → 10, 10 → 5, 48 → 24, 40 → 20,
             * 32 → 16, and 16 → 8 for both Teeth and Yodel.
             */
            override val rounding: Dp = 10.dp
            override val size: Dp = 20.dp
            /**
             * Resolves to iconOffsetY, which already resolved to iconOffsetX, so strokeSize is
             * 0.dp through two hops.
             */
            override val strokeSize: Dp = iconOffsetY
        }

        @Immutable
        object Oaf : BaseSize() {
            /**
             * Same zero-offset, zero-stroke chain as Meow, at half its size and rounding.
             */
            override val iconOffsetX: Dp = 0.dp
            override val iconOffsetY: Dp = iconOffsetX
            override val rounding: Dp = 5.dp
            override val size: Dp = 10.dp
            override val strokeSize: Dp = iconOffsetY
        }

        @Immutable
        object Pancake : BaseSize() {
            /**
             * From Pancake through Teeth the stroke is an explicit 2.dp instead of following the
             * offsets, so changing an offset here does not change the stroke. The offset is a
             * quarter of size for Pancake and Sandy (12 of 48, 10 of 40), but not for Shine (6 of
             * 32) or Teeth (1 of 16).
             */
            override val iconOffsetX: Dp = 12.dp
            /**
             * Every size sets iconOffsetY from iconOffsetX, so the icon offset is always equal on
             * both axes; here both are 12.dp.
             */
            override val iconOffsetY: Dp = iconOffsetX
            override val rounding: Dp = 24.dp
            override val size: Dp = 48.dp
            override val strokeSize: Dp = 2.dp
        }

        @Immutable
        object Sandy : BaseSize() {
            override val iconOffsetX: Dp = 10.dp
            override val iconOffsetY: Dp = iconOffsetX
            override val rounding: Dp = 20.dp
            override val size: Dp = 40.dp
            override val strokeSize: Dp = 2.dp
        }

        @Immutable
        object Shine : BaseSize() {
            override val iconOffsetX: Dp = 6.dp
            override val iconOffsetY: Dp = iconOffsetX
            override val rounding: Dp = 16.dp
            override val size: Dp = 32.dp
            override val strokeSize: Dp = 2.dp
        }

        @Immutable
        object Teeth : BaseSize() {
            /**
             * Teeth and Yodel share size 16.dp and rounding 8.dp and differ only in offset and
             * stroke: 1.dp and 2.dp here, zero for both in Yodel.
             */
            override val iconOffsetX: Dp = 1.dp
            override val iconOffsetY: Dp = iconOffsetX
            override val rounding: Dp = 8.dp
            override val size: Dp = 16.dp
            override val strokeSize: Dp = 2.dp
        }

        @Immutable
        object Yodel : BaseSize() {
            override val iconOffsetX: Dp = 0.dp
            override val iconOffsetY: Dp = iconOffsetX
            override val rounding: Dp = 8.dp
            override val size: Dp = 16.dp
            override val strokeSize: Dp = iconOffsetY
        }

        /**
         * The map (lower-case name to size) is built on the first read and then cached. Kotlin's default lazy is
         * synchronized, so concurrent first reads all get the same instance.
         */
        val all: Map<String, BaseSize> by lazy {
            // mapOf with several pairs keeps insertion order, so iterating all yields the sizes in
            // the order written here. Keys are exact lower-case strings, so all["Meow"] returns
            // null, while all["meow"] returns Meow.
            mapOf(
                "meow" to Meow,
                "oaf" to Oaf,
                "pancake" to Pancake,
                "sandy" to Sandy,
                "shine" to Shine,
                "teeth" to Teeth,
                "yodel" to Yodel,
            )
        }
    }

    /**
     * Each style supplies fill and stroke colors for four touch states, an icon, and icon color
     * keys; the two lambdas in BaseStyle turn a TouchState into the matching fill or stroke.
     */
    @Immutable
    object Style {
        /**
         * Defaults form one chain starting at Color.Transparent and SoleaColors.bypass: each
         * default copies the property of the same kind declared just above it. A bare BaseStyle is
         * therefore transparent in every state, with the bypass key and the NOTHING icon.
         */
        @Immutable
        open class BaseStyle {
            /**
             * For each subclass these base initializers still run first, inside the superclass
             * constructor, and the copies call overridden getters before the subclass has set its
             * fields. The results land in base backing fields that the overriding getters never
             * read, so styles are unaffected as long as they override every property, as all
             * nineteen below do.
             */
            open val focusedFillColor: Color = Color.Transparent
            open val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val focusedStrokeColor: Color = focusedFillColor
            open val hoveredFillColor: Color = focusedStrokeColor
            open val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            open val hoveredStrokeColor: Color = hoveredFillColor
            open val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            /**
             * iconColorKey sits mid-chain: it takes hoveredIconColorKey and idleIconColorKey takes
             * it in turn. In the default and in every style below, all four state keys plus
             * iconColorKey therefore end up equal to the focused key.
             */
            open val iconColorKey: SoleaColors = hoveredIconColorKey
            open val idleFillColor: Color = hoveredStrokeColor
            open val idleIconColorKey: SoleaColors = iconColorKey
            open val idleStrokeColor: Color = idleFillColor
            open val touchedFillColor: Color = idleStrokeColor
            open val touchedIconColorKey: SoleaColors = idleIconColorKey
            open val touchedStrokeColor: Color = touchedFillColor

            /**
             * The lambda is a plain val built once in the base constructor, but it captures this
             * and reads the colors only when invoked, so it returns the subclass overrides rather
             * than the base defaults. Example: Ajin.fillColorByState(TouchState.Touched) returns
             * Color(0xFF1F1B2C).
             */
            val fillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> this.idleFillColor
                    TouchState.Hovered -> this.hoveredFillColor
                    TouchState.Focused -> this.focusedFillColor
                    TouchState.Touched -> this.touchedFillColor
                }
            }

            /**
             * Example: Rakash.strokeColorByState(TouchState.Idle) returns Color(0x51FFFFFF), and
             * Hovered returns Rakash's focusedStrokeColor, Color(0xB7FFFFFF).
             */
            val strokeColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> this.idleStrokeColor
                    TouchState.Hovered -> this.hoveredStrokeColor
                    TouchState.Focused -> this.focusedStrokeColor
                    TouchState.Touched -> this.touchedStrokeColor
                }
            }
        }

        /**
         * Most styles share one pattern. Focused and hovered use one literal, idle fill and stroke
         * come from a DsColor entry, and touched has its own literal. Every stroke equals its
         * fill, and one SoleaColors key serves all states. Ajin, Ekon and Makas follow this
         * pattern with no icon.
         */
        @Immutable
        object Ajin : BaseStyle() {
            /**
             * Hex literals above 0x7FFFFFFF are Long values and go through Color(Long); the first
             * hex pair is alpha, so a leading FF is fully opaque.
             */
            override val focusedFillColor: Color = Color(0xFF41395B)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            /**
             * Copies focusedFillColor from this same object, which is already set because it is
             * declared one line above; the same ordering rule holds for every copied property in
             * these objects.
             */
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF41395B)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            /**
             * Idle fill and stroke read the DsColor entry separately, so they match only because
             * both name the same entry; changing one line alone gives an idle stroke distinct from
             * the fill.
             */
            override val idleFillColor: Color = DsColor.berbera.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.berbera.color
            override val touchedFillColor: Color = Color(0xFF1F1B2C)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        /**
         * Apple_bright uses the black icon key while Apple_dark uses white; both carry the
         * appleLogo icon and otherwise follow the common pattern.
         */
        @Immutable
        object Apple_bright : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFFF0F0F0)
            override val focusedIconColorKey: SoleaColors = SoleaColors.black
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFFF0F0F0)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.appleLogo
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.sofia.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.sofia.color
            override val touchedFillColor: Color = Color(0xFFEBEBEB)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Apple_dark : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF0F0F0F)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF0F0F0F)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.appleLogo
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.osaka.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.osaka.color
            override val touchedFillColor: Color = Color(0xFF141414)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Ekon : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF918C9F)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF918C9F)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.dublin.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.dublin.color
            override val touchedFillColor: Color = Color(0xFF6A667A)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        /**
         * Each style whose icon is a social_ item follows the common pattern with its own DsColor
         * entry for idle; of these, only Mailru uses an icon key other than white.
         */
        @Immutable
        object Facebook : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF4568B2)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF4568B2)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            /**
             * The icon is the only style property with no per-state variant, and no lambda selects
             * it.
             */
            override val icon: SoleaTypedItem = SoleaTypedItem.social_facebook
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.facebook.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.facebook.color
            /**
             * Focused and hovered share Color(0xFF4568B2) while touched has its own literal; the
             * touched stroke copies it one line below.
             */
            override val touchedFillColor: Color = Color(0xFF30487B)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Instagram : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFFCE4C95)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFFCE4C95)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_instagram
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.instagram.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.instagram.color
            override val touchedFillColor: Color = Color(0xFFA12C6E)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        /**
         * These literals have six hex digits, so they are Int values passed to Color(Int) with an
         * alpha byte of 00. Every fill and stroke in every state is therefore fully transparent,
         * and only the axum icon key separates Juma from Teza, whose colors are the same.
         */
        @Immutable
        object Juma : BaseStyle() {
            override val focusedFillColor: Color = Color(0x1F1B2E)
            override val focusedIconColorKey: SoleaColors = SoleaColors.axum
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0x1F1B2E)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = Color(0x1F1B2E)
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = Color(0x1F1B2E)
            override val touchedFillColor: Color = Color(0x1F1B2E)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Mailru : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF3476FA)
            /**
             * Mailru is the only style using the mailruGold key; as in every style, this focused
             * key feeds the hovered, base, idle and touched keys.
             */
            override val focusedIconColorKey: SoleaColors = SoleaColors.mailruGold
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF3476FA)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_mailru
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.mailru_blue.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.mailru_blue.color
            override val touchedFillColor: Color = Color(0xFF064EDC)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Makas : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFFF9255D)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFFF9255D)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.madrid.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.madrid.color
            override val touchedFillColor: Color = Color(0xFFCB063A)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Messenger : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF248BFF)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF248BFF)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_messenger
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.messenger.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.messenger.color
            override val touchedFillColor: Color = Color(0xFF0065D6)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Odnoklassniki : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFFF89322)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFFF89322)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_odnoklassniki
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.odnoklassniki.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.odnoklassniki.color
            override val touchedFillColor: Color = Color(0xFFC76C07)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        /**
         * Rakash is the only style whose strokes differ from its fills. Fills of 0xFFFFFF have
         * alpha 00, so they are fully transparent, except touched at 0x14FFFFFF, white with alpha
         * 0x14. Strokes are white with alpha 0x51 when idle and 0xB7 when focused, hovered or
         * touched.
         */
        @Immutable
        object Rakash : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFFFFFF)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = Color(0xB7FFFFFF)
            override val hoveredFillColor: Color = Color(0xFFFFFF)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            /**
             * Copies the focused stroke rather than the hovered fill, so hovering gets the 0xB7
             * stroke instead of the transparent fill color the usual pattern would give.
             */
            override val hoveredStrokeColor: Color = focusedStrokeColor
            override val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = Color(0xFFFFFF)
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = Color(0x51FFFFFF)
            override val touchedFillColor: Color = Color(0x14FFFFFF)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            /**
             * A separate literal equal to the focused stroke rather than a copy of
             * touchedFillColor, so touching keeps the 0xB7 stroke over the 0x14 fill.
             */
            override val touchedStrokeColor: Color = Color(0xB7FFFFFF)
        }

        @Immutable
        object Telegram : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF00A0F0)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF00A0F0)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_telegram
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.telegram.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.telegram.color
            override val touchedFillColor: Color = Color(0xFF006DA3)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        /**
         * Same transparent six-digit literals as Juma, with the white icon key instead of axum.
         */
        @Immutable
        object Teza : BaseStyle() {
            override val focusedFillColor: Color = Color(0x1F1B2E)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0x1F1B2E)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.NOTHING
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = Color(0x1F1B2E)
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = Color(0x1F1B2E)
            override val touchedFillColor: Color = Color(0x1F1B2E)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Twitter : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF3FAFF4)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF3FAFF4)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_twitter
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.twitter.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.twitter.color
            override val touchedFillColor: Color = Color(0xFF0D8CDA)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Viber : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF9081F5)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF9081F5)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_viber
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.viber.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.viber.color
            override val touchedFillColor: Color = Color(0xFF523AEF)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Vkontakte : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF248AFF)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF248AFF)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_vkontakte
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.vkontakte.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.vkontakte.color
            override val touchedFillColor: Color = Color(0xFF0064D6)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Whatsapp : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFF3EDD7A)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFF3EDD7A)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_whatsapp
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.whatsapp.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.whatsapp.color
            override val touchedFillColor: Color = Color(0xFF1FB055)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        @Immutable
        object Yandex : BaseStyle() {
            override val focusedFillColor: Color = Color(0xFFFF2424)
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val focusedStrokeColor: Color = focusedFillColor
            override val hoveredFillColor: Color = Color(0xFFFF2424)
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val hoveredStrokeColor: Color = hoveredFillColor
            override val icon: SoleaTypedItem = SoleaTypedItem.social_yandex
            override val iconColorKey: SoleaColors = hoveredIconColorKey
            override val idleFillColor: Color = DsColor.yandex_red.color
            override val idleIconColorKey: SoleaColors = iconColorKey
            override val idleStrokeColor: Color = DsColor.yandex_red.color
            override val touchedFillColor: Color = Color(0xFFD60000)
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val touchedStrokeColor: Color = touchedFillColor
        }

        /**
         * Built on first read like Size.all and holds all nineteen styles. Names are lower-case
         * with underscores kept, as in apple_bright and apple_dark, so all["Ajin"] or
         * all["apple-bright"] return null.
         */
        val all: Map<String, BaseStyle> by lazy {
            // Every key here is unique; with mapOf a repeated key keeps only its last pair, so a
            // copied line with an unedited key would silently hide the earlier style.
            mapOf(
                "ajin" to Ajin,
                "apple_bright" to Apple_bright,
                "apple_dark" to Apple_dark,
                "ekon" to Ekon,
                "facebook" to Facebook,
                "instagram" to Instagram,
                "juma" to Juma,
                "mailru" to Mailru,
                "makas" to Makas,
                "messenger" to Messenger,
                "odnoklassniki" to Odnoklassniki,
                "rakash" to Rakash,
                "telegram" to Telegram,
                "teza" to Teza,
                "twitter" to Twitter,
                "viber" to Viber,
                "vkontakte" to Vkontakte,
                "whatsapp" to Whatsapp,
                "yandex" to Yandex,
            )
        }
    }

    /**
     * Unlike the size and style bases, Narrow is instantiated directly (see narrow below), so its
     * defaults are real values. The scale is 1.0f in every state, and the transition duration is
     * 80 for focused, hovered and touched and 400 for idle.
     */
    @Immutable
    open class Narrow {
        open val focusedScaleRatio: Float = 1.0f
        open val focusedTransitionDuration: Int = 80
        open val hoveredScaleRatio: Float = 1.0f
        open val hoveredTransitionDuration: Int = 80
        open val idleScaleRatio: Float = 1.0f
        open val idleTransitionDuration: Int = 400
        open val touchedScaleRatio: Float = 1.0f
        open val touchedTransitionDuration: Int = 80

        /**
         * Uses the same deferred lookup as the style lambdas, so on Wide it reads Wide's
         * overrides. With every ratio at 1.0f, both profiles return 1.0f for any state.
         */
        val scaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Idle -> this.idleScaleRatio
                TouchState.Hovered -> this.hoveredScaleRatio
                TouchState.Focused -> this.focusedScaleRatio
                TouchState.Touched -> this.touchedScaleRatio
            }
        }

        /**
         * Example: transitionDurationByState(TouchState.Idle) returns 400 and any other state
         * returns 80, in both Narrow and Wide; nothing here fixes the unit of that Int.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> this.idleTransitionDuration
                TouchState.Hovered -> this.hoveredTransitionDuration
                TouchState.Focused -> this.focusedTransitionDuration
                TouchState.Touched -> this.touchedTransitionDuration
            }
        }
    }

    /**
     * Overrides every property with the value Narrow already uses, so both profiles give identical
     * results. A later change to Narrow's defaults does not reach Wide, and a change meant for
     * both must be made in both classes.
     */
    @Immutable
    object Wide : Narrow() {
        override val focusedScaleRatio: Float = 1.0f
        override val focusedTransitionDuration: Int = 80
        override val hoveredScaleRatio: Float = 1.0f
        override val hoveredTransitionDuration: Int = 80
        override val idleScaleRatio: Float = 1.0f
        override val idleTransitionDuration: Int = 400
        override val touchedScaleRatio: Float = 1.0f
        override val touchedTransitionDuration: Int = 80
    }

    /**
     * Narrow is a class, so lazy builds one instance on first read and returns that same instance
     * afterwards; calling Narrow() elsewhere makes separate instances with equal values that are
     * not the same reference.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is already a singleton object, so this lazy only defers the first touch of Wide and
     * returns the same object as naming Wide directly.
     */
    val wide: Wide by lazy { Wide }
}
