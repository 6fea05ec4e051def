/*
 * Collects the look of one progress-scale item into public fields that other code reads once they
 * are filled. The values come from two places: readCommon takes fixed dimensions, colors, booleans
 * and gravity strings from app resources, while readStyled takes per-style values from a
 * TypedArray indexed by the UiKitProgressScaleItem attribute set. Every field starts at zero or
 * false and keeps that default until the method that fills it has run. Each read sits in its own
 * try block, so a failure is reported through Assert.fail with the field and resource name, and,
 * if Assert.fail returns, the remaining reads still run.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.Assert

/**
 * The UiKitProgressScaleItem_* indexes used in readStyled are positions in the
 * R.styleable.UiKitProgressScaleItem array passed to StyleReader here, so both must refer to the
 * same styleable.
 */
class UiKitProgressScaleItemStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitProgressScaleItem) {

    /**
     * Pixel fields are whole pixels, not dp, because they come from getDimensionPixelSize or
     * getDimensionPixelOffset.
     */
    var captionHeight : Int = 0
    /**
     * Color fields hold packed ARGB ints.
     */
    var captionTextColor : Int = 0
    var captionTextGravityX : Int = 0
    var captionTextGravityY : Int = 0
    var captionTextHeightMax : Int = 0
    var captionTextLineCountMax : Int = 0
    /**
     * Holds a style resource id, or 0 when the attribute is absent, since 0 is never a valid
     * resource id.
     */
    @StyleRes() var captionTextTypo : Int = 0
    var captionWidth : Int = 0
    var flowIsVertical : Boolean = false
    var flowReverse : Boolean = false
    /**
     * Set only in readStyled, where a missing attribute yields 0f.
     */
    var globalOpacity : Float = 0f
    var height : Int = 0
    var noteHeight : Int = 0
    var noteOffsetLeft : Int = 0
    var noteOffsetTop : Int = 0
    var noteTextColor : Int = 0
    var noteTextGravityX : Int = 0
    var noteTextGravityY : Int = 0
    var noteTextHeightMax : Int = 0
    var noteTextLineCountMax : Int = 0
    @StyleRes() var noteTextTypo : Int = 0

