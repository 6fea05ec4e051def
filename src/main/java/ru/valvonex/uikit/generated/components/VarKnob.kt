/*
 * Holds the design tables for the VarKnob component as properties whose values are functions.
 * Style and Size are the keys, and the nested icon and ROOT objects map them, some together with a
 * TouchState, to dimensions, alignments, colors, a graphic, a scale factor and a duration. A
 * caller picks a Size and a Style and passes in the current TouchState for the state-aware
 * lookups. Nothing is cached or changed between calls, so lookups may run in any order and any
 * number of times. The icon tables describe the inner graphic, and ROOT describes the outer box it
 * sits in.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object VarKnob {
    /**
     * There are nineteen visual variants. The first six, rakash through juma, get
     * SoleaTypedItem.NOTHING from icon.iconRef, and each of the other thirteen gets a graphic. A
     * new entry also needs rows in colorset, fillColor and strokeColor, or it quietly receives
     * their else values.
     */
    enum class Style {
        rakash, ekon, ajin, makas, teza, juma, vkontakte, facebook, twitter, odnoklassniki,
        instagram, yandex, mailru, telegram, whatsapp, messenger, apple_bright, apple_dark, viber
    }

    /**
     * Seven size steps key every size-dependent table in icon and ROOT. Declaration order does not
     * follow the dimensions: the root side runs 16, 10, 32, 40, 16, 48, 20 dp in this order, so an
     * ordinal says nothing about which size is larger.
     */
    enum class Size {
        teeth, oaf, shine, sandy, yodel, pancake, meow
    }

    /**
     * Tables for the graphic drawn inside the root box: its alignment, offset, square size, tint
     * set and graphic reference.
     */
    object icon {
        /**
         * Every size resolves to "center", so grouping the branches has no effect on the result.
         * The value is returned as a plain String, not a Compose Alignment.
         */
        val gravityX: (Size) -> String = { object_size ->
            when(object_size) {
                Size.teeth,
                Size.oaf,
                Size.shine,
                Size.sandy,
                Size.yodel -> "center"
                Size.pancake,
                Size.meow -> "center"
                else -> "center"
            }
        }
        /**
         * Like gravityX, this returns "center" for every size, so horizontal and vertical
         * alignment never differ.
         */
        val gravityY: (Size) -> String = { object_size ->
            when(object_size) {
                Size.teeth,
                Size.oaf,
                Size.shine,
                Size.sandy,
                Size.yodel -> "center"
                Size.pancake,
                Size.meow -> "center"
                else -> "center"
            }
        }
        /**
         * Offsets are nonzero only for teeth (1), shine (6), sandy (10) and pancake (12). These
         * are exactly the sizes whose ROOT.strokeThickness is 2 dp. oaf, yodel and meow have no
         * stroke and get 0. For example, Size.sandy yields 10.dp here and also in offsetY.
         */
        val offsetX: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 1.dp
                Size.oaf -> 0.dp
                Size.shine -> 6.dp
                Size.sandy -> 10.dp
                Size.yodel -> 0.dp
                Size.pancake -> 12.dp
                Size.meow -> 0.dp
                else -> (0).dp
            }
        }
        /**
         * Kept equal to offsetX entry for entry, so the icon moves by the same amount on both
         * axes. Editing one table without the other makes the two axes differ.
         */
        val offsetY: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 1.dp
                Size.oaf -> 0.dp
                Size.shine -> 6.dp
                Size.sandy -> 10.dp
                Size.yodel -> 0.dp
                Size.pancake -> 12.dp
                Size.meow -> 0.dp
                else -> (0).dp
            }
        }
        /**
         * Icon side length comes in three steps: 10 dp for teeth and oaf, 16 dp for shine, sandy
         * and yodel, and 20 dp for pancake and meow. It matches height for every size, so the icon
         * is square. For oaf, yodel and meow the icon is as wide as the root box itself (10, 16
         * and 20 dp).
         */
        val width: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 10.dp
                Size.oaf -> 10.dp
                Size.shine -> 16.dp
                Size.sandy -> 16.dp
                Size.yodel -> 16.dp
                Size.pancake -> 20.dp
                Size.meow -> 20.dp
                else -> (20).dp
            }
        }
        /**
         * Mirrors width, and the two must change together to keep the icon square. The else value
         * of 20 dp applies only to a Size entry added without its own branch.
         */
        val height: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 10.dp
                Size.oaf -> 10.dp
                Size.shine -> 16.dp
                Size.sandy -> 16.dp
                Size.yodel -> 16.dp
                Size.pancake -> 20.dp
                Size.meow -> 20.dp
                else -> (20).dp
            }
        }
        /**
         * Tint set for the icon, chosen by style alone. For each listed style, all four states
         * return the same SoleaColors entry, so TouchState never changes the result here. Most
         * styles get white, but juma gets axum, mailru gets mailruGold and apple_bright gets
         * black. viber has no rows, so it reaches the else branch and gets white, as does any
         * state outside the four listed. For example, colorset(Style.viber, TouchState.Touched) is
         * white.
         */
        val colorset: (Style, TouchState) -> SoleaColors = { object_style, object_state ->
            when {
                // Conditions are tested top to bottom, and the first true one wins. Each style and
                // state pair appears at most once, so reordering rows changes only how many
                // comparisons a lookup makes, not its result.
                object_style == Style.rakash && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.rakash && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.rakash && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.rakash && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.ekon && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.ekon && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.ekon && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.ekon && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.ajin && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.ajin && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.ajin && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.ajin && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.makas && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.makas && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.makas && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.makas && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.teza && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.teza && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.teza && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.teza && object_state == TouchState.Touched -> SoleaColors.white
                // Only in this table do juma and teza differ. Both are transparent in ROOT and
                // both get NOTHING from iconRef, but juma's tint is axum while teza's is white.
                object_style == Style.juma && object_state == TouchState.Idle -> SoleaColors.axum
                object_style == Style.juma && object_state == TouchState.Hovered -> SoleaColors.axum
                object_style == Style.juma && object_state == TouchState.Focused -> SoleaColors.axum
                object_style == Style.juma && object_state == TouchState.Touched -> SoleaColors.axum
                object_style == Style.vkontakte && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.vkontakte && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.vkontakte && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.vkontakte && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.facebook && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.facebook && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.facebook && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.facebook && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.twitter && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.twitter && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.twitter && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.twitter && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.odnoklassniki && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.odnoklassniki && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.odnoklassniki && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.odnoklassniki && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.instagram && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.instagram && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.instagram && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.instagram && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.yandex && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.yandex && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.yandex && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.yandex && object_state == TouchState.Touched -> SoleaColors.white
                // mailru takes mailruGold in every state. It is the only style from vkontakte
                // onward tinted neither white nor black.
                object_style == Style.mailru && object_state == TouchState.Idle -> SoleaColors.mailruGold
                object_style == Style.mailru && object_state == TouchState.Hovered -> SoleaColors.mailruGold
                object_style == Style.mailru && object_state == TouchState.Focused -> SoleaColors.mailruGold
                object_style == Style.mailru && object_state == TouchState.Touched -> SoleaColors.mailruGold
                object_style == Style.telegram && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.telegram && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.telegram && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.telegram && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.whatsapp && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.whatsapp && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.whatsapp && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.whatsapp && object_state == TouchState.Touched -> SoleaColors.white
                object_style == Style.messenger && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.messenger && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.messenger && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.messenger && object_state == TouchState.Touched -> SoleaColors.white
                // apple_bright is the only style tinted black. It pairs with a fully opaque sofia
                // fill in ROOT, while apple_dark pairs an osaka fill with a white tint.
                object_style == Style.apple_bright && object_state == TouchState.Idle -> SoleaColors.black
                object_style == Style.apple_bright && object_state == TouchState.Hovered -> SoleaColors.black
                object_style == Style.apple_bright && object_state == TouchState.Focused -> SoleaColors.black
                object_style == Style.apple_bright && object_state == TouchState.Touched -> SoleaColors.black
                object_style == Style.apple_dark && object_state == TouchState.Idle -> SoleaColors.white
                object_style == Style.apple_dark && object_state == TouchState.Hovered -> SoleaColors.white
                object_style == Style.apple_dark && object_state == TouchState.Focused -> SoleaColors.white
                object_style == Style.apple_dark && object_state == TouchState.Touched -> SoleaColors.white
                else -> SoleaColors.white
            }
        }
        /**
         * Graphic per style, independent of size and state. The six styles rakash through juma
         * return SoleaTypedItem.NOTHING, and they are the same six for which VarKnobIconSizeKey
         * returns null. The else branch repeats social_viber and is reached only by a Style entry
         * added without its own branch.
         */
        val iconRef: (Style) -> SoleaTypedItem.Graphic = { styleicon_ref ->
            when(styleicon_ref) {
                Style.rakash -> SoleaTypedItem.NOTHING
                Style.ekon -> SoleaTypedItem.NOTHING
                Style.ajin -> SoleaTypedItem.NOTHING
                Style.makas -> SoleaTypedItem.NOTHING
                Style.teza -> SoleaTypedItem.NOTHING
                Style.juma -> SoleaTypedItem.NOTHING
                Style.vkontakte -> SoleaTypedItem.social_vkontakte
                Style.facebook -> SoleaTypedItem.social_facebook
                Style.twitter -> SoleaTypedItem.social_twitter
                Style.odnoklassniki -> SoleaTypedItem.social_odnoklassniki
                Style.instagram -> SoleaTypedItem.social_instagram
                Style.yandex -> SoleaTypedItem.social_yandex
                Style.mailru -> SoleaTypedItem.social_mailru
                Style.telegram -> SoleaTypedItem.social_telegram
                Style.whatsapp -> SoleaTypedItem.social_whatsapp
                Style.messenger -> SoleaTypedItem.social_messenger
                // apple_bright and apple_dark share one graphic. They are told apart only by
                // colorset, fillColor and strokeColor.
                Style.apple_bright -> SoleaTypedItem.appleLogo
                Style.apple_dark -> SoleaTypedItem.appleLogo
                Style.viber -> SoleaTypedItem.social_viber
                else -> SoleaTypedItem.social_viber
            }
        }
    }

    /**
     * Tables for the outer box: scale, transition duration, corner rounding, stroke width, square
     * size, and fill and stroke colors.
     */
    object ROOT {
        /**
         * Idle, Hovered and, through else, every other state all give 1.0f, so this table never
         * scales the box.
         */
        val scaleRatio: (TouchState) -> Float = { object_state ->
            when(object_state) {
                TouchState.Idle,
                TouchState.Hovered -> 1.0f
                else -> 1.0f
            }
        }
        /**
         * Returns 400 for Idle, and 80 for Hovered and, through else, for Focused, Touched and any
         * other state. The result is a bare Int with no unit attached.
         */
        val transitionDuration: (TouchState) -> Int = { object_state ->
            when(object_state) {
                TouchState.Idle -> 400
                TouchState.Hovered -> 80
                else -> 80
            }
        }
        /**
         * Rounding is half the root side for every size. For example, sandy has a 40 dp side and
         * 20 dp rounding, and oaf has a 10 dp side and 5 dp rounding. Changing width or height
         * without halving the new value here breaks that relation.
         */
        val rounding: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 8.dp
                Size.oaf -> 5.dp
                Size.shine -> 16.dp
                Size.sandy -> 20.dp
                Size.yodel -> 8.dp
                Size.pancake -> 24.dp
                Size.meow -> 10.dp
                else -> (10).dp
            }
        }
        /**
         * Stroke is 2 dp for teeth, shine, sandy and pancake, and 0 dp for oaf, yodel and meow.
         * The zero-stroke sizes are also the ones whose icon fills the whole root side and has no
         * offset.
         */
        val strokeThickness: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 2.dp
                Size.oaf -> 0.dp
                Size.shine -> 2.dp
                Size.sandy -> 2.dp
                Size.yodel -> 0.dp
                Size.pancake -> 2.dp
                Size.meow -> 0.dp
                else -> (0).dp
            }
        }
        /**
         * Root side per size. It equals height for every entry, so the box is square. Sorted by
         * side length the steps are oaf 10, teeth and yodel 16, meow 20, shine 32, sandy 40 and
         * pancake 48 dp. teeth and yodel share side and rounding but differ in stroke (2 vs 0 dp)
         * and icon size (10 vs 16 dp).
         */
        val width: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 16.dp
                Size.oaf -> 10.dp
                Size.shine -> 32.dp
                Size.sandy -> 40.dp
                Size.yodel -> 16.dp
                Size.pancake -> 48.dp
                Size.meow -> 20.dp
                else -> (20).dp
            }
        }
        /**
         * Must stay equal to width entry for entry, because rounding is derived as half of this
         * value for every size.
         */
        val height: (Size) -> Dp = { object_size ->
            when(object_size) {
                Size.teeth -> 16.dp
                Size.oaf -> 10.dp
                Size.shine -> 32.dp
                Size.sandy -> 40.dp
                Size.yodel -> 16.dp
                Size.pancake -> 48.dp
                Size.meow -> 20.dp
                else -> (20).dp
            }
        }
        /**
         * Background color per style and state. Each row takes a DsColor token or a literal ARGB
         * value and calls copy(alpha = ...), which replaces the alpha channel, so a token's own
         * alpha never reaches the result. Hovered and Focused always share a value. Any pair
         * without a row, such as a state outside the four listed, falls to else and gets the same
         * literal as viber Touched.
         */
        val fillColor: (Style, TouchState) -> Color = { object_style, object_state ->
            when {
                // rakash keeps a transparent fill (alpha 0) until Touched, when sofia shows at
                // alpha 0.08. Its visible edge comes from strokeColor instead.
                object_style == Style.rakash && object_state == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.0f)
                object_style == Style.rakash && object_state == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 0.0f)
                object_style == Style.rakash && object_state == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 0.0f)
                object_style == Style.rakash && object_state == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 0.08f)
                // From ekon onward, Idle reads a DsColor token forced to full opacity, Hovered and
                // Focused share one literal, and Touched uses another. For example,
                // fillColor(ekon, Focused) equals fillColor(ekon, Hovered), while fillColor(ekon,
                // Touched) differs.
                object_style == Style.ekon && object_state == TouchState.Idle -> DsColor.dublin.color.copy(alpha = 1.0f)
                object_style == Style.ekon && object_state == TouchState.Hovered -> Color(0xFF918C9F).copy(alpha = 1.0f)
                object_style == Style.ekon && object_state == TouchState.Focused -> Color(0xFF918C9F).copy(alpha = 1.0f)
                object_style == Style.ekon && object_state == TouchState.Touched -> Color(0xFF6A667A).copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Idle -> DsColor.berbera.color.copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Hovered -> Color(0xFF41395B).copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Focused -> Color(0xFF41395B).copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Touched -> Color(0xFF1F1B2C).copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Idle -> DsColor.madrid.color.copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Hovered -> Color(0xFFF9255D).copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Focused -> Color(0xFFF9255D).copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Touched -> Color(0xFFCB063A).copy(alpha = 1.0f)
                // teza and juma are fully transparent in every state (varna at alpha 0), both here
                // and in strokeColor.
                object_style == Style.teza && object_state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.teza && object_state == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.teza && object_state == TouchState.Focused -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.teza && object_state == TouchState.Touched -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Focused -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Touched -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.vkontakte && object_state == TouchState.Idle -> DsColor.vkontakte.color.copy(alpha = 1.0f)
                object_style == Style.vkontakte && object_state == TouchState.Hovered -> Color(0xFF248AFF).copy(alpha = 1.0f)
                object_style == Style.vkontakte && object_state == TouchState.Focused -> Color(0xFF248AFF).copy(alpha = 1.0f)
                object_style == Style.vkontakte && object_state == TouchState.Touched -> Color(0xFF0064D6).copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Idle -> DsColor.facebook.color.copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Hovered -> Color(0xFF4568B2).copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Focused -> Color(0xFF4568B2).copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Touched -> Color(0xFF30487B).copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Idle -> DsColor.twitter.color.copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Hovered -> Color(0xFF3FAFF4).copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Focused -> Color(0xFF3FAFF4).copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Touched -> Color(0xFF0D8CDA).copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Idle -> DsColor.odnoklassniki.color.copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Hovered -> Color(0xFFF89322).copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Focused -> Color(0xFFF89322).copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Touched -> Color(0xFFC76C07).copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Idle -> DsColor.instagram.color.copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Hovered -> Color(0xFFCE4C95).copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Focused -> Color(0xFFCE4C95).copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Touched -> Color(0xFFA12C6E).copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Idle -> DsColor.yandex_red.color.copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Hovered -> Color(0xFFFF2424).copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Focused -> Color(0xFFFF2424).copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Touched -> Color(0xFFD60000).copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Idle -> DsColor.mailru_blue.color.copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Hovered -> Color(0xFF3476FA).copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Focused -> Color(0xFF3476FA).copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Touched -> Color(0xFF064EDC).copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Idle -> DsColor.telegram.color.copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Hovered -> Color(0xFF00A0F0).copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Focused -> Color(0xFF00A0F0).copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Touched -> Color(0xFF006DA3).copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Idle -> DsColor.whatsapp.color.copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Hovered -> Color(0xFF3EDD7A).copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Focused -> Color(0xFF3EDD7A).copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Touched -> Color(0xFF1FB055).copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Idle -> DsColor.messenger.color.copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Hovered -> Color(0xFF248BFF).copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Focused -> Color(0xFF248BFF).copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Touched -> Color(0xFF0065D6).copy(alpha = 1.0f)
                // apple_bright and apple_dark follow the same three-value pattern, with sofia and
                // osaka as their Idle tokens.
                object_style == Style.apple_bright && object_state == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Hovered -> Color(0xFFF0F0F0).copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Focused -> Color(0xFFF0F0F0).copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Touched -> Color(0xFFEBEBEB).copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Idle -> DsColor.osaka.color.copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Hovered -> Color(0xFF0F0F0F).copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Focused -> Color(0xFF0F0F0F).copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Touched -> Color(0xFF141414).copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Idle -> DsColor.viber.color.copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Hovered -> Color(0xFF9081F5).copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Focused -> Color(0xFF9081F5).copy(alpha = 1.0f)
                // viber's Touched literal doubles as the else result of this table and of
                // strokeColor.
                object_style == Style.viber && object_state == TouchState.Touched -> Color(0xFF523AEF).copy(alpha = 1.0f)
                else -> Color(0xFF523AEF).copy(alpha = 1.0f)
            }
        }
        /**
         * Outline color per style and state. For every style except rakash, each row returns
         * exactly what fillColor returns for the same pair, so outline and fill coincide. Editing
         * a fill row without the matching stroke row breaks that match.
         */
        val strokeColor: (Style, TouchState) -> Color = { object_style, object_state ->
            when {
                // rakash is the only style whose stroke differs from its fill. The stroke is sofia
                // at alpha 0.32 when Idle and 0.72 in the other three states, over a fill that
                // stays transparent except for 0.08 when Touched.
                object_style == Style.rakash && object_state == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.32f)
                object_style == Style.rakash && object_state == TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 0.72f)
                object_style == Style.rakash && object_state == TouchState.Focused -> DsColor.sofia.color.copy(alpha = 0.72f)
                object_style == Style.rakash && object_state == TouchState.Touched -> DsColor.sofia.color.copy(alpha = 0.72f)
                // From ekon onward the rows repeat fillColor's values, tokens and literals alike.
                object_style == Style.ekon && object_state == TouchState.Idle -> DsColor.dublin.color.copy(alpha = 1.0f)
                object_style == Style.ekon && object_state == TouchState.Hovered -> Color(0xFF918C9F).copy(alpha = 1.0f)
                object_style == Style.ekon && object_state == TouchState.Focused -> Color(0xFF918C9F).copy(alpha = 1.0f)
                object_style == Style.ekon && object_state == TouchState.Touched -> Color(0xFF6A667A).copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Idle -> DsColor.berbera.color.copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Hovered -> Color(0xFF41395B).copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Focused -> Color(0xFF41395B).copy(alpha = 1.0f)
                object_style == Style.ajin && object_state == TouchState.Touched -> Color(0xFF1F1B2C).copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Idle -> DsColor.madrid.color.copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Hovered -> Color(0xFFF9255D).copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Focused -> Color(0xFFF9255D).copy(alpha = 1.0f)
                object_style == Style.makas && object_state == TouchState.Touched -> Color(0xFFCB063A).copy(alpha = 1.0f)
                object_style == Style.teza && object_state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.teza && object_state == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.teza && object_state == TouchState.Focused -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.teza && object_state == TouchState.Touched -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Idle -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Hovered -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Focused -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.juma && object_state == TouchState.Touched -> DsColor.varna.color.copy(alpha = 0.0f)
                object_style == Style.vkontakte && object_state == TouchState.Idle -> DsColor.vkontakte.color.copy(alpha = 1.0f)
                object_style == Style.vkontakte && object_state == TouchState.Hovered -> Color(0xFF248AFF).copy(alpha = 1.0f)
                object_style == Style.vkontakte && object_state == TouchState.Focused -> Color(0xFF248AFF).copy(alpha = 1.0f)
                object_style == Style.vkontakte && object_state == TouchState.Touched -> Color(0xFF0064D6).copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Idle -> DsColor.facebook.color.copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Hovered -> Color(0xFF4568B2).copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Focused -> Color(0xFF4568B2).copy(alpha = 1.0f)
                object_style == Style.facebook && object_state == TouchState.Touched -> Color(0xFF30487B).copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Idle -> DsColor.twitter.color.copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Hovered -> Color(0xFF3FAFF4).copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Focused -> Color(0xFF3FAFF4).copy(alpha = 1.0f)
                object_style == Style.twitter && object_state == TouchState.Touched -> Color(0xFF0D8CDA).copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Idle -> DsColor.odnoklassniki.color.copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Hovered -> Color(0xFFF89322).copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Focused -> Color(0xFFF89322).copy(alpha = 1.0f)
                object_style == Style.odnoklassniki && object_state == TouchState.Touched -> Color(0xFFC76C07).copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Idle -> DsColor.instagram.color.copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Hovered -> Color(0xFFCE4C95).copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Focused -> Color(0xFFCE4C95).copy(alpha = 1.0f)
                object_style == Style.instagram && object_state == TouchState.Touched -> Color(0xFFA12C6E).copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Idle -> DsColor.yandex_red.color.copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Hovered -> Color(0xFFFF2424).copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Focused -> Color(0xFFFF2424).copy(alpha = 1.0f)
                object_style == Style.yandex && object_state == TouchState.Touched -> Color(0xFFD60000).copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Idle -> DsColor.mailru_blue.color.copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Hovered -> Color(0xFF3476FA).copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Focused -> Color(0xFF3476FA).copy(alpha = 1.0f)
                object_style == Style.mailru && object_state == TouchState.Touched -> Color(0xFF064EDC).copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Idle -> DsColor.telegram.color.copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Hovered -> Color(0xFF00A0F0).copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Focused -> Color(0xFF00A0F0).copy(alpha = 1.0f)
                object_style == Style.telegram && object_state == TouchState.Touched -> Color(0xFF006DA3).copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Idle -> DsColor.whatsapp.color.copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Hovered -> Color(0xFF3EDD7A).copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Focused -> Color(0xFF3EDD7A).copy(alpha = 1.0f)
                object_style == Style.whatsapp && object_state == TouchState.Touched -> Color(0xFF1FB055).copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Idle -> DsColor.messenger.color.copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Hovered -> Color(0xFF248BFF).copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Focused -> Color(0xFF248BFF).copy(alpha = 1.0f)
                object_style == Style.messenger && object_state == TouchState.Touched -> Color(0xFF0065D6).copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Idle -> DsColor.sofia.color.copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Hovered -> Color(0xFFF0F0F0).copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Focused -> Color(0xFFF0F0F0).copy(alpha = 1.0f)
                object_style == Style.apple_bright && object_state == TouchState.Touched -> Color(0xFFEBEBEB).copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Idle -> DsColor.osaka.color.copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Hovered -> Color(0xFF0F0F0F).copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Focused -> Color(0xFF0F0F0F).copy(alpha = 1.0f)
                object_style == Style.apple_dark && object_state == TouchState.Touched -> Color(0xFF141414).copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Idle -> DsColor.viber.color.copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Hovered -> Color(0xFF9081F5).copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Focused -> Color(0xFF9081F5).copy(alpha = 1.0f)
                object_style == Style.viber && object_state == TouchState.Touched -> Color(0xFF523AEF).copy(alpha = 1.0f)
                else -> Color(0xFF523AEF).copy(alpha = 1.0f)
            }
        }
    }
}
