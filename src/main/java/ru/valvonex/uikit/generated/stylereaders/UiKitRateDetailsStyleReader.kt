/*
 * Loads the layout and text settings for a rate-details UI element from Android resources into
 * public integer fields. The two text colours come from fixed colour resources resolved through
 * the context. Every other value is read by index from a TypedArray built for the
 * R.styleable.UiKitRateDetails attribute set. Each value is read inside its own try block, so a
 * failing read is reported through Assert.fail and the remaining reads still run.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitRateDetailsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitRateDetails) {
    /**
     * Every field starts at 0. A field keeps its earlier value when its read throws, and gets the
     * 0 default when its attribute is absent.
     */
    var checkBarGapY: Int = 0
    var checkBarHeight: Int = 0
    var checkBarSizeData: Int = 0
    var noteHeightMax: Int = 0
    var noteLineCountMax: Int = 0
    var noteOffsetBottom: Int = 0
    var noteOffsetLeft: Int = 0
    var noteOffsetRight: Int = 0
    var noteTextColor: Int = 0
    var noteTypo: Int = 0
    var titleHeightMax: Int = 0
    var titleLineCountMax: Int = 0
    var titleOffsetBottom: Int = 0
    var titleOffsetLeft: Int = 0
    var titleOffsetRight: Int = 0
    var titleTextColor: Int = 0
    var titleTypo: Int = 0

    /**
     * Colours are resolved here with ContextCompat.getColor against the given context, so they do
     * not depend on the TypedArray passed to readStyled.
     */
    override fun readCommon(context: Context, resources: Resources) {
        // This guard pattern repeats for every value: one bad resource does not stop the reads
        // that follow it.
        try {
            this.noteTextColor = ContextCompat.getColor(context, R.color.ui_kit_rate_details_note_text_color)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteTextColor:rateDetailsNoteTextColor", e)
        }
        try {
            this.titleTextColor = ContextCompat.getColor(context, R.color.ui_kit_rate_details_title_text_color)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTextColor:rateDetailsTitleTextColor", e)
        }
    }

    // Indices below refer to attributes of R.styleable.UiKitRateDetails
    override fun readStyled(array: TypedArray) {
        try {
            // getDimensionPixelSize rounds to whole pixels and turns any nonzero dimension into at
            // least 1 pixel, so a 0.4px gap becomes 1, not 0.
            this.checkBarGapY = array.getDimensionPixelSize(0, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkBarGapY:checkBarGapY", e)
        }
        try {
            this.checkBarHeight = array.getDimensionPixelSize(1, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkBarHeight:checkBarHeight", e)
        }
        try {
            // getResourceId returns the default 0 when the attribute is unset or is not a resource
            // reference, so 0 means "no resource".
            this.checkBarSizeData = array.getResourceId(2, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkBarSizeData:checkBarSizeData", e)
        }
        try {
            array.getString(3)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkBarSizeKey:checkBarSizeKey", e)
        }
        try {
            this.noteHeightMax = array.getDimensionPixelSize(5, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteHeightMax:noteHeightMax", e)
        }
        try {
            // getInteger falls back to 0 when the attribute is missing, so a 0 here means the
            // style set no limit value.
            this.noteLineCountMax = array.getInteger(6, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteLineCountMax:noteLineCountMax", e)
        }
        try {
            // getDimensionPixelOffset truncates instead of rounding up, so 2.7px becomes 2 and a
            // 0.4px offset becomes 0. Heights use the rounding getter instead.
            this.noteOffsetBottom = array.getDimensionPixelOffset(7, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteOffsetBottom:noteOffsetBottom", e)
        }
        try {
            this.noteOffsetLeft = array.getDimensionPixelOffset(8, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteOffsetLeft:noteOffsetLeft", e)
        }
        try {
            this.noteOffsetRight = array.getDimensionPixelOffset(9, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteOffsetRight:noteOffsetRight", e)
        }
        try {
            // The typography value is stored as a resource id, not resolved here, so it stays 0
            // when the style names none.
            this.noteTypo = array.getResourceId(10, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noteTypo:noteTypo", e)
        }
        try {
            // The title values use the same getters as the matching note values, so the same
            // rounding and default rules apply to them.
            this.titleHeightMax = array.getDimensionPixelSize(12, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleHeightMax:titleHeightMax", e)
        }
        try {
            this.titleLineCountMax = array.getInteger(13, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleLineCountMax:titleLineCountMax", e)
        }
        try {
            this.titleOffsetBottom = array.getDimensionPixelOffset(14, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleOffsetBottom:titleOffsetBottom", e)
        }
        try {
            this.titleOffsetLeft = array.getDimensionPixelOffset(15, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleOffsetLeft:titleOffsetLeft", e)
        }
        try {
            this.titleOffsetRight = array.getDimensionPixelOffset(16, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleOffsetRight:titleOffsetRight", e)
        }
        try {
            // As with noteTypo, a missing title typography leaves 0 in titleTypo.
            this.titleTypo = array.getResourceId(17, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTypo:titleTypo", e)
        }
    }
}
