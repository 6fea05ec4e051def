/*
 * Holds fixed design values for a simple control button along three independent axes: a colour and
 * opacity style, a size, and a narrow or wide set of animation and placement values shared by all
 * styles and sizes. Styles and sizes are singleton objects that override open defaults in a base
 * class. Each of those two axes has a lazily built map from a lower-case name to its object, so
 * callers can choose one by string. Per-state values come from lambda fields that switch on a
 * TouchState and call the open getters when invoked, so one lambda in a base class returns the
 * overriding object's numbers. Nothing is computed at run time beyond properties that copy a value
 * declared earlier.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Works only as a namespace; Style, Size and narrow/wide do not refer to each other, so a caller
 * picks one of each and combines them.
 */
@Immutable
object DsSimpleControlButton {
    @Immutable
    object Style {
        /**
         * Every style object below overrides all of these members, so the base values only matter
         * to a subclass that leaves some out: opacities fall to 0f, the loader to null and the
         * caption colour to transparent.
         */
        @Immutable
        open class BaseStyle {
            open val loaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val focusedContentOpacity get() = 0f
            open val hoveredContentOpacity get() = 0f
            open val idleContentOpacity get() = 0f
            open val touchedContentOpacity get() = 0f
            /**
             * In a plain BaseStyle each key copies the one above it, so all four states resolve to
             * SoleaColors.bypass.
             */
            open val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            open val idleIconColorKey: SoleaColors = hoveredIconColorKey
            open val touchedIconColorKey: SoleaColors = idleIconColorKey
            open val captionTextColor = Color.Transparent
            open val statusIconOpacity get() = 0f
            @JvmField
            val contentOpacityByState: (TouchState) -> Float = {
                when(it) {
                    TouchState.Focused -> focusedContentOpacity
                    TouchState.Hovered -> hoveredContentOpacity
                    TouchState.Idle -> idleContentOpacity
                    else -> touchedContentOpacity
                }
            }
            /**
             * Same dispatch as contentOpacityByState, but for icon colour keys. Each style sets
             * all four keys to one value, so the result varies by style, not by state; Flir, for
             * example, gives SoleaColors.whiteIbizaBana for any state.
             */
            @JvmField
            val iconColorKeyByState: (TouchState) -> SoleaColors = {
                when(it) {
                    TouchState.Focused -> focusedIconColorKey
                    TouchState.Hovered -> hoveredIconColorKey
                    TouchState.Idle -> idleIconColorKey
                    else -> touchedIconColorKey
                }
            }
        }
        @JvmStatic
        val all by lazy {
            mapOf(
                "mox" to Mox,
                "bron" to Bron,
                "flir" to Flir,
                "gex" to Gex,
                "zilna" to Zilna,
                "antag" to Antag,
            )
        }

        @Immutable
        object Mox: BaseStyle() {
            override val focusedContentOpacity = 1f
            override val hoveredContentOpacity = 1f
            override val idleContentOpacity = 1f
            /**
             * Only the touched value differs from 1f, so contentOpacityByState(Idle) returns 1f
             * while the else branch returns 0.72f.
             */
            override val touchedContentOpacity = 0.72f
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            /**
             * Hovered, idle and touched each copy the key declared just above, so all four states
             * use SoleaColors.white. The copies depend on declaration order: a property read
             * before its own initializer has run holds no value yet, so a copy must stay below the
             * line it reads.
             */
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val idleIconColorKey: SoleaColors = hoveredIconColorKey
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val captionTextColor = DsColor.sofia.color
            override val statusIconOpacity = 1f
            override val loaderStyleData = DsLoader.Style.Ceas
        }

        /**
         * Matches Mox value for value. The two are still separate objects, so "mox" and "bron" map
         * to different instances, and a change to one does not carry over to the other.
         */
        @Immutable
        object Bron: BaseStyle() {
            override val focusedContentOpacity = 1f
            override val hoveredContentOpacity = 1f
            override val idleContentOpacity = 1f
            override val touchedContentOpacity = 0.72f
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val idleIconColorKey: SoleaColors = hoveredIconColorKey
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val captionTextColor = DsColor.sofia.color
            override val statusIconOpacity = 1f
            override val loaderStyleData = DsLoader.Style.Ceas
        }

        @Immutable
        object Flir: BaseStyle() {
            override val focusedContentOpacity = 1f
            override val hoveredContentOpacity = 1f
            override val idleContentOpacity = 1f
            override val touchedContentOpacity = 0.72f
            /**
             * Flir differs from Mox only in this icon key; the chain below spreads it to all four
             * states.
             */
            override val focusedIconColorKey: SoleaColors = SoleaColors.whiteIbizaBana
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val idleIconColorKey: SoleaColors = hoveredIconColorKey
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val captionTextColor = DsColor.sofia.color
            override val statusIconOpacity = 1f
            override val loaderStyleData = DsLoader.Style.Ceas
        }

