/*
 * Holds the design tokens for a text badge as a tree of immutable singletons. A Size table gives
 * height, padding, four corner radii and typography. A Style table gives fill, gradient, icon
 * colour key, shadow and text colour. Callers take one entry from each, either by referring to the
 * object directly or by name through Size.valueOf and Style.valueOf, which return null for an
 * unknown name. Each entry overrides the open properties of BaseSize or BaseStyle and falls back
 * to base defaults for the rest; the narrow and wide members give two layout variants, and the
 * lazy members only defer building the tables and the Narrow instance until first use.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Текстовый бейдж
 */
@Immutable
object DsTextBadge {

    /**
     * Built once on first read under the default synchronized lazy, so every caller gets the same
     * Narrow instance rather than a new one per access.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is already a singleton, and the lazy only delays touching it; Wide's textLineCount
     * equals Narrow's 1, so the two variants report the same line count and differ only in type.
     */
    val wide: Wide by lazy { Wide }

    /**
     * Narrow text badge variant.
     */
    @Immutable
    open class Narrow {

        /**
         * Number of text lines.
         */
        open val textLineCount: Int = 1
    }
    /**
     * Groups the fifteen badge sizes; each entry is an object, so a size is compared by identity
     * and never constructed by callers.
     */
    @Immutable
    object Size {

        /**
         * Insertion-ordered set scanned by valueOf; an object declared below but left out of this
         * list can still be used directly, yet is never found by name.
         */
        val all: Set<BaseSize> by lazy {
            setOf(Blasor, Blupra, Dadom, Dobra, Dokuta, Eaka, Earo, Huxa, Klemud, Matra, Muxu, Nokro, Nuboo, Pogok, Rupo)
        }

        /**
         * The size whose name is value, case ignored ("dadom", "Dadom"); null for an unknown name.
         */
        fun valueOf(value: String): BaseSize? =
            all.firstOrNull { it.javaClass.simpleName.equals(value, ignoreCase = true) }
        /**
         * Each default reads the property above it, but base initializers run before a subclass's
         * own fields are assigned, and the read goes through the overridden getter, so when a
         * subclass overrides the property being read the base sees that subclass's unset field,
         * 0.dp. An entry that sets only height therefore still gets 0.dp padding and 0.dp radii.
         */
        @Immutable
        open class BaseSize {

            /**
             * Base default 0.dp; every size listed in all overrides it.
             */
            open val height: Dp = 0.dp
            open val padX: Dp = height
            open val padY: Dp = padX
            open val roundingBottomLeft: Dp = padY
            open val roundingBottomRight: Dp = roundingBottomLeft
            open val roundingTopLeft: Dp = roundingBottomRight
            open val roundingTopRight: Dp = roundingTopLeft
            /**
             * Null here means no typography is chosen; every one of the fifteen listed sizes sets
             * one.
             */
            open val textTypo: DsTypo? = null
        }
        /**
         * Top corners rounded 8dp, bottom corners square; Dobra is the mirror image with the same
         * height, padding and typography.
         */
        @Immutable
        object Blasor : BaseSize() {

            /**
             * Height 20dp less twice padY 4dp leaves 12dp for the text line.
             */
            override val height: Dp = 20.dp
            override val padX: Dp = 12.dp
            override val padY: Dp = 4.dp
            override val roundingBottomLeft: Dp = 0.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            /**
             * Breaks the chain, so roundingTopRight copies 8dp instead of the 0.dp the bottom
             * corners carry.
             */
            override val roundingTopLeft: Dp = 8.dp
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.naise
        }
        /**
         * Same numbers and typography as Muxu, field for field, but a separate object, so editing
         * one leaves the other unchanged and the two are never the same reference.
         */
        @Immutable
        object Blupra : BaseSize() {

