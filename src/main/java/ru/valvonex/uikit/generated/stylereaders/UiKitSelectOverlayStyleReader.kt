/*
 * Reads the select overlay's sizes, offsets, gravities, colors, typography id and icons from
 * Android resources into public fields. The class passes R.styleable.UiKitSelectOverlay to
 * StyleReader and overrides two hooks: readStyled pulls values from a TypedArray of that
 * styleable, and readCommon pulls values from Resources by dimen, integer and bool ids. Every read
 * sits in its own try block, so an exception from one value goes to Assert.fail and the later
 * reads still run. Fields start at 0, false or null and change only when their read succeeds.
 * Several attributes are read and their results dropped, so they set no field.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitSelectOverlayStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitSelectOverlay) {

    @JvmField
    var captionGravityY: Int = 0

    /**
     * captionHeight is in whole pixels from getDimensionPixelSize, which rounds. For example, 4dp
     * at density 2.625 is 10.5px and becomes 11. A non-zero value that would round to 0 becomes 1
     * or -1 instead.
     */
    @JvmField
    var captionHeight: Int = 0

    /**
     * captionLineCount is the only field filled by readCommon, from an integer resource rather
     * than a styled attribute, so it does not vary with the style passed to readStyled.
     */
    @JvmField
    var captionLineCount: Int = 0

    /**
     * Caption offsets come from getDimensionPixelOffset, which truncates instead of rounding. The
     * same 10.5px gives 10 here, and negative offsets keep their sign.
     */
    @JvmField
    var captionOffsetLeft: Int = 0

    @JvmField
    var captionOffsetRight: Int = 0

    @JvmField
    var captionOffsetY: Int = 0

    /**
     * captionTextGravityX goes through parseGravityX, while captionGravityY and the other Y
     * gravities go through parseGravityY.
     */
    @JvmField
    var captionTextGravityX: Int = 0

    /**
     * captionTypo is a resource id from getResourceId. It stays 0 when the attribute is absent or
     * is not a reference.
     */
    @JvmField
    var captionTypo: Int = 0

    /**
     * hasCaption is false whenever the style leaves the attribute out, because false is the
     * default passed to getBoolean.
     */
    @JvmField
    var hasCaption: Boolean = false

    /**
     * The icon block gravities use the same string parsers as the caption: the X one for
     * iconBlockGravityX and the Y one for iconBlockGravityY.
     */
    @JvmField
    var iconBlockGravityX: Int = 0

    @JvmField
    var iconBlockGravityY: Int = 0

    /**
     * iconBlockHeight, iconBlockWidth and iconSize are rounded pixel sizes. iconBlockOffsetX and
     * iconBlockOffsetY are truncated pixel offsets.
     */
    @JvmField
    var iconBlockHeight: Int = 0

    @JvmField
    var iconBlockOffsetX: Int = 0

    @JvmField
    var iconBlockOffsetY: Int = 0

    @JvmField
    var iconBlockWidth: Int = 0

    @JvmField
    var iconGravityX: Int = 0

    @JvmField
    var iconGravityY: Int = 0

    @JvmField
    var iconOffsetX: Int = 0

    @JvmField
    var iconOffsetY: Int = 0

    @JvmField
    var iconSize: Int = 0

    /**
     * The 27 color fields form a grid of three selection states (locked, selected, unselected),
     * times three interaction states (default, focused, pressed), times three targets (caption
     * text, fill, icon). Each holds an ARGB int. An unset color stays 0, which is fully
     * transparent.
     */
    @JvmField
    var lockedDefaultCaptionTextColor: Int = 0

    @JvmField
    var lockedDefaultFillColor: Int = 0

    @JvmField
    var lockedDefaultIconColor: Int = 0

    @JvmField
    var lockedFocusedCaptionTextColor: Int = 0

    @JvmField
    var lockedFocusedFillColor: Int = 0

    @JvmField
    var lockedFocusedIconColor: Int = 0

    /**
     * Each selection state has its own icon drawable. It is null when the style gives none, so
     * readers of lockedIconData, selectedIconData and unselectedIconData must handle null.
     */
    @JvmField
    var lockedIconData: Drawable? = null

    @JvmField
    var lockedPressedCaptionTextColor: Int = 0

    @JvmField
    var lockedPressedFillColor: Int = 0

    @JvmField
    var lockedPressedIconColor: Int = 0

    /**
     * rounding is a rounded pixel size, read in readStyled right after the isFullyRounded flag,
     * which sets no field.
     */
    @JvmField
    var rounding: Int = 0

    /**
     * Selected colors follow the same default, focused and pressed layout as the locked ones
     * above.
     */
    @JvmField
    var selectedDefaultCaptionTextColor: Int = 0

    @JvmField
    var selectedDefaultFillColor: Int = 0

    @JvmField
    var selectedDefaultIconColor: Int = 0

    @JvmField
    var selectedFocusedCaptionTextColor: Int = 0

    @JvmField
    var selectedFocusedFillColor: Int = 0

    @JvmField
    var selectedFocusedIconColor: Int = 0

    @JvmField
    var selectedIconData: Drawable? = null

    @JvmField
    var selectedPressedCaptionTextColor: Int = 0

    @JvmField
    var selectedPressedFillColor: Int = 0

    @JvmField
    var selectedPressedIconColor: Int = 0

    /**
     * Unselected colors complete the grid in the same layout.
     */
    @JvmField
    var unselectedDefaultCaptionTextColor: Int = 0

    @JvmField
    var unselectedDefaultFillColor: Int = 0

    @JvmField
    var unselectedDefaultIconColor: Int = 0

    @JvmField
    var unselectedFocusedCaptionTextColor: Int = 0

    @JvmField
    var unselectedFocusedFillColor: Int = 0

    @JvmField
    var unselectedFocusedIconColor: Int = 0

    @JvmField
    var unselectedIconData: Drawable? = null

    @JvmField
    var unselectedPressedCaptionTextColor: Int = 0

    @JvmField
    var unselectedPressedFillColor: Int = 0

    @JvmField
    var unselectedPressedIconColor: Int = 0

    /**
     * with(array) makes each getX call below resolve against the TypedArray. An attribute absent
     * from the style falls back to the default given here (0, false or 0f), or to null for
     * getString and getDrawable. Exceptions come from values the getter cannot convert, or from
     * the gravity parsers. Because every block catches its own exception, a bad attribute never
     * skips the ones after it.
     */
    override fun readStyled(array: TypedArray): Unit = with(array) {
        try {
            // bgCaptionGravityY is parsed and its result discarded. What remains is that a parse
            // or read exception still reaches Assert.fail, naming the attribute.
            getString(R.styleable.UiKitSelectOverlay_bgCaptionGravityY)
                .let(UiKitUtils::parseGravityY)
        } catch (e: Exception) {
            // Messages use the form name:name, with the attribute name on both sides. readCommon
            // instead pairs a field name with a resource name. If Assert.fail returns, the field
            // keeps whatever value it held before this call.
            Assert.fail("Can't read field: bgCaptionGravityY:bgCaptionGravityY", e)
        }
        try {
            // bgCaptionOffsetY is read as a truncated pixel offset and not stored.
            getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_bgCaptionOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bgCaptionOffsetY:bgCaptionOffsetY", e)
        }
        try {
            // parseGravityY is applied through let to a nullable String, so the Kotlin compiler
            // requires it to accept String?. A missing attribute therefore reaches it as null
            // rather than being skipped.
            captionGravityY = getString(R.styleable.UiKitSelectOverlay_captionGravityY)
                .let(UiKitUtils::parseGravityY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityY:captionGravityY", e)
        }
        try {
            // captionHeight defaults to 0 when absent. A non-zero dimension never rounds to 0
            // here.
            captionHeight = getDimensionPixelSize(R.styleable.UiKitSelectOverlay_captionHeight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionHeight:captionHeight", e)
        }
        try {
            // Left and right caption offsets are read separately, and either can be negative.
            captionOffsetLeft = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_captionOffsetLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetLeft:captionOffsetLeft", e)
        }
        try {
            captionOffsetRight = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_captionOffsetRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetRight:captionOffsetRight", e)
        }
        try {
            captionOffsetY = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_captionOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetY:captionOffsetY", e)
        }
        try {
            // X gravity for the caption text uses parseGravityX, unlike the vertical caption
            // gravity above.
            captionTextGravityX = getString(R.styleable.UiKitSelectOverlay_captionTextGravityX)
                .let(UiKitUtils::parseGravityX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextGravityX:captionTextGravityX", e)
        }
        try {
            // The typography id is stored as a raw id, with 0 when unset. Nothing in this file
            // resolves it further.
            captionTypo = getResourceId(R.styleable.UiKitSelectOverlay_captionTypo, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTypo:captionTypo", e)
        }
        try {
            // hasBgCaption is read and dropped, so the bg caption values have no field to land in.
            getBoolean(R.styleable.UiKitSelectOverlay_hasBgCaption, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasBgCaption:hasBgCaption", e)
        }
        try {
            // hasCaption is stored. A value that is not a boolean is what sends this block to
            // Assert.fail.
            hasCaption = getBoolean(R.styleable.UiKitSelectOverlay_hasCaption, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasCaption:hasCaption", e)
        }
        try {
            // The icon block's X and Y gravities each pass their possibly null string to the
            // matching parser.
            iconBlockGravityX = getString(R.styleable.UiKitSelectOverlay_iconBlockGravityX)
                .let(UiKitUtils::parseGravityX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockGravityX:iconBlockGravityX", e)
        }
        try {
            iconBlockGravityY = getString(R.styleable.UiKitSelectOverlay_iconBlockGravityY)
                .let(UiKitUtils::parseGravityY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockGravityY:iconBlockGravityY", e)
        }
        try {
            // Icon block offsets are truncated pixel offsets, for example -2.7px becomes -2.
            iconBlockOffsetX = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_iconBlockOffsetX, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockOffsetX:iconBlockOffsetX", e)
        }
        try {
            iconBlockOffsetY = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_iconBlockOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockOffsetY:iconBlockOffsetY", e)
        }
        try {
            // Gravity of the icon itself, separate from the icon block gravities above.
            iconGravityX = getString(R.styleable.UiKitSelectOverlay_iconGravityX)
                .let(UiKitUtils::parseGravityX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityX:iconGravityX", e)
        }
        try {
            iconGravityY = getString(R.styleable.UiKitSelectOverlay_iconGravityY)
                .let(UiKitUtils::parseGravityY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:iconGravityY", e)
        }
        try {
            // Icon offsets use the same truncating conversion as the block offsets.
            iconOffsetX = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_iconOffsetX, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetX:iconOffsetX", e)
        }
        try {
            iconOffsetY = getDimensionPixelOffset(R.styleable.UiKitSelectOverlay_iconOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetY:iconOffsetY", e)
        }
        try {
            // isFullyRounded is read and dropped. rounding below is read no matter what this flag
            // holds.
            getBoolean(R.styleable.UiKitSelectOverlay_isFullyRounded, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: isFullyRounded:isFullyRounded", e)
        }
        try {
            // rounding is a rounded pixel size, 0 when absent.
            rounding = getDimensionPixelSize(R.styleable.UiKitSelectOverlay_rounding, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
        try {
            // Block height and width are read independently, so a style can set one and leave the
            // other at 0.
            iconBlockHeight = getDimensionPixelSize(R.styleable.UiKitSelectOverlay_iconBlockHeight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockHeight:iconBlockHeight", e)
        }
        try {
            iconBlockWidth = getDimensionPixelSize(R.styleable.UiKitSelectOverlay_iconBlockWidth, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockWidth:iconBlockWidth", e)
        }
        try {
            // iconSize uses the rounding conversion, so for example 0.4px becomes 1, not 0.
            iconSize = getDimensionPixelSize(R.styleable.UiKitSelectOverlay_iconSize, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:iconSize", e)
        }
        try {
            // Per state, the bg caption fill, icon block fill, icon color key and icon opacity are
            // read and dropped. That pattern repeats for all nine state combinations below.
            getColor(R.styleable.UiKitSelectOverlay_lockedDefaultBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultBgCaptionFillColor:lockedDefaultBgCaptionFillColor", e)
        }
        try {
            // Colors use getColor with default 0, so a missing caption text color is transparent
            // rather than an exception.
            lockedDefaultCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_lockedDefaultCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultCaptionTextColor:lockedDefaultCaptionTextColor", e)
        }
        try {
            lockedDefaultFillColor = getColor(R.styleable.UiKitSelectOverlay_lockedDefaultFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultFillColor:lockedDefaultFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_lockedDefaultIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultIconBlockFillColor:lockedDefaultIconBlockFillColor", e)
        }
        try {
            lockedDefaultIconColor = getColor(R.styleable.UiKitSelectOverlay_lockedDefaultIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultIconColor:lockedDefaultIconColor", e)
        }
        try {
            // Icon color keys are plain strings and are never parsed here; a missing key gives
            // null without error.
            getString(R.styleable.UiKitSelectOverlay_lockedDefaultIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultIconColorKey:lockedDefaultIconColorKey", e)
        }
        try {
            // Opacity is read with getFloat and default 0f, then discarded.
            getFloat(R.styleable.UiKitSelectOverlay_lockedDefaultIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedDefaultIconOpacity:lockedDefaultIconOpacity", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_lockedFocusedBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedBgCaptionFillColor:lockedFocusedBgCaptionFillColor", e)
        }
        try {
            lockedFocusedCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_lockedFocusedCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedCaptionTextColor:lockedFocusedCaptionTextColor", e)
        }
        try {
            lockedFocusedFillColor = getColor(R.styleable.UiKitSelectOverlay_lockedFocusedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedFillColor:lockedFocusedFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_lockedFocusedIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedIconBlockFillColor:lockedFocusedIconBlockFillColor", e)
        }
        try {
            lockedFocusedIconColor = getColor(R.styleable.UiKitSelectOverlay_lockedFocusedIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedIconColor:lockedFocusedIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_lockedFocusedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedIconColorKey:lockedFocusedIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_lockedFocusedIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedIconOpacity:lockedFocusedIconOpacity", e)
        }
        try {
            // lockedIconData stays null if the attribute is absent. A reference that cannot be
            // loaded throws and goes to Assert.fail instead.
            lockedIconData = getDrawable(R.styleable.UiKitSelectOverlay_lockedIconData)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIconData:lockedIconData", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_lockedPressedBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedBgCaptionFillColor:lockedPressedBgCaptionFillColor", e)
        }
        try {
            lockedPressedCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_lockedPressedCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedCaptionTextColor:lockedPressedCaptionTextColor", e)
        }
        try {
            lockedPressedFillColor = getColor(R.styleable.UiKitSelectOverlay_lockedPressedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedFillColor:lockedPressedFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_lockedPressedIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedIconBlockFillColor:lockedPressedIconBlockFillColor", e)
        }
        try {
            lockedPressedIconColor = getColor(R.styleable.UiKitSelectOverlay_lockedPressedIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedIconColor:lockedPressedIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_lockedPressedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedIconColorKey:lockedPressedIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_lockedPressedIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedIconOpacity:lockedPressedIconOpacity", e)
        }
        try {
            // The selected state starts here, with the same nine reads per interaction state as
            // the locked one.
            getColor(R.styleable.UiKitSelectOverlay_selectedDefaultBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultBgCaptionFillColor:selectedDefaultBgCaptionFillColor", e)
        }
        try {
            selectedDefaultCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_selectedDefaultCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultCaptionTextColor:selectedDefaultCaptionTextColor", e)
        }
        try {
            selectedDefaultFillColor = getColor(R.styleable.UiKitSelectOverlay_selectedDefaultFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultFillColor:selectedDefaultFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_selectedDefaultIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultIconBlockFillColor:selectedDefaultIconBlockFillColor", e)
        }
        try {
            selectedDefaultIconColor = getColor(R.styleable.UiKitSelectOverlay_selectedDefaultIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultIconColor:selectedDefaultIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_selectedDefaultIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultIconColorKey:selectedDefaultIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_selectedDefaultIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultIconOpacity:selectedDefaultIconOpacity", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_selectedFocusedBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedBgCaptionFillColor:selectedFocusedBgCaptionFillColor", e)
        }
        try {
            selectedFocusedCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_selectedFocusedCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedCaptionTextColor:selectedFocusedCaptionTextColor", e)
        }
        try {
            selectedFocusedFillColor = getColor(R.styleable.UiKitSelectOverlay_selectedFocusedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedFillColor:selectedFocusedFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_selectedFocusedIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconBlockFillColor:selectedFocusedIconBlockFillColor", e)
        }
        try {
            selectedFocusedIconColor = getColor(R.styleable.UiKitSelectOverlay_selectedFocusedIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconColor:selectedFocusedIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_selectedFocusedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconColorKey:selectedFocusedIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_selectedFocusedIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconOpacity:selectedFocusedIconOpacity", e)
        }
        try {
            // selectedIconData follows the same null and failure rules as lockedIconData.
            selectedIconData = getDrawable(R.styleable.UiKitSelectOverlay_selectedIconData)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedIconData:selectedIconData", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_selectedPressedBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedBgCaptionFillColor:selectedPressedBgCaptionFillColor", e)
        }
        try {
            selectedPressedCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_selectedPressedCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedCaptionTextColor:selectedPressedCaptionTextColor", e)
        }
        try {
            selectedPressedFillColor = getColor(R.styleable.UiKitSelectOverlay_selectedPressedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedFillColor:selectedPressedFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_selectedPressedIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedIconBlockFillColor:selectedPressedIconBlockFillColor", e)
        }
        try {
            selectedPressedIconColor = getColor(R.styleable.UiKitSelectOverlay_selectedPressedIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedIconColor:selectedPressedIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_selectedPressedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedIconColorKey:selectedPressedIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_selectedPressedIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedIconOpacity:selectedPressedIconOpacity", e)
        }
        try {
            // The unselected state starts here, in the same order as the other two.
            getColor(R.styleable.UiKitSelectOverlay_unselectedDefaultBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultBgCaptionFillColor:unselectedDefaultBgCaptionFillColor", e)
        }
        try {
            unselectedDefaultCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_unselectedDefaultCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultCaptionTextColor:unselectedDefaultCaptionTextColor", e)
        }
        try {
            unselectedDefaultFillColor = getColor(R.styleable.UiKitSelectOverlay_unselectedDefaultFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultFillColor:unselectedDefaultFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_unselectedDefaultIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultIconBlockFillColor:unselectedDefaultIconBlockFillColor", e)
        }
        try {
            unselectedDefaultIconColor = getColor(R.styleable.UiKitSelectOverlay_unselectedDefaultIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultIconColor:unselectedDefaultIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_unselectedDefaultIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultIconColorKey:unselectedDefaultIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_unselectedDefaultIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultIconOpacity:unselectedDefaultIconOpacity", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_unselectedFocusedBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedBgCaptionFillColor:unselectedFocusedBgCaptionFillColor", e)
        }
        try {
            unselectedFocusedCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_unselectedFocusedCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedCaptionTextColor:unselectedFocusedCaptionTextColor", e)
        }
        try {
            unselectedFocusedFillColor = getColor(R.styleable.UiKitSelectOverlay_unselectedFocusedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedFillColor:unselectedFocusedFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_unselectedFocusedIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconBlockFillColor:unselectedFocusedIconBlockFillColor", e)
        }
        try {
            unselectedFocusedIconColor = getColor(R.styleable.UiKitSelectOverlay_unselectedFocusedIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconColor:unselectedFocusedIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_unselectedFocusedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconColorKey:unselectedFocusedIconColorKey", e)
        }
        try {
            getFloat(R.styleable.UiKitSelectOverlay_unselectedFocusedIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconOpacity:unselectedFocusedIconOpacity", e)
        }
        try {
            // unselectedIconData is the last of the three drawables, again null when unset.
            unselectedIconData = getDrawable(R.styleable.UiKitSelectOverlay_unselectedIconData)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedIconData:unselectedIconData", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_unselectedPressedBgCaptionFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedBgCaptionFillColor:unselectedPressedBgCaptionFillColor", e)
        }
        try {
            unselectedPressedCaptionTextColor = getColor(R.styleable.UiKitSelectOverlay_unselectedPressedCaptionTextColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedCaptionTextColor:unselectedPressedCaptionTextColor", e)
        }
        try {
            unselectedPressedFillColor = getColor(R.styleable.UiKitSelectOverlay_unselectedPressedFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedFillColor:unselectedPressedFillColor", e)
        }
        try {
            getColor(R.styleable.UiKitSelectOverlay_unselectedPressedIconBlockFillColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconBlockFillColor:unselectedPressedIconBlockFillColor", e)
        }
        try {
            unselectedPressedIconColor = getColor(R.styleable.UiKitSelectOverlay_unselectedPressedIconColor, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconColor:unselectedPressedIconColor", e)
        }
        try {
            getString(R.styleable.UiKitSelectOverlay_unselectedPressedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconColorKey:unselectedPressedIconColorKey", e)
        }
        try {
            // This is the final read. After it, every field mapped to a styled attribute has
            // either been written or left as it was on a failure.
            getFloat(R.styleable.UiKitSelectOverlay_unselectedPressedIconOpacity, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconOpacity:unselectedPressedIconOpacity", e)
        }
    }

    /**
     * with(resources) makes the calls below use Resources directly. These getters take no default,
     * so an id with no value for the current configuration throws Resources.NotFoundException,
     * which is caught and passed to Assert.fail. Each message pairs the field name with the
     * resource name.
     */
    override fun readCommon(context: Context, resources: Resources): Unit = with(resources) {
        try {
            // The bg caption height is read as a rounded pixel size and discarded, as are the two
            // bg caption offsets after it.
            getDimensionPixelSize(R.dimen.selectOverlayBgCaptionHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bgCaptionHeight:selectOverlayBgCaptionHeight", e)
        }
        try {
            // Left and right bg caption offsets are truncated pixel offsets, each checked only for
            // being readable.
            getDimensionPixelOffset(R.dimen.selectOverlayBgCaptionOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bgCaptionOffsetLeft:selectOverlayBgCaptionOffsetLeft", e)
        }
        try {
            getDimensionPixelOffset(R.dimen.selectOverlayBgCaptionOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bgCaptionOffsetRight:selectOverlayBgCaptionOffsetRight", e)
        }
        try {
            // The only assignment in readCommon is captionLineCount, an integer resource with no
            // fallback. It stays 0 if this read fails.
            captionLineCount = getInteger(R.integer.selectOverlayCaptionLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionLineCount:selectOverlayCaptionLineCount", e)
        }
        try {
            // The icon block rounding flag is read as a bool resource and dropped.
            getBoolean(R.bool.selectOverlayIconBlockIsFullyRounded)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconBlockIsFullyRounded:selectOverlayIconBlockIsFullyRounded", e)
        }
    }

}