        @Immutable
        object Gex: BaseStyle() {
            override val focusedContentOpacity = 1f
            override val hoveredContentOpacity = 1f
            override val idleContentOpacity = 1f
            override val touchedContentOpacity = 0.72f
            /**
             * Gex differs from Mox only in this icon key.
             */
            override val focusedIconColorKey: SoleaColors = SoleaColors.whiteBana
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val idleIconColorKey: SoleaColors = hoveredIconColorKey
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val captionTextColor = DsColor.sofia.color
            override val statusIconOpacity = 1f
            override val loaderStyleData = DsLoader.Style.Ceas
        }

        /**
         * The only style with the Niko loader, and its icons use SoleaColors.hanoi. Opacities
         * match Mox.
         */
        @Immutable
        object Antag: BaseStyle() {
            override val focusedContentOpacity = 1f
            override val hoveredContentOpacity = 1f
            override val idleContentOpacity = 1f
            override val touchedContentOpacity = 0.72f
            override val focusedIconColorKey: SoleaColors = SoleaColors.hanoi
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val idleIconColorKey: SoleaColors = hoveredIconColorKey
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val captionTextColor = DsColor.sofia.color
            override val statusIconOpacity = 1f
            override val loaderStyleData = DsLoader.Style.Niko
        }

        /**
         * Every content opacity and the status icon opacity are 0.32f, so contentOpacityByState
         * returns 0.32f for any state and touching does not change it. Icons stay white, as in
         * Mox.
         */
        @Immutable
        object Zilna: BaseStyle() {
            override val focusedContentOpacity = 0.32f
            override val hoveredContentOpacity = 0.32f
            override val idleContentOpacity = 0.32f
            override val touchedContentOpacity = 0.32f
            override val focusedIconColorKey: SoleaColors = SoleaColors.white
            override val hoveredIconColorKey: SoleaColors = focusedIconColorKey
            override val idleIconColorKey: SoleaColors = hoveredIconColorKey
            override val touchedIconColorKey: SoleaColors = idleIconColorKey
            override val captionTextColor = DsColor.sofia.color
            override val statusIconOpacity = 0.32f
            override val loaderStyleData = DsLoader.Style.Ceas
        }
    }

    @Immutable
    object Size {
        @Suppress("PropertyName")
        @Immutable
        open class BaseSize {
            open val height = 0.dp
            open val padTop = 0.dp
            open val padRight = 0.dp
            open val padBottom = 0.dp
            open val padLeft = 0.dp
            open val captionOffsetLeft = 0.dp
            open val iconHeight = 0.dp
            open val captionHeight = 0.dp
            open val contentHeight = 0.dp
            open val captionTypo: DsTypo? get() = null
        }
        /**
         * All ten size objects by lower-case name, built lazily on first access; an unknown name
         * yields null.
         */
        @JvmStatic
        val all by lazy {
            mapOf(
                "acor" to Acor,
                "north" to North,
                "fog" to Fog,
                "pyro" to Pyro,
                "quill" to Quill,
                "barb" to Barb,
                "shrub" to Shrub,
                "floret" to Floret,
                "chasm" to Chasm,
                "blast" to Blast,
            )
        }

        @Suppress("PropertyName")
        @Immutable
        object Acor: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            /**
             * In every size here, height equals padTop + contentHeight + padBottom, e.g. 16 + 20 +
             * 16 = 52. Nothing computes it, so changing a vertical padding or the content height
             * means updating height by hand.
             */
            override val height: Dp = 52.dp
            override val padTop = 16.dp
            override val padRight = 16.dp
            override val padBottom = 16.dp
            override val padLeft = 16.dp

