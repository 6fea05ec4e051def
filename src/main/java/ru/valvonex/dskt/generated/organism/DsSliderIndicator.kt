/*
 * Holds the fixed visual settings of a slider indicator as singleton objects: a pair of
 * progress-bar setting sets, five named variants with geometry and colours, and three item modes
 * that say whether the current item shows a progress bar and how wide it may grow. Callers pick a
 * variant or mode by referencing its object or by looking up a string key in the matching all map,
 * then read plain properties. Most values are custom getters, so each read recomputes the value,
 * and many chain to other properties of the same object. The gradient and shadow objects are
 * instead built once, when their owning object is first initialised. Per-item fills are chosen at
 * call time through itemFillGradientByState, which maps an item state key to one of four
 * gradients.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Single shared instance whose only stored state is sofiaColor; the nested variants and modes are
 * separate singletons that read it through this object.
 */
@Immutable
public object DsSliderIndicator {

    /**
     * Read from DsColor once, when this object is initialised. The Narrow defaults, Wide and the
     * cap colours of Pierce, Hamstring, Deluge and Squawk all return this stored value, so later
     * changes to what DsColor.sofia.color returns are not seen through them.
     */
    private val sofiaColor: Color = DsColor.sofia.color

    /**
     * Built on first read and then reused; the instance keeps the Narrow class defaults, which are
     * stored fields set in its constructor.
     */
    public val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is already a singleton, so the lazy wrapper only defers the first access to it; narrow
     * and wide report the same two values.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Both properties are open and Wide overrides them, so code that holds a Narrow reference may
     * be reading either set.
     */
    @Immutable
    public open class Narrow {
        public open val itemProgressBarFillColor:Color = sofiaColor       // gen.caption = 'Цвет заполнения полоски прогресс бара текущего итема'
        public open val passedItemProgressCapWidthPercentage:Float = 100f       // gen.caption = 'Ширина (в % от размеров области итема) бейджика прогресс бара пройденного итема'
    }

    /**
     * Overrides both properties with getters that return the same values as the Narrow defaults,
     * so reads give the same results as narrow; the getters here are where the wide settings would
     * be changed to differ.
     */
    @Immutable
    public object Wide : Narrow() {
        override val itemProgressBarFillColor get() = sofiaColor
        override val passedItemProgressCapWidthPercentage:Float get() = 100f
    }

