/*
 * Loads style-independent settings for the poster sideward block from app resources. These are
 * line counts and transition durations as integers, placements parsed by DsGravity, pixel
 * dimensions, a raw scale-origin string and a title icon drawable. readCommon does all the work,
 * one try block per value. A missing or malformed resource goes to Assert.fail with the field and
 * resource names and leaves that field at its initial value, while later reads still run if
 * Assert.fail returns. Only the title icon needs the Context passed in; every other value comes
 * through Resources. readStyled is empty.
 */
package ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

class UiKitPosterSidewardBlockCommonFieldsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterSidewardBlock) {
    /**
     * Taken verbatim from an integer resource with no range check, so 0 or a negative count passes
     * through unchanged.
     */
    public var detailsLineCount: Int = 0
    public var extraItemGravityY: Int = 0
    public var extraSeparatorGravityY: Int = 0
    public var extraSeparatorLineCount: Int = 0
    public var extraSeparatorTextGravityX: Int = 0
    public var extraTextBadgeGravityY: Int = 0
    /**
     * The five transition-duration fields share one pattern: raw integers from resources, with no
     * unit conversion or bounds applied here.
     */
    public var focusedTransitionDuration: Int = 0
    public var hoveredTransitionDuration: Int = 0
    public var idleTransitionDuration: Int = 0
    public var imageSectionGravityY: Int = 0
    public var imageSectionOffsetRight: Int = 0
    /**
     * Kept as the raw resource text. Unlike the gravity fields, it is not parsed here, so whoever
     * reads it must interpret the string.
     */
    public var imageSectionScaleOriginPoint: String = ""
    public var pressedTransitionDuration: Int = 0
    public var rounding: Int = 0
    public var textSectionGravityY: Int = 0
    public var titleGravityY: Int = 0
    public var titleIconData: Drawable? = null
    public var titleIconGravityY: Int = 0
    public var titleIconHeight: Int = 0
    public var titleIconOffsetRight: Int = 0
    public var titleIconWidth: Int = 0
    public var titleLineCount: Int = 0
    public var touchedTransitionDuration: Int = 0