            /**
             * captionHeight, contentHeight and iconHeight are equal in every size except Floret,
             * where content and icon are 28 and the caption is 20.
             */
            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        /**
         * North has the same values as Acor and Fog; each is its own object under its own key.
         */
        @Suppress("PropertyName")
        @Immutable
        object North: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            override val height: Dp = 52.dp
            override val padTop = 16.dp
            override val padRight = 16.dp
            override val padBottom = 16.dp
            override val padLeft = 16.dp

            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        @Suppress("PropertyName")
        @Immutable
        object Fog: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            override val height: Dp = 52.dp
            override val padTop = 16.dp
            override val padRight = 16.dp
            override val padBottom = 16.dp
            override val padLeft = 16.dp

            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        @Suppress("PropertyName")
        @Immutable
        object Pyro: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            /**
             * 12 + 20 + 12 = 44. Pyro is the only size with no right padding; the other three
             * sides are 12.
             */
            override val height: Dp = 44.dp
            override val padTop = 12.dp
            override val padRight = 0.dp
            override val padBottom = 12.dp
            override val padLeft = 12.dp
            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        @Suppress("PropertyName")
        @Immutable
        object Quill: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            /**
             * 16 + 16 + 16 = 48. Quill and Blast are the only sizes with 16 high content, and both
             * use DsTypo.marynae instead of amphiris.
             */
            override val height: Dp = 48.dp
            override val padTop = 16.dp
            override val padRight = 16.dp
            override val padBottom = 16.dp
            override val padLeft = 16.dp
            override val captionHeight = 16.dp
            override val contentHeight = 16.dp
            override val iconHeight = 16.dp
            override val captionTypo: DsTypo? = DsTypo.marynae
        }

        @Suppress("PropertyName")
        @Immutable
        object Barb: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            override val height: Dp = 52.dp
            override val padTop = 16.dp
            /**
             * Right padding is 12 against 16 on the left. Height still follows 16 + 20 + 16 = 52,
             * since only vertical padding enters it.
             */
            override val padRight = 12.dp
            override val padBottom = 16.dp
            override val padLeft = 16.dp
            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        @Suppress("PropertyName")
        @Immutable
        object Shrub: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            /**
             * 8 + 20 + 8 = 36, with the same 8 padding on all sides.
             */
            override val height: Dp = 36.dp
            override val padTop = 8.dp
            override val padRight = 8.dp
            override val padBottom = 8.dp
            override val padLeft = 8.dp
            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        @Suppress("PropertyName")
        @Immutable
        object Floret: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            override val height: Dp = 48.dp
            override val padTop = 10.dp
            override val padRight = 10.dp
            override val padBottom = 10.dp
            override val padLeft = 10.dp
            override val captionHeight = 20.dp
            /**
             * Content and icon grow to 28 while the caption stays 20, so the height 10 + 28 + 10 =
             * 48 counts the content height, not the caption height.
             */
            override val contentHeight = 28.dp
            override val iconHeight = 28.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