    /**
     * Groups the five indicator variants, each a singleton subclass of BaseVariant.
     */
    @Immutable
    public object Variant {
        /**
         * Built on first read; building it forces all five variant objects to initialise,
         * including their stored gradient objects. mapOf keeps insertion order for iteration, and
         * get with an unknown key returns null, so callers need their own fallback.
         */
        public val all: Map<String, BaseVariant> by lazy { mapOf(
            "pierce" to Pierce,
            "hamstring" to Hamstring,
            "deluge" to Deluge,
            "squawk" to Squawk,
            "thunder" to Thunder,
        ) }
        /**
         * Defaults for every variant: zero sizes, transparent colours, no shadow and no gradient.
         * Subclasses override with getters or with stored values; a stored override in a subclass
         * is assigned only after this base constructor has finished.
         */
        @Immutable
        public open class BaseVariant {
            public open val fillColor:Color = Color.Transparent
            public open val rounding:Dp = 0.dp       // gen.caption = 'Скругление бара'
            public open val padLeft:Dp = 0.dp       // gen.caption = 'Отступ с левой стороны'
            public open val padTop:Dp = 0.dp       // gen.caption = 'Отступ с верхней стороны'
            public open val padBottom:Dp = 0.dp       // gen.caption = 'Отступ с нижней стороны'
            public open val padRight:Dp = 0.dp       // gen.caption = 'Отступ с правой стороны'
            public open val itemGapX:Dp = 0.dp       // gen.caption = 'Расстояние между пунктиками'
            public open val height:Dp = 0.dp       // gen.caption = 'Высота пунктика в не прогрессив режиме, в прогрессив режиме суммарная высота с кэпом прогрессива, которая должна быть больше ширины'
            public open val itemHeight:Dp = 0.dp       // gen.caption = 'Высота пунктика'
            public open val itemCurrentWidth:Dp = 0.dp       // gen.caption = 'Высота, ширина пунктика текущего айтема, не относится к режиму Haven'
            public open val itemOrdinaryWidth:Dp = 0.dp       // gen.caption = 'Высота, ширина пунктика обычного айтема, не относится к режиму Haven'
            public open val itemRounding:Dp = 0.dp       // gen.caption = 'Скругление бара айтема, не относится к режиму Haven'
            public open val passedItemShadow: DsShadow = DsShadow.NO_SHADOW
            public open val itemCoreFillColor:Color = Color.Transparent
            /**
             * This default is read from itemCoreFillColor once, while the base constructor runs,
             * and the read goes through an overriding getter if the subclass has one. Every
             * variant here overrides both properties with getters, so none of them returns this
             * stored default.
             */
            public open val itemProgressCapFillColor:Color = itemCoreFillColor       // gen.caption = 'Цвет заполнения кэпа полоски прогресс бара текущего итема'
            init {
                val itemWidthByState: (String) -> Dp = { stateKey ->
                    when (stateKey) {
                        "item:current" -> itemCurrentWidth
                        "item:ordinary" -> itemOrdinaryWidth
                        else -> itemOrdinaryWidth       // гарантированное значение
                    }
                }
            }
            /**
             * Four item fill gradients, one for each state key accepted by itemFillGradientByState
             * below; all default to NO_GRADIENT.
             */
            public open val itemCoreFillGradient:DsGradient = DsGradient.NO_GRADIENT
            public open val itemNextFillGradient:DsGradient = DsGradient.NO_GRADIENT
            public open val itemPrevFillGradient:DsGradient = DsGradient.NO_GRADIENT
            public open val itemOutsideFillGradient:DsGradient = DsGradient.NO_GRADIENT

            /**
             * Returns the gradient for an item state key. The lambda is created in the base
             * constructor but reads the properties only when it is invoked, so it picks up each
             * subclass's overrides, including gradient objects stored after this constructor ran.
             * Example: on Pierce, "item:core" returns Pierce's core gradient, while an
             * unrecognised key such as "item:current" falls to the else branch and returns the
             * prev gradient.
             */
            public val itemFillGradientByState: (String) -> DsGradient = { stateKey ->

                when (stateKey) {
                    "item:outside" -> itemOutsideFillGradient
                    "item:core" -> itemCoreFillGradient
                    "item:next" -> itemNextFillGradient
                    "item:prev" -> itemPrevFillGradient
                    else -> itemPrevFillGradient       // гарантированное значение
                }
            }
        }

