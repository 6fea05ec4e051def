/*
 * Reads UiKitSlimPosterBlock layout attributes for a poster type into public fields: two title
 * flags, the poster type resource id and four text-section spacings in pixels. readStyled must run
 * before the fields are read. Until it runs, and for any unset attribute, they hold false or 0.
 * The plate size reference, the plate size key and the type key are decoded but not kept, and each
 * failed read goes to Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders.slimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

public class UiKitSlimPosterBlockTypeStyleReader(
    context: Context
) : StyleReader(context, R.styleable.UiKitSlimPosterBlock) {
  @JvmField
  public var hasSecondTitle: Boolean = false

  @JvmField
  public var hasTitle: Boolean = false

  /**
   * This holds a resource id from getResourceId, so 0 means the attribute was not set.
   */
  @JvmField
  public var posterType: Int = 0

  /**
   * The offset is truncated to whole pixels. The three paddings below use getDimensionPixelSize,
   * which rounds and keeps any nonzero value at 1px or more.
   */
  @JvmField
  public var textSectionOffsetTop: Int = 0

  @JvmField
  public var textSectionPadBottom: Int = 0

  @JvmField
  public var textSectionPadTop: Int = 0

  @JvmField
  public var textSectionPadX: Int = 0

  override fun readCommon(context: Context, resources: Resources): Unit {
  }

  public override fun readStyled(array: TypedArray): Unit {
    try {
      this.hasSecondTitle = array.getBoolean(22, false)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hasSecondTitle:hasSecondTitle", e)
    }
    try {
      this.hasTitle = array.getBoolean(25, false)
    } catch (e: Exception) {
      Assert.fail("Can't read field: hasTitle:hasTitle", e)
    }
    try {
      array.getResourceId(40, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterPlateSizeData:posterPlateSizeData", e)
    }
    try {
      // getString returns null rather than throwing when the key is not set.
      array.getString(41)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterPlateSizeKey:posterPlateSizeKey", e)
    }
    try {
      this.posterType = array.getResourceId(43, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterType:posterType", e)
    }
    try {
      array.getString(44)
    } catch (e: Exception) {
      Assert.fail("Can't read field: posterTypeKey:posterTypeKey", e)
    }
    try {
      this.textSectionOffsetTop = array.getDimensionPixelOffset(52, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: textSectionOffsetTop:textSectionOffsetTop", e)
    }
    try {
      this.textSectionPadBottom = array.getDimensionPixelSize(53, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: textSectionPadBottom:textSectionPadBottom", e)
    }
    try {
      this.textSectionPadTop = array.getDimensionPixelSize(54, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: textSectionPadTop:textSectionPadTop", e)
    }
    try {
      this.textSectionPadX = array.getDimensionPixelSize(55, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: textSectionPadX:textSectionPadX", e)
    }
  }
}
