/*
 * Holds design tokens for a stub element: named fill styles that pair a base color with start and
 * end opacities, and named corner-rounding modes that give four corner radii in dp. Both groups
 * are singleton objects reached through string-keyed maps built lazily on first read. Rounding
 * modes that depend on width are registered under their Narrow variant. Calling byWidth with the
 * available width swaps in the Narrow or Wide object at a 600.dp threshold, while fixed modes
 * return themselves. Callers look a mode up by key, call byWidth, then read the corners or
 * isFullyRounded.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsStub {
    /**
     * Builds a new Narrow instance on first read and caches it, so later reads return that same
     * object. It is a different object from Wide, even though Wide is also a Narrow.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Returns the Wide singleton. Its type is a subtype of Narrow, so it can be used anywhere
     * narrow is accepted.
     */
    val wide: Wide by lazy { DsStub.Wide }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()

    @Immutable
    object Style {
        /**
         * Keys are lowercase style names. Map.get returns null for an unknown key, so a caller
         * must handle a missing style. The map is built once, on first access.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "rodi" to Rodi,
                "enla" to Enla,
                "vuhed" to Vuhed,
                "dadel" to Dadel,
                "tulun" to Tulun,
                "ebor" to Ebor,
                "todam" to Todam
            )
        }

        /**
         * The defaults are a transparent color with zero opacity in both states, so a style that
         * overrides nothing paints nothing visible.
         */
        @Immutable
        open class BaseStyle {
            open val fillBaseColor: Color = Color.Transparent
            open val startFillOpacity: kotlin.Float = 0.0f
            open val endFillOpacity: kotlin.Float = 0.0f

            init {
                val fillOpacityByState = { s: String ->
                    when (s) {
                        "start" -> {
                            startFillOpacity
                        }
                        "end" -> {
                            endFillOpacity
                        }
                        else -> { startFillOpacity }
                    }
                }
            }
        }

        @Immutable
        object Rodi : BaseStyle() {
            /**
             * Rodi and Enla hold identical values under different keys. Opacity falls from 1.0 at
             * start to 0.48 at end.
             */
            override val fillBaseColor: Color = DsColor.varna.color
            override val startFillOpacity: kotlin.Float = 1.0f
            override val endFillOpacity: kotlin.Float = 0.48f
        }

        @Immutable
        object Enla : BaseStyle() {
            override val fillBaseColor: Color = DsColor.varna.color
            override val startFillOpacity: kotlin.Float = 1.0f
            override val endFillOpacity: kotlin.Float = 0.48f
        }

        @Immutable
        object Vuhed : BaseStyle() {
            override val fillBaseColor: Color = DsColor.berbera.color
            override val startFillOpacity: kotlin.Float = 1.0f
            override val endFillOpacity: kotlin.Float = 0.48f
        }

        @Immutable
        object Dadel : BaseStyle() {
            override val fillBaseColor: Color = DsColor.varna.color
            override val startFillOpacity: kotlin.Float = 1.0f
            override val endFillOpacity: kotlin.Float = 0.48f

            init {
                object : DsGradient() {
                    override val angle: kotlin.Float = 0.0f
                    override val startColor = DsColor.metz.color
                    override val startPoint = arrayOf<kotlin.Float>(0.5f, 1.0f)
                    override val endColor = Color(0x100E19)
                    override val endPoint = arrayOf(0.5f, 0.0f)
                }
            }
        }

        @Immutable
        object Tulun : BaseStyle() {
            /**
             * Opacity here rises from 0.08 at start to 0.48 at end, the reverse of the Rodi
             * pattern.
             */
            override val fillBaseColor: Color = DsColor.sofia.color
            override val startFillOpacity: kotlin.Float = 0.08f
            override val endFillOpacity: kotlin.Float = 0.48f
        }

        @Immutable
        object Ebor : BaseStyle() {
            /**
             * The start opacity of 0.16 sits above the end opacity of 0.08. Todam repeats these
             * numbers with a different base color.
             */
            override val fillBaseColor: Color = DsColor.sofia.color
            override val startFillOpacity: kotlin.Float = 0.16f
            override val endFillOpacity: kotlin.Float = 0.08f
        }

        @Immutable
        object Todam : BaseStyle() {
            override val fillBaseColor: Color = DsColor.sofala.color
            override val startFillOpacity: kotlin.Float = 0.16f
            override val endFillOpacity: kotlin.Float = 0.08f
        }
    }

    @Immutable
    object RoundingMode {
        /**
         * Width-dependent modes are stored as their Narrow object. For example, all["poster"]
         * gives Poster.Narrow with 12.dp corners, and calling byWidth(720.dp) on it gives
         * Poster.Wide with 16.dp corners. An unknown key yields null.
         */
        val all: Map<String, BaseRoundingMode> by lazy {
            mapOf(
                "misc" to Misc,
                "poster" to Poster.Narrow,
                "person" to Person,
                "tile" to Tile,
                "bar" to Bar,
                "chir" to Chir,
                "ardal" to Ardal,
                "cohs" to Cohs,
                "iros" to Iros,
                "vila" to Vila,
                "chorq" to Chorq,
                "xe" to Xe,
                "erti" to Erti,
                "selm" to Selm,
                "vox" to Vox,
                "is" to Is.Narrow,
                "fich" to Fich.Narrow,
                "sa" to Sa.Narrow,
                "qha" to Qha.Narrow
            )
        }

        /**
         * The base mode has every corner at 0.dp and isFullyRounded false, which is a square
         * shape. Subclasses override only what differs.
         */
        @Immutable
        open class BaseRoundingMode {
            open val roundingTopRight: Dp = 0.dp
            open val roundingTopLeft: Dp = 0.dp
            open val roundingBottomLeft: Dp = 0.dp
            open val roundingBottomRight: Dp = 0.dp

            open fun isFullyRounded(): kotlin.Boolean = false
            /**
             * Returns the receiver unchanged, so calling byWidth on any map entry is harmless even
             * when the mode does not vary with width.
             */
            open fun byWidth(width: Dp): BaseRoundingMode = this
        }

        @Immutable
        open class Poster : BaseRoundingMode() {
            /**
             * The override is final, so Narrow and Wide cannot replace it. Both variants delegate
             * to the companion, so Poster.Wide.byWidth(300.dp) returns Poster.Narrow.
             */
            final override fun byWidth(width: Dp): BaseRoundingMode = Companion.byWidth(width)

            companion object {
                // The comparison is strict: 599.dp picks Narrow, while exactly 600.dp picks Wide.
                // The return type is Poster, which is narrower than the BaseRoundingMode type of
                // the override.
                fun byWidth(width: Dp): Poster = if (width < 600.dp) Narrow else Wide
            }

            @Immutable
            object Narrow : Poster() {
                override val roundingTopRight: Dp = 12.dp
                override val roundingTopLeft: Dp = 12.dp
                override val roundingBottomLeft: Dp = 12.dp
                override val roundingBottomRight: Dp = 12.dp
            }

            @Immutable
            object Wide : Poster() {
                override val roundingTopRight: Dp = 16.dp
                override val roundingTopLeft: Dp = 16.dp
                override val roundingBottomLeft: Dp = 16.dp
                override val roundingBottomRight: Dp = 16.dp
            }
        }

        @Immutable
        object Tile : BaseRoundingMode() {
            /**
             * These are the same 16.dp radii as Chorq and Poster.Wide, but this is a separate
             * object under its own key.
             */
            override val roundingTopRight: Dp = 16.dp
            override val roundingTopLeft: Dp = 16.dp
            override val roundingBottomLeft: Dp = 16.dp
            override val roundingBottomRight: Dp = 16.dp
        }

        @Immutable
        object Person : BaseRoundingMode() {
            /**
             * All corners are 0.dp, and roundness is expressed only through isFullyRounded
             * returning true. Code that reads only the corner values sees a square.
             */
            override val roundingTopRight: Dp = 0.dp
            override val roundingTopLeft: Dp = 0.dp
            override val roundingBottomLeft: Dp = 0.dp
            override val roundingBottomRight: Dp = 0.dp

            override fun isFullyRounded(): kotlin.Boolean = true
        }

        @Immutable
        object Vox : BaseRoundingMode() {
            /**
             * Only the top corners are rounded, at 8.dp, and the bottom corners stay square.
             */
            override val roundingTopRight: Dp = 8.dp
            override val roundingTopLeft: Dp = 8.dp
            override val roundingBottomLeft: Dp = 0.dp
            override val roundingBottomRight: Dp = 0.dp
        }

        @Immutable
        object Bar : BaseRoundingMode() {
            /**
             * Bar and Ardal carry identical 4.dp radii under separate keys.
             */
            override val roundingTopRight: Dp = 4.dp
            override val roundingTopLeft: Dp = 4.dp
            override val roundingBottomLeft: Dp = 4.dp
            override val roundingBottomRight: Dp = 4.dp
        }

        @Immutable
        object Chir : BaseRoundingMode() {
            /**
             * At 2.dp, these are the smallest non-zero radii among the modes.
             */
            override val roundingTopRight: Dp = 2.dp
            override val roundingTopLeft: Dp = 2.dp
            override val roundingBottomLeft: Dp = 2.dp
            override val roundingBottomRight: Dp = 2.dp
        }

        @Immutable
        object Ardal : BaseRoundingMode() {
            override val roundingTopRight: Dp = 4.dp
            override val roundingTopLeft: Dp = 4.dp
            override val roundingBottomLeft: Dp = 4.dp
            override val roundingBottomRight: Dp = 4.dp
        }

        /**
         * Cohs, Iros, Vila, Chorq, Xe and Erti form a ladder of uniform radii: 6, 8, 12, 16, 20
         * and 24 dp.
         */
        @Immutable
        object Cohs : BaseRoundingMode() {
            override val roundingTopRight: Dp = 6.dp
            override val roundingTopLeft: Dp = 6.dp
            override val roundingBottomLeft: Dp = 6.dp
            override val roundingBottomRight: Dp = 6.dp
        }

        @Immutable
        object Iros : BaseRoundingMode() {
            override val roundingTopRight: Dp = 8.dp
            override val roundingTopLeft: Dp = 8.dp
            override val roundingBottomLeft: Dp = 8.dp
            override val roundingBottomRight: Dp = 8.dp
        }

        @Immutable
        object Vila : BaseRoundingMode() {
            override val roundingTopRight: Dp = 12.dp
            override val roundingTopLeft: Dp = 12.dp
            override val roundingBottomLeft: Dp = 12.dp
            override val roundingBottomRight: Dp = 12.dp
        }

        @Immutable
        object Chorq : BaseRoundingMode() {
            override val roundingTopRight: Dp = 16.dp
            override val roundingTopLeft: Dp = 16.dp
            override val roundingBottomLeft: Dp = 16.dp
            override val roundingBottomRight: Dp = 16.dp
        }

        @Immutable
        object Xe : BaseRoundingMode() {
            override val roundingTopRight: Dp = 20.dp
            override val roundingTopLeft: Dp = 20.dp
            override val roundingBottomLeft: Dp = 20.dp
            override val roundingBottomRight: Dp = 20.dp
        }

        @Immutable
        object Erti : BaseRoundingMode() {
            override val roundingTopRight: Dp = 24.dp
            override val roundingTopLeft: Dp = 24.dp
            override val roundingBottomLeft: Dp = 24.dp
            override val roundingBottomRight: Dp = 24.dp
        }

        @Immutable
        object Selm : BaseRoundingMode() {
            /**
             * Same values as Person: zero corners, with full rounding signalled only through the
             * flag.
             */
            override val roundingTopRight: Dp = 0.dp
            override val roundingTopLeft: Dp = 0.dp
            override val roundingBottomLeft: Dp = 0.dp
            override val roundingBottomRight: Dp = 0.dp

            override fun isFullyRounded(): kotlin.Boolean = true
        }

        @Immutable
        object Misc : BaseRoundingMode() {
            /**
             * These are the same 8.dp radii as Iros.
             */
            override val roundingTopRight: Dp = 8.dp
            override val roundingTopLeft: Dp = 8.dp
            override val roundingBottomLeft: Dp = 8.dp
            override val roundingBottomRight: Dp = 8.dp
        }

        @Immutable
        open class Is : BaseRoundingMode() {
            /**
             * Uses the same strict 600.dp rule as Poster, but inline rather than through a
             * companion helper. Narrow gives 12.dp and Wide gives 16.dp.
             */
            final override fun byWidth(width: Dp): BaseRoundingMode = if (width < 600.dp) Narrow else Wide

            /**
             * The companion is empty. Unlike Poster's, it offers no static byWidth, so choosing a
             * variant needs an instance such as Is.Narrow.
             */
            companion object

            @Immutable
            object Narrow : Is() {
                override val roundingTopRight: Dp = 12.dp
                override val roundingTopLeft: Dp = 12.dp
                override val roundingBottomLeft: Dp = 12.dp
                override val roundingBottomRight: Dp = 12.dp
            }

            @Immutable
            object Wide : Is() {
                override val roundingTopRight: Dp = 16.dp
                override val roundingTopLeft: Dp = 16.dp
                override val roundingBottomLeft: Dp = 16.dp
                override val roundingBottomRight: Dp = 16.dp
            }
        }

        @Immutable
        open class Fich : BaseRoundingMode() {
            /**
             * Below 600.dp the radius is 8.dp, and from 600.dp up it is 12.dp.
             */
            final override fun byWidth(width: Dp): BaseRoundingMode = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Fich() {
                override val roundingTopRight: Dp = 8.dp
                override val roundingTopLeft: Dp = 8.dp
                override val roundingBottomLeft: Dp = 8.dp
                override val roundingBottomRight: Dp = 8.dp
            }

            @Immutable
            object Wide : Fich() {
                override val roundingTopRight: Dp = 12.dp
                override val roundingTopLeft: Dp = 12.dp
                override val roundingBottomLeft: Dp = 12.dp
                override val roundingBottomRight: Dp = 12.dp
            }
        }

        @Immutable
        open class Sa : BaseRoundingMode() {
            /**
             * The radius goes from 16.dp on Narrow to 24.dp on Wide, the largest step among the
             * width-dependent modes.
             */
            final override fun byWidth(width: Dp): BaseRoundingMode = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Sa() {
                override val roundingTopRight: Dp = 16.dp
                override val roundingTopLeft: Dp = 16.dp
                override val roundingBottomLeft: Dp = 16.dp
                override val roundingBottomRight: Dp = 16.dp
            }

            @Immutable
            object Wide : Sa() {
                override val roundingTopRight: Dp = 24.dp
                override val roundingTopLeft: Dp = 24.dp
                override val roundingBottomLeft: Dp = 24.dp
                override val roundingBottomRight: Dp = 24.dp
            }
        }

        @Immutable
        open class Qha : BaseRoundingMode() {
            /**
             * The radius goes from 16.dp on Narrow to 20.dp on Wide. Narrow matches Sa.Narrow, but
             * the two stay distinct objects of different classes.
             */
            final override fun byWidth(width: Dp): BaseRoundingMode = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            object Narrow : Qha() {
                override val roundingTopRight: Dp = 16.dp
                override val roundingTopLeft: Dp = 16.dp
                override val roundingBottomLeft: Dp = 16.dp
                override val roundingBottomRight: Dp = 16.dp
            }

            @Immutable
            object Wide : Qha() {
                override val roundingTopRight: Dp = 20.dp
                override val roundingTopLeft: Dp = 20.dp
                override val roundingBottomLeft: Dp = 20.dp
                override val roundingBottomRight: Dp = 20.dp
            }
        }
    }
}
