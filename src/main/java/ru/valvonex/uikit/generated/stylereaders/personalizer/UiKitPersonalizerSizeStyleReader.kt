/*
 * Holds the personalizer's size-dependent values: pixel heights plus resource ids of button size
 * data. All of them are read in readStyled from the UiKitPersonalizer styleable. Each attribute is
 * read in its own try, with exceptions handed to Assert.fail. readCommon does nothing.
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
class UiKitPersonalizerSizeStyleReader(context: Context): StyleReader(context, R.styleable.UiKitPersonalizer)  {

    var buttonBlockHeight: Int = 0
    /**
     * Resource id, not a resolved value. 0 means the attribute was absent, since 0 is never a
     * valid resource id.
     */
    var buttonSizeData: Int = 0
    var extraButtonSizeData: Int = 0
    var height: Int = 0
    var imageHeightMax: Int = 0
    /**
     * Read independently of imageHeightMax; no ordering between the two is enforced in this
     * reader.
     */
    var imageHeightMin: Int = 0

    override fun readCommon(context: Context, res: Resources) {
    }

    override fun readStyled(array: TypedArray) {
        try {
            buttonBlockHeight = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_buttonBlockHeight, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonBlockHeight:buttonBlockHeight", e) }
        try {
            buttonSizeData = array.getResourceId(R.styleable.UiKitPersonalizer_buttonSizeData, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonSizeData:buttonSizeData", e) }
        try {
            // The key string is read and dropped. getString returns null for an undefined
            // attribute without throwing, so only other failures reach the catch.
            array.getString(R.styleable.UiKitPersonalizer_buttonSizeKey)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonSizeKey:buttonSizeKey", e) }
        try {
            extraButtonSizeData = array.getResourceId(R.styleable.UiKitPersonalizer_extraButtonSizeData, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonSizeData:extraButtonSizeData", e) }
        try {
            array.getString(R.styleable.UiKitPersonalizer_extraButtonSizeKey)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonSizeKey:extraButtonSizeKey", e) }
        try {
            // Defaults to 0 when unset. getDimensionPixelSize rounds, so 47.5 px reads as 48.
            height = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_height, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: height:height", e) }
        try {
            imageHeightMax = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_imageHeightMax, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: imageHeightMax:imageHeightMax", e) }
        try {
            imageHeightMin = array.getDimensionPixelSize(R.styleable.UiKitPersonalizer_imageHeightMin, 0)
        } catch (e: Exception) { Assert.fail("Can't read field: imageHeightMin:imageHeightMin", e) }
    }
}
