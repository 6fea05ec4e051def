/*
 * Reads the UiKitInput size, offset and padding attributes into integer pixel fields, plus one
 * resource id for the rearranged placeholder's typography. It uses the same R.styleable.UiKitInput
 * index space as UiKitInputStyleStyleReader, reading only indices that the other reader does not
 * touch. Like that reader, it does all its work in readStyled and leaves readCommon empty.
 */
package ru.valvonex.uikit.generated.stylereaders.input

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitInputTypeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitInput) {

  /**
   * Dimension fields hold whole pixels, already converted by TypedArray for the current display
   * metrics. A value of 0 is also what an absent attribute yields.
   */
  var bodyHeight: Int = 0

  var buttonHeight: Int = 0

  var buttonIconOffsetBottom: Int = 0

  var buttonIconOffsetTop: Int = 0

  var buttonOffsetBottom: Int = 0

  var buttonOffsetTop: Int = 0

  var editboxHeight: Int = 0

  var editboxPadBottom: Int = 0

  var editboxPadTop: Int = 0

  var iconOffsetBottom: Int = 0

  var iconOffsetTop: Int = 0

  var initialPlaceholderHeight: Int = 0

  var initialPlaceholderOffsetTop: Int = 0

  var rearrangedPlaceholderHeight: Int = 0

  var rearrangedPlaceholderOffsetTop: Int = 0

  var rearrangedPlaceholderTypo: Int = 0

  /**
   * Reads nothing outside the TypedArray, so the fields are set only by readStyled.
   */
  override fun readCommon(context: Context, resources: Resources) {}

  /**
   * Heights and paddings use getDimensionPixelSize, which rounds and keeps any non-zero size at
   * least 1px. Offsets use getDimensionPixelOffset, which truncates. For example, 3.75px becomes 4
   * as a size but 3 as an offset, and 0.3px becomes 1 as a size but 0 as an offset.
   */
  override fun readStyled(array: TypedArray): Unit {
    // Each read has its own try, so a failing attribute is reported through Assert.fail with its
    // field name, and the following reads still run once that call returns.
    try {
      bodyHeight = array.getDimensionPixelSize(2, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: bodyHeight:bodyHeight", ex)
    }
    try {
      buttonHeight = array.getDimensionPixelSize(4, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: buttonHeight:buttonHeight", ex)
    }
    try {
      buttonIconOffsetBottom = array.getDimensionPixelOffset(5, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: buttonIconOffsetBottom:buttonIconOffsetBottom", ex)
    }
    try {
      buttonIconOffsetTop = array.getDimensionPixelOffset(8, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: buttonIconOffsetTop:buttonIconOffsetTop", ex)
    }
    try {
      buttonOffsetBottom = array.getDimensionPixelOffset(10, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: buttonOffsetBottom:buttonOffsetBottom", ex)
    }
    try {
      buttonOffsetTop = array.getDimensionPixelOffset(11, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: buttonOffsetTop:buttonOffsetTop", ex)
    }
    try {
      editboxHeight = array.getDimensionPixelSize(15, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: editboxHeight:editboxHeight", ex)
    }
    try {
      editboxPadBottom = array.getDimensionPixelSize(16, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: editboxPadBottom:editboxPadBottom", ex)
    }
    try {
      editboxPadTop = array.getDimensionPixelSize(19, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: editboxPadTop:editboxPadTop", ex)
    }
    try {
      // Indices 47 and 50 fall inside the gap that UiKitInputStyleStyleReader skips between its
      // error colors (up to 43) and its initial placeholder colors (from 53).
      iconOffsetBottom = array.getDimensionPixelOffset(47, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: iconOffsetBottom:iconOffsetBottom", ex)
    }
    try {
      iconOffsetTop = array.getDimensionPixelOffset(50, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: iconOffsetTop:iconOffsetTop", ex)
    }
    try {
      initialPlaceholderHeight = array.getDimensionPixelSize(57, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: initialPlaceholderHeight:initialPlaceholderHeight", ex)
    }
    try {
      initialPlaceholderOffsetTop = array.getDimensionPixelOffset(58, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: initialPlaceholderOffsetTop:initialPlaceholderOffsetTop", ex)
    }
    try {
      rearrangedPlaceholderHeight = array.getDimensionPixelSize(96, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedPlaceholderHeight:rearrangedPlaceholderHeight", ex)
    }
    try {
      rearrangedPlaceholderOffsetTop = array.getDimensionPixelOffset(97, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedPlaceholderOffsetTop:rearrangedPlaceholderOffsetTop", ex)
    }
    try {
      // getResourceId returns 0 when the attribute is absent or is not a resource reference. Since
      // 0 is never a valid resource id, a 0 here means no typography resource was resolved.
      rearrangedPlaceholderTypo = array.getResourceId(98, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedPlaceholderTypo:rearrangedPlaceholderTypo", ex)
    }
  }
}
