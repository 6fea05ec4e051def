/*
 * Reads the UiKitSlimPosterBlock extra-text color for the available, locked and upcoming statuses
 * across five interaction states. The focused, idle and pressed colors are kept in public fields.
 * The hovered and touched colors are decoded only as a check and are not kept. The fields are
 * filled only by readStyled, so they hold their initial 0 until it has run and should be read
 * after it. Each getColor sits in its own try, and a failure goes to Assert.fail with the field
 * name.
 */
package ru.valvonex.uikit.generated.stylereaders.slimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

public class UiKitSlimPosterBlockStatusStyleReader(
    context: Context
) : StyleReader(context, R.styleable.UiKitSlimPosterBlock) {
  @JvmField
  public var availableFocusedExtraTextColor: Int = 0

  @JvmField
  public var availableIdleExtraTextColor: Int = 0

  @JvmField
  public var availablePressedExtraTextColor: Int = 0

  @JvmField
  public var lockedFocusedExtraTextColor: Int = 0

  @JvmField
  public var lockedIdleExtraTextColor: Int = 0

  @JvmField
  public var lockedPressedExtraTextColor: Int = 0

  @JvmField
  public var upcomingFocusedExtraTextColor: Int = 0

  @JvmField
  public var upcomingIdleExtraTextColor: Int = 0

  @JvmField
  public var upcomingPressedExtraTextColor: Int = 0

  override fun readCommon(context: Context, resources: Resources): Unit {
  }

  /**
   * For each status the five states run in the order focused, hovered, idle, pressed, touched.
   * They use indices 4 to 8 for available, 32 to 36 for locked, and 58 to 61 plus 64 for upcoming,
   * where touched skips 62 and 63.
   */
  public override fun readStyled(array: TypedArray): Unit {
    try {
      // If getColor throws, the assignment never runs, so the field keeps whatever it held before
      // this call: 0 on a fresh reader.
      this.availableFocusedExtraTextColor = array.getColor(4, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: availableFocusedExtraTextColor:availableFocusedExtraTextColor", e)
    }
    try {
      // The hovered color is decoded but not stored, so only a failed decode has any effect.
      array.getColor(5, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: availableHoveredExtraTextColor:availableHoveredExtraTextColor", e)
    }
    try {
      this.availableIdleExtraTextColor = array.getColor(6, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: availableIdleExtraTextColor:availableIdleExtraTextColor", e)
    }
    try {
      this.availablePressedExtraTextColor = array.getColor(7, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: availablePressedExtraTextColor:availablePressedExtraTextColor", e)
    }
    try {
      array.getColor(8, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: availableTouchedExtraTextColor:availableTouchedExtraTextColor", e)
    }
    try {
      this.lockedFocusedExtraTextColor = array.getColor(32, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: lockedFocusedExtraTextColor:lockedFocusedExtraTextColor", e)
    }
    try {
      array.getColor(33, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: lockedHoveredExtraTextColor:lockedHoveredExtraTextColor", e)
    }
    try {
      this.lockedIdleExtraTextColor = array.getColor(34, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: lockedIdleExtraTextColor:lockedIdleExtraTextColor", e)
    }
    try {
      this.lockedPressedExtraTextColor = array.getColor(35, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: lockedPressedExtraTextColor:lockedPressedExtraTextColor", e)
    }
    try {
      array.getColor(36, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: lockedTouchedExtraTextColor:lockedTouchedExtraTextColor", e)
    }
    try {
      this.upcomingFocusedExtraTextColor = array.getColor(58, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: upcomingFocusedExtraTextColor:upcomingFocusedExtraTextColor", e)
    }
    try {
      array.getColor(59, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: upcomingHoveredExtraTextColor:upcomingHoveredExtraTextColor", e)
    }
    try {
      this.upcomingIdleExtraTextColor = array.getColor(60, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: upcomingIdleExtraTextColor:upcomingIdleExtraTextColor", e)
    }
    try {
      this.upcomingPressedExtraTextColor = array.getColor(61, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: upcomingPressedExtraTextColor:upcomingPressedExtraTextColor", e)
    }
    try {
      array.getColor(64, 0)
    } catch (e: Exception) {
      Assert.fail("Can't read field: upcomingTouchedExtraTextColor:upcomingTouchedExtraTextColor", e)
    }
  }
}
