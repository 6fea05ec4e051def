/*
 * Checks that the color at index 5 of the UiKitPosterUprightBlock styleable can be decoded,
 * without keeping it. readCommon is empty, and a read that throws goes to Assert.fail with the
 * field name.
 */
package ru.valvonex.uikit.generated.stylereaders.posterUprightBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

public class UiKitPosterUprightBlockStatusStyleReader(
    context: Context
) : StyleReader(context, R.styleable.UiKitPosterUprightBlock) {
  override fun readCommon(context: Context, resources: Resources): Unit {
  }

  public override fun readStyled(array: TypedArray): Unit {
    try {
      array.getColor(5, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: extraTextColor:extraTextColor", e)
    }
  }
}
