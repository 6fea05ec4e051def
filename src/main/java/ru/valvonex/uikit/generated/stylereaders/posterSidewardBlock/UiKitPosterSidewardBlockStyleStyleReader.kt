/*
 * Reads the per-state visual attributes of a poster sideward block from a styled attribute array
 * into public mutable properties. The class extends StyleReader and is bound to
 * R.styleable.UiKitPosterSidewardBlock. Its readCommon is empty, so every value comes from
 * readStyled, which fills one property per try block from a fixed array index. Five states
 * (focused, hovered, idle, pressed and touched) each get the same seven values: three text colors,
 * a fill color, an image section scale ratio, shadow parameters and a title text color, plus a
 * single hasTitleIcon flag. Properties keep their declared defaults until readStyled assigns them,
 * and any read that throws is passed to Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * All state lives in public var properties that start at 0, 0.0F, false or null, so callers should
 * read them after readStyled has run. Any caller can also overwrite them afterwards.
 */
@StabilityInferred(parameters = 0)
public class UiKitPosterSidewardBlockStyleStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitPosterSidewardBlock) {

    /**
     * Colors are stored as packed ARGB ints. The default 0 is 0x00000000, fully transparent black,
     * and it is also what getColor returns when the attribute is absent, so an unset color and an
     * unread one look the same.
     */
    public var focusedDetailsTextOverrideColor: Int = 0

    public var focusedExtraItemTextColor: Int = 0

    public var focusedExtraSeparatorTextColor: Int = 0

    public var focusedFillColor: Int = 0

    /**
     * Scale ratios default to 0.0F both here and as the getFloat fallback. A style that omits the
     * attribute therefore leaves the ratio at zero, not at 1.0F.
     */
    public var focusedImageSectionScaleRatio: Float = 0.0F

    /**
     * Nullable shadow parameters. The value is null until readStyled runs, then whatever
     * ShadowDrawableWrapper.createShadowParams returns for the referenced resource, including when
     * the resource ID is 0 because the attribute is missing.
     */
    public var focusedShadow: ShadowDrawableWrapper.Parameters? = null

    public var focusedTitleTextColor: Int = 0

    /**
     * The only value not tied to an interaction state; it is false when the attribute is absent.
     */
    public var hasTitleIcon: Boolean = false

    /**
     * The hovered, idle, pressed and touched groups below repeat the focused group's seven
     * properties with the same types and defaults.
     */
    public var hoveredDetailsTextOverrideColor: Int = 0

    public var hoveredExtraItemTextColor: Int = 0

    public var hoveredExtraSeparatorTextColor: Int = 0

    public var hoveredFillColor: Int = 0

    public var hoveredImageSectionScaleRatio: Float = 0.0F

    public var hoveredShadow: ShadowDrawableWrapper.Parameters? = null

    public var hoveredTitleTextColor: Int = 0

    public var idleDetailsTextOverrideColor: Int = 0

    public var idleExtraItemTextColor: Int = 0

    public var idleExtraSeparatorTextColor: Int = 0

    public var idleFillColor: Int = 0

    public var idleImageSectionScaleRatio: Float = 0.0F

    public var idleShadow: ShadowDrawableWrapper.Parameters? = null

    public var idleTitleTextColor: Int = 0

    public var pressedDetailsTextOverrideColor: Int = 0

    public var pressedExtraItemTextColor: Int = 0

    public var pressedExtraSeparatorTextColor: Int = 0

    public var pressedFillColor: Int = 0

    public var pressedImageSectionScaleRatio: Float = 0.0F

    public var pressedShadow: ShadowDrawableWrapper.Parameters? = null

    public var pressedTitleTextColor: Int = 0

    public var touchedDetailsTextOverrideColor: Int = 0

    public var touchedExtraItemTextColor: Int = 0

    public var touchedExtraSeparatorTextColor: Int = 0

    public var touchedFillColor: Int = 0