            override val height: Dp = 28.dp
            override val padX: Dp = 10.dp
            override val padY: Dp = 6.dp
            /**
             * 14dp is half of height 28dp, so as corner radii the rounded ends meet in
             * semicircles; Muxu, Rupo, Pogok (16 of 32), Dadom (10 of 20) and Klemud (8 of 16)
             * keep the same half-height ratio.
             */
            override val roundingBottomLeft: Dp = 14.dp
            /**
             * Reads roundingBottomLeft, assigned on the line above, so all four corners come out
             * 14dp; the chain depends on this order, since a line placed above its source would
             * read the still unset field and get 0.dp.
             */
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.marynae
        }
        /**
         * Height 20dp less twice padY 2dp leaves 16dp for the text line; Eaka reuses this height
         * and typography with no padding.
         */
        @Immutable
        object Dadom : BaseSize() {

            override val height: Dp = 20.dp
            override val padX: Dp = 8.dp
            override val padY: Dp = 2.dp
            override val roundingBottomLeft: Dp = 10.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.petraea
        }
        /**
         * The rating badge between the wreath halves on a tablet (20dp, as the 15x20 wreath): no
         * fill padding or rounding, Dadom's text.
         */
        @Immutable
        object Eaka : BaseSize() {

            /**
             * No radii are set here, so all four come from BaseSize: its roundingBottomLeft reads
             * this object's padY before it is assigned and gets 0.dp, and the other three copy
             * that, so a nonzero padY here would still leave the corners square.
             */
            override val height: Dp = 20.dp
            override val padX: Dp = 0.dp
            override val padY: Dp = 0.dp
            override val textTypo: DsTypo? = DsTypo.petraea
        }
        /**
         * The phone's rating badge (16dp, as the 12x16 wreath), with Klemud's text.
         */
        @Immutable
        object Earo : BaseSize() {

            /**
             * Like Eaka, keeps 0.dp radii from the BaseSize chain whatever padY says; the 16dp
             * height matches Klemud's.
             */
            override val height: Dp = 16.dp
            override val padX: Dp = 0.dp
            override val padY: Dp = 0.dp
            override val textTypo: DsTypo? = DsTypo.naise
        }
        /**
         * Bottom corners 8dp, top corners square, the reverse of Blasor.
         */
        @Immutable
        object Dobra : BaseSize() {

            override val height: Dp = 20.dp
            override val padX: Dp = 12.dp
            override val padY: Dp = 4.dp
            override val roundingBottomLeft: Dp = 8.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = 0.dp
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.naise
        }
        /**
         * Smallest size: 14dp high, and 14 less twice padY 1dp leaves 12dp for text, with 3dp
         * corners far below the 7dp half-height.
         */
        @Immutable
        object Dokuta : BaseSize() {

            override val height: Dp = 14.dp
            override val padX: Dp = 4.dp
            override val padY: Dp = 1.dp
            override val roundingBottomLeft: Dp = 3.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.maira
        }
        /**
         * Same 16dp height as Klemud but with 4dp horizontal padding and radii taken from padX.
         */
        @Immutable
        object Huxa : BaseSize() {

            override val height: Dp = 16.dp
            override val padX: Dp = 4.dp
            override val padY: Dp = 2.dp
            /**
             * Reads this object's padX, already assigned above, so all four corners are 4dp and
             * follow padX if it changes.
             */
            override val roundingBottomLeft: Dp = padX
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.maira
        }
        /**
         * 16dp high with 8dp radii, half the height; 16 less twice padY 2dp leaves 12dp for the
         * naise text.
         */
        @Immutable
        object Klemud : BaseSize() {

            override val height: Dp = 16.dp
            override val padX: Dp = 6.dp
            override val padY: Dp = 2.dp
            override val roundingBottomLeft: Dp = 8.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.naise
        }
        /**
         * No padding and square corners: padX 0.dp is copied down the chain into padY and all four
         * radii, so changing padX alone changes all six values.
         */
        @Immutable
        object Matra : BaseSize() {

