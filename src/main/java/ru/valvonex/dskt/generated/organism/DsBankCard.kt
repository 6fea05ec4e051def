/*
 * Holds the styling tokens of a bank-card component as Kotlin objects, in three groups. The first
 * is a Narrow/Wide pair of opacity sets: each element gets a value per AvailabilityState plus line
 * counts, and lambdas on Narrow turn a state into one of those values when called. The second is
 * Bank, with per-bank colors, logo, logo aspect ratio and background gradient, reachable by a
 * lower-case key through Bank.all. The third is Variant, with layout sizes, offsets, typography
 * and shadow: Attis and Dione each pick a Narrow or Wide object by width, while Comus has one
 * layout. The lazy properties only delay building the collection or reference they return; every
 * later read gets the same one.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsBankCard {
    /**
     * Typed as Narrow so a caller can hold either width set in one variable. The lazy delegate
     * only returns the existing Wide object, so no new instance is made.
     */
    val wide: Narrow by lazy { Wide }
    /**
     * Overrides all nineteen open properties of Narrow, each with the value Narrow already
     * returns, so wide and narrow currently resolve to identical opacities and line counts. To
     * give the wide layout a different value, change the matching getter here; the lambdas
     * inherited from Narrow will pick it up.
     */
    @Immutable
    object Wide : Narrow() {
        override val availableBankLogoOpacity: Float get() = 1f

        override val availableBankNameOpacity: Float get() = 1f

        override val availableBgFillOpacity: Float get() = 1f

        override val availableCardNumberOpacity: Float get() = 1f

        override val availableExpiryDateOpacity: Float get() = 1f

        /**
         * Expired and unavailable states dim elements to 0.32f against 1f when available. The
         * expiry date is the one exception, as the next group shows.
         */
        override val expiredBankLogoOpacity: Float get() = 0.32f

        override val expiredBankNameOpacity: Float get() = 0.32f

        override val expiredBgFillOpacity: Float get() = 0.32f

        override val expiredCardNumberOpacity: Float get() = 0.32f

        override val expiredCardSystemLogoOpacity: Float get() = 0.32f

        /**
         * Unlike every other expired element, the expiry date stays at 1f when expired. The
         * expired look of the date comes from Bank.BaseBank.expiredExpiryDateColor instead.
         */
        override val expiredExpiryDateOpacity: Float get() = 1f

        override val unavailableBankLogoOpacity: Float get() = 0.32f

        override val unavailableBankNameOpacity: Float get() = 0.32f

        override val unavailableBgFillOpacity: Float get() = 0.32f

        override val unavailableCardNumberOpacity: Float get() = 0.32f

        override val unavailableCardSystemLogoOpacity: Float get() = 0.32f

        override val unavailableExpiryDateOpacity: Float get() = 0.32f

        /**
         * Line counts have no per-state form and no lambda; callers read them directly. Both are 1
         * in both width sets.
         */
        override val cardNumberLineCount: Int get() = 1

        override val expiryDateLineCount: Int get() = 1

    }

    /**
     * Each read returns one plain Narrow instance, built on first access. It is not the Wide
     * subclass, even though Wide currently returns the same numbers.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Base width set: open getters hold the numbers, and final lambda fields choose among them by
     * state. The lambdas are stored when the object is constructed, but they read the getters only
     * when invoked. Because the getters are open, Wide's lambdas return Wide's overrides and not
     * Narrow's values. To add a state-dependent element, add the three state getters and a lambda
     * in the same pattern.
     */
    @Immutable
    open class Narrow {
        open val availableBankLogoOpacity: Float get() = 1f

        open val availableBankNameOpacity: Float get() = 1f

        open val availableBgFillOpacity: Float get() = 1f

        open val availableCardNumberOpacity: Float get() = 1f

        open val availableExpiryDateOpacity: Float get() = 1f

        open val expiredBankLogoOpacity: Float get() = 0.32f

        open val expiredBankNameOpacity: Float get() = 0.32f

        open val expiredBgFillOpacity: Float get() = 0.32f

        open val expiredCardNumberOpacity: Float get() = 0.32f

        open val expiredCardSystemLogoOpacity: Float get() = 0.32f

        open val expiredExpiryDateOpacity: Float get() = 1f

        open val unavailableBankLogoOpacity: Float get() = 0.32f

        open val unavailableBankNameOpacity: Float get() = 0.32f

        open val unavailableBgFillOpacity: Float get() = 0.32f

        open val unavailableCardNumberOpacity: Float get() = 0.32f

        open val unavailableCardSystemLogoOpacity: Float get() = 0.32f

        open val unavailableExpiryDateOpacity: Float get() = 0.32f

        /**
         * In the Variant group, the bank name's line count lives on the variant
         * (bankNameLineCount), not here. Only the card number and expiry date have counts in this
         * class.
         */
        open val cardNumberLineCount: Int get() = 1

        open val expiryDateLineCount: Int get() = 1

        /**
         * Maps a state to the bank-name opacity. For example, Expired gives 0.32f and Available
         * gives 1f. Unavailable, and any AvailabilityState value not listed, falls through to the
         * unavailable value, 0.32f.
         */
        val bankNameOpacityByState: (AvailabilityState) -> Float = {
            when(it) {
                AvailabilityState.Expired -> expiredBankNameOpacity
                AvailabilityState.Unavailable -> unavailableBankNameOpacity
                AvailabilityState.Available -> availableBankNameOpacity
                else -> unavailableBankNameOpacity
            }
        }

        val cardSystemLogoOpacityByState: (AvailabilityState) -> Float = {
            when(it) {
                AvailabilityState.Expired -> expiredCardSystemLogoOpacity
                AvailabilityState.Unavailable -> unavailableCardSystemLogoOpacity
                else -> unavailableCardSystemLogoOpacity
            }
        }

        /**
         * Same pattern for the bank logo. For example,
         * bankLogoOpacityByState(AvailabilityState.Available) on narrow returns
         * availableBankLogoOpacity, 1f.
         */
        val bankLogoOpacityByState: (AvailabilityState) -> Float = {
            when(it) {
                AvailabilityState.Expired -> expiredBankLogoOpacity
                AvailabilityState.Unavailable -> unavailableBankLogoOpacity
                AvailabilityState.Available -> availableBankLogoOpacity
                else -> unavailableBankLogoOpacity
            }
        }

        /**
         * For the background fill, Expired and Unavailable both resolve to 0.32f. A dimmed card
         * background therefore looks the same for either state with the current values.
         */
        val bgFillOpacityByState: (AvailabilityState) -> Float = {
            when(it) {
                AvailabilityState.Expired -> expiredBgFillOpacity
                AvailabilityState.Unavailable -> unavailableBgFillOpacity
                AvailabilityState.Available -> availableBgFillOpacity
                else -> unavailableBgFillOpacity
            }
        }

        /**
         * Card-number opacity follows the same mapping: 1f for Available, 0.32f for Expired,
         * Unavailable and any other state.
         */
        val cardNumberOpacityByState: (AvailabilityState) -> Float = {
            when(it) {
                AvailabilityState.Expired -> expiredCardNumberOpacity
                AvailabilityState.Unavailable -> unavailableCardNumberOpacity
                AvailabilityState.Available -> availableCardNumberOpacity
                else -> unavailableCardNumberOpacity
            }
        }

        /**
         * This is the one mapping where Expired and Unavailable differ. Expired returns
         * expiredExpiryDateOpacity, 1f, and Unavailable returns 0.32f, so only an unavailable card
         * dims its expiry date.
         */
        val expiryDateOpacityByState: (AvailabilityState) -> Float = {
            when(it) {
                AvailabilityState.Expired -> expiredExpiryDateOpacity
                AvailabilityState.Unavailable -> unavailableExpiryDateOpacity
                AvailabilityState.Available -> availableExpiryDateOpacity
                else -> unavailableExpiryDateOpacity
            }
        }

    }

    /**
     * Per-bank styling. Each bank object overrides BaseBank's transparent or empty defaults with
     * its own colors, logo, logo aspect ratio and gradient.
     */
    @Immutable
    object Bank {
        /**
         * The banks by key (the bank's name in lower case). One map is built on first access and the
         * same instance is returned afterwards. Other and SberPay are included alongside the named
         * banks.
         */
        val all: Map<String, BaseBank> by lazy {
            // Keys are matched exactly, so a lookup must already be lower case; get with a key
            // that is absent, such as "Sberbank" or "sber", returns null. mapOf keeps the last
            // value if a key is listed twice, so a duplicated key would silently drop an entry.
            mapOf(
                "alfabank" to Alfabank,
                "citibank" to Citibank,
                "gazprombank" to Gazprombank,
                "mkb" to Mkb,
                "open" to Open,
                "other" to Other,
                "psbbank" to Psbbank,
                "raifeisen" to Raifeisen,
                "rosbank" to Rosbank,
                "sberbank" to Sberbank,
                "sberpay" to SberPay,
                "tinkoff" to Tinkoff,
                "unicredit" to Unicredit,
                "uralsib" to Uralsib,
                "vtb24" to Vtb24,
            )
        }

        /**
         * Like every bank except Raifeisen, Alfabank uses DsColor.sofia for the bank name, the
         * card number and the available and unavailable expiry dates, with SoleaColors.white for
         * both logo color keys. Only the expired expiry date switches to DsColor.hanoi.
         */
        @Immutable
        object Alfabank : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            /**
             * The override narrows bankLogo to a concrete SoleaTypedItem member type. Code holding
             * Alfabank directly sees that type; code going through BaseBank or Bank.all sees
             * SoleaTypedItem.
             */
            override val bankLogo: SoleaTypedItem.bank_alfabank get() = SoleaTypedItem.bank_alfabank

            /**
             * 0.65f here and for Uralsib. Eight of the fifteen banks use 1f, Mkb 2.25f, SberPay
             * 2.85f, and Other sets 0.0f.
             */
            override val bankLogoAspectRatio: Float get() = 0.65f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            /**
             * A stored value, not a getter: the anonymous DsGradient is created once when Alfabank
             * is initialized, and every read returns that instance. The angle, startPoint and
             * endPoint are identical in all fifteen banks; only startColor and endColor vary.
             */
            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                // The end color is a literal Color built from a number, while startColor comes
                // from the bank's own DsColor entry. Changing the palette token alone therefore
                // changes only the start of the gradient.
                override val endColor: Color = Color(4294139734)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.alfabank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Citibank differs from Alfabank only in logo, logo aspect ratio (1.55f) and the two
         * gradient colors. All text and logo-key colors are the same.
         */
        @Immutable
        object Citibank : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_citibank get() = SoleaTypedItem.bank_citibank

            override val bankLogoAspectRatio: Float get() = 1.55f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4278212259)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.citibank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Gazprombank keeps the shared sofia/white/hanoi color set and a square 1f logo ratio. Its
         * gradient starts at DsColor.gazprombank.
         */
        @Immutable
        object Gazprombank : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_gazprombank get() = SoleaTypedItem.bank_gazprombank

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4278406814)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.gazprombank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Mkb has the second-widest logo ratio, 2.25f, after SberPay's 2.85f. Its colors otherwise
         * follow the shared set.
         */
        @Immutable
        object Mkb : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_mkb get() = SoleaTypedItem.bank_mkb

            override val bankLogoAspectRatio: Float get() = 2.25f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4293263418)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.mkb.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Open uses the same color set and 1f logo ratio as Gazprombank. Only its logo and
         * gradient colors set it apart.
         */
        @Immutable
        object Open : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_open get() = SoleaTypedItem.bank_open

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4279817727)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.open.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Other has no logo: SoleaTypedItem.NOTHING, declared as UnknownGraphic. Its logo ratio is
         * 0.0f, the same as BaseBank's default, and its gradient starts at DsColor.dublin, not a
         * bank-specific token. Its text colors match the shared set.
         */
        @Immutable
        object Other : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            /**
             * The declared type UnknownGraphic means NOTHING must be an UnknownGraphic. Through
             * BaseBank or Bank.all the property still has type SoleaTypedItem.
             */
            override val bankLogo: SoleaTypedItem.UnknownGraphic get() = SoleaTypedItem.NOTHING

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4288255398)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.dublin.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

            /**
             * Declared last, but the position of an override in the body has no effect. Other
             * still replaces BaseBank's ratio, with the same 0.0f.
             */
            override val bankLogoAspectRatio: Float get() = 0.0f

        }

        /**
         * Psbbank follows the shared color set with a 1f logo ratio; its gradient starts at
         * DsColor.psbbank.
         */
        @Immutable
        object Psbbank : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_psbbank get() = SoleaTypedItem.bank_psbbank

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4281358796)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.psbbank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Raifeisen is the only bank that does not use the shared color set. The bank name, the
         * card number and the available and unavailable expiry dates use DsColor.osaka, and both
         * logo keys use SoleaColors.black in place of white. The expired expiry date still uses
         * DsColor.hanoi, as in every other bank.
         */
        @Immutable
        object Raifeisen : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.osaka.color

            override val bankLogo: SoleaTypedItem.bank_raifeisen get() = SoleaTypedItem.bank_raifeisen

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.black

            override val bankNameColor: Color get() = DsColor.osaka.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4294964279)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.raifeisen.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.osaka.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.black

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.osaka.color

        }

        /**
         * Rosbank uses the shared color set and a 1f logo ratio; its gradient starts at
         * DsColor.rosbank.
         */
        @Immutable
        object Rosbank : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_rosbank get() = SoleaTypedItem.bank_rosbank

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4294908740)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.rosbank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Sberbank's gradient colors are reused by SberPay below; keep the two in step when
         * changing either.
         */
        @Immutable
        object Sberbank : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_sberbank get() = SoleaTypedItem.bank_sberbank

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4280404788)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.sberbank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * SberPay copies Sberbank's gradient: the same end literal and the same DsColor.sberbank
         * start. The two cards differ only in logo (SoleaTypedItem.sberPay) and logo ratio, 2.85f
         * against 1f. It is keyed "sberpay" in Bank.all.
         */
        @Immutable
        object SberPay : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.sberPay get() = SoleaTypedItem.sberPay

            override val bankLogoAspectRatio: Float get() = 2.85f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            /**
             * This is a separate DsGradient instance with the same values as Sberbank's. The two
             * are not the same object, so an identity comparison between them returns false.
             */
            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4280404788)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.sberbank.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Tinkoff follows the shared color set with a 1f logo ratio; its gradient starts at
         * DsColor.tinkoff.
         */
        @Immutable
        object Tinkoff : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_tinkoff get() = SoleaTypedItem.bank_tinkoff

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4282267449)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.tinkoff.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Unicredit follows the shared color set with a 1f logo ratio; its gradient starts at
         * DsColor.unicredit.
         */
        @Immutable
        object Unicredit : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_unicredit get() = SoleaTypedItem.bank_unicredit

            override val bankLogoAspectRatio: Float get() = 1f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4294517551)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.unicredit.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Uralsib shares Alfabank's 0.65f logo ratio and the shared color set; its gradient starts
         * at DsColor.uralsib.
         */
        @Immutable
        object Uralsib : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_uralsib get() = SoleaTypedItem.bank_uralsib

            override val bankLogoAspectRatio: Float get() = 0.65f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4280765111)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.uralsib.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Vtb24 follows the shared color set; its gradient starts at DsColor.vtb24. It is keyed
         * "vtb24" in Bank.all, digits included.
         */
        @Immutable
        object Vtb24 : BaseBank() {
            override val availableExpiryDateColor: Color get() = DsColor.sofia.color

            override val bankLogo: SoleaTypedItem.bank_vtb24 get() = SoleaTypedItem.bank_vtb24

            /**
             * A logo ratio of 1.2f, between the square 1f banks and Citibank's 1.55f.
             */
            override val bankLogoAspectRatio: Float get() = 1.2f

            override val bankLogoColorKey: SoleaColors get() = SoleaColors.white

            override val bankNameColor: Color get() = DsColor.sofia.color

            override val bgFillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 53.746162414550781f

                override val endColor: Color = Color(4279122593)

                override val endPoint: Array<Float> = arrayOf(
                    1f,
                    0f,
                )

                override val startColor: Color = DsColor.vtb24.color

                override val startPoint: Array<Float> = arrayOf(
                    0f,
                    1f,
                )
            }

            override val cardNumberColor: Color get() = DsColor.sofia.color

            override val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.white

            override val expiredExpiryDateColor: Color get() = DsColor.hanoi.color

            override val unavailableExpiryDateColor: Color get() = DsColor.sofia.color

        }

        /**
         * Defaults are transparent colors, SoleaColors.bypass logo keys, the NOTHING logo,
         * DsGradient.NO_GRADIENT and a 0.0f logo ratio. Each of the fifteen bank objects above
         * overrides all ten open properties. These defaults therefore show only in a BaseBank
         * created directly, or in a subclass that leaves some properties out.
         */
        @Immutable
        open class BaseBank {
            open val bankLogo: SoleaTypedItem get() = SoleaTypedItem.NOTHING

            open val bankNameColor: Color get() = Color.Transparent

            open val cardSystemLogoColorKey: SoleaColors get() = SoleaColors.bypass

            open val cardNumberColor: Color get() = Color.Transparent

            open val bankLogoColorKey: SoleaColors get() = SoleaColors.bypass

            open val expiredExpiryDateColor: Color get() = Color.Transparent

            open val unavailableExpiryDateColor: Color get() = Color.Transparent

            open val availableExpiryDateColor: Color get() = Color.Transparent

            open val bgFillGradient: DsGradient get() = DsGradient.NO_GRADIENT

            open val bankLogoAspectRatio: Float get() = 0.0f

            /**
             * Same state-to-value pattern as Narrow's lambdas, but for color. Expired gives
             * expiredExpiryDateColor, which is DsColor.hanoi for every bank here. Unavailable and
             * any unlisted state give unavailableExpiryDateColor. The lambda reads the open
             * getters on each call, so each bank's copy returns that bank's colors. For example,
             * Raifeisen with Available returns DsColor.osaka.color.
             */
            val expiryDateColorByState: (AvailabilityState) -> Color = {
                when (it) {
                    AvailabilityState.Expired -> expiredExpiryDateColor
                    AvailabilityState.Unavailable -> unavailableExpiryDateColor
                    AvailabilityState.Available -> availableExpiryDateColor
                    else -> unavailableExpiryDateColor
                }
            }

        }
    }

    /**
     * Layout tokens per card variant. Attis and Dione are open classes whose nested Narrow and
     * Wide objects carry the numbers, while Comus is a single object on BaseVariant.
     */
    @Immutable
    object Variant {
        /**
         * Lists the five concrete variants, not the open Attis and Dione classes themselves. The
         * array is built on first access, and every later read returns the same array.
         */
        val all: Array<BaseVariant> by lazy { arrayOf(Attis.Narrow, Attis.Wide, Comus, Dione.Narrow, Dione.Wide) }

        /**
         * Width selection sits on the open class and is final, so both nested objects answer it
         * the same way. For example, Attis.Narrow.byWidth(700.dp) returns Attis.Wide and
         * Attis.Wide.byWidth(599.dp) returns Attis.Narrow, so a caller can start from either
         * object. Inside the class, Narrow and Wide resolve to Attis's own nested objects.
         */
        @Immutable
        open class Attis : BaseVariant() {
            // narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseVariant = if (width < 600.dp) Narrow else Wide

            /**
             * An empty companion object. It lets extension members be declared on Attis.Companion.
             */
            companion object

            /**
             * A layout without a bank name: hasBankName is false, bankNameLineCount is 0,
             * bankNameHeight is 0.dp, and bankNameTypo keeps BaseVariant's null. Any reader of
             * bankNameTypo must handle null for this object.
             */
            @Immutable
            object Narrow : Attis() {
                /**
                 * Both Attis objects share this ratio; Comus uses 1.3333334f and both Dione
                 * objects use 1.7f.
                 */
                override val aspectRatio: Float = 1.3636364f

                override val availableCardSystemLogoOpacity: Float = 1f

                override val bankLogoHeight: Dp = 16.dp

                override val bankLogoOffsetRight: Dp = 0.dp

                override val bankLogoOffsetTop: Dp = 0.dp

                override val bankNameHeight: Dp = 0.dp

                /**
                 * The get() form computes the literal on each read, while the = form stores it in
                 * a field once. Readers see the same Int either way.
                 */
                override val bankNameLineCount: Int get() = 0

                override val bankNameOffsetTop: Dp = 0.dp

                override val bankRowHeight: Dp = 16.dp

                override val bankRowOffsetLeft: Dp = 8.dp

                override val bankRowOffsetRight: Dp = 8.dp

                override val bankRowOffsetTop: Dp = 8.dp

                override val cardNumberHeight: Dp = 16.dp

                /**
                 * 28.dp for both Attis objects and Comus; Dione uses 48.dp narrow and 52.dp wide.
                 */
                override val cardNumberOffsetBottom: Dp = 28.dp

                override val cardNumberOffsetLeft: Dp = 8.dp

                override val cardNumberOffsetRight: Dp = 8.dp

                override val cardNumberTypo: DsTypo = DsTypo.petraea

                override val cardSystemLogoHeight: Dp = 12.dp

                /**
                 * The four card-system logo ratios are identical in all five variants. Only
                 * cardSystemLogoHeight changes: 12.dp in Attis, 8.dp in Comus, and 16.dp and 20.dp
                 * in Dione.
                 */
                override val cardSystemLogoJcbAspectRatio: Float = 1.4166666f

                override val cardSystemLogoMastercardAspectRatio: Float = 1.6666666f

                override val cardSystemLogoMirAspectRatio: Float = 3.5f

                override val cardSystemLogoOffsetRight: Dp = 0.dp

                override val cardSystemLogoOffsetTop: Dp = 2.dp

                override val cardSystemLogoVisaAspectRatio: Float = 3.0833333f

                override val expiryDateHeight: Dp = 16.dp

                override val expiryDateOffsetLeft: Dp = 0.dp

                override val expiryDateOffsetTop: Dp = 0.dp

                override val expiryDateTypo: DsTypo = DsTypo.petraea

                override val footerHeight: Dp = 16.dp

                override val footerOffsetBottom: Dp = 8.dp

                override val footerOffsetLeft: Dp = 8.dp

                override val footerOffsetRight: Dp = 8.dp

                override val hasBankName: Boolean get() = false

                override val rounding: Dp = 12.dp

                /**
                 * An anonymous DsShadow created once with this object. Attis.Wide builds its own
                 * instance with identical values.
                 */
                override val shadow: DsShadow = object : DsShadow() {
                    override val blurRadius: Dp = 40.dp

                    override val color: Color = Color(2047280398)

                    override val offsetX: Dp = 0.dp

                    override val offsetY: Dp = 20.dp
                }

            }

            /**
             * Differs from Attis.Narrow only in the 20.dp bank-logo, bank-row and card-number
             * heights (16.dp in Narrow) and the DsTypo.clymenti card-number typography. Every
             * other value is the same, including the shadow numbers, the 600.dp switch and the
             * missing bank name.
             */
            @Immutable
            object Wide : Attis() {
                override val aspectRatio: Float = 1.3636364f

                override val availableCardSystemLogoOpacity: Float = 1f

                override val bankLogoHeight: Dp = 20.dp

                override val bankLogoOffsetRight: Dp = 0.dp

                override val bankLogoOffsetTop: Dp = 0.dp

                override val bankNameHeight: Dp = 0.dp

                override val bankNameLineCount: Int get() = 0

                override val bankNameOffsetTop: Dp = 0.dp

                override val bankRowHeight: Dp = 20.dp

                override val bankRowOffsetLeft: Dp = 8.dp

                override val bankRowOffsetRight: Dp = 8.dp

                override val bankRowOffsetTop: Dp = 8.dp

                override val cardNumberHeight: Dp = 20.dp

                override val cardNumberOffsetBottom: Dp = 28.dp

                override val cardNumberOffsetLeft: Dp = 8.dp

                override val cardNumberOffsetRight: Dp = 8.dp

                override val cardNumberTypo: DsTypo = DsTypo.clymenti

                override val cardSystemLogoHeight: Dp = 12.dp

                override val cardSystemLogoJcbAspectRatio: Float = 1.4166666f

                override val cardSystemLogoMastercardAspectRatio: Float = 1.6666666f

                override val cardSystemLogoMirAspectRatio: Float = 3.5f

                override val cardSystemLogoOffsetRight: Dp = 0.dp

                override val cardSystemLogoOffsetTop: Dp = 2.dp

                override val cardSystemLogoVisaAspectRatio: Float = 3.0833333f

                override val expiryDateHeight: Dp = 16.dp

                override val expiryDateOffsetLeft: Dp = 0.dp

                override val expiryDateOffsetTop: Dp = 0.dp

                override val expiryDateTypo: DsTypo = DsTypo.petraea

                override val footerHeight: Dp = 16.dp

                override val footerOffsetBottom: Dp = 8.dp

                override val footerOffsetLeft: Dp = 8.dp

                override val footerOffsetRight: Dp = 8.dp

                override val hasBankName: Boolean get() = false

                override val rounding: Dp = 12.dp

                override val shadow: DsShadow = object : DsShadow() {
                    override val blurRadius: Dp = 40.dp

                    override val color: Color = Color(2047280398)

                    override val offsetX: Dp = 0.dp

                    override val offsetY: Dp = 20.dp
                }

            }
        }

        /**
         * Supplies zero, null or false defaults for every layout token, and a byWidth that returns
         * the receiver. Attis.Narrow, Attis.Wide and Comus override every property except
         * bankNameTypo. The Dione objects also override bankNameTypo, and only Comus keeps the
         * inherited byWidth.
         */
        @Immutable
        open class BaseVariant {
            /**
             * A variant with no width-dependent forms is returned unchanged; for example,
             * Comus.byWidth(1000.dp) and Comus.byWidth(100.dp) both return Comus.
             */
            open fun byWidth(width: Dp): BaseVariant = this

            open val aspectRatio: Float get() = 0f

            open val availableCardSystemLogoOpacity: Float get() = 0f

            open val bankLogoHeight: Dp = 0.dp

            open val bankLogoOffsetRight: Dp = 0.dp

            open val bankLogoOffsetTop: Dp = 0.dp

            open val bankNameHeight: Dp = 0.dp

            open val bankNameLineCount: Int get() = 0

            open val bankNameOffsetTop: Dp = 0.dp

            /**
             * Nullable typographies mean no typography is set. bankNameTypo stays null in both
             * Attis objects and Comus, alongside hasBankName false and bankNameLineCount 0.
             */
            open val bankNameTypo: DsTypo? get() = null

            open val bankRowHeight: Dp = 0.dp

            open val bankRowOffsetLeft: Dp = 0.dp

            open val bankRowOffsetRight: Dp = 0.dp

            open val bankRowOffsetTop: Dp = 0.dp

            open val cardNumberHeight: Dp = 0.dp

            open val cardNumberOffsetBottom: Dp = 0.dp

            open val cardNumberOffsetLeft: Dp = 0.dp

            open val cardNumberOffsetRight: Dp = 0.dp

            open val cardNumberTypo: DsTypo? get() = null

            open val cardSystemLogoHeight: Dp = 0.dp

            open val cardSystemLogoJcbAspectRatio: Float get() = 0f

            open val cardSystemLogoMastercardAspectRatio: Float get() = 0f

            open val cardSystemLogoMirAspectRatio: Float get() = 0f

            open val cardSystemLogoOffsetRight: Dp = 0.dp

            open val cardSystemLogoOffsetTop: Dp = 0.dp

            open val cardSystemLogoVisaAspectRatio: Float get() = 0f

            open val expiryDateHeight: Dp = 0.dp

            open val expiryDateOffsetLeft: Dp = 0.dp

            open val expiryDateOffsetTop: Dp = 0.dp

            open val expiryDateTypo: DsTypo? get() = null

            open val footerHeight: Dp = 0.dp

            open val footerOffsetBottom: Dp = 0.dp

            open val footerOffsetLeft: Dp = 0.dp

            open val footerOffsetRight: Dp = 0.dp

            open val hasBankName: Boolean get() = false

            open val rounding: Dp = 0.dp

            /**
             * Comus sets DsShadow.NO_SHADOW explicitly; the other four variants supply their own
             * anonymous DsShadow objects.
             */
            open val shadow: DsShadow = DsShadow.NO_SHADOW

        }

        /**
         * Comus is the single-form variant: 4.dp bank-row and footer side offsets, an 8.dp
         * card-system logo, 8.dp rounding, footerOffsetBottom 0.dp and no shadow. Its bank logo is
         * 16.dp inside a 20.dp bank row, while the other variants make the two heights equal.
         */
        @Immutable
        object Comus : BaseVariant() {
            override val aspectRatio: Float = 1.3333334f

            /**
             * The only variant whose available card-system logo opacity is below 1f; the other
             * four use 1f.
             */
            override val availableCardSystemLogoOpacity: Float = 0.64f

            override val bankLogoHeight: Dp = 16.dp

            override val bankLogoOffsetRight: Dp = 0.dp

            override val bankLogoOffsetTop: Dp = 0.dp

            override val bankNameHeight: Dp = 0.dp

            override val bankNameLineCount: Int get() = 0

            override val bankNameOffsetTop: Dp = 0.dp

            override val bankRowHeight: Dp = 20.dp

            override val bankRowOffsetLeft: Dp = 4.dp

            override val bankRowOffsetRight: Dp = 4.dp

            override val bankRowOffsetTop: Dp = 4.dp

            override val cardNumberHeight: Dp = 16.dp

            override val cardNumberOffsetBottom: Dp = 28.dp

            /**
             * The card number keeps 8.dp side offsets, even though the bank row and footer in
             * Comus use 4.dp.
             */
            override val cardNumberOffsetLeft: Dp = 8.dp

            override val cardNumberOffsetRight: Dp = 8.dp

            override val cardNumberTypo: DsTypo = DsTypo.petraea

            override val cardSystemLogoHeight: Dp = 8.dp

            override val cardSystemLogoJcbAspectRatio: Float = 1.4166666f

            override val cardSystemLogoMastercardAspectRatio: Float = 1.6666666f

            override val cardSystemLogoMirAspectRatio: Float = 3.5f

            override val cardSystemLogoOffsetRight: Dp = 0.dp

            override val cardSystemLogoOffsetTop: Dp = 4.dp

            override val cardSystemLogoVisaAspectRatio: Float = 3.0833333f

            override val expiryDateHeight: Dp = 16.dp

            override val expiryDateOffsetLeft: Dp = 0.dp

            override val expiryDateOffsetTop: Dp = 0.dp

            override val expiryDateTypo: DsTypo = DsTypo.petraea

            override val footerHeight: Dp = 16.dp

            override val footerOffsetBottom: Dp = 0.dp

            override val footerOffsetLeft: Dp = 4.dp

            override val footerOffsetRight: Dp = 4.dp

            override val hasBankName: Boolean get() = false

            override val rounding: Dp = 8.dp

            override val shadow: DsShadow = DsShadow.NO_SHADOW

        }

        /**
         * Same final byWidth rule as Attis, but Narrow and Wide resolve to Dione's own nested
         * objects. For example, Dione.Wide.byWidth(320.dp) returns Dione.Narrow.
         */
        @Immutable
        open class Dione : BaseVariant() {
            // narrow layout below 600dp, wide from 600dp on
            final override fun byWidth(width: Dp): BaseVariant = if (width < 600.dp) Narrow else Wide

            companion object

            /**
             * Dione's objects are the only variants with hasBankName true and a non-null
             * bankNameTypo. Here the bank name is one line, 20.dp high, in DsTypo.clymenti, and
             * the card number and expiry date use 24.dp heights in DsTypo.melia.
             */
            @Immutable
            object Narrow : Dione() {
                override val aspectRatio: Float = 1.7f

                override val availableCardSystemLogoOpacity: Float = 1f

                override val bankLogoHeight: Dp = 20.dp

                override val bankLogoOffsetRight: Dp = 8.dp

                override val bankLogoOffsetTop: Dp = 0.dp

                override val bankNameHeight: Dp = 20.dp

                /**
                 * Stored as a field here, while Attis and Comus return 0 from a getter; readers
                 * see a plain Int either way.
                 */
                override val bankNameLineCount: Int = 1

                override val bankNameOffsetTop: Dp = 0.dp

                override val bankNameTypo: DsTypo = DsTypo.clymenti

                override val bankRowHeight: Dp = 20.dp

                override val bankRowOffsetLeft: Dp = 16.dp

                override val bankRowOffsetRight: Dp = 16.dp

                override val bankRowOffsetTop: Dp = 16.dp

                override val cardNumberHeight: Dp = 24.dp

                override val cardNumberOffsetBottom: Dp = 48.dp

                override val cardNumberOffsetLeft: Dp = 16.dp

                override val cardNumberOffsetRight: Dp = 16.dp

                override val cardNumberTypo: DsTypo = DsTypo.melia

                override val cardSystemLogoHeight: Dp = 16.dp

                override val cardSystemLogoJcbAspectRatio: Float = 1.4166666f

                override val cardSystemLogoMastercardAspectRatio: Float = 1.6666666f

                override val cardSystemLogoMirAspectRatio: Float = 3.5f

                override val cardSystemLogoOffsetRight: Dp = 0.dp

                override val cardSystemLogoOffsetTop: Dp = 4.dp

                override val cardSystemLogoVisaAspectRatio: Float = 3.0833333f

                override val expiryDateHeight: Dp = 24.dp

                override val expiryDateOffsetLeft: Dp = 0.dp

                override val expiryDateOffsetTop: Dp = 0.dp

                override val expiryDateTypo: DsTypo = DsTypo.melia

                override val footerHeight: Dp = 24.dp

                override val footerOffsetBottom: Dp = 16.dp

                override val footerOffsetLeft: Dp = 16.dp

                override val footerOffsetRight: Dp = 16.dp

                override val hasBankName: Boolean = true

                override val rounding: Dp = 16.dp

                /**
                 * Twice the Attis shadow, 80.dp blur and 40.dp vertical offset against 40.dp and
                 * 20.dp, with the same color literal.
                 */
                override val shadow: DsShadow = object : DsShadow() {
                    override val blurRadius: Dp = 80.dp

                    override val color: Color = Color(2047280398)

                    override val offsetX: Dp = 0.dp

                    override val offsetY: Dp = 40.dp
                }

            }

            /**
             * Scales up Dione.Narrow: a 32.dp bank logo and row, a 24.dp bank name with
             * bankNameOffsetTop 4.dp in DsTypo.melia, and 20.dp offsets in place of 16.dp. It also
             * has cardNumberOffsetBottom 52.dp, a 20.dp card-system logo at a 2.dp top offset, and
             * a bankLogoOffsetRight of 12.dp.
             */
            @Immutable
            object Wide : Dione() {
                override val aspectRatio: Float = 1.7f

                override val availableCardSystemLogoOpacity: Float = 1f

                /**
                 * Equals bankRowHeight here, as in Dione.Narrow (20.dp) and both Attis objects;
                 * only Comus has a logo smaller than its row.
                 */
                override val bankLogoHeight: Dp = 32.dp

                override val bankLogoOffsetRight: Dp = 12.dp

                override val bankLogoOffsetTop: Dp = 0.dp

                override val bankNameHeight: Dp = 24.dp

                override val bankNameLineCount: Int = 1

                override val bankNameOffsetTop: Dp = 4.dp

                override val bankNameTypo: DsTypo = DsTypo.melia

                override val bankRowHeight: Dp = 32.dp

                override val bankRowOffsetLeft: Dp = 20.dp

                override val bankRowOffsetRight: Dp = 20.dp

                override val bankRowOffsetTop: Dp = 20.dp

                override val cardNumberHeight: Dp = 24.dp

                override val cardNumberOffsetBottom: Dp = 52.dp

                override val cardNumberOffsetLeft: Dp = 20.dp

                override val cardNumberOffsetRight: Dp = 20.dp

                override val cardNumberTypo: DsTypo = DsTypo.melia

                override val cardSystemLogoHeight: Dp = 20.dp

                override val cardSystemLogoJcbAspectRatio: Float = 1.4166666f

                override val cardSystemLogoMastercardAspectRatio: Float = 1.6666666f

                override val cardSystemLogoMirAspectRatio: Float = 3.5f

                override val cardSystemLogoOffsetRight: Dp = 0.dp

                override val cardSystemLogoOffsetTop: Dp = 2.dp

                override val cardSystemLogoVisaAspectRatio: Float = 3.0833333f

                override val expiryDateHeight: Dp = 24.dp

                override val expiryDateOffsetLeft: Dp = 0.dp

                override val expiryDateOffsetTop: Dp = 0.dp

                override val expiryDateTypo: DsTypo = DsTypo.melia

                override val footerHeight: Dp = 24.dp

                override val footerOffsetBottom: Dp = 20.dp

                override val footerOffsetLeft: Dp = 20.dp

                override val footerOffsetRight: Dp = 20.dp

                override val hasBankName: Boolean = true

                /**
                 * 16.dp in both Dione objects, 12.dp in Attis and 8.dp in Comus.
                 */
                override val rounding: Dp = 16.dp

                /**
                 * The same numbers as Dione.Narrow's shadow, but in a separate DsShadow instance.
                 */
                override val shadow: DsShadow = object : DsShadow() {
                    override val blurRadius: Dp = 80.dp

                    override val color: Color = Color(2047280398)

                    override val offsetX: Dp = 0.dp

                    override val offsetY: Dp = 40.dp
                }

            }
        }
    }

}