    public var touchedImageSectionScaleRatio: Float = 0.0F

    public var touchedShadow: ShadowDrawableWrapper.Parameters? = null

    public var touchedTitleTextColor: Int = 0

    /**
     * Empty: this reader takes nothing from plain resources, so every property depends only on the
     * styled array passed to readStyled.
     */
    override fun readCommon(context: Context, resources: Resources) {
    }

    /**
     * Assigns each property from a literal index into the array, in declaration order. The indices
     * must stay in step with the attribute order of the styleable the array was obtained from. A
     * shift there would silently feed a value into the wrong property or, where the types do not
     * match, make the getter throw. Every getter is given a default, so an attribute the style
     * leaves out yields 0, 0.0F, false or resource ID 0 rather than an exception.
     */
    override fun readStyled(array: TypedArray): Unit {
        // Local copy of the base class context, passed to createShadowParams for each state's
        // shadow read.
        val context: Context = this.context
        // Each read has its own try, so one failing attribute does not skip the others. If
        // Assert.fail returns, the failed property keeps its previous value and reading moves on
        // to the next index.
        try {
            focusedDetailsTextOverrideColor =
                array.getColor(13,
                        0)
        } catch (e: Exception) {
            // The message names the property that failed, with the same name on both sides of the
            // colon, and passes the caught exception along with it.
            Assert.fail("Can't read field: " +
                    "focusedDetailsTextOverrideColor:focusedDetailsTextOverrideColor", e)
        }
        try {
            focusedExtraItemTextColor =
                array.getColor(14,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedExtraItemTextColor:focusedExtraItemTextColor", e)
        }
        try {
            focusedExtraSeparatorTextColor =
                array.getColor(15,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedExtraSeparatorTextColor:focusedExtraSeparatorTextColor", e)
        }
        try {
            focusedFillColor =
                array.getColor(16,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedFillColor:focusedFillColor", e)
        }
        // getFloat reads the focused scale ratio at index 17; an absent attribute gives 0.0F.
        try {
            focusedImageSectionScaleRatio =
                array.getFloat(17,
                        0.0F)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedImageSectionScaleRatio:focusedImageSectionScaleRatio", e)
        }
        // The shadow is stored as a reference, not inline. getResourceId takes the resource ID at
        // index 18 (0 if absent), and createShadowParams builds the parameters from that ID using
        // the local context.
        try {
            focusedShadow =
                ShadowDrawableWrapper.createShadowParams(array.getResourceId(18,
                0), context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedShadow:focusedShadow", e)
        }
        try {
            focusedTitleTextColor =
                array.getColor(19,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedTitleTextColor:focusedTitleTextColor", e)
        }
        // Index 20 is skipped between the focused title color at 19 and this flag at 21; this
        // reader reads only the indices it assigns.
        try {
            hasTitleIcon =
                array.getBoolean(21,
                    false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "hasTitleIcon:hasTitleIcon", e)
        }
        // Hovered values occupy indices 22 to 28, in the same order as the focused block: three
        // text colors, fill, scale ratio, shadow, then title color.
        try {
            hoveredDetailsTextOverrideColor =
                array.getColor(22,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredDetailsTextOverrideColor:hoveredDetailsTextOverrideColor", e)
        }
        try {
            hoveredExtraItemTextColor =
                array.getColor(23,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredExtraItemTextColor:hoveredExtraItemTextColor", e)
        }
        try {
            hoveredExtraSeparatorTextColor =
                array.getColor(24,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredExtraSeparatorTextColor:hoveredExtraSeparatorTextColor", e)
        }
        try {
            hoveredFillColor =
                array.getColor(25,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredFillColor:hoveredFillColor", e)
        }
        try {
            hoveredImageSectionScaleRatio =
                array.getFloat(26,
                        0.0F)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredImageSectionScaleRatio:hoveredImageSectionScaleRatio", e)
        }
        try {
            hoveredShadow =
                ShadowDrawableWrapper.createShadowParams(array.getResourceId(27,
                0), context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredShadow:hoveredShadow", e)
        }
        try {
            hoveredTitleTextColor =
                array.getColor(28,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredTitleTextColor:hoveredTitleTextColor", e)
        }
        // Idle values occupy indices 29 to 35, in the same order.
        try {
            idleDetailsTextOverrideColor =
                array.getColor(29,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleDetailsTextOverrideColor:idleDetailsTextOverrideColor", e)
        }
        try {
            idleExtraItemTextColor =
                array.getColor(30,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleExtraItemTextColor:idleExtraItemTextColor", e)
        }
        try {
            idleExtraSeparatorTextColor =
                array.getColor(31,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleExtraSeparatorTextColor:idleExtraSeparatorTextColor", e)
        }
        try {
            idleFillColor =
                array.getColor(32,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleFillColor:idleFillColor", e)
        }
        try {
            idleImageSectionScaleRatio =
                array.getFloat(33,
                        0.0F)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleImageSectionScaleRatio:idleImageSectionScaleRatio", e)
        }
        try {
            idleShadow =
                ShadowDrawableWrapper.createShadowParams(array.getResourceId(34, 0),
                    context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " + "idleShadow:idleShadow", e)
        }
        try {
            idleTitleTextColor =
                array.getColor(35,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleTitleTextColor:idleTitleTextColor", e)
        }
        // Pressed values jump from 35 to 59 and run to 65; indices 36 to 58 are not read by this
        // class.
        try {
            pressedDetailsTextOverrideColor =
                array.getColor(59,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedDetailsTextOverrideColor:pressedDetailsTextOverrideColor", e)
        }
        try {
            pressedExtraItemTextColor =
                array.getColor(60,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedExtraItemTextColor:pressedExtraItemTextColor", e)
        }
        try {
            pressedExtraSeparatorTextColor =
                array.getColor(61,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedExtraSeparatorTextColor:pressedExtraSeparatorTextColor", e)
        }
        try {
            pressedFillColor =
                array.getColor(62,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedFillColor:pressedFillColor", e)
        }
        try {
            pressedImageSectionScaleRatio =
                array.getFloat(63,
                        0.0F)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedImageSectionScaleRatio:pressedImageSectionScaleRatio", e)
        }
        try {
            pressedShadow =
                ShadowDrawableWrapper.createShadowParams(array.getResourceId(64,
                0), context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedShadow:pressedShadow", e)
        }
        try {
            pressedTitleTextColor =
                array.getColor(65,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedTitleTextColor:pressedTitleTextColor", e)
        }
        // Touched values skip 66 to 68 and use 69 to 75.
        try {
            touchedDetailsTextOverrideColor =
                array.getColor(69,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedDetailsTextOverrideColor:touchedDetailsTextOverrideColor", e)
        }
        try {
            touchedExtraItemTextColor =
                array.getColor(70,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedExtraItemTextColor:touchedExtraItemTextColor", e)
        }
        try {
            touchedExtraSeparatorTextColor =
                array.getColor(71,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedExtraSeparatorTextColor:touchedExtraSeparatorTextColor", e)
        }
        try {
            touchedFillColor =
                array.getColor(72,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedFillColor:touchedFillColor", e)
        }
        try {
            touchedImageSectionScaleRatio =
                array.getFloat(73,
                        0.0F)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedImageSectionScaleRatio:touchedImageSectionScaleRatio", e)
        }
        try {
            touchedShadow =
                ShadowDrawableWrapper.createShadowParams(array.getResourceId(74,
                0), context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedShadow:touchedShadow", e)
        }
        // Last read. Once this block completes, every property reflects the array except any whose
        // read failed.
        try {
            touchedTitleTextColor =
                array.getColor(75,
                        0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedTitleTextColor:touchedTitleTextColor", e)
        }
    }
}