            override val height: Dp = 20.dp
            override val padX: Dp = 0.dp
            override val padY: Dp = padX
            override val roundingBottomLeft: Dp = padY
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.amphiris
        }
        /**
         * Duplicates Blupra's numbers and typography.
         */
        @Immutable
        object Muxu : BaseSize() {

            override val height: Dp = 28.dp
            override val padX: Dp = 10.dp
            override val padY: Dp = 6.dp
            override val roundingBottomLeft: Dp = 14.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.marynae
        }
        /**
         * 20dp high like Dadom, with 6dp horizontal padding and 4dp corners, well under the 10dp
         * half-height, and marynae text.
         */
        @Immutable
        object Nokro : BaseSize() {

            override val height: Dp = 20.dp
            override val padX: Dp = 6.dp
            override val padY: Dp = 2.dp
            override val roundingBottomLeft: Dp = 4.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.marynae
        }
        /**
         * Same zero-padding, square-corner chain as Matra, at 16dp height and with marynae instead
         * of amphiris text.
         */
        @Immutable
        object Nuboo : BaseSize() {

            override val height: Dp = 16.dp
            override val padX: Dp = 0.dp
            override val padY: Dp = padX
            override val roundingBottomLeft: Dp = padY
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.marynae
        }
        /**
         * Largest size: 32dp high, and 32 less twice padY 8dp leaves 16dp for text, with 16dp
         * radii.
         */
        @Immutable
        object Pogok : BaseSize() {

            override val height: Dp = 32.dp
            override val padX: Dp = 12.dp
            override val padY: Dp = 8.dp
            override val roundingBottomLeft: Dp = 16.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.marynae
        }
        /**
         * Same height, padY and radii as Blupra and Muxu, but 16dp horizontal padding and kleodora
         * text.
         */
        @Immutable
        object Rupo : BaseSize() {

            override val height: Dp = 28.dp
            override val padX: Dp = 16.dp
            override val padY: Dp = 6.dp
            override val roundingBottomLeft: Dp = 14.dp
            override val roundingBottomRight: Dp = roundingBottomLeft
            override val roundingTopLeft: Dp = roundingBottomRight
            override val roundingTopRight: Dp = roundingTopLeft
            override val textTypo: DsTypo? = DsTypo.kleodora
        }
    }
    /**
     * Thirty-two colour styles, each an object overriding BaseStyle; the map below must list every
     * one for it to be found by name.
     */
    @Immutable
    object Style {

        /**
         * Keys are lower-case strings written out here rather than taken from the object names, so
         * renaming an object keeps its key and a new object needs its own entry.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf<String, BaseStyle>("abel" to Abel, "adia" to Adia, "alli" to Alli, "bun" to Bun, "corin" to Corin, "cudi" to Cudi, "culler" to Culler, "dale" to Dale, "dan" to Dan, "dor" to Dor, "dur" to Dur, "gudi" to Gudi, "gun" to Gun, "hith" to Hith, "issa" to Issa, "kobe" to Kobe, "lam" to Lam, "latim" to Latim, "lolin" to Lolin, "marin" to Marin, "mul" to Mul, "non" to Non, "ote" to Ote, "ran" to Ran, "resh" to Resh, "rigan" to Rigan, "rolin" to Rolin, "sarri" to Sarri, "shun" to Shun, "surin" to Surin, "trul" to Trul, "uruz" to Uruz)
        }

        /**
         * Lowers the input with Kotlin's locale-independent lowercase() before the map lookup, so
         * "Sarri" and "SARRI" both find Sarri, and a name with no key returns null. Size.valueOf
         * matches class names instead, so the two lookups change differently when an object is
         * renamed.
         */
        fun valueOf(value: String): BaseStyle? {
            return all[value.lowercase()]
        }
        /**
         * Defaults are a transparent fill, no gradient, no shadow and the bypass icon key. The
         * textColor default reads fillColor through the overridden getter while the base is still
         * being built, so a subclass that overrides fillColor but not textColor gets the unset
         * field's value, not its own fill.
         */
        @Immutable
        open class BaseStyle {

