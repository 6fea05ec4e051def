/*
 * Reads the size-dependent layout of the poster sideward block from the styled
 * UiKitPosterSidewardBlock attributes in readStyled. Heights, widths and paddings come back as
 * pixel sizes and top offsets as pixel offsets. Typography and badge size come back as resource
 * ids, and a flag records whether there is an extra row. Each attribute has its own try block, and
 * a failure is passed to Assert.fail naming the field. An absent attribute yields 0, resource id
 * 0, or false rather than an error. readCommon is empty because nothing here comes from plain
 * resources.
 */
package ru.valvonex.uikit.generated.stylereaders.posterSidewardBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPosterSidewardBlockSizeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterSidewardBlock) {
    public var detailsHeight: Int = 0
    public var detailsOffsetTop: Int = 0
    /**
     * Holds a resource id, not a text size or a resolved style; 0 means the attribute was missing.
     */
    public var detailsTypo: Int = 0
    public var extraItemTypo: Int = 0
    public var extraRowHeight: Int = 0
    public var extraRowOffsetTop: Int = 0
    public var extraSeparatorHeight: Int = 0
    public var extraSeparatorTypo: Int = 0
    public var extraSeparatorWidth: Int = 0
    public var extraTextBadgeHeight: Int = 0
    public var extraTextBadgeSizeData: Int = 0
    public var hasExtraRow: Boolean = false
    public var imageSectionWidth: Int = 0
    public var padBottom: Int = 0
    public var padLeft: Int = 0
    public var padRight: Int = 0
    public var padTop: Int = 0
    public var posterPlateWidth: Int = 0
    public var posterWidth: Int = 0
    public var titleHeight: Int = 0
    public var titleRowHeight: Int = 0
    public var titleTypo: Int = 0

    public override fun readCommon(context: Context, res: Resources) {
    }

    public override fun readStyled(ta: TypedArray) {
        try {
            // Heights and widths go through getDimensionPixelSize, which rounds to the nearest
            // pixel: 4.6 px gives 5.
            detailsHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_detailsHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: detailsHeight:detailsHeight", throwable)
        }
        try {
            // Top offsets use getDimensionPixelOffset, which truncates and keeps negative values:
            // 4.9 px gives 4, so an offset can be a pixel smaller than a size with the same dp
            // value.
            detailsOffsetTop = ta.getDimensionPixelOffset(R.styleable.UiKitPosterSidewardBlock_detailsOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: detailsOffsetTop:detailsOffsetTop", throwable)
        }
        try {
            // getResourceId returns the id the attribute points to, and 0 when it is absent.
            // Because 0 is never a valid resource id, a caller can test for it before applying the
            // typography.
            detailsTypo = ta.getResourceId(R.styleable.UiKitPosterSidewardBlock_detailsTypo, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: detailsTypo:detailsTypo", throwable)
        }
        try {
            ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_extraItemHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraItemHeight:extraItemHeight", throwable)
        }
        try {
            extraItemTypo = ta.getResourceId(R.styleable.UiKitPosterSidewardBlock_extraItemTypo, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraItemTypo:extraItemTypo", throwable)
        }
        try {
            extraRowHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_extraRowHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraRowHeight:extraRowHeight", throwable)
        }
        try {
            extraRowOffsetTop = ta.getDimensionPixelOffset(R.styleable.UiKitPosterSidewardBlock_extraRowOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraRowOffsetTop:extraRowOffsetTop", throwable)
        }
        try {
            extraSeparatorHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_extraSeparatorHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraSeparatorHeight:extraSeparatorHeight", throwable)
        }
        try {
            extraSeparatorTypo = ta.getResourceId(R.styleable.UiKitPosterSidewardBlock_extraSeparatorTypo, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraSeparatorTypo:extraSeparatorTypo", throwable)
        }
        try {
            extraSeparatorWidth = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_extraSeparatorWidth, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraSeparatorWidth:extraSeparatorWidth", throwable)
        }
        try {
            extraTextBadgeHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_extraTextBadgeHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraTextBadgeHeight:extraTextBadgeHeight", throwable)
        }
        try {
            // Stored as an unresolved resource id, like the typography fields; 0 means the
            // attribute is absent.
            extraTextBadgeSizeData = ta.getResourceId(R.styleable.UiKitPosterSidewardBlock_extraTextBadgeSizeData, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: extraTextBadgeSizeData:extraTextBadgeSizeData", throwable)
        }
        try {
            // Defaults to false when absent. The extra-row height and offset are read whatever
            // this flag holds, so they carry values even when it is false.
            hasExtraRow = ta.getBoolean(R.styleable.UiKitPosterSidewardBlock_hasExtraRow, false)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: hasExtraRow:hasExtraRow", throwable)
        }
        try {
            imageSectionWidth = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_imageSectionWidth, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageSectionWidth:imageSectionWidth", throwable)
        }
        try {
            // Paddings are sizes, not offsets, so a tiny nonzero padding such as 0.3 px becomes 1
            // px rather than 0.
            padBottom = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_padBottom, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: padBottom:padBottom", throwable)
        }
        try {
            padLeft = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_padLeft, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: padLeft:padLeft", throwable)
        }
        try {
            padRight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_padRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: padRight:padRight", throwable)
        }
        try {
            padTop = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_padTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: padTop:padTop", throwable)
        }
        try {
            // posterPlateWidth and posterWidth are separate attributes read independently; nothing
            // here keeps one within the other.
            posterPlateWidth = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_posterPlateWidth, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: posterPlateWidth:posterPlateWidth", throwable)
        }
        try {
            posterWidth = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_posterWidth, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: posterWidth:posterWidth", throwable)
        }
        try {
            titleHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_titleHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleHeight:titleHeight", throwable)
        }
        try {
            // titleRowHeight and titleHeight are two independent attributes, each rounded on its
            // own, and no relation between them is checked here.
            titleRowHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterSidewardBlock_titleRowHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleRowHeight:titleRowHeight", throwable)
        }
        try {
            titleTypo = ta.getResourceId(R.styleable.UiKitPosterSidewardBlock_titleTypo, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: titleTypo:titleTypo", throwable)
        }
    }
}
