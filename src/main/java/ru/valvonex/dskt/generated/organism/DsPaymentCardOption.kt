/*
 * Holds fixed styling data for a payment card option. Under Bank it keeps a logo, logo colour,
 * colour key and placeholder gradient for each bank, and under Narrow and its Wide subclass it
 * keeps colours for each touch state. Each bank is a singleton subclass of BaseBank that overrides
 * its four properties, and Bank.all maps lowercase string keys to those singletons so a bank can
 * be picked by name. Narrow keeps a default, focused and pressed value for each of four styling
 * slots, and four lambdas turn a TouchState into the matching value. Wide inherits the lambdas and
 * overrides every slot, and the wide and narrow properties each hand out one cached instance.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPaymentCardOption {
    @Immutable
    object Bank {
        @Immutable
        object Alfabank : BaseBank() {
            /**
             * Every bank object sets systemLogoColorKey to SoleaColors.bypass, the same as the
             * BaseBank default. Between banks, only the logo, its colour and the placeholder
             * gradient differ.
             */
            override val systemLogo = SoleaTypedItem.bank_alfabank
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            /**
             * Every gradient placeholder in Bank shares the angle 53.746162f, the startPoint (0f,
             * 1f) and the endPoint (1f, 0f). Only startColor, a DsColor token, and the hex
             * endColor change from bank to bank. Each object builds its own anonymous DsGradient
             * when the object is first initialised.
             */
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFFF35F56)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.alfabank.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Citibank : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_citibank
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF0056A3)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.citibank.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Gazprombank : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_gazprombank
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF034E9E)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.gazprombank.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Mkb : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_mkb
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFFE6003A)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.mkb.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object None : BaseBank() {
            /**
             * Restates every BaseBank default: the NOTHING logo, an Unspecified colour, the bypass
             * key and NO_GRADIENT. None therefore carries exactly the values a bare BaseBank
             * instance would.
             */
            override val systemLogo = SoleaTypedItem.NOTHING
            override val systemLogoColor = Color.Unspecified
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = DsGradient.NO_GRADIENT
        }

        @Immutable
        object Open : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_open
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF18D5FF)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.open.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Other : BaseBank() {
            /**
             * Like None, it has no logo. Unlike None, it still gets a gradient placeholder and a
             * sofia logo colour. Its gradient starts from the dublin token rather than a token
             * named after the object.
             */
            override val systemLogo = SoleaTypedItem.NOTHING
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF9995A6)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.dublin.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Psbbank : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_psbbank
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF3059CC)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.psbbank.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Raifeisen : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_raifeisen
            /**
             * This is the only bank with a real logo that uses osaka rather than sofia for its
             * logo colour.
             */
            override val systemLogoColor = DsColor.osaka.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFFFFF437)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.raifeisen.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Rosbank : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_rosbank
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFFFF1B44)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.rosbank.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Sberbank : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_sberbank
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF21CB34)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.sberbank.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Tinkoff : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_tinkoff
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF3E3739)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.tinkoff.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Unicredit : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_unicredit
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFFF9232F)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.unicredit.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Uralsib : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_uralsib
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF274AB7)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.uralsib.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        @Immutable
        object Vtb24 : BaseBank() {
            override val systemLogo = SoleaTypedItem.bank_vtb24
            override val systemLogoColor = DsColor.sofia.color
            override val systemLogoColorKey = SoleaColors.bypass
            override val imagePlaceholder = object : DsGradient() {
                override val angle = 53.746162f
                override val endColor = Color(0xFF0E3AA1)
                override val endPoint = arrayOf(1f, 0f)
                override val startColor = DsColor.vtb24.color
                override val startPoint = arrayOf(0f, 1f)
            }
        }

        /**
         * The map is built on first access and then cached. mapOf keeps insertion order, so
         * iteration yields none, then other, then the banks as listed, with unicredit before
         * tinkoff. Keys are matched exactly and are all lowercase: all["none"] returns None, but
         * all["None"] returns null. Callers must handle null for any key not listed here.
         */
        val all by lazy { mapOf(
            "none" to None,
            "other" to Other,
            "alfabank" to Alfabank,
            "citibank" to Citibank,
            "gazprombank" to Gazprombank,
            "mkb" to Mkb,
            "open" to Open,
            "psbbank" to Psbbank,
            "raifeisen" to Raifeisen,
            "rosbank" to Rosbank,
            "sberbank" to Sberbank,
            "unicredit" to Unicredit,
            "tinkoff" to Tinkoff,
            "uralsib" to Uralsib,
            "vtb24" to Vtb24,
        ) }

        /**
         * Supplies the fallback values that the bank objects override. The class is open with a
         * public constructor. A plain BaseBank() holds the same values as None but is a different
         * object, and it compares unequal to None because neither type overrides equals.
         */
        @Immutable
        open class BaseBank {
            /**
             * The type is nullable, but every object shown assigns either a logo or NOTHING,
             * never null.
             */
            open val systemLogo: SoleaTypedItem? = SoleaTypedItem.NOTHING
            /**
             * Color.Unspecified is Compose's marker for a colour that has not been set, rather
             * than a real colour value.
             */
            open val systemLogoColor: Color = Color.Companion.Unspecified
            open val systemLogoColorKey: SoleaColors = SoleaColors.bypass
            open val imagePlaceholder: DsGradient = DsGradient.NO_GRADIENT
        }
    }

    /**
     * Holds twelve state values: default, focused and pressed variants of the fill colour, text
     * override colour, card system logo colour and that logo's colour key. The class is open with
     * a public constructor, so Narrow() can be called beyond the cached narrow property.
     */
    @Immutable
    open class Narrow {
        open val defaultFillColor: Color = DsColor.varna.color
        open val defaultTextOverrideColor: Color = DsColor.sofia.color
        open val defaultCardSystemLogoColor: Color = DsColor.sofia.color
        open val defaultCardSystemLogoColorKey: SoleaColors = SoleaColors.white

        open val focusedFillColor: Color = Color(0xFF231F34)
        open val focusedTextOverrideColor: Color = DsColor.sofia.color
        open val focusedCardSystemLogoColor: Color = DsColor.sofia.color
        /**
         * This initialiser reads defaultCardSystemLogoColorKey through its getter during
         * construction, so it must stay declared after that property. If it were declared above
         * it, it would read a field not yet set and hold null despite the non-null type. With the
         * current order it resolves to SoleaColors.white.
         */
        open val focusedCardSystemLogoColorKey: SoleaColors = defaultCardSystemLogoColorKey

        open val pressedFillColor: Color = Color(0xFF191524)
        open val pressedTextOverrideColor: Color = DsColor.sofia.color
        open val pressedCardSystemLogoColor: Color = DsColor.sofia.color
        /**
         * The value chains through the focused key, which itself came from the default key, so in
         * a Narrow instance the pressed key also resolves to SoleaColors.white.
         */
        open val pressedCardSystemLogoColorKey: SoleaColors = focusedCardSystemLogoColorKey

        /**
         * The lambda reads the properties when it is invoked, not when it is created, so in a Wide
         * instance it returns Wide's overrides. Idle maps to the default colour, Focused to the
         * focused colour, and Touched or any other TouchState value to the pressed colour. For
         * example, Focused yields Color(0xFF231F34) and Touched yields Color(0xFF191524).
         */
        open val fillColorByState: (TouchState) -> Color = { touchState ->
            when (touchState) {
                TouchState.Idle -> defaultFillColor
                TouchState.Focused -> focusedFillColor
                TouchState.Touched -> pressedFillColor
                else -> pressedFillColor
            }
        }

        /**
         * Uses the same mapping as fillColorByState. All three text override colours are sofia, so
         * the text colour does not currently change with touch state.
         */
        open val textOverrideColorByState: (TouchState) -> Color = { touchState ->
            when (touchState) {
                TouchState.Idle -> defaultTextOverrideColor
                TouchState.Focused -> focusedTextOverrideColor
                TouchState.Touched -> pressedTextOverrideColor
                else -> pressedTextOverrideColor
            }
        }

        /**
         * All three card system logo colours are sofia, so every TouchState currently yields the
         * same colour.
         */
        open val cardSystemLogoColorByState: (TouchState) -> Color = { touchState ->
            when (touchState) {
                TouchState.Idle -> defaultCardSystemLogoColor
                TouchState.Focused -> focusedCardSystemLogoColor
                TouchState.Touched -> pressedCardSystemLogoColor
                else -> pressedCardSystemLogoColor
            }
        }

        /**
         * Because of the default-to-focused-to-pressed chain, every TouchState currently yields
         * SoleaColors.white.
         */
        open val cardSystemLogoColorKeyByState: (TouchState) -> SoleaColors = { touchState ->
            when (touchState) {
                TouchState.Idle -> defaultCardSystemLogoColorKey
                TouchState.Focused -> focusedCardSystemLogoColorKey
                TouchState.Touched -> pressedCardSystemLogoColorKey
                else -> pressedCardSystemLogoColorKey
            }
        }
    }

    /**
     * Overrides all twelve state values with the same values Narrow declares and inherits the four
     * lambdas, so both variants currently resolve to identical colours. Because every value is
     * overridden, edits to Narrow's initialisers never reach Wide.
     */
    @Immutable
    object Wide: Narrow() {
        override val defaultFillColor: Color = DsColor.varna.color
        override val defaultTextOverrideColor: Color = DsColor.sofia.color
        override val defaultCardSystemLogoColor: Color = DsColor.sofia.color
        override val defaultCardSystemLogoColorKey: SoleaColors = SoleaColors.white

        override val focusedFillColor: Color = Color(0xFF231F34)
        override val focusedTextOverrideColor: Color = DsColor.sofia.color
        override val focusedCardSystemLogoColor: Color = DsColor.sofia.color
        /**
         * Wide's initialisers run after Narrow's constructor, from top to bottom. This one reads
         * Wide's own default key, which is set one block above. Removing this override would leave
         * the inherited value instead. Narrow's constructor computes that value by calling Wide's
         * defaultCardSystemLogoColorKey getter before Wide has set it, so the key would be null.
         */
        override val focusedCardSystemLogoColorKey: SoleaColors = defaultCardSystemLogoColorKey

        override val pressedFillColor: Color = Color(0xFF191524)
        override val pressedTextOverrideColor: Color = DsColor.sofia.color
        override val pressedCardSystemLogoColor: Color = DsColor.sofia.color
        /**
         * This must stay below the focused override, for the same ordering reason as the focused
         * key above.
         */
        override val pressedCardSystemLogoColorKey: SoleaColors = focusedCardSystemLogoColorKey
    }

    /**
     * Returns the Wide singleton itself; the lazy wrapper only defers the first access.
     */
    val wide: Wide by lazy { Wide }
    /**
     * Creates one Narrow instance on first access and returns that same instance afterwards. By
     * default, lazy synchronises the first call across threads. Calling Narrow() directly
     * elsewhere gives a separate instance with equal values.
     */
    val narrow: Narrow by lazy { Narrow() }
}
