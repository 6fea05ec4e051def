/*
 * Holds the personalizer's layout limits and on/off flags, taken from styled attributes of the
 * UiKitPersonalizer styleable. readStyled fills every field from the TypedArray it is given, one
 * try block per attribute, with failures passed to Assert.fail. readCommon reads nothing. A field
 * keeps its last value when its read throws.
 */
package ru.valvonex.uikit.generated.stylereaders.personalizer

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitPersonalizerCompositionStyleReader(context: Context): StyleReader(context, R.styleable.UiKitPersonalizer)  {

    var descriptionHeightMax: Int = 0
    var descriptionLineCountMax: Int = 0
    /**
     * Stays false both before any read and when the style does not set the attribute, so callers
     * cannot tell those two cases apart.
     */
    var hasDescription: Boolean = false
    var hasExtraButton: Boolean = false
    var titleBlockHeightMax: Int = 0
    var titleHeightMax: Int = 0
    var titleLineCountMax: Int = 0

    override fun readCommon(context: Context, res: Resources) {
    }

    /**
     * Dimensions come back as rounded pixel sizes and counts as plain integers. The 0 and false
     * defaults apply when the attribute is not defined in the style.
     */
    override fun readStyled(array: TypedArray) {
        try {
            descriptionHeightMax = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_descriptionHeightMax, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: descriptionHeightMax:descriptionHeightMax", e) }
        try {
            // If a style omits descriptionLineCountMax, getInteger returns the default and the
            // field becomes 0, the same as its initial value.
            descriptionLineCountMax = array.getInteger(R.styleable.UiKitPersonalizer_descriptionLineCountMax, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: descriptionLineCountMax:descriptionLineCountMax", e) }
        try {
            hasDescription = array.getBoolean(R.styleable.UiKitPersonalizer_hasDescription, false)
        } catch (e: Exception) { Assert.fail("Can't read field: hasDescription:hasDescription", e) }
        try {
            hasExtraButton = array.getBoolean(R.styleable.UiKitPersonalizer_hasExtraButton, false)
        } catch (e: Exception) { Assert.fail("Can't read field: hasExtraButton:hasExtraButton", e) }
        try {
            // A 0.4 px value still reads as 1 here, because getDimensionPixelSize never rounds a
            // non-zero dimension down to 0.
            titleBlockHeightMax = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_titleBlockHeightMax, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: titleBlockHeightMax:titleBlockHeightMax", e) }
        try {
            titleHeightMax = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_titleHeightMax, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: titleHeightMax:titleHeightMax", e) }
        try {
            titleLineCountMax = array.getInteger(R.styleable.UiKitPersonalizer_titleLineCountMax, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: titleLineCountMax:titleLineCountMax", e) }
    }
}
