/*
 * Collects the layout and state appearance of a picture tile into public fields. The tile has a
 * box, a caption and a picture. Fixed values come from resources in readCommon: gravities parsed
 * by DsGravity, pixel offsets, a caption line count and, for each of six selection and interaction
 * states, a box fill color, an overlay gradient, a box shadow and a caption text color. Sizes and
 * some offsets come per view from the UiKitPictureTile TypedArray in readStyled. Every read has
 * its own try block that reports failures through Assert.fail. Nullable fields therefore stay
 * null, and numeric fields stay 0, when their read fails or never runs.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.utils.Assert

class UiKitPictureTileStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPictureTile) {

    /**
     * Box layout is split across the two read methods. The vertical gravity and the left, right
     * and Y offsets come from resources in readCommon. Height and rounding come from view
     * attributes in readStyled.
     */
    @JvmField var boxGravityY: Int = 0
    @JvmField var boxHeight: Int = 0
    @JvmField var boxOffsetLeft: Int = 0
    @JvmField var boxOffsetRight: Int = 0
    @JvmField var boxOffsetY: Int = 0
    @JvmField var boxRounding: Int = 0

    /**
     * The caption's vertical gravity and line count are common resources. Its left, right and Y
     * offsets and its text appearance id are per-view attributes.
     */
    @JvmField var captionGravityY: Int = 0
    @JvmField var captionOffsetLeft: Int = 0
    @JvmField var captionOffsetRight: Int = 0
    @JvmField var captionOffsetY: Int = 0
    @JvmField var captionTextLineCount: Int = 0
    /**
     * Holds the resource id that the captionTextTypo attribute references, or 0 when the attribute
     * is unset.
     */
    @JvmField var captionTextTypo: Int = 0

    /**
     * The picture's gravities and Y offset are read in readCommon. Its height and X offset are
     * read in readStyled.
     */
    @JvmField var pictureGravityX: Int = 0
    @JvmField var pictureGravityY: Int = 0
    @JvmField var pictureHeight: Int = 0
    @JvmField var pictureOffsetX: Int = 0
    @JvmField var pictureOffsetY: Int = 0

    /**
     * Each of the six state groups has the same four values: box fill color as a packed ARGB Int,
     * overlay gradient parameters, shadow parameters and caption text color. The groups cover
     * selected and unselected crossed with default, focused and pressed.
     */
    @JvmField var selectedDefaultBoxFillColor: Int = 0
    /**
     * The gradient and shadow parameter fields are null until readCommon assigns them. They stay
     * null if the factory call throws.
     */
    @JvmField var selectedDefaultBoxOverlayGradient: UiKitGradientDrawable2.GradientParams? = null
    @JvmField var selectedDefaultBoxShadow: ShadowDrawableWrapper.Parameters? = null
    @JvmField var selectedDefaultCaptionTextColor: Int = 0

    /**
     * The selected and focused group, filled from the pictureTileSelectedFocused* resources.
     */
    @JvmField var selectedFocusedBoxFillColor: Int = 0
    @JvmField var selectedFocusedBoxOverlayGradient: UiKitGradientDrawable2.GradientParams? = null
    @JvmField var selectedFocusedBoxShadow: ShadowDrawableWrapper.Parameters? = null
    @JvmField var selectedFocusedCaptionTextColor: Int = 0

    /**
     * The selected and pressed group, filled from the pictureTileSelectedPressed* resources.
     */
    @JvmField var selectedPressedBoxFillColor: Int = 0
    @JvmField var selectedPressedBoxOverlayGradient: UiKitGradientDrawable2.GradientParams? = null
    @JvmField var selectedPressedBoxShadow: ShadowDrawableWrapper.Parameters? = null
    @JvmField var selectedPressedCaptionTextColor: Int = 0

    /**
     * The unselected and default group, filled from the pictureTileUnselectedDefault* resources.
     */
    @JvmField var unselectedDefaultBoxFillColor: Int = 0
    @JvmField var unselectedDefaultBoxOverlayGradient: UiKitGradientDrawable2.GradientParams? = null
    @JvmField var unselectedDefaultBoxShadow: ShadowDrawableWrapper.Parameters? = null
    @JvmField var unselectedDefaultCaptionTextColor: Int = 0

    /**
     * The unselected and focused group, filled from the pictureTileUnselectedFocused* resources.
     */
    @JvmField var unselectedFocusedBoxFillColor: Int = 0
    @JvmField var unselectedFocusedBoxOverlayGradient: UiKitGradientDrawable2.GradientParams? = null
    @JvmField var unselectedFocusedBoxShadow: ShadowDrawableWrapper.Parameters? = null
    @JvmField var unselectedFocusedCaptionTextColor: Int = 0

    /**
     * The unselected and pressed group, filled from the pictureTileUnselectedPressed* resources.
     */
    @JvmField var unselectedPressedBoxFillColor: Int = 0
    @JvmField var unselectedPressedBoxOverlayGradient: UiKitGradientDrawable2.GradientParams? = null
    @JvmField var unselectedPressedBoxShadow: ShadowDrawableWrapper.Parameters? = null
    @JvmField var unselectedPressedCaptionTextColor: Int = 0

    /**
     * No block reads another block's result, so the blocks can be reordered freely. A failure in
     * one block does not skip the rest, unless Assert.fail itself throws. The failure text names
     * the field and the resource in the form "field:resource".
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            val avatarGravityX: Int = DsGravity.parseGravityX(resources.getString(R.string.pictureTileAvatarGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarGravityX:pictureTileAvatarGravityX", e)
        }
        try {
            val avatarGravityY: Int = DsGravity.parseGravityY(resources.getString(R.string.pictureTileAvatarGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarGravityY:pictureTileAvatarGravityY", e)
        }
        try {
            val avatarHasEditOverlay: Boolean = resources.getBoolean(R.bool.pictureTileAvatarHasEditOverlay)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasEditOverlay:pictureTileAvatarHasEditOverlay", e)
        }
        try {
            val avatarHasFocusOverlay: Boolean = resources.getBoolean(R.bool.pictureTileAvatarHasFocusOverlay)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasFocusOverlay:pictureTileAvatarHasFocusOverlay", e)
        }
        try {
            val avatarHasSelectOverlay: Boolean = resources.getBoolean(R.bool.pictureTileAvatarHasSelectOverlay)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasSelectOverlay:pictureTileAvatarHasSelectOverlay", e)
        }
        try {
            val avatarHasTextBadgeBlock: Boolean = resources.getBoolean(R.bool.pictureTileAvatarHasTextBadgeBlock)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasTextBadgeBlock:pictureTileAvatarHasTextBadgeBlock", e)
        }
        try {
            val avatarIsFullyRounded: Boolean = resources.getBoolean(R.bool.pictureTileAvatarIsFullyRounded)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarIsFullyRounded:pictureTileAvatarIsFullyRounded", e)
        }
        // The gravity string is parsed by DsGravity.parseGravityY. A value it rejects ends up in
        // the catch block, the same way a missing string resource would.
        try {
            boxGravityY = DsGravity.parseGravityY(resources.getString(R.string.pictureTileBoxGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxGravityY:pictureTileBoxGravityY", e)
        }
        try {
            // getDimensionPixelOffset truncates the resolved dimension to an Int. For example, 7.9
            // px is stored as 7.
            boxOffsetLeft = resources.getDimensionPixelOffset(R.dimen.pictureTileBoxOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxOffsetLeft:pictureTileBoxOffsetLeft", e)
        }
        try {
            boxOffsetRight = resources.getDimensionPixelOffset(R.dimen.pictureTileBoxOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxOffsetRight:pictureTileBoxOffsetRight", e)
        }
        try {
            boxOffsetY = resources.getDimensionPixelOffset(R.dimen.pictureTileBoxOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxOffsetY:pictureTileBoxOffsetY", e)
        }
        try {
            captionGravityY = DsGravity.parseGravityY(resources.getString(R.string.pictureTileCaptionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityY:pictureTileCaptionGravityY", e)
        }
        try {
            val captionTextGravityX: Int = DsGravity.parseGravityX(resources.getString(R.string.pictureTileCaptionTextGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextGravityX:pictureTileCaptionTextGravityX", e)
        }
        try {
            // Taken as-is from an integer resource. This method does no range check, so 0 or a
            // negative count passes through unchanged.
            captionTextLineCount = resources.getInteger(R.integer.pictureTileCaptionTextLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextLineCount:pictureTileCaptionTextLineCount", e)
        }
        try {
            // The picture gravities use the same DsGravity parsers as the box and caption, one for
            // each axis.
            pictureGravityX = DsGravity.parseGravityX(resources.getString(R.string.pictureTilePictureGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: pictureGravityX:pictureTilePictureGravityX", e)
        }
        try {
            pictureGravityY = DsGravity.parseGravityY(resources.getString(R.string.pictureTilePictureGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: pictureGravityY:pictureTilePictureGravityY", e)
        }
        try {
            pictureOffsetY = resources.getDimensionPixelOffset(R.dimen.pictureTilePictureOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pictureOffsetY:pictureTilePictureOffsetY", e)
        }
        try {
            // ContextCompat.getColor returns the color as a packed ARGB Int. On API 23 and later
            // it resolves the color against the context's theme, so the same resource can give
            // different values in differently themed contexts.
            selectedDefaultBoxFillColor = ContextCompat.getColor(context, R.color.pictureTileSelectedDefaultBoxFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultBoxFillColor:pictureTileSelectedDefaultBoxFillColor", e)
        }
        try {
            // Builds GradientParams from a style resource through the UiKitGradientDrawable2
            // companion, using the given context. If the call throws, the field keeps its earlier
            // value, which starts as null.
            selectedDefaultBoxOverlayGradient = UiKitGradientDrawable2.Companion.createGradientParams(R.style.pictureTileSelectedDefaultBoxOverlayGradient, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultBoxOverlayGradient:pictureTileSelectedDefaultBoxOverlayGradient", e)
        }
        try {
            // ShadowDrawableWrapper.createShadowParams turns a style resource into shadow
            // parameters. Like the gradient, the result is stored as a nullable reference.
            selectedDefaultBoxShadow = ShadowDrawableWrapper.createShadowParams(R.style.pictureTileSelectedDefaultBoxShadow, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultBoxShadow:pictureTileSelectedDefaultBoxShadow", e)
        }
        try {
            selectedDefaultCaptionTextColor = ContextCompat.getColor(context, R.color.pictureTileSelectedDefaultCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedDefaultCaptionTextColor:pictureTileSelectedDefaultCaptionTextColor", e)
        }
        try {
            // The selected and focused reads follow the same four-step pattern: fill color,
            // gradient, shadow, caption color.
            selectedFocusedBoxFillColor = ContextCompat.getColor(context, R.color.pictureTileSelectedFocusedBoxFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedBoxFillColor:pictureTileSelectedFocusedBoxFillColor", e)
        }
        try {
            selectedFocusedBoxOverlayGradient = UiKitGradientDrawable2.Companion.createGradientParams(R.style.pictureTileSelectedFocusedBoxOverlayGradient, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedBoxOverlayGradient:pictureTileSelectedFocusedBoxOverlayGradient", e)
        }
        try {
            selectedFocusedBoxShadow = ShadowDrawableWrapper.createShadowParams(R.style.pictureTileSelectedFocusedBoxShadow, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedBoxShadow:pictureTileSelectedFocusedBoxShadow", e)
        }
        try {
            selectedFocusedCaptionTextColor = ContextCompat.getColor(context, R.color.pictureTileSelectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedCaptionTextColor:pictureTileSelectedFocusedCaptionTextColor", e)
        }
        try {
            // The selected and pressed reads repeat the pattern with the
            // pictureTileSelectedPressed* resources.
            selectedPressedBoxFillColor = ContextCompat.getColor(context, R.color.pictureTileSelectedPressedBoxFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedBoxFillColor:pictureTileSelectedPressedBoxFillColor", e)
        }
        try {
            selectedPressedBoxOverlayGradient = UiKitGradientDrawable2.Companion.createGradientParams(R.style.pictureTileSelectedPressedBoxOverlayGradient, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedBoxOverlayGradient:pictureTileSelectedPressedBoxOverlayGradient", e)
        }
        try {
            selectedPressedBoxShadow = ShadowDrawableWrapper.createShadowParams(R.style.pictureTileSelectedPressedBoxShadow, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedBoxShadow:pictureTileSelectedPressedBoxShadow", e)
        }
        try {
            selectedPressedCaptionTextColor = ContextCompat.getColor(context, R.color.pictureTileSelectedPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedCaptionTextColor:pictureTileSelectedPressedCaptionTextColor", e)
        }
        try {
            val transitionDurationIn: Int = resources.getInteger(R.integer.pictureTileTransitionDurationIn)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationIn:pictureTileTransitionDurationIn", e)
        }
        try {
            val transitionDurationOut: Int = resources.getInteger(R.integer.pictureTileTransitionDurationOut)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationOut:pictureTileTransitionDurationOut", e)
        }
        try {
            // From here on the three unselected groups are read, default, then focused, then
            // pressed, with the same four reads each.
            unselectedDefaultBoxFillColor = ContextCompat.getColor(context, R.color.pictureTileUnselectedDefaultBoxFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultBoxFillColor:pictureTileUnselectedDefaultBoxFillColor", e)
        }
        try {
            unselectedDefaultBoxOverlayGradient = UiKitGradientDrawable2.Companion.createGradientParams(R.style.pictureTileUnselectedDefaultBoxOverlayGradient, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultBoxOverlayGradient:pictureTileUnselectedDefaultBoxOverlayGradient", e)
        }
        try {
            unselectedDefaultBoxShadow = ShadowDrawableWrapper.createShadowParams(R.style.pictureTileUnselectedDefaultBoxShadow, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultBoxShadow:pictureTileUnselectedDefaultBoxShadow", e)
        }
        try {
            unselectedDefaultCaptionTextColor = ContextCompat.getColor(context, R.color.pictureTileUnselectedDefaultCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedDefaultCaptionTextColor:pictureTileUnselectedDefaultCaptionTextColor", e)
        }
        try {
            // The unselected and focused reads. Each one lands in its own field, so a failure here
            // leaves the neighbouring states untouched.
            unselectedFocusedBoxFillColor = ContextCompat.getColor(context, R.color.pictureTileUnselectedFocusedBoxFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedBoxFillColor:pictureTileUnselectedFocusedBoxFillColor", e)
        }
        try {
            unselectedFocusedBoxOverlayGradient = UiKitGradientDrawable2.Companion.createGradientParams(R.style.pictureTileUnselectedFocusedBoxOverlayGradient, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedBoxOverlayGradient:pictureTileUnselectedFocusedBoxOverlayGradient", e)
        }
        try {
            unselectedFocusedBoxShadow = ShadowDrawableWrapper.createShadowParams(R.style.pictureTileUnselectedFocusedBoxShadow, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedBoxShadow:pictureTileUnselectedFocusedBoxShadow", e)
        }
        try {
            unselectedFocusedCaptionTextColor = ContextCompat.getColor(context, R.color.pictureTileUnselectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedCaptionTextColor:pictureTileUnselectedFocusedCaptionTextColor", e)
        }
        try {
            // The unselected and pressed group comes last. Its four reads complete the 24 state
            // fields.
            unselectedPressedBoxFillColor = ContextCompat.getColor(context, R.color.pictureTileUnselectedPressedBoxFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedBoxFillColor:pictureTileUnselectedPressedBoxFillColor", e)
        }
        try {
            unselectedPressedBoxOverlayGradient = UiKitGradientDrawable2.Companion.createGradientParams(R.style.pictureTileUnselectedPressedBoxOverlayGradient, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedBoxOverlayGradient:pictureTileUnselectedPressedBoxOverlayGradient", e)
        }
        try {
            unselectedPressedBoxShadow = ShadowDrawableWrapper.createShadowParams(R.style.pictureTileUnselectedPressedBoxShadow, context)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedBoxShadow:pictureTileUnselectedPressedBoxShadow", e)
        }
        try {
            unselectedPressedCaptionTextColor = ContextCompat.getColor(context, R.color.pictureTileUnselectedPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedCaptionTextColor:pictureTileUnselectedPressedCaptionTextColor", e)
        }
    }

    /**
     * Reads from the TypedArray built for the UiKitPictureTile styleable, using the matching
     * R.styleable.UiKitPictureTile_* indexes. An attribute the view does not set yields the
     * fallback given here, 0 or false, instead of an exception.
     */
    override fun readStyled(array: TypedArray) {
        try {
            val avatarOffsetX: Int = array.getDimensionPixelOffset(R.styleable.UiKitPictureTile_avatarOffsetX, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarOffsetX:avatarOffsetX", e)
        }
        try {
            val avatarOffsetY: Int = array.getDimensionPixelOffset(R.styleable.UiKitPictureTile_avatarOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarOffsetY:avatarOffsetY", e)
        }
        try {
            val avatarSizeData: Int = array.getResourceId(R.styleable.UiKitPictureTile_avatarSize, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarSizeData:avatarSizeData", e)
        }
        try {
            val avatarSizeKey: String? = array.getString(R.styleable.UiKitPictureTile_avatarSizeKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarSizeKey:avatarSizeKey", e)
        }
        try {
            // getDimensionPixelSize rounds to the nearest pixel and turns any nonzero dimension
            // into at least 1 px. For example, 0.3 px becomes 1 and 12.5 px becomes 13. Absent
            // means 0.
            boxHeight = array.getDimensionPixelSize(R.styleable.UiKitPictureTile_boxHeight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxHeight:boxHeight", e)
        }
        try {
            // Rounding is read with the same rounding rule as boxHeight, so a fractional radius is
            // stored as a whole pixel count.
            boxRounding = array.getDimensionPixelSize(R.styleable.UiKitPictureTile_boxRounding, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxRounding:boxRounding", e)
        }
        try {
            val captionHeight: Int = array.getDimensionPixelSize(R.styleable.UiKitPictureTile_captionHeight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionHeight:captionHeight", e)
        }
        try {
            // The caption offsets use getDimensionPixelOffset, which truncates, unlike the size
            // reads around them, which round.
            captionOffsetLeft = array.getDimensionPixelOffset(R.styleable.UiKitPictureTile_captionOffsetLeft, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetLeft:captionOffsetLeft", e)
        }
        try {
            captionOffsetRight = array.getDimensionPixelOffset(R.styleable.UiKitPictureTile_captionOffsetRight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetRight:captionOffsetRight", e)
        }
        try {
            captionOffsetY = array.getDimensionPixelOffset(R.styleable.UiKitPictureTile_captionOffsetY, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetY:captionOffsetY", e)
        }
        try {
            val captionTextHeight: Int = array.getDimensionPixelSize(R.styleable.UiKitPictureTile_captionTextHeight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextHeight:captionTextHeight", e)
        }
        try {
            // getResourceId returns the id of the referenced resource, or the fallback 0 when the
            // attribute is absent.
            captionTextTypo = array.getResourceId(R.styleable.UiKitPictureTile_captionTextTypo, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextTypo:captionTextTypo", e)
        }
        try {
            val hasAvatar: Boolean = array.getBoolean(R.styleable.UiKitPictureTile_hasAvatar, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasAvatar:hasAvatar", e)
        }
        try {
            val hasPicture: Boolean = array.getBoolean(R.styleable.UiKitPictureTile_hasPicture, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasPicture:hasPicture", e)
        }
        try {
            val height: Int = array.getDimensionPixelSize(R.styleable.UiKitPictureTile_height, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: height:height", e)
        }
        try {
            // The picture height is a rounded size, 0 when unset.
            pictureHeight = array.getDimensionPixelSize(R.styleable.UiKitPictureTile_pictureHeight, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pictureHeight:pictureHeight", e)
        }
        try {
            // The picture X offset is a truncated offset, 0 when unset. This is the last per-view
            // value this reader stores.
            pictureOffsetX = array.getDimensionPixelOffset(R.styleable.UiKitPictureTile_pictureOffsetX, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pictureOffsetX:pictureOffsetX", e)
        }
    }
}
