/*
 * Holds design tokens for a bank card component. Each token is a @Stable function value that maps
 * a Variant, a Grid, a Bank or a pair of them to a size, ratio, color, shadow, text style or flag.
 * Nested objects group the tokens by card part, so a caller reads VarBankCard.part.token(args) and
 * invokes the lambda on each read. No state is shared or mutated, so each result depends only on
 * the arguments. Many tokens ignore their arguments and return one constant, which keeps the
 * signatures uniform across parts.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarBankCard {
    /**
     * Each when over Variant alone lists all three constants with no else, so adding a variant
     * breaks compilation until those whens get branches. The Grid-and-Variant whens have an else,
     * so they would silently take the fallback instead.
     */
    enum class Variant {
        attis, dione, comus
    }
    /**
     * The iconRef, aspectRatio and colorset tokens each branch on every bank with no else, so a
     * new bank needs an entry in all three.
     */
    enum class Bank {
        other, alfabank, citibank, gazprombank, mkb, open, psbbank, raifeisen, rosbank, sberbank, sberPay, unicredit, tinkoff, uralsib, vtb24
    }

    /**
     * Tokens for the card container as a whole.
     */
    object ROOT {
        /**
         * Returns a fixed literal per variant, for example aspectRatio(Variant.dione) yields 1.7f.
         * Nothing is computed here.
         */
        @Stable
        val aspectRatio: (Variant) -> Float = { variant: Variant ->
            when (variant) {
                Variant.attis           -> 1.3636364f
                Variant.dione           -> 1.7f
                Variant.comus           -> 1.3333334f
            }
        }
        /**
         * Returns 12dp, 16dp or 8dp for attis, dione and comus. Dione, which has the largest
         * aspect ratio, also gets the largest value.
         */
        @Stable
        val rounding: (Variant) -> Dp = { variant: Variant ->
            when (variant) {
                Variant.attis          -> Dp(12f)
                Variant.dione          -> Dp(16f)
                Variant.comus          -> Dp(8f)
            }
        }
        /**
         * For attis and dione, an anonymous DsShadow is built inside the lambda, so each call
         * returns a new instance rather than a shared one. Both use the ibiza color copied with
         * alpha 0.48f, and dione doubles the offsetY and blurRadius of attis (40 against 20, 80
         * against 40).
         */
        @Stable
        val shadow: (Variant) -> DsShadow = { variant: Variant ->
            when (variant) {
                Variant.attis        -> object : DsShadow() {
                    override val offsetX: Dp = Dp(0f)
                    override val offsetY: Dp = Dp(20f)
                    override val blurRadius: Dp = Dp(40f)
                    override val color: Color = DsColor.ibiza.color.copy(alpha = 0.48f)
                }
                Variant.dione        -> object : DsShadow() {
                    override val offsetX: Dp = Dp(0f)
                    override val offsetY: Dp = Dp(40f)
                    override val blurRadius: Dp = Dp(80f)
                    override val color: Color = DsColor.ibiza.color.copy(alpha = 0.48f)
                }
                // Comus returns the shared NO_SHADOW constant instead of building an object.
                Variant.comus        -> DsShadow.NO_SHADOW
            }
        }
    }
    /**
     * Full opacity for every variant.
     */
    object bgFill {
        @Stable
        val opacity: (Variant) -> Float = { _: Variant -> 1f }
    }
    object bankRow {
        /**
         * The when compares Pair values by equality, and a when over a Pair is not exhaustive, so
         * the else branch is required. Any pair not listed, such as a Grid other than Narrow or
         * Wide, gets 0dp. Only dione is inset, by 8dp on Narrow and 12dp on Wide.
         */
        @Stable
        val offsetRight: (Grid, Variant) -> Dp = { grid: Grid, variant: Variant ->
            when (grid to variant) {
                (Grid.Narrow to Variant.attis)          -> Dp(0f)
                (Grid.Narrow to Variant.dione)          -> Dp(8f)
                (Grid.Narrow to Variant.comus)          -> Dp(0f)
                (Grid.Wide to Variant.attis)            -> Dp(0f)
                (Grid.Wide to Variant.dione)            -> Dp(12f)
                (Grid.Wide to Variant.comus)            -> Dp(0f)
                else                                    -> Dp(0f)
            }
        }
        @Stable
        val offsetLeft: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val offsetTop: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        /**
         * Height grows with the grid for attis (16 to 20) and dione (20 to 32), while comus stays
         * at 16dp. Unlisted pairs fall back to 0dp, unlike bankLogo.height, which falls back to
         * 16dp.
         */
        @Stable
        val height: (Grid, Variant) -> Dp = { grid: Grid, variant: Variant ->
            when (grid to variant) {
                (Grid.Narrow to Variant.attis)          -> Dp(16f)
                (Grid.Narrow to Variant.dione)          -> Dp(20f)
                (Grid.Narrow to Variant.comus)          -> Dp(16f)
                (Grid.Wide to Variant.attis)            -> Dp(20f)
                (Grid.Wide to Variant.dione)            -> Dp(32f)
                (Grid.Wide to Variant.comus)            -> Dp(16f)
                else                                    -> Dp(0f)
            }
        }
    }
    /**
     * The graphic, ratio and color set depend on Bank, while sizing depends on Grid and Variant.
     */
    object bankLogo {
        @Stable
        val opacity: (Variant) -> Float = { _: Variant -> 1f }
        /**
         * Bank.other maps to SoleaTypedItem.NOTHING, so callers get a placeholder item instead of
         * null. Bank.sberPay maps to an item without the bank_ prefix.
         */
        @Stable
        val iconRef: (Bank) -> SoleaTypedItem.Graphic = { bank: Bank ->
            when (bank) {
                Bank.other                    -> SoleaTypedItem.NOTHING
                Bank.alfabank                 -> SoleaTypedItem.bank_alfabank
                Bank.citibank                 -> SoleaTypedItem.bank_citibank
                Bank.gazprombank              -> SoleaTypedItem.bank_gazprombank
                Bank.mkb                      -> SoleaTypedItem.bank_mkb
                Bank.open                     -> SoleaTypedItem.bank_open
                Bank.psbbank                  -> SoleaTypedItem.bank_psbbank
                Bank.raifeisen                -> SoleaTypedItem.bank_raifeisen
                Bank.rosbank                  -> SoleaTypedItem.bank_rosbank
                Bank.sberbank                 -> SoleaTypedItem.bank_sberbank
                Bank.sberPay                  -> SoleaTypedItem.sberPay
                Bank.unicredit                -> SoleaTypedItem.bank_unicredit
                Bank.tinkoff                  -> SoleaTypedItem.bank_tinkoff
                Bank.uralsib                  -> SoleaTypedItem.bank_uralsib
                Bank.vtb24                    -> SoleaTypedItem.bank_vtb24
            }
        }
        /**
         * Returns null only for Bank.other, which pairs with the NOTHING icon, so callers must
         * handle a missing ratio. The other values range from 0.65f (alfabank, uralsib) to 2.85f
         * (sberPay).
         */
        @Stable
        val aspectRatio: (Bank) -> Float? = { bank: Bank ->
            when (bank) {
                Bank.other                    -> null
                Bank.alfabank                 -> 0.65f
                Bank.citibank                 -> 1.55f
                Bank.gazprombank              -> 1f
                Bank.mkb                      -> 2.25f
                Bank.open                     -> 1f
                Bank.psbbank                  -> 1f
                Bank.raifeisen                -> 1f
                Bank.rosbank                  -> 1f
                Bank.sberbank                 -> 1f
                Bank.sberPay                  -> 2.85f
                Bank.unicredit                -> 1f
                Bank.tinkoff                  -> 1f
                Bank.uralsib                  -> 0.65f
                Bank.vtb24                    -> 1.2f
            }

        }
        /**
         * Every bank uses the white color set except raifeisen, which uses black.
         */
        @Stable
        val colorset: (Bank) -> SoleaColors = { bank: Bank ->
            when (bank) {
                Bank.other                    -> SoleaColors.white
                Bank.alfabank                 -> SoleaColors.white
                Bank.citibank                 -> SoleaColors.white
                Bank.gazprombank              -> SoleaColors.white
                Bank.mkb                      -> SoleaColors.white
                Bank.open                     -> SoleaColors.white
                Bank.psbbank                  -> SoleaColors.white
                Bank.raifeisen                -> SoleaColors.black
                Bank.rosbank                  -> SoleaColors.white
                Bank.sberbank                 -> SoleaColors.white
                Bank.sberPay                  -> SoleaColors.white
                Bank.unicredit                -> SoleaColors.white
                Bank.tinkoff                  -> SoleaColors.white
                Bank.uralsib                  -> SoleaColors.white
                Bank.vtb24                    -> SoleaColors.white
            }
        }
        @Stable
        val offsetTop: (Variant) -> Dp = { _: Variant -> Dp(0f) }
        /**
         * Listed pairs return the same values as bankRow.height, so the logo and row heights agree
         * for them. An unlisted pair gets 16dp here but 0dp from the row.
         */
        @Stable
        val height: (Grid, Variant) -> Dp = { grid: Grid, variant: Variant ->
            when (grid to variant) {
                (Grid.Narrow to Variant.attis)          -> Dp(16f)
                (Grid.Narrow to Variant.dione)          -> Dp(20f)
                (Grid.Narrow to Variant.comus)          -> Dp(16f)
                (Grid.Wide to Variant.attis)            -> Dp(20f)
                (Grid.Wide to Variant.dione)            -> Dp(32f)
                (Grid.Wide to Variant.comus)            -> Dp(16f)
                else                                    -> Dp(16f)
            }
        }
        /**
         * Matches bankRow.offsetRight value for value, but the two are separate lambdas, so
         * editing one leaves the other unchanged.
         */
        @Stable
        val offsetRight: (Grid, Variant) -> Dp = { grid: Grid, variant: Variant ->
            when (grid to variant) {
                (Grid.Narrow to Variant.attis)          -> Dp(0f)
                (Grid.Narrow to Variant.dione)          -> Dp(8f)
                (Grid.Narrow to Variant.comus)          -> Dp(0f)
                (Grid.Wide to Variant.attis)            -> Dp(0f)
                (Grid.Wide to Variant.dione)            -> Dp(12f)
                (Grid.Wide to Variant.comus)            -> Dp(0f)
                else                                    -> Dp(0f)
            }
        }
    }
    /**
     * The bank name is shown for every variant on one line, in white, with the default text style
     * and no top offset.
     */
    object bankName {
        @Stable
        val exists: (Variant) -> Boolean = { _: Variant -> true }
        @Stable
        val typo: (Grid, Variant) -> TextStyle = { _: Grid, _: Variant -> TextStyle.Default }
        @Stable
        val textColor: (Variant) -> Color = { _: Variant -> Color.White }
        @Stable
        val lineCount: (Variant) -> Int = { _: Variant -> 1 }
        @Stable
        val opacity: (Variant) -> Float = { _: Variant -> 1f }
        @Stable
        val offsetTop: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
    }
    /**
     * The card system logo is 16dp high on every grid and variant, uses the white color set and
     * has zero offsets.
     */
    object cardSystemLogo {
        @Stable
        val opacity: (Grid, Variant) -> Float = { _: Grid, _: Variant -> 1f }
        @Stable
        val colorset: (Grid) -> SoleaColors = { _: Grid -> SoleaColors.white }
        @Stable
        val offsetRight: (Variant) -> Dp = { _: Variant -> Dp(0f) }
        @Stable
        val offsetTop: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val height: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(16f) }
    }
    /**
     * Here lineCount is a plain Int rather than a function, so callers read it without invoking
     * it.
     */
    object expiryDate {
        @Stable
        val offsetTop: (Variant) -> Dp = { _: Variant -> Dp(0f) }
        @Stable
        val offsetLeft: (Variant) -> Dp = { _: Variant -> Dp(0f) }
        @Stable
        val typo: (Variant) -> TextStyle = { _: Variant -> TextStyle.Default }
        @Stable
        val textColor: (Grid, Variant) -> Color = { _: Grid, _: Variant -> Color.White }
        @Stable
        val lineCount: Int = 1
        @Stable
        val opacity: (Variant) -> Float = { _: Variant -> 1f }
    }
    /**
     * Every card number token is constant: zero offsets, the default style, white text and one
     * line.
     */
    object cardNumber {
        @Stable
        val offsetBottom: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val offsetRight: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val offsetLeft: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val typo: (Grid, Variant) -> TextStyle = { _: Grid, _: Variant -> TextStyle.Default }
        @Stable
        val textColor: (Variant) -> Color = { _: Variant -> Color.White }
        @Stable
        val lineCount: Int = 1
        @Stable
        val opacity: (Variant) -> Float = { _: Variant -> 1f }
    }
    /**
     * The footer has zero height and zero offsets for every grid and variant.
     */
    object footer {
        @Stable
        val height: (Variant) -> Dp = { _: Variant -> Dp(0f) }
        @Stable
        val offsetRight: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val offsetLeft: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
        @Stable
        val offsetBottom: (Grid, Variant) -> Dp = { _: Grid, _: Variant -> Dp(0f) }
    }
}
