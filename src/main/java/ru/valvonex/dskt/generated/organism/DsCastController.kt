/*
 * Holds the cast controller's styling tokens as constant values: colors taken from DsColor, a
 * control-button style, a progress-fill gradient, a drop shadow and a set of named sizes. The same
 * tokens are declared three times, with equal values: on the object itself, in Narrow and in Wide.
 * The narrow and wide properties both return the Narrow type, so callers read the same property
 * names whichever layout they pick. Size turns a string id into one of two fixed size objects.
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

@Immutable
public object DsCastController {
    public val castiglia: Color = DsColor.varna.color
    public val squash = DsControlButton.Style.Zero
    public val baker: Color = DsColor.tbilisi.color
    public val azfara: Color = DsColor.berbera.color
    public val malone_text: Color = Color(0x8E1F1B2E)
    /**
     * Each object expression builds its own DsGradient instance, so this gradient and the ones in
     * Narrow and Wide have equal content but are never the same object; compare their fields, not
     * references.
     */
    public val progressValueFillGradient: DsGradient = object : DsGradient() {
        override val angle: Float = 90f
        override val endColor: Color = DsColor.madrid.color
        override val endPoint: Array<Float> = arrayOf(1f, 0.5f,)
        override val startColor: Color = DsColor.berbera.color
        override val startPoint: Array<Float> = arrayOf(0f, 0.5f,)
    }
    /**
     * The shadow is offset only downward (x 0 dp, y 20 dp) with a 40 dp blur; these numbers are
     * repeated in Narrow and Wide and must be changed in all three places to stay alike.
     */
    public val shadow: DsShadow = object : DsShadow() {
        override val blurRadius: Dp = 40.dp
        override val color: Color = DsColor.ibiza.color
        override val offsetX: Dp = 0.dp
        override val offsetY: Dp = 20.dp
    }
    public val niamey: Color = DsColor.sofia.color

    /**
     * The default synchronized lazy creates the instance once, on first read; every later read
     * returns that same Narrow rather than a fresh one.
     */
    public val narrow: Narrow by lazy { Narrow() }
    /**
     * It is typed as Narrow so callers can switch layouts through one type; the lazy only hands
     * back the Wide singleton.
     */
    public val wide: Narrow by lazy { Wide }

    @Immutable
    public object Size {
        @Immutable
        public open class BaseSize(
        ) {
            /**
             * The zero default is seen only if a subclass does not override size; Tanca (60 dp)
             * and Amal (88 dp) both override it.
             */
            public open val size: Dp = 0.dp
        }
        @Immutable
        public object Tanca : BaseSize() {
            public override val size: Dp = 60.dp
            public val control_button_size = DsControlButton.Size.Yasu
            public val ds_text_type: DsTypo = DsTypo.amete
            /**
             * Both text styles are the same DsTypo entry here and in Amal, so the two sizes differ
             * only in their size value.
             */
            public val ds_text_type_2: DsTypo = DsTypo.amete
        }
        @Immutable
        public object Amal : BaseSize() {
            public override val size: Dp = 88.dp
            public val control_button_size = DsControlButton.Size.Yasu
            public val ds_text_type: DsTypo = DsTypo.amete
            public val ds_text_type_2: DsTypo = DsTypo.amete
        }
        /**
         * The map is built on the first getSize call, not when Size is first loaded.
         */
        private val all: Map<String, BaseSize> by lazy {
            mapOf("tanca" to Tanca, "amal" to Amal,)
        }
        /**
         * Lookup is exact and case-sensitive: "amal" gives Amal, while "Amal", an unknown id or an
         * empty string gives null, which callers must handle.
         */
        public fun getSize(id: String): BaseSize? = all[id]
    }

    @Immutable
    public open class Narrow {
        public open val castiglia: Color = DsColor.varna.color
        public open val squash = DsControlButton.Style.Zero
        public open val baker: Color = DsColor.tbilisi.color
        public open val azfara: Color = DsColor.berbera.color
        public open val malone_text: Color = Color(0x8E1F1B2E)
        public open val progressValueFillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 90f
            override val endColor: Color = DsColor.madrid.color
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f,)
            override val startColor: Color = DsColor.berbera.color
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f,)
        }
        public open val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 40.dp
            override val color: Color = DsColor.ibiza.color
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }
        public open val niamey: Color = DsColor.sofia.color
    }

    // Wide layout repeats the narrow values.
    @Immutable
    public object Wide : Narrow() {
        public override val castiglia: Color = DsColor.varna.color
        public override val squash = DsControlButton.Style.Zero
        public override val baker: Color = DsColor.tbilisi.color
        public override val azfara: Color = DsColor.berbera.color
        public override val malone_text: Color = Color(0x8E1F1B2E)
        public override val progressValueFillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 90f
            override val endColor: Color = DsColor.madrid.color
            override val endPoint: Array<Float> = arrayOf(1f, 0.5f,)
            override val startColor: Color = DsColor.berbera.color
            override val startPoint: Array<Float> = arrayOf(0f, 0.5f,)
        }
        public override val shadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 40.dp
            override val color: Color = DsColor.ibiza.color
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 20.dp
        }
        public override val niamey: Color = DsColor.sofia.color
    }
}
