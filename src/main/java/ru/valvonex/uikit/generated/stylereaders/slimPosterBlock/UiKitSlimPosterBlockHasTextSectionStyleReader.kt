/*
 * Binds to the UiKitSlimPosterBlock styleable but gives both readCommon and readStyled empty
 * bodies, so it reads no attributes and stores nothing.
 */
package ru.valvonex.uikit.generated.stylereaders.slimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader

public class UiKitSlimPosterBlockHasTextSectionStyleReader(
    context: Context
) : StyleReader(context, R.styleable.UiKitSlimPosterBlock) {
  override fun readCommon(context: Context, resources: Resources): Unit {
  }

  public override fun readStyled(array: TypedArray): Unit {
  }
}
