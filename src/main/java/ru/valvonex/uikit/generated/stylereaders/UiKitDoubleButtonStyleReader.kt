/*
 * Loads the double-button style values from two sources. readCommon fetches fixed app resources
 * (strings, colors, integers, dimensions) by R id, and readStyled fetches attributes by position
 * from a TypedArray. That TypedArray is built over R.styleable.UiKitDoubleButton, the array handed
 * to the StyleReader base constructor along with the context. Every lookup sits in its own try
 * block, and any exception goes to Assert.fail with a message naming the field and its resource.
 * Each of the 17 public @JvmField ints is written by exactly one lookup, seven in readCommon and
 * ten in readStyled, so the two methods never overwrite each other's fields.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Сгенерировано автоматически. Не редактировать вручную!
 */
class UiKitDoubleButtonStyleReader(
    context: Context,
) : StyleReader(
    context,
    R.styleable.UiKitDoubleButton
) {

  @JvmField var enabledExtraButtonFocusedFillColor: Int = 0
  /**
   * Set by readStyled from index 42 with getColor. An unset attribute yields the default 0, which
   * as an ARGB color is fully transparent.
   */
  @JvmField var enabledExtraButtonHoveredFillColor: Int = 0
  /**
   * Idle caption color of the extra button, set by readStyled from index 44. The main button's
   * idle caption color is different: readCommon takes it from a fixed color resource.
   */
  @JvmField var enabledExtraButtonIdleExtraButtonCaptionTextColor: Int = 0
  /**
   * Set by readStyled from index 46. If the attribute points at a color state list,
   * TypedArray.getColor returns that list's default color.
   */
  @JvmField var enabledExtraButtonIdleFillColor: Int = 0
  /**
   * Set by readStyled from index 50, with 0 as the default when the attribute is unset.
   */
  @JvmField var enabledExtraButtonPressedFillColor: Int = 0
  /**
   * Set by readStyled from index 59. Like the other colors here it holds a packed ARGB int, so
   * #80FFFFFF is stored as 0x80FFFFFF with alpha 128.
   */
  @JvmField var enabledMainButtonFocusedFillColor: Int = 0
  /**
   * Set by readStyled from index 61, with 0 as the default.
   */
  @JvmField var enabledMainButtonHoveredFillColor: Int = 0
  /**
   * Set by readStyled from index 63, with 0 as the default.
   */
  @JvmField var enabledMainButtonIdleFillColor: Int = 0
  /**
   * Set by readCommon through ContextCompat.getColor on
   * R.color.doubleButtonEnabledMainButtonIdleMainButtonCaptionTextColor. It therefore comes from
   * the app's color resources, not from the styled attributes, and resolves against the context
   * passed to readCommon.
   */
  @JvmField var enabledMainButtonIdleMainButtonCaptionTextColor: Int = 0
  /**
   * Set by readStyled from index 65, with 0 as the default.
   */
  @JvmField var enabledMainButtonPressedFillColor: Int = 0
  /**
   * Set by readCommon from R.integer.doubleButtonExtraButtonCaptionLineCount. The value is taken
   * as declared with no range check, so 0 or a negative count passes through unchanged.
   */
  @JvmField var extraButtonCaptionLineCount: Int = 0
  /**
   * Set by readCommon from R.integer.doubleButtonFocusedTransitionDuration.
   */
  @JvmField var focusedTransitionDuration: Int = 0
  /**
   * Set by readCommon from R.integer.doubleButtonIdleTransitionDuration.
   */
  @JvmField var idleTransitionDuration: Int = 0
  /**
   * Set by readCommon from R.integer.doubleButtonMainButtonCaptionLineCount, unvalidated like the
   * other line counts.
   */
  @JvmField var mainButtonCaptionLineCount: Int = 0
  /**
   * Resource ID read by readStyled from index 80 with getResourceId. A value of 0 means the
   * attribute was unset or held no reference, and 0 is never a valid resource ID, so a caller can
   * test for it before resolving.
   */
  @JvmField var mainButtonCaptionTypo: Int = 0
  /**
   * Set by readCommon from R.integer.doubleButtonMainButtonExtraCaptionLineCount.
   */
  @JvmField var mainButtonExtraCaptionLineCount: Int = 0
  /**
   * Pixel size set by readCommon with getDimensionPixelSize on
   * R.dimen.doubleButtonMainButtonRoundingBottomLeft. It is the only corner rounding held in a
   * field on this class.
   */
  @JvmField var mainButtonRoundingBottomLeft: Int = 0

  /**
   * Resolves the fixed values by resource ID, top to bottom, each in its own try block. When a
   * lookup throws, Assert.fail receives "Can't read field: ", then the field name and the resource
   * entry name joined by a colon, e.g.
   * focusedTransitionDuration:doubleButtonFocusedTransitionDuration, plus the exception. If
   * Assert.fail returns, the next lookup still runs and the field keeps its earlier value. Only
   * the seven assignments below change this object.
   */
  override fun readCommon(context: Context, resources: Resources) {
      // Resources.getString throws Resources.NotFoundException when the ID does not resolve, and
      // that exception lands in the catch beside it. These icon color keys are string resources,
      // not colors, so they go through getString rather than a color reader.
      try { val v = resources.getString(R.string.doubleButtonDisabledExtraButtonFocusedExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonFocusedExtraButtonIconColorKey:doubleButtonDisabledExtraButtonFocusedExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonDisabledExtraButtonHoveredExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonHoveredExtraButtonIconColorKey:doubleButtonDisabledExtraButtonHoveredExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonDisabledExtraButtonIdleExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonIdleExtraButtonIconColorKey:doubleButtonDisabledExtraButtonIdleExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonDisabledExtraButtonPressedExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonPressedExtraButtonIconColorKey:doubleButtonDisabledExtraButtonPressedExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonDisabledExtraButtonTouchedExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonTouchedExtraButtonIconColorKey:doubleButtonDisabledExtraButtonTouchedExtraButtonIconColorKey", e) }

      // ContextCompat.getColor returns the packed ARGB int for a color resource, styled by the
      // given context's theme where the platform supports that, so the same ID can give different
      // values under different themes. A missing ID throws Resources.NotFoundException.
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonDisabledMainButtonFocusedMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonFocusedMainButtonCaptionTextColor:doubleButtonDisabledMainButtonFocusedMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonDisabledMainButtonHoveredMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonHoveredMainButtonCaptionTextColor:doubleButtonDisabledMainButtonHoveredMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonDisabledMainButtonIdleMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonIdleMainButtonCaptionTextColor:doubleButtonDisabledMainButtonIdleMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonDisabledMainButtonPressedMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonPressedMainButtonCaptionTextColor:doubleButtonDisabledMainButtonPressedMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonDisabledMainButtonTouchedMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonTouchedMainButtonCaptionTextColor:doubleButtonDisabledMainButtonTouchedMainButtonCaptionTextColor", e) }
      // Opacity sits in an R.integer resource but is read through
      // ResourceUtils.readFloatFromResource. Any change to how that resource is declared has to
      // stay readable by that helper, and a failure is reported as disabledOpacity.
      try { val v = ResourceUtils.readFloatFromResource(resources, R.integer.doubleButtonDisabledOpacity); }
      catch (e: Exception) { Assert.fail("Can't read field: disabledOpacity:doubleButtonDisabledOpacity", e) }
      try { val v = resources.getString(R.string.doubleButtonEnabledExtraButtonFocusedExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonFocusedExtraButtonIconColorKey:doubleButtonEnabledExtraButtonFocusedExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonEnabledExtraButtonHoveredExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonHoveredExtraButtonIconColorKey:doubleButtonEnabledExtraButtonHoveredExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonEnabledExtraButtonIdleExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonIdleExtraButtonIconColorKey:doubleButtonEnabledExtraButtonIdleExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonEnabledExtraButtonPressedExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonPressedExtraButtonIconColorKey:doubleButtonEnabledExtraButtonPressedExtraButtonIconColorKey", e) }
      try { val v = resources.getString(R.string.doubleButtonEnabledExtraButtonTouchedExtraButtonIconColorKey); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonTouchedExtraButtonIconColorKey:doubleButtonEnabledExtraButtonTouchedExtraButtonIconColorKey", e) }

      try { val v = ContextCompat.getColor(context, R.color.doubleButtonEnabledMainButtonFocusedMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonFocusedMainButtonCaptionTextColor:doubleButtonEnabledMainButtonFocusedMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonEnabledMainButtonHoveredMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonHoveredMainButtonCaptionTextColor:doubleButtonEnabledMainButtonHoveredMainButtonCaptionTextColor", e) }
      // The only color lookup in this method whose result is assigned: it fills
      // enabledMainButtonIdleMainButtonCaptionTextColor. If getColor throws, the assignment never
      // happens and the field keeps 0 or whatever an earlier call left.
      try { enabledMainButtonIdleMainButtonCaptionTextColor = ContextCompat.getColor(context, R.color.doubleButtonEnabledMainButtonIdleMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonIdleMainButtonCaptionTextColor:doubleButtonEnabledMainButtonIdleMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonEnabledMainButtonPressedMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonPressedMainButtonCaptionTextColor:doubleButtonEnabledMainButtonPressedMainButtonCaptionTextColor", e) }
      try { val v = ContextCompat.getColor(context, R.color.doubleButtonEnabledMainButtonTouchedMainButtonCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonTouchedMainButtonCaptionTextColor:doubleButtonEnabledMainButtonTouchedMainButtonCaptionTextColor", e) }
      try { val v = ResourceUtils.readFloatFromResource(resources, R.integer.doubleButtonEnabledOpacity); }
      catch (e: Exception) { Assert.fail("Can't read field: enabledOpacity:doubleButtonEnabledOpacity", e) }
      // Two steps share one try: resources.getString fetches the text and DsGravity.parseGravityX
      // turns it into a gravity value. An exception from either step produces the same message
      // naming extraButtonCaptionGravityX.
      try { val v = DsGravity.parseGravityX(resources.getString(R.string.doubleButtonExtraButtonCaptionGravityX)); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonCaptionGravityX:doubleButtonExtraButtonCaptionGravityX", e) }
      try { val v = DsGravity.parseGravityY(resources.getString(R.string.doubleButtonExtraButtonCaptionGravityY)); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonCaptionGravityY:doubleButtonExtraButtonCaptionGravityY", e) }
      // Stored in extraButtonCaptionLineCount. Resources.getInteger returns the int exactly as
      // declared, so no clamping to a positive count happens here.
      try { extraButtonCaptionLineCount = resources.getInteger(R.integer.doubleButtonExtraButtonCaptionLineCount); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonCaptionLineCount:doubleButtonExtraButtonCaptionLineCount", e) }
      // Resources.getInteger throws Resources.NotFoundException for an ID that does not resolve.
      // Lookups follow the alphabetical order of the field names, but no lookup depends on
      // another, so that order has no effect on the outcome.
      try { resources.getInteger(R.integer.doubleButtonExtraButtonFocusedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonFocusedTransitionDuration:doubleButtonExtraButtonFocusedTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonExtraButtonHoveredTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonHoveredTransitionDuration:doubleButtonExtraButtonHoveredTransitionDuration", e) }
      try { val v = DsGravity.parseGravityX(resources.getString(R.string.doubleButtonExtraButtonIconGravityX)); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonIconGravityX:doubleButtonExtraButtonIconGravityX", e) }
      try { val v = DsGravity.parseGravityY(resources.getString(R.string.doubleButtonExtraButtonIconGravityY)); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonIconGravityY:doubleButtonExtraButtonIconGravityY", e) }
      // getDimensionPixelSize converts the dimension to whole pixels by rounding and never turns a
      // non-zero size into 0. At density 2.625, 4dp is 10.5px and becomes 11; at density 1, 0.2dp
      // is 0.2px and becomes 1.
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonIconHeight); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonIconHeight:doubleButtonExtraButtonIconHeight", e) }
      try { resources.getInteger(R.integer.doubleButtonExtraButtonIdleTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonIdleTransitionDuration:doubleButtonExtraButtonIdleTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonExtraButtonPressedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonPressedTransitionDuration:doubleButtonExtraButtonPressedTransitionDuration", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonRoundingBottomLeft); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonRoundingBottomLeft:doubleButtonExtraButtonRoundingBottomLeft", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonRoundingBottomRight); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonRoundingBottomRight:doubleButtonExtraButtonRoundingBottomRight", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonRoundingTopLeft); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonRoundingTopLeft:doubleButtonExtraButtonRoundingTopLeft", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonRoundingTopRight); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonRoundingTopRight:doubleButtonExtraButtonRoundingTopRight", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonStrokeBottomThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonStrokeBottomThickness:doubleButtonExtraButtonStrokeBottomThickness", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonStrokeLeftThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonStrokeLeftThickness:doubleButtonExtraButtonStrokeLeftThickness", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonStrokeRightThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonStrokeRightThickness:doubleButtonExtraButtonStrokeRightThickness", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonExtraButtonStrokeTopThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonStrokeTopThickness:doubleButtonExtraButtonStrokeTopThickness", e) }
      try { resources.getInteger(R.integer.doubleButtonExtraButtonTouchedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: extraButtonTouchedTransitionDuration:doubleButtonExtraButtonTouchedTransitionDuration", e) }
      // Stored in focusedTransitionDuration. This top-level duration is a separate resource from
      // the extraButton and mainButton focused durations, so changing one leaves the others as
      // they are.
      try { focusedTransitionDuration = resources.getInteger(R.integer.doubleButtonFocusedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: focusedTransitionDuration:doubleButtonFocusedTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonHoveredTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: hoveredTransitionDuration:doubleButtonHoveredTransitionDuration", e) }
      // Stored in idleTransitionDuration. Together with focusedTransitionDuration, these are the
      // only transition durations this reader keeps in fields.
      try { idleTransitionDuration = resources.getInteger(R.integer.doubleButtonIdleTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: idleTransitionDuration:doubleButtonIdleTransitionDuration", e) }
      // Stored in mainButtonCaptionLineCount, read the same way as the extra button's line count
      // above.
      try { mainButtonCaptionLineCount = resources.getInteger(R.integer.doubleButtonMainButtonCaptionLineCount); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonCaptionLineCount:doubleButtonMainButtonCaptionLineCount", e) }
      try { val v = DsGravity.parseGravityX(resources.getString(R.string.doubleButtonMainButtonCaptionTextGravityX)); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonCaptionTextGravityX:doubleButtonMainButtonCaptionTextGravityX", e) }
      try { val v = DsGravity.parseGravityX(resources.getString(R.string.doubleButtonMainButtonExtraCaptionGravityX)); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonExtraCaptionGravityX:doubleButtonMainButtonExtraCaptionGravityX", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonExtraCaptionHeight); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonExtraCaptionHeight:doubleButtonMainButtonExtraCaptionHeight", e) }
      // Stored in mainButtonExtraCaptionLineCount, again with no range check.
      try { mainButtonExtraCaptionLineCount = resources.getInteger(R.integer.doubleButtonMainButtonExtraCaptionLineCount); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonExtraCaptionLineCount:doubleButtonMainButtonExtraCaptionLineCount", e) }

      try { val v = ContextCompat.getColor(context, R.color.doubleButtonMainButtonExtraCaptionTextColor); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonExtraCaptionTextColor:doubleButtonMainButtonExtraCaptionTextColor", e) }
      try { resources.getInteger(R.integer.doubleButtonMainButtonFocusedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonFocusedTransitionDuration:doubleButtonMainButtonFocusedTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonMainButtonHoveredTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonHoveredTransitionDuration:doubleButtonMainButtonHoveredTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonMainButtonIdleTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonIdleTransitionDuration:doubleButtonMainButtonIdleTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonMainButtonPressedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonPressedTransitionDuration:doubleButtonMainButtonPressedTransitionDuration", e) }
      // Stored in mainButtonRoundingBottomLeft as a pixel size, with the same rounding as the
      // other getDimensionPixelSize reads.
      try { mainButtonRoundingBottomLeft = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonRoundingBottomLeft); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonRoundingBottomLeft:doubleButtonMainButtonRoundingBottomLeft", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonRoundingBottomRight); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonRoundingBottomRight:doubleButtonMainButtonRoundingBottomRight", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonRoundingTopLeft); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonRoundingTopLeft:doubleButtonMainButtonRoundingTopLeft", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonRoundingTopRight); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonRoundingTopRight:doubleButtonMainButtonRoundingTopRight", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonStrokeBottomThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonStrokeBottomThickness:doubleButtonMainButtonStrokeBottomThickness", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonStrokeLeftThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonStrokeLeftThickness:doubleButtonMainButtonStrokeLeftThickness", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonStrokeRightThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonStrokeRightThickness:doubleButtonMainButtonStrokeRightThickness", e) }
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonMainButtonStrokeTopThickness); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonStrokeTopThickness:doubleButtonMainButtonStrokeTopThickness", e) }
      try { resources.getInteger(R.integer.doubleButtonMainButtonTouchedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: mainButtonTouchedTransitionDuration:doubleButtonMainButtonTouchedTransitionDuration", e) }
      try { resources.getInteger(R.integer.doubleButtonPressedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: pressedTransitionDuration:doubleButtonPressedTransitionDuration", e) }
      // separatorWidth comes from a fixed dimension resource here, while separatorHeight comes
      // from the styled attributes in readStyled, so only the height can vary with the style.
      try { val v = resources.getDimensionPixelSize(R.dimen.doubleButtonSeparatorWidth); }
      catch (e: Exception) { Assert.fail("Can't read field: separatorWidth:doubleButtonSeparatorWidth", e) }
      // Last of the lookups. Running readCommon again repeats all of them and rewrites the same
      // seven fields from whatever the resources then hold.
      try { resources.getInteger(R.integer.doubleButtonTouchedTransitionDuration); }
      catch (e: Exception) { Assert.fail("Can't read field: touchedTransitionDuration:doubleButtonTouchedTransitionDuration", e) }
  }

  /**
   * Reads the styled attributes from the TypedArray by their position in
   * R.styleable.UiKitDoubleButton, the array given to the base constructor. The integer literals
   * are those positions, so they must match that styleable's attribute order; if the order shifts,
   * a literal will point at a different attribute. Unset attributes return the supplied default
   * (0, 0f, or null for getString) instead of throwing, so a missing value alone does not reach a
   * catch. Ten of these reads write fields.
   */
  override fun readStyled(array: TypedArray) {
      // TypedArray.getDimensionPixelSize rounds the same way as the Resources version and returns
      // 0 for an unset attribute. It throws UnsupportedOperationException when the attribute holds
      // something other than a dimension.
      try { array.getDimensionPixelSize(71, 0); } catch (e: Exception) { Assert.fail("Can't read field: extraButtonCaptionHeight:extraButtonCaptionHeight", e) }
      // In this method both halves of the Assert.fail message are the attribute name, e.g.
      // extraButtonCaptionTypo:extraButtonCaptionTypo, because the field and the styleable
      // attribute share that name.
      try { array.getResourceId(72, 0); } catch (e: Exception) { Assert.fail("Can't read field: extraButtonCaptionTypo:extraButtonCaptionTypo", e) }
      try { array.getDimensionPixelSize(73, 0); } catch (e: Exception) { Assert.fail("Can't read field: extraButtonHeight:extraButtonHeight", e) }
      try { array.getDimensionPixelSize(74, 0); } catch (e: Exception) { Assert.fail("Can't read field: extraButtonPadLeft:extraButtonPadLeft", e) }
      try { array.getDimensionPixelSize(75, 0); } catch (e: Exception) { Assert.fail("Can't read field: extraButtonPadRight:extraButtonPadRight", e) }
      try { array.getDimensionPixelSize(77, 0); } catch (e: Exception) { Assert.fail("Can't read field: height:height", e) }
      try { array.getDimensionPixelSize(78, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonCaptionHeight:mainButtonCaptionHeight", e) }
      // getDimensionPixelOffset truncates instead of rounding: 10.5px becomes 10 and 0.2px becomes
      // 0, where getDimensionPixelSize would give 11 and 1.
      try { array.getDimensionPixelOffset(79, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonCaptionOffsetTop:mainButtonCaptionOffsetTop", e) }
      // Stored in mainButtonCaptionTypo. getResourceId returns 0 when index 80 is unset or holds
      // no reference, and that 0 is what the field then holds.
      try { mainButtonCaptionTypo = array.getResourceId(80, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonCaptionTypo:mainButtonCaptionTypo", e) }
      try { array.getDimensionPixelSize(81, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonHeight:mainButtonHeight", e) }
      try { array.getDimensionPixelSize(82, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderHeight:mainButtonLoaderHeight", e) }
      try { array.getDimensionPixelOffset(85, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderOffsetTop:mainButtonLoaderOffsetTop", e) }
      // Loader size is read as two attributes, a resource ID at 86 and a string at 87, each with
      // its own try.
      try { array.getResourceId(86, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderSizeData:mainButtonLoaderSizeData", e) }
      // TypedArray.getString returns null when the attribute is unset and converts a non-string
      // value to its text form.
      try { array.getString(87); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderSizeKey:mainButtonLoaderSizeKey", e) }
      try { array.getDimensionPixelSize(90, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonPadLeft:mainButtonPadLeft", e) }
      try { array.getDimensionPixelSize(91, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonPadRight:mainButtonPadRight", e) }
      // separatorHeight goes through getDimensionPixelSize like the other sizes, so a non-zero
      // height never collapses to 0px.
      try { array.getDimensionPixelSize(93, 0); } catch (e: Exception) { Assert.fail("Can't read field: separatorHeight:separatorHeight", e) }

      // State colors for both buttons and the separator occupy indices 1 through 70. Each is read
      // with getColor and default 0, so an unset color becomes transparent. getColor throws
      // UnsupportedOperationException when the attribute holds a value that isn't a color.
      try { array.getColor(1, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonFocusedExtraButtonCaptionTextColor:disabledExtraButtonFocusedExtraButtonCaptionTextColor", e) }
      // Icon opacities use getFloat with default 0f, so an unset opacity reads as 0f.
      // TypedArray.getFloat also accepts an integer value, e.g. 1 becomes 1.0f.
      try { array.getFloat(2, 0f); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonFocusedExtraButtonIconOpacity:disabledExtraButtonFocusedExtraButtonIconOpacity", e) }
      try { array.getColor(3, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonFocusedFillColor:disabledExtraButtonFocusedFillColor", e) }
      try { array.getColor(4, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonFocusedStrokeColor:disabledExtraButtonFocusedStrokeColor", e) }
      try { array.getColor(5, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonHoveredExtraButtonCaptionTextColor:disabledExtraButtonHoveredExtraButtonCaptionTextColor", e) }
      try { array.getFloat(6, 0f); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonHoveredExtraButtonIconOpacity:disabledExtraButtonHoveredExtraButtonIconOpacity", e) }
      try { array.getColor(7, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonHoveredFillColor:disabledExtraButtonHoveredFillColor", e) }
      try { array.getColor(8, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonHoveredStrokeColor:disabledExtraButtonHoveredStrokeColor", e) }
      try { array.getColor(9, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonIdleExtraButtonCaptionTextColor:disabledExtraButtonIdleExtraButtonCaptionTextColor", e) }
      try { array.getFloat(10, 0f); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonIdleExtraButtonIconOpacity:disabledExtraButtonIdleExtraButtonIconOpacity", e) }
      try { array.getColor(11, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonIdleFillColor:disabledExtraButtonIdleFillColor", e) }
      try { array.getColor(12, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonIdleStrokeColor:disabledExtraButtonIdleStrokeColor", e) }
      try { array.getColor(13, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonPressedExtraButtonCaptionTextColor:disabledExtraButtonPressedExtraButtonCaptionTextColor", e) }
      try { array.getFloat(14, 0f); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonPressedExtraButtonIconOpacity:disabledExtraButtonPressedExtraButtonIconOpacity", e) }
      try { array.getColor(15, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonPressedFillColor:disabledExtraButtonPressedFillColor", e) }
      try { array.getColor(16, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonPressedStrokeColor:disabledExtraButtonPressedStrokeColor", e) }
      try { array.getColor(17, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonTouchedExtraButtonCaptionTextColor:disabledExtraButtonTouchedExtraButtonCaptionTextColor", e) }
      try { array.getFloat(18, 0f); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonTouchedExtraButtonIconOpacity:disabledExtraButtonTouchedExtraButtonIconOpacity", e) }
      try { array.getColor(19, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonTouchedFillColor:disabledExtraButtonTouchedFillColor", e) }
      try { array.getColor(20, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledExtraButtonTouchedStrokeColor:disabledExtraButtonTouchedStrokeColor", e) }
      try { array.getColor(21, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledFocusedSeparatorFillColor:disabledFocusedSeparatorFillColor", e) }
      try { array.getColor(22, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledHoveredSeparatorFillColor:disabledHoveredSeparatorFillColor", e) }
      try { array.getColor(23, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledIdleSeparatorFillColor:disabledIdleSeparatorFillColor", e) }
      try { array.getColor(24, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonFocusedFillColor:disabledMainButtonFocusedFillColor", e) }
      try { array.getColor(25, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonFocusedStrokeColor:disabledMainButtonFocusedStrokeColor", e) }
      try { array.getColor(26, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonHoveredFillColor:disabledMainButtonHoveredFillColor", e) }
      try { array.getColor(27, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonHoveredStrokeColor:disabledMainButtonHoveredStrokeColor", e) }
      try { array.getColor(28, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonIdleFillColor:disabledMainButtonIdleFillColor", e) }
      try { array.getColor(29, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonIdleStrokeColor:disabledMainButtonIdleStrokeColor", e) }
      try { array.getColor(30, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonPressedFillColor:disabledMainButtonPressedFillColor", e) }
      try { array.getColor(31, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonPressedStrokeColor:disabledMainButtonPressedStrokeColor", e) }
      try { array.getColor(32, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonTouchedFillColor:disabledMainButtonTouchedFillColor", e) }
      try { array.getColor(33, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledMainButtonTouchedStrokeColor:disabledMainButtonTouchedStrokeColor", e) }
      try { array.getColor(34, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledPressedSeparatorFillColor:disabledPressedSeparatorFillColor", e) }
      try { array.getColor(35, 0); } catch (e: Exception) { Assert.fail("Can't read field: disabledTouchedSeparatorFillColor:disabledTouchedSeparatorFillColor", e) }
      try { array.getColor(36, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonFocusedExtraButtonCaptionTextColor:enabledExtraButtonFocusedExtraButtonCaptionTextColor", e) }
      try { array.getFloat(37, 0f); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonFocusedExtraButtonIconOpacity:enabledExtraButtonFocusedExtraButtonIconOpacity", e) }
      // First stored read in this block: index 38 fills enabledExtraButtonFocusedFillColor. The
      // stored values here are the focused, hovered, idle and pressed fill colors of both enabled
      // buttons, plus the extra button's idle caption color.
      try { enabledExtraButtonFocusedFillColor = array.getColor(38, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonFocusedFillColor:enabledExtraButtonFocusedFillColor", e) }
      try { array.getColor(39, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonFocusedStrokeColor:enabledExtraButtonFocusedStrokeColor", e) }
      try { array.getColor(40, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonHoveredExtraButtonCaptionTextColor:enabledExtraButtonHoveredExtraButtonCaptionTextColor", e) }
      try { array.getFloat(41, 0f); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonHoveredExtraButtonIconOpacity:enabledExtraButtonHoveredExtraButtonIconOpacity", e) }
      try { enabledExtraButtonHoveredFillColor = array.getColor(42, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonHoveredFillColor:enabledExtraButtonHoveredFillColor", e) }
      try { array.getColor(43, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonHoveredStrokeColor:enabledExtraButtonHoveredStrokeColor", e) }
      try { enabledExtraButtonIdleExtraButtonCaptionTextColor = array.getColor(44, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonIdleExtraButtonCaptionTextColor:enabledExtraButtonIdleExtraButtonCaptionTextColor", e) }
      try { array.getFloat(45, 0f); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonIdleExtraButtonIconOpacity:enabledExtraButtonIdleExtraButtonIconOpacity", e) }
      try { enabledExtraButtonIdleFillColor = array.getColor(46, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonIdleFillColor:enabledExtraButtonIdleFillColor", e) }
      try { array.getColor(47, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonIdleStrokeColor:enabledExtraButtonIdleStrokeColor", e) }
      try { array.getColor(48, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonPressedExtraButtonCaptionTextColor:enabledExtraButtonPressedExtraButtonCaptionTextColor", e) }
      try { array.getFloat(49, 0f); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonPressedExtraButtonIconOpacity:enabledExtraButtonPressedExtraButtonIconOpacity", e) }
      try { enabledExtraButtonPressedFillColor = array.getColor(50, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonPressedFillColor:enabledExtraButtonPressedFillColor", e) }
      try { array.getColor(51, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonPressedStrokeColor:enabledExtraButtonPressedStrokeColor", e) }
      try { array.getColor(52, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonTouchedExtraButtonCaptionTextColor:enabledExtraButtonTouchedExtraButtonCaptionTextColor", e) }
      try { array.getFloat(53, 0f); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonTouchedExtraButtonIconOpacity:enabledExtraButtonTouchedExtraButtonIconOpacity", e) }
      try { array.getColor(54, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonTouchedFillColor:enabledExtraButtonTouchedFillColor", e) }
      try { array.getColor(55, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledExtraButtonTouchedStrokeColor:enabledExtraButtonTouchedStrokeColor", e) }
      try { array.getColor(56, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledFocusedSeparatorFillColor:enabledFocusedSeparatorFillColor", e) }
      try { array.getColor(57, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledHoveredSeparatorFillColor:enabledHoveredSeparatorFillColor", e) }
      try { array.getColor(58, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledIdleSeparatorFillColor:enabledIdleSeparatorFillColor", e) }
      // Main-button enabled fill colors for focused, hovered, idle and pressed are stored from 59,
      // 61, 63 and 65. The stroke colors between them are read with the same default of 0.
      try { enabledMainButtonFocusedFillColor = array.getColor(59, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonFocusedFillColor:enabledMainButtonFocusedFillColor", e) }
      try { array.getColor(60, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonFocusedStrokeColor:enabledMainButtonFocusedStrokeColor", e) }
      try { enabledMainButtonHoveredFillColor = array.getColor(61, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonHoveredFillColor:enabledMainButtonHoveredFillColor", e) }
      try { array.getColor(62, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonHoveredStrokeColor:enabledMainButtonHoveredStrokeColor", e) }
      try { enabledMainButtonIdleFillColor = array.getColor(63, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonIdleFillColor:enabledMainButtonIdleFillColor", e) }
      try { array.getColor(64, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonIdleStrokeColor:enabledMainButtonIdleStrokeColor", e) }
      try { enabledMainButtonPressedFillColor = array.getColor(65, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonPressedFillColor:enabledMainButtonPressedFillColor", e) }
      try { array.getColor(66, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonPressedStrokeColor:enabledMainButtonPressedStrokeColor", e) }
      try { array.getColor(67, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonTouchedFillColor:enabledMainButtonTouchedFillColor", e) }
      try { array.getColor(68, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledMainButtonTouchedStrokeColor:enabledMainButtonTouchedStrokeColor", e) }
      try { array.getColor(69, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledPressedSeparatorFillColor:enabledPressedSeparatorFillColor", e) }
      // Last color read. The separator colors at 21–23, 34–35, 56–58 and 69–70 cover the same five
      // states (focused, hovered, idle, pressed, touched) for disabled and enabled.
      try { array.getColor(70, 0); } catch (e: Exception) { Assert.fail("Can't read field: enabledTouchedSeparatorFillColor:enabledTouchedSeparatorFillColor", e) }

      // Loader mode and loader style are each read as a resource ID paired with a string key (83
      // with 84, 88 with 89), the same shape as the size pair at 86 and 87. The ID defaults to 0
      // and the key to null when unset.
      try { array.getResourceId(83, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderModeData:mainButtonLoaderModeData", e) }
      try { array.getString(84); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderModeKey:mainButtonLoaderModeKey", e) }
      try { array.getResourceId(88, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderStyleData:mainButtonLoaderStyleData", e) }
      try { array.getString(89); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonLoaderStyleKey:mainButtonLoaderStyleKey", e) }
      // Pixel offset, truncated like mainButtonCaptionOffsetTop, and 0 when the attribute is
      // unset.
      try { array.getDimensionPixelOffset(92, 0); } catch (e: Exception) { Assert.fail("Can't read field: mainButtonTextSectionOffsetLeft:mainButtonTextSectionOffsetLeft", e) }
  }

}
