/*
 * Checks the UiKitPosterUprightBlock style attributes used by the poster type. readStyled walks a
 * fixed list of styleable indices and decodes each one from the TypedArray with the getter that
 * matches its kind: dimension, offset, color, float, integer, boolean, resource id or string. It
 * keeps none of the results. Each decode has its own try, and its catch passes the exception to
 * Assert.fail with the field name written on both sides of the colon. readCommon is empty and the
 * class declares no fields, so nothing is taken from Context or Resources.
 */
package ru.valvonex.uikit.generated.stylereaders.posterUprightBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

public class UiKitPosterUprightBlockTypeStyleReader(
    context: Context
) : StyleReader(context, R.styleable.UiKitPosterUprightBlock) {
  override fun readCommon(context: Context, resources: Resources): Unit {
  }

  /**
   * Indices count into R.styleable.UiKitPosterUprightBlock, the attribute list passed to
   * StyleReader, and they are read in ascending order. Indices 0 to 2, 14 to 16, 18, 19, 45 to 47,
   * 55 and 56 are not touched here. Index 5 is read by UiKitPosterUprightBlockStatusStyleReader
   * instead.
   */
  public override fun readStyled(array: TypedArray): Unit {
    try {
      // getDimensionPixelSize rounds to whole pixels and keeps any nonzero size at 1px or more. An
      // attribute that is not set yields the default 0.
      array.getDimensionPixelSize(3, 0)
    } catch (e: Exception) {
      // This catch covers only the read just above, so an exception is caught before the next read
      // starts.
      Assert.fail("Can't read field: extraHeight:extraHeight", e)
    }
    try {
      // Offsets use getDimensionPixelOffset, which truncates instead of rounding. A dimension that
      // resolves to 0.6px gives 0 here, where getDimensionPixelSize would give 1.
      array.getDimensionPixelOffset(4, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: extraOffsetTop:extraOffsetTop", e)
    }
    try {
      // getResourceId returns the id of the referenced resource, or the default 0 when the
      // attribute is not set.
      array.getResourceId(6, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: extraTypo:extraTypo", e)
    }
    try {
      // getColor returns a packed ARGB int. For a color state list it returns the list's default
      // color, and for an unset attribute it returns 0.
      array.getColor(7, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: fillColor:fillColor", e)
    }
    try {
      // Scale ratios are read as raw floats with a default of 0f, so an unset ratio reads as 0
      // rather than 1.
      array.getFloat(8, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: focusedPosterPlateScaleRatio:focusedPosterPlateScaleRatio", e)
    }
    try {
      // Shift percentages come through getInteger. A value that is not an integer makes the getter
      // throw, and the exception lands in the catch below.
      array.getInteger(9, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: focusedPosterPlateShiftYPercentage:focusedPosterPlateShiftYPercentage", e)
    }
    try {
      array.getFloat(10, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: focusedPosterScaleRatio:focusedPosterScaleRatio", e)
    }
    try {
      array.getInteger(11, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: focusedPosterShiftYPercentage:focusedPosterShiftYPercentage", e)
    }
    try {
      array.getColor(12, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: focusedSecondTitleTextColor:focusedSecondTitleTextColor", e)
    }
    try {
      array.getColor(13, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: focusedTitleTextColor:focusedTitleTextColor", e)
    }
    try {
      array.getBoolean(17, false)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hasSecondTitle:hasSecondTitle", e)
    }
    try {
      // The focused, hovered, idle, pressed and touched groups each read the same six attributes
      // in the same order: plate scale ratio, plate shift percentage, poster scale ratio, poster
      // shift percentage, second title color and title color.
      array.getFloat(20, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hoveredPosterPlateScaleRatio:hoveredPosterPlateScaleRatio", e)
    }
    try {
      array.getInteger(21, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hoveredPosterPlateShiftYPercentage:hoveredPosterPlateShiftYPercentage", e)
    }
    try {
      array.getFloat(22, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hoveredPosterScaleRatio:hoveredPosterScaleRatio", e)
    }
    try {
      array.getInteger(23, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hoveredPosterShiftYPercentage:hoveredPosterShiftYPercentage", e)
    }
    try {
      array.getColor(24, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hoveredSecondTitleTextColor:hoveredSecondTitleTextColor", e)
    }
    try {
      array.getColor(25, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hoveredTitleTextColor:hoveredTitleTextColor", e)
    }
    try {
      array.getFloat(26, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: idlePosterPlateScaleRatio:idlePosterPlateScaleRatio", e)
    }
    try {
      array.getInteger(27, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: idlePosterPlateShiftYPercentage:idlePosterPlateShiftYPercentage", e)
    }
    try {
      array.getFloat(28, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: idlePosterScaleRatio:idlePosterScaleRatio", e)
    }
    try {
      array.getInteger(29, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: idlePosterShiftYPercentage:idlePosterShiftYPercentage", e)
    }
    try {
      array.getColor(30, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: idleSecondTitleTextColor:idleSecondTitleTextColor", e)
    }
    try {
      array.getColor(31, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: idleTitleTextColor:idleTitleTextColor", e)
    }
    try {
      // The four padding sizes sit at consecutive indices, 32 to 35, in the order bottom, left,
      // right, top.
      array.getDimensionPixelSize(32, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: padBottom:padBottom", e)
    }
    try {
      array.getDimensionPixelSize(33, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: padLeft:padLeft", e)
    }
    try {
      array.getDimensionPixelSize(34, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: padRight:padRight", e)
    }
    try {
      array.getDimensionPixelSize(35, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: padTop:padTop", e)
    }
    try {
      array.getBoolean(36, false)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterIsFullyRounded:posterIsFullyRounded", e)
    }
    try {
      array.getDimensionPixelSize(37, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterOutlineRounding:posterOutlineRounding", e)
    }
    try {
      array.getBoolean(38, false)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterPlateIsFullyRounded:posterPlateIsFullyRounded", e)
    }
    try {
      array.getDimensionPixelSize(39, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterPlateOutlineRounding:posterPlateOutlineRounding", e)
    }
    try {
      array.getDimensionPixelSize(40, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterPlateRounding:posterPlateRounding", e)
    }
    try {
      // posterPlateSizeData and posterTypeData are read only as resource ids. The resources they
      // point to are not resolved here.
      array.getResourceId(41, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterPlateSizeData:posterPlateSizeData", e)
    }
    try {
      array.getDimensionPixelSize(42, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterRounding:posterRounding", e)
    }
    try {
      array.getResourceId(43, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterTypeData:posterTypeData", e)
    }
    try {
      // getString returns null for an unset attribute without throwing, so that case never reaches
      // Assert.fail.
      array.getString(44)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterTypeKey:posterTypeKey", e)
    }
    try {
      array.getFloat(48, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: pressedPosterPlateScaleRatio:pressedPosterPlateScaleRatio", e)
    }
    try {
      array.getInteger(49, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: pressedPosterPlateShiftYPercentage:pressedPosterPlateShiftYPercentage", e)
    }
    try {
      array.getFloat(50, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: pressedPosterScaleRatio:pressedPosterScaleRatio", e)
    }
    try {
      array.getInteger(51, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: pressedPosterShiftYPercentage:pressedPosterShiftYPercentage", e)
    }
    try {
      array.getColor(52, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: pressedSecondTitleTextColor:pressedSecondTitleTextColor", e)
    }
    try {
      array.getColor(53, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: pressedTitleTextColor:pressedTitleTextColor", e)
    }
    try {
      array.getDimensionPixelSize(54, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: rounding:rounding", e)
    }
    try {
      // This is read as an offset like extraOffsetTop, so fractional pixels are truncated.
      array.getDimensionPixelOffset(57, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: textSectionOffsetTop:textSectionOffsetTop", e)
    }
    try {
      array.getDimensionPixelSize(58, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: titleHeightMax:titleHeightMax", e)
    }
    try {
      // An unset titleLineCountMax reads as 0.
      array.getInteger(59, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: titleLineCountMax:titleLineCountMax", e)
    }
    try {
      array.getFloat(60, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: touchedPosterPlateScaleRatio:touchedPosterPlateScaleRatio", e)
    }
    try {
      array.getInteger(61, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: touchedPosterPlateShiftYPercentage:touchedPosterPlateShiftYPercentage", e)
    }
    try {
      array.getFloat(62, 0f)
    } catch (e: Exception) {
      Assert.fail("Can't read field: touchedPosterScaleRatio:touchedPosterScaleRatio", e)
    }
    try {
      array.getInteger(63, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: touchedPosterShiftYPercentage:touchedPosterShiftYPercentage", e)
    }
    try {
      array.getColor(64, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: touchedSecondTitleTextColor:touchedSecondTitleTextColor", e)
    }
    try {
      array.getColor(65, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: touchedTitleTextColor:touchedTitleTextColor", e)
    }
  }
}
