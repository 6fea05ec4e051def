/*
 * Supplies fixed style values for a bank card form: layout values (card system logo opacity and a
 * drop shadow) and per-bank appearance (logo, colours, background gradient). The layout values
 * live in the open class Narrow, which its subclass Wide overrides, and each is reached through a
 * lazily created property (narrow, wide). Bank appearance starts from BaseBank defaults, which one
 * singleton object per bank overrides, and Bank.all maps lowercase string keys to those objects.
 * Callers only read properties, and they call cardSystemLogoOpacityByState to turn a state string
 * into an opacity.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsBankCardForm {
    /**
     * Layout values for the narrow form; the class is open so that Wide can override single
     * properties while inheriting the state lookup below.
     */
    @Immutable
    public open class Narrow {
        /**
         * Opacity of the card system logo in its active state, on Compose's 0 to 1 scale where
         * 1.0f is fully opaque.
         */
        public open val cardSystemLogoActiveOpacity: Float = 1.0f
        /**
         * Inactive opacity; the lookup below also returns it for any state string it does not
         * recognise.
         */
        public open val cardSystemLogoInactiveOpacity: Float = 0.32f
        /**
         * Each Narrow instance builds its own anonymous DsShadow, and a subclass replaces the
         * whole object rather than single fields.
         */
        public open val shadow: DsShadow = object : DsShadow() {
            // The shadow falls straight down: a 20 dp vertical offset with no horizontal offset,
            // softened over a 40 dp blur.
            override val offsetY: Dp = Dp(20.0f)
            override val blurRadius: Dp = Dp(40.0f)
            override val offsetX: Dp = Dp(0.0f)
            // Compose's Color(Long) reads the value as ARGB, and the top byte here is below 0xFF,
            // so the shadow colour is partly transparent.
            override val color: Color = Color(0x7A07050E)
        }

        /**
         * Maps a state key to an opacity. The lambda reads the open properties when it is called,
         * not when it is created, so on Wide it returns Wide's overridden values. It must not be
         * invoked from a base-class initializer, where it would read a subclass's fields before
         * they are set. Matching is exact and case-sensitive: "cardSystemLogo:active" gives 1.0f,
         * while "cardSystemLogo:Active" or "" falls through to the inactive 0.32f.
         */
        public val cardSystemLogoOpacityByState: (String) -> Float = { it ->
            when {
                it == "cardSystemLogo:active" -> cardSystemLogoActiveOpacity
                it == "cardSystemLogo:inactive" -> cardSystemLogoInactiveOpacity
                else -> cardSystemLogoInactiveOpacity
            }
        }
    }

    /**
     * Narrow is created on first access and then reused; Kotlin's default lazy is synchronized, so
     * concurrent first reads still share one instance.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * Layout values for the wide form. As an object it is a singleton, and it can be passed
     * wherever a Narrow is expected. Its overrides repeat Narrow's numbers, so both layouts give
     * the same opacities and shadow; change the values here to make the wide layout differ.
     */
    @Immutable
    public object Wide : Narrow() {
        override val cardSystemLogoActiveOpacity: Float = 1.0f
        override val cardSystemLogoInactiveOpacity: Float = 0.32f
        /**
         * Replaces the inherited shadow object as a whole; its fields match Narrow's shadow.
         */
        override val shadow: DsShadow = object : DsShadow() {
            override val offsetY: Dp = Dp(20.0f)
            override val blurRadius: Dp = Dp(40.0f)
            override val offsetX: Dp = Dp(0.0f)
            override val color: Color = Color(0x7A07050E)
        }
    }

    /**
     * Wide is already a singleton object, so this lazy only exposes it under the type Wide and
     * never makes a new instance.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Per-bank appearance: each bank is a singleton subclass of BaseBank and is looked up by key
     * through all.
     */
    @Immutable
    public object Bank {
        /**
         * These are the values any bank keeps when it does not override a property: a yellow
         * colour and no logo or gradient (NOTHING, NO_GRADIENT).
         */
        @Immutable
        public open class BaseBank {
            public open val logo: SoleaTypedItem = SoleaTypedItem.NOTHING
            public open val logoColor: Color = Color.Yellow
            /**
             * Every bank object below sets logoColorKey to SoleaColors.bypass, as this default
             * does, so between banks only the logo colour value itself differs.
             */
            public open val logoColorKey: SoleaColors = SoleaColors.bypass
            public open val gradient: DsGradient = DsGradient.NO_GRADIENT
            public open val textColor: Color = Color.Yellow
            public open val hintColor: Color = Color.Yellow
        }

        /**
         * Stored under the key "other". It keeps BaseBank's absent logo, but unlike BaseBank it
         * sets a real gradient and uses the sofia colour for logo, text and hint.
         */
        @Immutable
        public object Other : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.NOTHING
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            /**
             * Every bank gradient shares this angle and these start and end points; only
             * startColor and endColor change between banks, so a change to the geometry has to be
             * made in each object.
             */
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF9995A6)
                // Kotlin arrays are mutable, but the class is marked @Immutable, so callers should
                // only read these points and never write into them.
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                // The start colour comes from the shared DsColor palette, while the end colour is
                // a literal ARGB value whose 0xFF top byte makes it fully opaque.
                public override val startColor: Color = DsColor.dublin.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        /**
         * Like most banks here, Alfabank uses sofia for logo, text and hint, and its own DsColor
         * token as the gradient start.
         */
        @Immutable
        public object Alfabank : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_alfabank
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFFF35F56)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.alfabank.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Citibank : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_citibank
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF0056A3)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.citibank.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Gazprombank : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_gazprombank
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF034E9E)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.gazprombank.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Mkb : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_mkb
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFFE6003A)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.mkb.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Open : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_open
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF18D5FF)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.open.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Psbbank : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_psbbank
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF3059CC)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.psbbank.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        /**
         * Raifeisen is the only bank here that uses osaka instead of sofia for logo, text and hint
         * colour; the three values are set together.
         */
        @Immutable
        public object Raifeisen : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_raifeisen
            public override val logoColor: Color = DsColor.osaka.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFFFFF437)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.raifeisen.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.osaka.color
            public override val hintColor: Color = DsColor.osaka.color
        }

        @Immutable
        public object Rosbank : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_rosbank
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFFFF1B44)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.rosbank.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Sberbank : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_sberbank
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF21CB34)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.sberbank.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Tinkoff : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_tinkoff
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF3E3739)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.tinkoff.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Unicredit : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_unicredit
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFFF9232F)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.unicredit.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Uralsib : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_uralsib
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF274AB7)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.uralsib.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        @Immutable
        public object Vtb24 : BaseBank() {
            public override val logo: SoleaTypedItem = SoleaTypedItem.bank_vtb24
            public override val logoColor: Color = DsColor.sofia.color
            public override val logoColorKey: SoleaColors = SoleaColors.bypass
            public override val gradient: DsGradient = object : DsGradient() {
                public override val angle: Float = 53.746162f
                public override val endColor: Color = Color(0xFF0E3AA1)
                public override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                public override val startColor: Color = DsColor.vtb24.color
                public override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            public override val textColor: Color = DsColor.sofia.color
            public override val hintColor: Color = DsColor.sofia.color
        }

        /**
         * The map is built on first access. Its keys are lowercase and matched exactly, and a
         * missing key makes get return null, so a caller must pick a fallback such as
         * all["other"]. mapOf keeps insertion order, so iteration lists tinkoff after unicredit
         * even though the objects are declared the other way round. A repeated key would silently
         * keep only its last pair.
         */
        public val all: Map<String, BaseBank> by lazy {
            // The explicit type argument makes the values BaseBank, so one map can hold every bank
            // object; a new bank needs both an object and an entry here before it can be found by
            // key.
            mapOf<String, BaseBank>(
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
                "vtb24" to Vtb24
            )
        }
    }
}