        @Suppress("PropertyName")
        @Immutable
        object Blast: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            /**
             * 4 + 16 + 4 = 24: a 16 high icon in a 24 high control.
             */
            override val height: Dp = 24.dp
            override val padTop = 4.dp
            override val padRight = 4.dp
            override val padBottom = 4.dp
            override val padLeft = 4.dp
            override val captionHeight = 16.dp
            override val contentHeight = 16.dp
            override val iconHeight = 16.dp
            override val captionTypo: DsTypo? = DsTypo.marynae
        }

        @Suppress("PropertyName")
        @Immutable
        object Chasm: BaseSize(){
            override val captionOffsetLeft: Dp = 8.dp
            /**
             * 10 + 20 + 10 = 40, with 16 horizontal padding.
             */
            override val height: Dp = 40.dp
            override val padTop = 10.dp
            override val padRight = 16.dp
            override val padBottom = 10.dp
            override val padLeft = 16.dp
            override val captionHeight = 20.dp
            override val contentHeight = 20.dp
            override val iconHeight = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
        }

    }

    /**
     * One shared Narrow instance, created on first access. Narrow is a class, not an object, so
     * other instances or subclasses can exist, whereas wide always returns the single Wide object.
     */
    val narrow by lazy { Narrow() }

    /**
     * Animation and placement values that do not depend on the chosen style or size. Members
     * written with get() are re-evaluated on every read and have no backing field; the others hold
     * a stored value.
     */
    @Immutable
    open class Narrow {
        open val idleTransitionDuration get() = 300
        open val hoveredTransitionDuration get() = 200
        open val focusedTransitionDuration get() = 200
        /**
         * The touched values are stored fields, while the other three states use getters. Either
         * form can be overridden, as Wide shows.
         */
        open val touchedTransitionDuration = 200
        open val idleIconScaleRatio get() = 1.0f
        open val hoveredIconScaleRatio get() = 1.1f
        open val focusedIconScaleRatio get() = 1.1f
        open val touchedIconScaleRatio = 0.9f
        open val idleLoaderScaleRatio get() = 1.0f
        open val hoveredLoaderScaleRatio get() = 1.1f
        open val focusedLoaderScaleRatio get() = 1.1f
        open val touchedLoaderScaleRatio = 0.9f
        open val iconScaleOriginPoint = arrayOf(0.5f, 0.5f)
        /**
         * Returns 300 for Idle and 200 for Focused, Hovered and every other state. Like the style
         * lambdas, it calls the getters on each invocation, so a subclass override takes effect.
         */
        @JvmField
        val transitionDurationByState: (TouchState) -> Int = {
            when(it) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
        /**
         * Hovered and Focused give 1.1f, Idle 1.0f, and every other state 0.9f. Loader and icon
         * use the same numbers but separate properties, so either can be changed alone.
         */
        @JvmField
        val loaderScaleRatioByState: (TouchState) -> Float = {
            when(it) {
                TouchState.Focused -> focusedLoaderScaleRatio
                TouchState.Hovered -> hoveredLoaderScaleRatio
                TouchState.Idle -> idleLoaderScaleRatio
                else -> touchedLoaderScaleRatio
            }
        }
        @JvmField
        val iconScaleRatioByState: (TouchState) -> Float = {
            when(it) {
                TouchState.Focused -> focusedIconScaleRatio
                TouchState.Hovered -> hoveredIconScaleRatio
                TouchState.Idle -> idleIconScaleRatio
                else -> touchedIconScaleRatio
            }
        }
        /**
         * Gravity values are plain strings ("center", "start", "end"), so the compiler does not
         * check them; they must match whatever their readers compare against.
         */
        open val captionGravityY get() = "center"
        open val captionLineCount get() = 1
        open val loaderHeight = 20.dp
        open val loaderWidth = 20.dp
        open val loaderGravityY get() = "center"
        open val iconGravityY get() = "center"
        open val loaderSizeData = DsLoader.Size.Siba
        /**
         * The status icon and status loader share a 12 by 12 box, 2 offsets and end/start gravity.
         * The loader adds its own size and style data, Beli and Ceas.
         */
        open val statusIconHeight = 12.dp
        open val statusIconWidth = 12.dp
        open val statusIconOffsetX = 2.dp
        open val statusIconOffsetY = 2.dp
        open val statusIconGravityX = "end"
        open val statusIconGravityY = "start"
        open val statusLoaderHeight = 12.dp
        open val statusLoaderWidth = 12.dp
        open val statusLoaderSizeData = DsLoader.Size.Beli
        open val statusLoaderStyleData = DsLoader.Style.Ceas
        open val statusLoaderOffsetX = 2.dp
        open val statusLoaderOffsetY = 2.dp
        open val statusLoaderGravityX = "end"
        open val statusLoaderGravityY = "start"
    }

    /**
     * Wraps the Wide object in a lazy property so that narrow and wide are read the same way.
     */
    val wide by lazy { Wide }

    /**
     * Re-declares every Narrow value with the same number, so narrow and wide return identical
     * results. The lambdas inherited from Narrow read these overrides.
     */
    @Immutable
    object Wide : Narrow() {
        /**
         * Each stored override is assigned during Wide's own construction, after Narrow's
         * constructor has built the lambdas. This order causes no problem, because the lambdas
         * read the values only when called.
         */
        override val idleTransitionDuration = 300
        override val hoveredTransitionDuration = 200
        override val focusedTransitionDuration = 200
        override val touchedTransitionDuration = 200
        override val idleIconScaleRatio = 1.0f
        override val hoveredIconScaleRatio = 1.1f
        override val focusedIconScaleRatio = 1.1f
        override val touchedIconScaleRatio = 0.9f
        override val idleLoaderScaleRatio = 1.0f
        override val hoveredLoaderScaleRatio = 1.1f
        override val focusedLoaderScaleRatio = 1.1f
        override val touchedLoaderScaleRatio = 0.9f
        override val iconScaleOriginPoint = arrayOf(0.5f, 0.5f)
        override val captionGravityY = "center"
        override val captionLineCount = 1
        override val loaderHeight = 20.dp
        override val loaderWidth = 20.dp
        override val loaderGravityY = "center"
        override val iconGravityY = "center"
        override val loaderSizeData = DsLoader.Size.Siba
        override val statusIconHeight = 12.dp
        override val statusIconWidth = 12.dp
        override val statusIconOffsetX = 2.dp
        override val statusIconOffsetY = 2.dp
        override val statusIconGravityX = "end"
        override val statusIconGravityY = "start"
        override val statusLoaderHeight = 12.dp
        override val statusLoaderWidth = 12.dp
        override val statusLoaderSizeData = DsLoader.Size.Beli
        override val statusLoaderStyleData = DsLoader.Style.Ceas
        override val statusLoaderOffsetX = 2.dp
        override val statusLoaderOffsetY = 2.dp
        override val statusLoaderGravityX = "end"
        override val statusLoaderGravityY = "start"
    }
}