            open val fillColor: Color = Color.Transparent
            open val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            /**
             * A SoleaColors key, unlike the Color values of the fill and text fields.
             */
            open val iconColorKey: SoleaColors = SoleaColors.bypass
            open val shadow: DsShadow = DsShadow.NO_SHADOW
            open val textColor: Color = fillColor
        }
        /**
         * Compose's Color(Int) reads its argument as a packed ARGB value; this shadow uses the
         * literal 0, the same as Culler's.
         */
        @Immutable
        object Abel : BaseStyle() {

            override val fillColor: Color = Color(2046820352)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            /**
             * Each shadowed style builds its own anonymous DsShadow; all but Dur use a 12dp blur
             * with offset (0, 4dp) and differ only in colour.
             */
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(0)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Shares fill and shadow colour with Issa, Kobe and Ote and differs from them only in
         * iconColorKey; Lolin differs from Adia only in textColor.
         */
        @Immutable
        object Adia : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.hanoi
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Same fill, icon key and text as Trul; only the shadow colour differs.
         */
        @Immutable
        object Alli : BaseStyle() {

            override val fillColor: Color = DsColor.madrid.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1727203141)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Matches Non in icon key, shadow and rome text, and differs from it only in fillColor.
         */
        @Immutable
        object Bun : BaseStyle() {

            override val fillColor: Color = Color(1359414542)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.rome
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.rome.color
        }
        /**
         * Same as Surin except for the shadow colour.
         */
        @Immutable
        object Corin : BaseStyle() {

            override val fillColor: Color = DsColor.hanoi.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(16733230)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Shares its shadow colour literal with Rolin, but with a different fill and text.
         */
        @Immutable
        object Cudi : BaseStyle() {

            override val fillColor: Color = Color(352321535)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(16777215)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            /**
             * The only textColor given as a raw literal rather than a DsColor entry; Gun uses the
             * same literal as its shadow colour.
             */
            override val textColor: Color = Color(1728053247)
        }
        @Immutable
        object Culler : BaseStyle() {

            /**
             * 3070230528 is above Int.MAX_VALUE, so the literal is a Long and resolves to
             * Compose's Color(Long) overload, which takes the ARGB value from its lower 32 bits;
             * the same holds for the large literals in Dur, Latim and Uruz.
             */
            override val fillColor: Color = Color(3070230528)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(0)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Same as Marin except for the shadow colour.
         */
        @Immutable
        object Dale : BaseStyle() {

            override val fillColor: Color = DsColor.alexandria.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711318527)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Same as Dor except for the shadow colour.
         */
        @Immutable
        object Dan : BaseStyle() {

            override val fillColor: Color = DsColor.beirut.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(7578415)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Dor : BaseStyle() {

            override val fillColor: Color = DsColor.beirut.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1718854447)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * The only style with a gradient and with a shadow that differs from the common 12dp form.
         */
        @Immutable
        object Dur : BaseStyle() {

            override val fillColor: Color = DsColor.varna.color
            /**
             * Runs from varna to berbera at 135 degrees, from point (0, 0) to (1, 1); its start
             * colour equals fillColor, so the plain fill and the gradient's first stop match.
             */
            override val fillGradient: DsGradient = object : DsGradient() {
                override val angle: Float = 135.0f
                override val endColor: Color = DsColor.berbera.color
                override val endPoint: Array<Float> = arrayOf<Float>(1.0f, 1.0f)
                override val startColor: Color = DsColor.varna.color
                override val startPoint: Array<Float> = arrayOf<Float>(0.0f, 0.0f)
            }
            override val iconColorKey: SoleaColors = SoleaColors.white
            /**
             * 32dp blur, with offsetY copied from offsetX, which is declared just above and
             * already 0.dp, so the offset is (0, 0).
             */
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 32.dp
                override val color: Color = Color(2382364672)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = offsetX
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Filled with berbera, the colour Dur's gradient ends on, with mexico text.
         */
        @Immutable
        object Gudi : BaseStyle() {