    public override fun readCommon(context: Context, res: Resources) {
        try {
            detailsLineCount = res.getInteger(R.integer.posterSidewardBlockDetailsLineCount)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: detailsLineCount:posterSidewardBlockDetailsLineCount", throwable)
        }
        try {
            // getString throws NotFoundException for an id with no value. That exception, or one
            // from parseGravityY rejecting the text, is routed to Assert.fail.
            extraItemGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockExtraItemGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraItemGravityY:posterSidewardBlockExtraItemGravityY", throwable)
        }
        try {
            res.getInteger(R.integer.posterSidewardBlockExtraItemLineCount)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraItemLineCount:posterSidewardBlockExtraItemLineCount", throwable)
        }
        try {
            extraSeparatorGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockExtraSeparatorGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraSeparatorGravityY:posterSidewardBlockExtraSeparatorGravityY", throwable)
        }
        try {
            extraSeparatorLineCount = res.getInteger(R.integer.posterSidewardBlockExtraSeparatorLineCount)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraSeparatorLineCount:posterSidewardBlockExtraSeparatorLineCount", throwable)
        }
        try {
            // The only horizontal placement in this reader, so it goes through parseGravityX,
            // while every other gravity field uses parseGravityY.
            extraSeparatorTextGravityX = DsGravity.parseGravityX(res.getString(R.string.posterSidewardBlockExtraSeparatorTextGravityX))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraSeparatorTextGravityX:posterSidewardBlockExtraSeparatorTextGravityX", throwable)
        }
        try {
            extraTextBadgeGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockExtraTextBadgeGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraTextBadgeGravityY:posterSidewardBlockExtraTextBadgeGravityY", throwable)
        }
        try {
            focusedTransitionDuration = res.getInteger(R.integer.posterSidewardBlockFocusedTransitionDuration)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:posterSidewardBlockFocusedTransitionDuration", throwable)
        }
        try {
            hoveredTransitionDuration = res.getInteger(R.integer.posterSidewardBlockHoveredTransitionDuration)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:posterSidewardBlockHoveredTransitionDuration", throwable)
        }
        try {
            idleTransitionDuration = res.getInteger(R.integer.posterSidewardBlockIdleTransitionDuration)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:posterSidewardBlockIdleTransitionDuration", throwable)
        }
        try {
            imageSectionGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockImageSectionGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageSectionGravityY:posterSidewardBlockImageSectionGravityY", throwable)
        }
        try {
            // Offsets use getDimensionPixelOffset, which truncates toward zero: 7.8 px becomes 7,
            // and negative values are kept.
            imageSectionOffsetRight = res.getDimensionPixelOffset(R.dimen.posterSidewardBlockImageSectionOffsetRight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageSectionOffsetRight:posterSidewardBlockImageSectionOffsetRight", throwable)
        }
        try {
            // No parsing here, so any text, including text no consumer understands, is stored as
            // is.
            imageSectionScaleOriginPoint = res.getString(R.string.posterSidewardBlockImageSectionScaleOriginPoint)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageSectionScaleOriginPoint:posterSidewardBlockImageSectionScaleOriginPoint", throwable)
        }
        try {
            pressedTransitionDuration = res.getInteger(R.integer.posterSidewardBlockPressedTransitionDuration)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:posterSidewardBlockPressedTransitionDuration", throwable)
        }
        try {
            // Rounding and the title icon's width and height use getDimensionPixelSize. It rounds
            // to the nearest pixel and keeps any nonzero value at least 1 px: 3.5 px gives 4 and
            // 0.2 px gives 1.
            rounding = res.getDimensionPixelSize(R.dimen.posterSidewardBlockRounding)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: rounding:posterSidewardBlockRounding", throwable)
        }
        try {
            textSectionGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockTextSectionGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: textSectionGravityY:posterSidewardBlockTextSectionGravityY", throwable)
        }
        try {
            titleGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockTitleGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleGravityY:posterSidewardBlockTitleGravityY", throwable)
        }
        try {
            // Loaded from one fixed drawable id through ResourceUtils with the supplied Context,
            // not from a styled attribute. This is why readCommon receives a Context as well as
            // Resources.
            titleIconData = ResourceUtils.getDrawable(context, R.drawable.shape_poster_details_icon_primary)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleIconData:posterSidewardBlockTitleIconData", throwable)
        }
        try {
            titleIconGravityY = DsGravity.parseGravityY(res.getString(R.string.posterSidewardBlockTitleIconGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleIconGravityY:posterSidewardBlockTitleIconGravityY", throwable)
        }
        try {
            // Height and width come from separate resources and are read independently, so nothing
            // here ties them to a common aspect ratio.
            titleIconHeight = res.getDimensionPixelSize(R.dimen.posterSidewardBlockTitleIconHeight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleIconHeight:posterSidewardBlockTitleIconHeight", throwable)
        }
        try {
            titleIconOffsetRight = res.getDimensionPixelOffset(R.dimen.posterSidewardBlockTitleIconOffsetRight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleIconOffsetRight:posterSidewardBlockTitleIconOffsetRight", throwable)
        }
        try {
            titleIconWidth = res.getDimensionPixelSize(R.dimen.posterSidewardBlockTitleIconWidth)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleIconWidth:posterSidewardBlockTitleIconWidth", throwable)
        }
        try {
            // Like detailsLineCount, used as given with no lower bound.
            titleLineCount = res.getInteger(R.integer.posterSidewardBlockTitleLineCount)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleLineCount:posterSidewardBlockTitleLineCount", throwable)
        }
        try {
            touchedTransitionDuration = res.getInteger(R.integer.posterSidewardBlockTouchedTransitionDuration)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:posterSidewardBlockTouchedTransitionDuration", throwable)
        }
    }

    /**
     * Empty because every field of this reader is filled by readCommon.
     */
    public override fun readStyled(ta: TypedArray) {
    }
}