    /**
     * Fills only the fields backed by plain resources, which do not vary with the style
     * attributes. If a read throws, that assignment never happens, so the field keeps whatever
     * value it had before.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {                     
            // getDimensionPixelSize rounds to the nearest pixel and turns a non-zero value that
            // would round to 0 into 1, so 2.6px gives 3 and 0.3px gives 1.
            captionHeight = resources.getDimensionPixelSize(R.dimen.progressScaleItemCaptionHeight)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionHeight:progressScaleItemCaptionHeight", e)
        }
        try {                     
            // ContextCompat.getColor resolves the color through this context, so themed color
            // resources follow the context's theme.
            captionTextColor = ContextCompat.getColor(context, R.color.progressScaleItemCaptionTextColor)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionTextColor:progressScaleItemCaptionTextColor", e)
        }
        try {                     
            // The gravity is stored as a string resource, and UiKitUtils.parseGravityX turns it
            // into the int kept here. Any exception from parsing is caught by the same block as a
            // missing resource.
            captionTextGravityX = UiKitUtils.parseGravityX(resources.getString(R.string.progressScaleItemCaptionTextGravityX))                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionTextGravityX:progressScaleItemCaptionTextGravityX", e)
        }
        try {                     
            captionTextGravityY = UiKitUtils.parseGravityY(resources.getString(R.string.progressScaleItemCaptionTextGravityY))                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionTextGravityY:progressScaleItemCaptionTextGravityY", e)
        }
        try {                     
            captionWidth = resources.getDimensionPixelSize(R.dimen.progressScaleItemCaptionWidth)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionWidth:progressScaleItemCaptionWidth", e)
        }
        try {                     
            // Boolean resources can differ by configuration qualifier, so the flow direction may
            // change with device configuration.
            flowIsVertical = resources.getBoolean(R.bool.progressScaleItemFlowIsVertical)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: flowIsVertical:progressScaleItemFlowIsVertical", e)
        }
        try {                     
            flowReverse = resources.getBoolean(R.bool.progressScaleItemFlowReverse)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: flowReverse:progressScaleItemFlowReverse", e)
        }
        try {                     
            height = resources.getDimensionPixelSize(R.dimen.progressScaleItemHeight)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: height:progressScaleItemHeight", e)
        }
        try {                     
            noteHeight = resources.getDimensionPixelSize(R.dimen.progressScaleItemNoteHeight)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteHeight:progressScaleItemNoteHeight", e)
        }
        try {                     
            // Offsets use getDimensionPixelOffset, which truncates instead of rounding: 2.6px
            // gives 2 and 0.3px gives 0, unlike the sizes above.
            noteOffsetLeft = resources.getDimensionPixelOffset(R.dimen.progressScaleItemNoteOffsetLeft)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteOffsetLeft:progressScaleItemNoteOffsetLeft", e)
        }
        try {                     
            noteOffsetTop = resources.getDimensionPixelOffset(R.dimen.progressScaleItemNoteOffsetTop)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteOffsetTop:progressScaleItemNoteOffsetTop", e)
        }
        try {                     
            noteTextColor = ContextCompat.getColor(context, R.color.progressScaleItemNoteTextColor)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteTextColor:progressScaleItemNoteTextColor", e)
        }
        try {                     
            noteTextGravityX = UiKitUtils.parseGravityX(resources.getString(R.string.progressScaleItemNoteTextGravityX))                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteTextGravityX:progressScaleItemNoteTextGravityX", e)
        }
        try {                     
            noteTextGravityY = UiKitUtils.parseGravityY(resources.getString(R.string.progressScaleItemNoteTextGravityY))                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteTextGravityY:progressScaleItemNoteTextGravityY", e)
        }
    }

    /**
     * Every getter here falls back to 0 or 0f when the attribute is absent, so an unset attribute
     * and an explicit zero look the same to callers. This method does not recycle the array.
     */
    override fun readStyled(typedArray: TypedArray) {
        try {                     
            // Follows the same rounding rule as the sizes in readCommon: a small non-zero value
            // becomes at least 1px.
            captionTextHeightMax = typedArray.getDimensionPixelSize(R.styleable.UiKitProgressScaleItem_captionTextHeightMax, 0)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionTextHeightMax:captionTextHeightMax", e)
        }
        try {                     
            // getInteger throws if the attribute holds a value that is not an integer. The catch
            // reports it, and the field is left unassigned.
            captionTextLineCountMax = typedArray.getInteger(R.styleable.UiKitProgressScaleItem_captionTextLineCountMax, 0)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionTextLineCountMax:captionTextLineCountMax", e)
        }
        try {                     
            // Keeps the referenced style id, not the resolved style, so the caller still has to
            // apply it.
            captionTextTypo = typedArray.getResourceId(R.styleable.UiKitProgressScaleItem_captionTextTypo, 0)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: captionTextTypo:captionTextTypo", e)
        }
        try {                     
            // getFloat reads the attribute as given, with no clamping, so any range limit must be
            // enforced by the code that uses globalOpacity.
            globalOpacity = typedArray.getFloat(R.styleable.UiKitProgressScaleItem_globalOpacity, 0f)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: globalOpacity:globalOpacity", e)
        }
        try {                     
            noteTextHeightMax = typedArray.getDimensionPixelSize(R.styleable.UiKitProgressScaleItem_noteTextHeightMax, 0)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteTextHeightMax:noteTextHeightMax", e)
        }
        try {                     
            noteTextLineCountMax = typedArray.getInteger(R.styleable.UiKitProgressScaleItem_noteTextLineCountMax, 0)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteTextLineCountMax:noteTextLineCountMax", e)
        }
        try {                     
            // As with captionTextTypo, 0 means no style was given.
            noteTextTypo = typedArray.getResourceId(R.styleable.UiKitProgressScaleItem_noteTextTypo, 0)                                          
        } catch (e : Exception){
            Assert.fail("Can't read field: noteTextTypo:noteTextTypo", e)
        }
    }
}