            override val fillColor: Color = DsColor.berbera.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1714498373)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.mexico.color
        }
        /**
         * The fill uses sofia, which most other styles use for text, with metz text on top.
         */
        @Immutable
        object Gun : BaseStyle() {

            override val fillColor: Color = DsColor.sofia.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1728053247)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.metz.color
        }
        /**
         * sydney fill with adelaide text and white icons.
         */
        @Immutable
        object Hith : BaseStyle() {

            override val fillColor: Color = DsColor.sydney.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1040169643)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.adelaide.color
        }
        @Immutable
        object Issa : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.madrid
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Same as Ran except for the text: sofia here, beirut there.
         */
        @Immutable
        object Kobe : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.green
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * pattani fill, otherwise the common pattern of white icons and sofia text.
         */
        @Immutable
        object Lam : BaseStyle() {

            override val fillColor: Color = DsColor.pattani.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1721633586)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Its fill literal is also above Int.MAX_VALUE and goes to Color(Long).
         */
        @Immutable
        object Latim : BaseStyle() {

            override val fillColor: Color = Color(2384403246)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(2038574)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Lolin : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.hanoi
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.hanoi.color
        }
        @Immutable
        object Marin : BaseStyle() {

            override val fillColor: Color = DsColor.alexandria.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(42495)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Mul : BaseStyle() {

            override val fillColor: Color = DsColor.york.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1722313200)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * The rating badge: no fill and no shadow, so the text and the wreath halves stand on the
         * poster; sofia text, icons in their own colours.
         */
        @Immutable
        object Sarri : BaseStyle() {

            /**
             * fillGradient, iconColorKey and shadow stay at the BaseStyle defaults; textColor must
             * stay overridden, since the base default would not pick up this object's fillColor.
             */
            override val fillColor: Color = Color.Transparent
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Differs from Lolin only in using rome for both the icon key and the text where Lolin
         * uses hanoi.
         */
        @Immutable
        object Non : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.rome
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.rome.color
        }
        /**
         * The white-icon member of the group that shares Adia's fill and shadow.
         */
        @Immutable
        object Ote : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Ran : BaseStyle() {

            override val fillColor: Color = Color(460046)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.green
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1711736078)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.beirut.color
        }
        /**
         * Same as Shun except for the shadow colour.
         */
        @Immutable
        object Resh : BaseStyle() {

            override val fillColor: Color = DsColor.dublin.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1719564687)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * rey fill with homs text and white icons.
         */
        @Immutable
        object Rigan : BaseStyle() {

            override val fillColor: Color = DsColor.rey.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1037560764)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.homs.color
        }
        /**
         * Shares Cudi's shadow colour literal but uses sofia text and a different fill.
         */
        @Immutable
        object Rolin : BaseStyle() {

            override val fillColor: Color = Color(687865855)
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(16777215)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Shun : BaseStyle() {

            override val fillColor: Color = DsColor.dublin.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(8288655)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Surin : BaseStyle() {

            override val fillColor: Color = DsColor.hanoi.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(1728009262)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        @Immutable
        object Trul : BaseStyle() {

            override val fillColor: Color = DsColor.madrid.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(15927109)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
        /**
         * Its shadow literal is the same value as Culler's fill literal.
         */
        @Immutable
        object Uruz : BaseStyle() {

            override val fillColor: Color = DsColor.osaka.color
            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val iconColorKey: SoleaColors = SoleaColors.white
            override val shadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 12.dp
                override val color: Color = Color(3070230528)
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
            }
            override val textColor: Color = DsColor.sofia.color
        }
    }

    /**
     * Wide text badge variant.
     */
    @Immutable
    object Wide : Narrow() {

        /**
         * Equals Narrow's 1, so wide and narrow report the same line count.
         */
        override val textLineCount: Int = 1
    }
}