        /**
         * Variant with 2dp tall items, a 32dp current and 20dp ordinary item width, 6dp gaps, and
         * no padding or rounding.
         */
        @Immutable
        public object Pierce : BaseVariant() {
            /**
             * Pierce, Hamstring, Squawk and Thunder all use this same fillColor value; only Deluge
             * differs.
             */
            override val fillColor: Color get() = Color(2038574)
            override val rounding: Dp get() = 0.dp
            /**
             * Padding chains through rounding: padLeft reads rounding, padTop reads padLeft,
             * padBottom reads padTop and padRight reads padBottom. All four resolve to 0dp, and
             * changing rounding changes every pad with it.
             */
            override val padLeft: Dp get() = rounding
            override val padTop: Dp get() = padLeft
            override val padBottom: Dp get() = padTop
            override val padRight: Dp get() = padBottom
            override val height: Dp get() = 2.dp
            override val itemGapX: Dp get() = 6.dp
            /**
             * Follows height, so both are 2dp.
             */
            override val itemHeight: Dp get() = height
            override val itemCurrentWidth: Dp get() = 32.dp
            override val itemOrdinaryWidth: Dp get() = 20.dp
            override val itemRounding: Dp get() = 1.dp
            override val passedItemShadow: DsShadow get() = DsShadow.NO_SHADOW
            override val itemCoreFillColor: Color get() = Color.Transparent
            /**
             * The cap uses the shared sofiaColor instead of following itemCoreFillColor, because
             * this getter replaces the base default.
             */
            override val itemProgressCapFillColor: Color get() = sofiaColor
            /**
             * Gradient overrides are stored, so each anonymous DsGradient is created once, when
             * Pierce is first initialised, and the same instance is returned on every read. All
             * four share the same start and end points, which differ only in the first coordinate,
             * and the same 90f angle.
             */
            override val itemCoreFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                // Start and end colours are equal, so the core fill has no colour change along the
                // gradient.
                override val startColor: Color = Color(1728053247)
                override val endColor: Color = Color(1728053247)
                override val angle: Float = 90f
            }
            /**
             * Starts at the core colour and ends at a second colour; the prev gradient below swaps
             * these two ends.
             */
            override val itemNextFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1728053247)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
            override val itemPrevFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(1728053247)
                override val angle: Float = 90f
            }
            /**
             * Both ends use the second colour, the same one that ends the next gradient and starts
             * the prev gradient.
             */
            override val itemOutsideFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
        }

        /**
         * Variant with 4dp square items, 8dp gaps and no padding or rounding.
         */
        @Immutable
        public object Hamstring : BaseVariant() {
            override val fillColor: Color get() = Color(2038574)
            override val rounding: Dp get() = 0.dp
            override val padLeft: Dp get() = rounding
            override val padTop: Dp get() = padLeft
            override val padBottom: Dp get() = padTop
            override val padRight: Dp get() = padBottom
            override val height: Dp get() = 4.dp
            override val itemGapX: Dp get() = 8.dp
            /**
             * itemHeight reads itemCurrentWidth, which reads height, which ends at 4dp, and
             * itemOrdinaryWidth reads itemHeight, so all of them are 4dp. The chain has to end at
             * height: pointing height at any of these properties would make the getters call each
             * other without end.
             */
            override val itemHeight: Dp get() = itemCurrentWidth
            override val itemCurrentWidth: Dp get() = height
            override val itemOrdinaryWidth: Dp get() = itemHeight
            /**
             * 2dp, half of the 4dp item height.
             */
            override val itemRounding: Dp get() = 2.dp
            override val passedItemShadow: DsShadow get() = DsShadow.NO_SHADOW
            override val itemCoreFillColor: Color get() = Color.Transparent
            override val itemProgressCapFillColor: Color get() = sofiaColor
            /**
             * Core, next and prev all use one colour value at both ends, so these three states
             * fill with the same uniform colour and only the outside gradient differs.
             */
            override val itemCoreFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1040187391)
                override val endColor: Color = Color(1040187391)
                override val angle: Float = 90f
            }
            override val itemNextFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1040187391)
                override val endColor: Color = Color(1040187391)
                override val angle: Float = 90f
            }
            override val itemPrevFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1040187391)
                override val endColor: Color = Color(1040187391)
                override val angle: Float = 90f
            }
            override val itemOutsideFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
        }

        /**
         * Padded variant with 8dp bar rounding.
         */
        @Immutable
        public object Deluge : BaseVariant() {
            override val fillColor: Color get() = Color(687865855)
            override val rounding: Dp get() = 8.dp
            /**
             * padBottom mirrors padTop and padRight mirrors padLeft, giving 10dp horizontal and
             * 6dp vertical padding; vertically 6 + 4 + 6 = 16, which equals height.
             */
            override val padLeft: Dp get() = 10.dp
            override val padTop: Dp get() = 6.dp
            override val padBottom: Dp get() = padTop
            override val padRight: Dp get() = padLeft
            override val height: Dp get() = 16.dp
            override val itemGapX: Dp get() = 6.dp
            /**
             * The 4dp itemHeight drives both item widths, so current and ordinary items are the
             * same size in this variant.
             */
            override val itemHeight: Dp get() = 4.dp
            override val itemCurrentWidth: Dp get() = itemHeight
            override val itemOrdinaryWidth: Dp get() = itemHeight
            override val itemRounding: Dp get() = 2.dp
            override val passedItemShadow: DsShadow get() = DsShadow.NO_SHADOW
            override val itemCoreFillColor: Color get() = Color.Transparent
            override val itemProgressCapFillColor: Color get() = sofiaColor
            /**
             * Same gradient values as Hamstring: core, next and prev are uniform in one colour.
             */
            override val itemCoreFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1040187391)
                override val endColor: Color = Color(1040187391)
                override val angle: Float = 90f
            }
            override val itemNextFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1040187391)
                override val endColor: Color = Color(1040187391)
                override val angle: Float = 90f
            }
            override val itemPrevFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1040187391)
                override val endColor: Color = Color(1040187391)
                override val angle: Float = 90f
            }
            override val itemOutsideFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
        }

        @Immutable
        public object Squawk : BaseVariant() {
            override val fillColor: Color get() = Color(2038574)
            /**
             * rounding reads padLeft, padLeft reads padBottom, padBottom reads itemOrdinaryWidth,
             * which reads itemCurrentWidth and gives 0dp; padTop reads padRight, which reads
             * padLeft. Every pad and the rounding are therefore 0dp. padBottom is the only link
             * that leaves the loop: pointing it at another pad or at rounding would make the
             * getters call each other until the stack overflows.
             */
            override val rounding: Dp get() = padLeft
            override val padLeft: Dp get() = padBottom
            override val padTop: Dp get() = padRight
            override val padBottom: Dp get() = itemOrdinaryWidth
            override val padRight: Dp get() = padLeft
            override val height: Dp get() = 2.dp
            override val itemGapX: Dp get() = 6.dp
            override val itemHeight: Dp get() = height
            /**
             * Both item widths are 0dp, and the pads and rounding follow itemOrdinaryWidth. For
             * example, setting this to 4dp would also make every pad and the bar rounding 4dp.
             */
            override val itemCurrentWidth: Dp get() = 0.dp
            override val itemOrdinaryWidth: Dp get() = itemCurrentWidth
            override val itemRounding: Dp get() = 1.dp
            override val passedItemShadow: DsShadow get() = DsShadow.NO_SHADOW
            override val itemCoreFillColor: Color get() = Color.Transparent
            override val itemProgressCapFillColor: Color get() = sofiaColor
            /**
             * The colour values of all four gradients match Pierce's.
             */
            override val itemCoreFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1728053247)
                override val endColor: Color = Color(1728053247)
                override val angle: Float = 90f
            }
            override val itemNextFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1728053247)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
            override val itemPrevFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(1728053247)
                override val angle: Float = 90f
            }
            override val itemOutsideFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
        }

        @Immutable
        public object Thunder : BaseVariant() {
            override val fillColor: Color get() = Color(2038574)
            /**
             * Same chain as Squawk, so all pads and the rounding resolve through itemOrdinaryWidth
             * to 0dp.
             */
            override val rounding: Dp get() = padLeft
            override val padLeft: Dp get() = padBottom
            override val padTop: Dp get() = padRight
            override val padBottom: Dp get() = itemOrdinaryWidth
            override val padRight: Dp get() = padLeft
            /**
             * Items are 8dp tall, and itemRounding follows itemGapX, so item corners are 4dp, half
             * the item height; changing the gap also changes the rounding.
             */
            override val height: Dp get() = 8.dp
            override val itemGapX: Dp get() = 4.dp
            override val itemHeight: Dp get() = height
            override val itemCurrentWidth: Dp get() = 0.dp
            override val itemOrdinaryWidth: Dp get() = itemCurrentWidth
            override val itemRounding: Dp get() = itemGapX
            /**
             * The only variant with a shadow on passed items. The object is stored, so
             * DsColor.madrid.color is read once for it when Thunder is first initialised, while
             * itemProgressCapFillColor reads the same colour on every access.
             */
            override val passedItemShadow: DsShadow = object : DsShadow() {
                override val blurRadius: Dp = 24.dp
                override val offsetX: Dp = 0.dp
                override val offsetY: Dp = 4.dp
                override val color: Color = DsColor.madrid.color
            }
            /**
             * The only variant with a core fill colour taken from DsColor, and its core gradient
             * is NO_GRADIENT, so itemFillGradientByState("item:core") returns NO_GRADIENT here.
             */
            override val itemCoreFillColor: Color get() = DsColor.berbera.color
            override val itemProgressCapFillColor: Color get() = DsColor.madrid.color
            override val itemCoreFillGradient: DsGradient get() = DsGradient.NO_GRADIENT
            /**
             * The next, prev and outside gradients reuse Pierce's colour values.
             */
            override val itemNextFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(1728053247)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
            override val itemPrevFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(1728053247)
                override val angle: Float = 90f
            }
            override val itemOutsideFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val startColor: Color = Color(16777215)
                override val endColor: Color = Color(16777215)
                override val angle: Float = 90f
            }
        }
    }

    /**
     * Groups the three item modes, each a singleton subclass of BaseItemMode.
     */
    @Immutable
    public object ItemMode {
        /**
         * Same lookup rules as Variant.all: built on first read, insertion order kept, and null
         * for an unknown key.
         */
        public val all: Map<String, BaseItemMode> by lazy { mapOf(
            "static" to Static,
            "progressive" to Progressive,
            "haven" to Haven,
        ) }
        /**
         * Defaults: no progress bar and zero widths.
         */
        @Immutable
        public open class BaseItemMode {
            public open val hasProgressBar:Boolean = false
            public open val currentItemProgressBarWidthMax:Dp = 0.dp       // gen.caption = 'Максимальная высота прогресс бара текущего итема'
            /**
             * Read from currentItemProgressBarWidthMax during base construction, through the
             * overriding getter if one exists. All three modes override both properties with
             * getters, so this default only applies to a subclass that does not override it.
             */
            public open val currentItemProgressCapWidth:Dp = currentItemProgressBarWidthMax       // gen.caption = 'Ширина бейджика, который заглушает часть полоски'
        }

        /**
         * No progress bar, yet a 32dp cap width is set while the bar maximum is 0dp.
         */
        @Immutable
        public object Static : BaseItemMode() {
            override val currentItemProgressBarWidthMax:Dp get() = 0.dp
            override val currentItemProgressCapWidth:Dp get() = 32.dp
            override val hasProgressBar: Boolean get() = false
        }

        /**
         * The only mode with a non-zero bar maximum: the bar may reach 30dp, with a 2dp cap.
         */
        @Immutable
        public object Progressive : BaseItemMode() {
            override val currentItemProgressBarWidthMax:Dp get() = 30.dp
            override val currentItemProgressCapWidth:Dp get() = 2.dp
            override val hasProgressBar: Boolean get() = true
        }

        /**
         * Reports a progress bar but with a 0dp maximum, and the cap width follows that maximum,
         * so both are 0dp; raising the maximum here would raise the cap width with it.
         */
        @Immutable
        public object Haven : BaseItemMode() {
            override val currentItemProgressBarWidthMax:Dp get() = 0.dp
            override val currentItemProgressCapWidth:Dp get() = currentItemProgressBarWidthMax
            override val hasProgressBar: Boolean get() = true
        }
    }
}
