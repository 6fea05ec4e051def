/*
 * Checks two UiKitSlimPosterBlock attributes, a boolean at index 26 and a string at index 57,
 * without keeping either value. A read that throws goes to Assert.fail with its field name.
 */
package ru.valvonex.uikit.generated.stylereaders.slimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

public class UiKitSlimPosterBlockIconStatusStyleReader(
    context: Context
) : StyleReader(context, R.styleable.UiKitSlimPosterBlock) {
  override fun readCommon(context: Context, resources: Resources): Unit {
  }

  public override fun readStyled(array: TypedArray): Unit {
    try {
      array.getBoolean(26, false)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hasTitleIcon:hasTitleIcon", e)
    }
    try {
      // getString yields null for an unset attribute without throwing.
      array.getString(57)
    } catch (e: Exception) {
      Assert.fail("Can't read field: titleIconData:titleIconData", e)
    }
  }
}
