/*
 * Gathers the knob's appearance in two passes. readCommon reads transition durations from app
 * resources. readStyled reads sizes, the icon drawable, and the fill, stroke and icon colors for
 * the idle, focused and pressed states from the styled attribute array. Results land in public
 * mutable fields that callers read directly. Each read has its own try block, so one failed lookup
 * is reported through Assert.fail with the field and resource names while the remaining reads
 * still run.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

class UiKitKnobStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitKnob) {
    /**
     * Read with TypedArray.getFloat; an unset attribute gives 0.0.
     */
    @JvmField var disabledGlobalOpacity: Float = 0.0f
    /**
     * The focused, idle and pressed fill and stroke colors all come from styled attributes. Each
     * falls back to 0, a transparent color, when its attribute is unset.
     */
    @JvmField var focusedFillColor: Int = 0
    @JvmField var focusedStrokeColor: Int = 0
    /**
     * Null when the style sets no icon attribute, because TypedArray.getDrawable returns null for
     * an undefined index.
     */
    @JvmField var icon: Drawable? = null
    @JvmField var iconColor: Int = 0
    @JvmField var iconSize: Int = 0
    @JvmField var idleFillColor: Int = 0
    @JvmField var idleStrokeColor: Int = 0
    /**
     * Filled from the attribute named size, not knobSize, as the failure message records.
     */
    @JvmField var knobSize: Int = 0
    @JvmField var pressedFillColor: Int = 0
    @JvmField var pressedStrokeColor: Int = 0
    @JvmField var rounding: Int = 0
    @JvmField var strokeSize: Int = 0
    /**
     * Both transition durations are plain resource integers; this class applies no unit conversion
     * to them.
     */
    @JvmField var transitionDurationIn: Int = 0
    @JvmField var transitionDurationOut: Int = 0

    /**
     * Reads only from resources and the context, independent of the attribute array that
     * readStyled receives.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.knobFocusedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedScaleRatio:knobFocusedScaleRatio", e)
        }
        try {
            // getInteger throws Resources.NotFoundException when the id is missing or not an
            // integer, and that exception lands in the catch below.
            resources.getInteger(ru.valvonex.uikit.R.integer.knobFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:knobFocusedTransitionDuration", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.knobHoveredScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredScaleRatio:knobHoveredScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.knobHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:knobHoveredTransitionDuration", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.knobIdleScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleScaleRatio:knobIdleScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.knobIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:knobIdleTransitionDuration", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.knobPressedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedScaleRatio:knobPressedScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.knobPressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:knobPressedTransitionDuration", e)
        }
        try {
            resources.getString(ru.valvonex.uikit.R.string.knobScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: scaleOriginPoint:knobScaleOriginPoint", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.knobTouchedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedScaleRatio:knobTouchedScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.knobTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:knobTouchedTransitionDuration", e)
        }
        try {
            // transitionDurationIn and transitionDurationOut are the only values of this pass
            // stored in fields. On a fresh instance each stays 0 if its read fails and Assert.fail
            // returns.
            transitionDurationIn = resources.getInteger(ru.valvonex.uikit.R.integer.knobTransitionDurationIn)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationIn:knobTransitionDurationIn", e)
        }
        try {
            transitionDurationOut = resources.getInteger(ru.valvonex.uikit.R.integer.knobTransitionDurationOut)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationOut:knobTransitionDurationOut", e)
        }
    }

    /**
     * Each index is an R.styleable.UiKitKnob_* constant: a position within the
     * R.styleable.UiKitKnob attribute list that the constructor passes to StyleReader.
     */
    override fun readStyled(array: TypedArray) {
        try {
            // TypedArray.getString returns null for an unset attribute, and that null goes
            // straight to DsGravity.parseGravityX. Any exception from it is reported below.
            DsGravity.parseGravityX(array.getString(R.styleable.UiKitKnob_iconGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityX:iconGravityX", e)
        }
        try {
            DsGravity.parseGravityY(array.getString(R.styleable.UiKitKnob_iconGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:iconGravityY", e)
        }
        try {
            // Offsets use getDimensionPixelOffset, which truncates toward zero. The sizes below
            // use getDimensionPixelSize, which rounds and keeps a non-zero size at least 1 px. For
            // example, 2.6 px gives an offset of 2 but a size of 3.
            array.getDimensionPixelOffset(R.styleable.UiKitKnob_iconOffsetX, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetX:iconOffsetX", e)
        }
        try {
            array.getDimensionPixelOffset(R.styleable.UiKitKnob_iconOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetY:iconOffsetY", e)
        }
        try {
            // Sizes default to 0 when the style omits the attribute.
            iconSize = array.getDimensionPixelSize(R.styleable.UiKitKnob_iconSize, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:iconSize", e)
        }
        try {
            rounding = array.getDimensionPixelSize(R.styleable.UiKitKnob_rounding, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
        try {
            // The message lists the field name and then the attribute name, here knobSize and
            // size.
            knobSize = array.getDimensionPixelSize(R.styleable.UiKitKnob_size, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: knobSize:size", e)
        }
        try {
            strokeSize = array.getDimensionPixelSize(R.styleable.UiKitKnob_strokeSize, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: strokeSize:strokeSize", e)
        }
        try {
            // The local val only stages the value; the field is assigned only after the read
            // returns without throwing.
            val field = array.getFloat(R.styleable.UiKitKnob_disabledGlobalOpacity, 0.0f)
            disabledGlobalOpacity = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledGlobalOpacity:disabledGlobalOpacity", e)
        }
        try {
            // getColor returns 0 for an unset color, which is the transparent color with every
            // channel at zero.
            val field = array.getColor(R.styleable.UiKitKnob_focusedFillColor, 0)
            focusedFillColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFillColor:focusedFillColor", e)
        }
        try {
            array.getString(R.styleable.UiKitKnob_focusedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedIconColorKey:focusedIconColorKey", e)
        }
        try {
            val field = array.getColor(R.styleable.UiKitKnob_focusedStrokeColor, 0)
            focusedStrokeColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedStrokeColor:focusedStrokeColor", e)
        }
        try {
            array.getColor(R.styleable.UiKitKnob_hoveredFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredFillColor:hoveredFillColor", e)
        }
        try {
            array.getString(R.styleable.UiKitKnob_hoveredIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredIconColorKey:hoveredIconColorKey", e)
        }
        try {
            array.getColor(R.styleable.UiKitKnob_hoveredStrokeColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredStrokeColor:hoveredStrokeColor", e)
        }
        try {
            // When the attribute is unset, getDrawable returns null and icon is overwritten with
            // null, so a drawable from an earlier call does not survive.
            val field = array.getDrawable(R.styleable.UiKitKnob_icon)
            icon = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: icon:icon", e)
        }
        try {
            // iconColor is a single resolved color. The per-state icon color keys read nearby are
            // strings, not resolved colors.
            val field = array.getColor(R.styleable.UiKitKnob_iconColor, 0)
            iconColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconColor:iconColor", e)
        }
        try {
            array.getString(R.styleable.UiKitKnob_iconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconColorKey:iconColorKey", e)
        }
        try {
            // The idle, focused and pressed states each get a fill color field and a stroke color
            // field. Together with iconColor, these seven fields hold all the colors this reader
            // exposes.
            val field = array.getColor(R.styleable.UiKitKnob_idleFillColor, 0)
            idleFillColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleFillColor:idleFillColor", e)
        }
        try {
            array.getString(R.styleable.UiKitKnob_idleIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleIconColorKey:idleIconColorKey", e)
        }
        try {
            val field = array.getColor(R.styleable.UiKitKnob_idleStrokeColor, 0)
            idleStrokeColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleStrokeColor:idleStrokeColor", e)
        }
        try {
            // Each block catches Exception rather than a narrower type. Any runtime failure from
            // the array, such as a wrong value type at an index, is therefore reported with the
            // names in its message.
            val field = array.getColor(R.styleable.UiKitKnob_pressedFillColor, 0)
            pressedFillColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFillColor:pressedFillColor", e)
        }
        try {
            array.getString(R.styleable.UiKitKnob_pressedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedIconColorKey:pressedIconColorKey", e)
        }
        try {
            val field = array.getColor(R.styleable.UiKitKnob_pressedStrokeColor, 0)
            pressedStrokeColor = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedStrokeColor:pressedStrokeColor", e)
        }
        try {
            array.getColor(R.styleable.UiKitKnob_touchedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedFillColor:touchedFillColor", e)
        }
        try {
            array.getString(R.styleable.UiKitKnob_touchedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedIconColorKey:touchedIconColorKey", e)
        }
        try {
            array.getColor(R.styleable.UiKitKnob_touchedStrokeColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedStrokeColor:touchedStrokeColor", e)
        }
    }
}
