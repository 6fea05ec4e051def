/*
 * Collects the personalizer's fixed design values from app resources into public mutable fields:
 * pixel dimensions, colors, gravity values and style resource ids. All of them are filled by
 * readCommon. It reads each value through Resources, ContextCompat or DsGravity inside its own try
 * block and passes any exception to Assert.fail with the field and resource names. readStyled
 * takes nothing from the TypedArray. Fields start at 0, so a read that throws leaves its field at
 * 0, or at whatever an earlier call stored.
 */
package ru.valvonex.uikit.generated.stylereaders.personalizer

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitPersonalizerCommonFieldsStyleReader(context: Context): StyleReader(context, R.styleable.UiKitPersonalizer)  {

    /**
     * Read with getDimensionPixelSize, which rounds and turns any non-zero dimension into at least
     * 1 px. The offset fields below use getDimensionPixelOffset, which truncates, so 0.4 px gives
     * 1 here but 0 there.
     */
    var buttonGapX: Int = 0
    /**
     * Holds a style resource id taken straight from R.style, not a value resolved from that style.
     */
    var buttonStyleData: Int = 0
    var descriptionOffsetTop: Int = 0
    /**
     * Packed ARGB color int, as returned by ContextCompat.getColor.
     */
    var descriptionTextColor: Int = 0
    /**
     * Holds whatever DsGravity.parseGravityX returns for the string resource; the meaning of the
     * int is defined there.
     */
    var descriptionTextGravityX: Int = 0
    var descriptionTypo: Int = 0
    var extraButtonOffsetTop: Int = 0
    var extraButtonStyleData: Int = 0
    var fillColor: Int = 0
    var imageBlockOffsetBottom: Int = 0
    var imageBlockOffsetTop: Int = 0
    var imageGravityY: Int = 0
    var imageOffsetY: Int = 0
    var imageRounding: Int = 0
    var padBottom: Int = 0
    var padLeft: Int = 0
    var padRight: Int = 0
    var padTop: Int = 0
    var rounding: Int = 0
    var titleTextColor: Int = 0
    var titleTextGravityX: Int = 0
    var titleTypo: Int = 0

    // Values read without being stored are only checked for readability.
    override fun readCommon(context: Context, res: Resources) {
        // Each value sits in its own try, so a failure is reported with the names of that field
        // and resource alone. When a getter throws, the assignment never runs and the field keeps
        // its prior value.
        try {
            buttonGapX = res.getDimensionPixelSize(R.dimen.personalizerButtonGapX)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonGapX:personalizerButtonGapX", e) }
        try {
            res.getBoolean(R.bool.personalizerButtonHasBadge)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonHasBadge:personalizerButtonHasBadge", e) }
        try {
            res.getBoolean(R.bool.personalizerButtonHasBulb)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonHasBulb:personalizerButtonHasBulb", e) }
        try {
            res.getString(R.string.personalizerButtonIconModeKey)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonIconModeKey:personalizerButtonIconModeKey", e) }
        try {
            // Assigns the compile-time style id; nothing from the style is read or checked at this
            // point.
            buttonStyleData = R.style.PersonalizerButtonStyleData
        } catch (e: Exception) { Assert.fail("Can't read field: buttonStyleData:personalizerButtonStyleData", e) }
        try {
            res.getString(R.string.personalizerButtonStyleKey)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonStyleKey:personalizerButtonStyleKey", e) }
        try {
            res.getString(R.string.personalizerButtonTextAlignKey)
        } catch (e: Exception) { Assert.fail("Can't read field: buttonTextAlignKey:personalizerButtonTextAlignKey", e) }
        try {
            // Pixel offset, truncated toward zero: 1.6 px becomes 1 and 0.4 px becomes 0, unlike
            // the pixel-size reads.
            descriptionOffsetTop = res.getDimensionPixelOffset(R.dimen.personalizerDescriptionOffsetTop)
        } catch (e: Exception) { Assert.fail("Can't read field: descriptionOffsetTop:personalizerDescriptionOffsetTop", e) }
        try {
            // Resolved through the Context rather than res. A missing color resource makes this
            // throw, which lands in Assert.fail.
            descriptionTextColor = ContextCompat.getColor(context, R.color.personalizerDescriptionTextColor)
        } catch (e: Exception) { Assert.fail("Can't read field: descriptionTextColor:personalizerDescriptionTextColor", e) }
        try {
            // The string resource is fetched first and then parsed. An exception from either step
            // reaches the same catch, so the message does not tell the two apart.
            descriptionTextGravityX = DsGravity.parseGravityX(res.getString(R.string.personalizerDescriptionTextGravityX))
        } catch (e: Exception) { Assert.fail("Can't read field: descriptionTextGravityX:personalizerDescriptionTextGravityX", e) }
        try {
            descriptionTypo = R.style.PersonalizerDescriptionTypo
        } catch (e: Exception) { Assert.fail("Can't read field: descriptionTypo:personalizerDescriptionTypo", e) }
        try {
            res.getBoolean(R.bool.personalizerExtraButtonHasBadge)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonHasBadge:personalizerExtraButtonHasBadge", e) }
        try {
            res.getBoolean(R.bool.personalizerExtraButtonHasBulb)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonHasBulb:personalizerExtraButtonHasBulb", e) }
        try {
            res.getString(R.string.personalizerExtraButtonIconModeKey)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonIconModeKey:personalizerExtraButtonIconModeKey", e) }
        try {
            extraButtonOffsetTop = res.getDimensionPixelOffset(R.dimen.personalizerExtraButtonOffsetTop)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonOffsetTop:personalizerExtraButtonOffsetTop", e) }
        try {
            extraButtonStyleData = R.style.PersonalizerExtraButtonStyleData
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonStyleData:personalizerExtraButtonStyleData", e) }
        try {
            res.getString(R.string.personalizerExtraButtonStyleKey)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonStyleKey:personalizerExtraButtonStyleKey", e) }
        try {
            res.getString(R.string.personalizerExtraButtonTextAlignKey)
        } catch (e: Exception) { Assert.fail("Can't read field: extraButtonTextAlignKey:personalizerExtraButtonTextAlignKey", e) }
        try {
            fillColor = ContextCompat.getColor(context, R.color.personalizerFillColor)
        } catch (e: Exception) { Assert.fail("Can't read field: fillColor:personalizerFillColor", e) }
        try {
            imageBlockOffsetBottom = res.getDimensionPixelOffset(R.dimen.personalizerImageBlockOffsetBottom)
        } catch (e: Exception) { Assert.fail("Can't read field: imageBlockOffsetBottom:personalizerImageBlockOffsetBottom", e) }
        try {
            imageBlockOffsetTop = res.getDimensionPixelOffset(R.dimen.personalizerImageBlockOffsetTop)
        } catch (e: Exception) { Assert.fail("Can't read field: imageBlockOffsetTop:personalizerImageBlockOffsetTop", e) }
        try {
            // Vertical counterpart of the gravity reads: the string goes through
            // DsGravity.parseGravityY instead of parseGravityX.
            imageGravityY = DsGravity.parseGravityY(res.getString(R.string.personalizerImageGravityY))
        } catch (e: Exception) { Assert.fail("Can't read field: imageGravityY:personalizerImageGravityY", e) }
        try {
            imageOffsetY = res.getDimensionPixelOffset(R.dimen.personalizerImageOffsetY)
        } catch (e: Exception) { Assert.fail("Can't read field: imageOffsetY:personalizerImageOffsetY", e) }
        try {
            // Rounding radii and paddings use getDimensionPixelSize, so a non-zero dimension is
            // never read as 0 px.
            imageRounding = res.getDimensionPixelSize(R.dimen.personalizerImageRounding)
        } catch (e: Exception) { Assert.fail("Can't read field: imageRounding:personalizerImageRounding", e) }
        try {
            padBottom = res.getDimensionPixelSize(R.dimen.personalizerPadBottom)
        } catch (e: Exception) { Assert.fail("Can't read field: padBottom:personalizerPadBottom", e) }
        try {
            padLeft = res.getDimensionPixelSize(R.dimen.personalizerPadLeft)
        } catch (e: Exception) { Assert.fail("Can't read field: padLeft:personalizerPadLeft", e) }
        try {
            padRight = res.getDimensionPixelSize(R.dimen.personalizerPadRight)
        } catch (e: Exception) { Assert.fail("Can't read field: padRight:personalizerPadRight", e) }
        try {
            padTop = res.getDimensionPixelSize(R.dimen.personalizerPadTop)
        } catch (e: Exception) { Assert.fail("Can't read field: padTop:personalizerPadTop", e) }
        try {
            rounding = res.getDimensionPixelSize(R.dimen.personalizerRounding)
        } catch (e: Exception) { Assert.fail("Can't read field: rounding:personalizerRounding", e) }
        try {
            titleTextColor = ContextCompat.getColor(context, R.color.personalizerTitleTextColor)
        } catch (e: Exception) { Assert.fail("Can't read field: titleTextColor:personalizerTitleTextColor", e) }
        try {
            titleTextGravityX = DsGravity.parseGravityX(res.getString(R.string.personalizerTitleTextGravityX))
        } catch (e: Exception) { Assert.fail("Can't read field: titleTextGravityX:personalizerTitleTextGravityX", e) }
        try {
            titleTypo = R.style.PersonalizerTitleTypo
        } catch (e: Exception) { Assert.fail("Can't read field: titleTypo:personalizerTitleTypo", e) }
    }

    /**
     * Does nothing: this reader takes no values from styled attributes, so the TypedArray is
     * ignored.
     */
    override fun readStyled(array: TypedArray) {
    }
}
