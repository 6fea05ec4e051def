/*
 * Reads the UiKitInput color and opacity attributes into mutable fields for the error and normal
 * states, each in default and focused variants, covering button, editbox, icon, stripe and
 * placeholder. The context and R.styleable.UiKitInput go to the base StyleReader, and readStyled
 * then pulls each value out of the given TypedArray by a fixed index. Colors are read with
 * getColor and opacities with getFloat, with 0 as the fallback in both cases. readCommon is empty,
 * so all state comes from the styled array. Every field holds 0 until readStyled has run, so the
 * fields are only meaningful after that call.
 */
package ru.valvonex.uikit.generated.stylereaders.input

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * The styleable passed to StyleReader sets the index space for readStyled. Each literal index
 * below is a position in R.styleable.UiKitInput, so adding, removing or reordering attributes in
 * that styleable shifts the positions, and the literals here must be changed to match.
 */
@StabilityInferred(parameters = 0)
class UiKitInputStyleStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitInput) {

  /**
   * Holds the float exactly as it is stored in the attribute, with no clamping. A theme value of
   * 0.4 stays 0.4, and a missing attribute leaves 0.0.
   */
  var disabledGlobalOpacity: Float = 0.0F

  /**
   * This color and the ones below are packed ARGB ints. The 0 default is 0x00000000, which is
   * fully transparent, so a missing attribute cannot be told apart from one set to transparent.
   */
  var errorDefaultButtonDisabledColor: Int = 0

  var errorDefaultButtonEnabledDefaultColor: Int = 0

  var errorDefaultEditboxFillColor: Int = 0

  var errorDefaultEditboxTextColor: Int = 0

  var errorDefaultIconColor: Int = 0

  var errorDefaultStripeFillColor: Int = 0

  var errorFocusedButtonDisabledColor: Int = 0

  var errorFocusedButtonEnabledDefaultColor: Int = 0

  var errorFocusedEditboxFillColor: Int = 0

  var errorFocusedEditboxTextColor: Int = 0

  var errorFocusedIconColor: Int = 0

  var errorFocusedStripeFillColor: Int = 0

  /**
   * Placeholder text colors come in two sets, initial and rearranged. Each set has four fields
   * covering error and normal in default and focused variants, and readStyled takes them from
   * indices 53–56 and 92–95.
   */
  var initialErrorDefaultPlaceholderTextColor: Int = 0

  var initialErrorFocusedPlaceholderTextColor: Int = 0

  var initialNormalDefaultPlaceholderTextColor: Int = 0

  var initialNormalFocusedPlaceholderTextColor: Int = 0

  var normalDefaultButtonDisabledColor: Int = 0

  var normalDefaultButtonEnabledDefaultColor: Int = 0

  var normalDefaultEditboxFillColor: Int = 0

  var normalDefaultEditboxTextColor: Int = 0

  var normalDefaultIconColor: Int = 0

  var normalDefaultStripeFillColor: Int = 0

  var normalFocusedButtonDisabledColor: Int = 0

  var normalFocusedButtonEnabledDefaultColor: Int = 0

  var normalFocusedEditboxFillColor: Int = 0

  var normalFocusedEditboxTextColor: Int = 0

  var normalFocusedIconColor: Int = 0

  var normalFocusedStripeFillColor: Int = 0

  var rearrangedErrorDefaultPlaceholderTextColor: Int = 0

  var rearrangedErrorFocusedPlaceholderTextColor: Int = 0

  var rearrangedNormalDefaultPlaceholderTextColor: Int = 0

  var rearrangedNormalFocusedPlaceholderTextColor: Int = 0

  /**
   * Reads nothing from Context or Resources, so every value in this reader comes from the
   * TypedArray handed to readStyled.
   */
  override fun readCommon(context: Context, resources: Resources) {}

  /**
   * Fills the fields from array one attribute at a time. When an attribute is absent, the default
   * argument is returned and assigned, so calling this again with another array overwrites every
   * stored field, even with 0, rather than keeping an earlier value.
   */
  override fun readStyled(array: TypedArray): Unit {
    // Each read has its own try. An exception from one attribute is caught here and passed to
    // Assert.fail with a message naming the field, and once that call returns the next read still
    // runs, so one bad attribute does not leave the later fields unread.
    try {
      // TypedArray.getFloat also accepts an integer attribute and converts it, so a value of 1
      // arrives here as 1.0.
      disabledGlobalOpacity = array.getFloat(14, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: disabledGlobalOpacity:disabledGlobalOpacity", ex)
    }
    try {
      // getColor returns a plain color directly and, for a color state list, returns that list's
      // default color. An attribute of any other type throws, and that exception lands in the
      // catch below.
      errorDefaultButtonDisabledColor = array.getColor(20, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultButtonDisabledColor:errorDefaultButtonDisabledColor", ex)
    }
    try {
      array.getFloat(21, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultButtonDisabledOpacity:errorDefaultButtonDisabledOpacity", ex)
    }
    try {
      errorDefaultButtonEnabledDefaultColor = array.getColor(22, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultButtonEnabledDefaultColor:errorDefaultButtonEnabledDefaultColor", ex)
    }
    try {
      array.getFloat(23, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultButtonEnabledDefaultOpacity:errorDefaultButtonEnabledDefaultOpacity", ex)
    }
    try {
      array.getColor(24, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultButtonEnabledFocusedColor:errorDefaultButtonEnabledFocusedColor", ex)
    }
    try {
      array.getFloat(25, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultButtonEnabledFocusedOpacity:errorDefaultButtonEnabledFocusedOpacity", ex)
    }
    try {
      errorDefaultEditboxFillColor = array.getColor(26, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultEditboxFillColor:errorDefaultEditboxFillColor", ex)
    }
    try {
      errorDefaultEditboxTextColor = array.getColor(27, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultEditboxTextColor:errorDefaultEditboxTextColor", ex)
    }
    try {
      errorDefaultIconColor = array.getColor(28, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultIconColor:errorDefaultIconColor", ex)
    }
    try {
      array.getFloat(29, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultIconOpacity:errorDefaultIconOpacity", ex)
    }
    try {
      array.getColor(30, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultPlaceholderTextColor:errorDefaultPlaceholderTextColor", ex)
    }
    try {
      errorDefaultStripeFillColor = array.getColor(31, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorDefaultStripeFillColor:errorDefaultStripeFillColor", ex)
    }
    try {
      errorFocusedButtonDisabledColor = array.getColor(32, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedButtonDisabledColor:errorFocusedButtonDisabledColor", ex)
    }
    try {
      array.getFloat(33, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedButtonDisabledOpacity:errorFocusedButtonDisabledOpacity", ex)
    }
    try {
      errorFocusedButtonEnabledDefaultColor = array.getColor(34, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedButtonEnabledDefaultColor:errorFocusedButtonEnabledDefaultColor", ex)
    }
    try {
      array.getFloat(35, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedButtonEnabledDefaultOpacity:errorFocusedButtonEnabledDefaultOpacity", ex)
    }
    try {
      array.getColor(36, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedButtonEnabledFocusedColor:errorFocusedButtonEnabledFocusedColor", ex)
    }
    try {
      array.getFloat(37, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedButtonEnabledFocusedOpacity:errorFocusedButtonEnabledFocusedOpacity", ex)
    }
    try {
      errorFocusedEditboxFillColor = array.getColor(38, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedEditboxFillColor:errorFocusedEditboxFillColor", ex)
    }
    try {
      errorFocusedEditboxTextColor = array.getColor(39, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedEditboxTextColor:errorFocusedEditboxTextColor", ex)
    }
    try {
      errorFocusedIconColor = array.getColor(40, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedIconColor:errorFocusedIconColor", ex)
    }
    try {
      array.getFloat(41, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedIconOpacity:errorFocusedIconOpacity", ex)
    }
    try {
      array.getColor(42, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedPlaceholderTextColor:errorFocusedPlaceholderTextColor", ex)
    }
    try {
      errorFocusedStripeFillColor = array.getColor(43, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: errorFocusedStripeFillColor:errorFocusedStripeFillColor", ex)
    }
    try {
      // The indices jump from 43 to 53 here. The positions in between belong to attributes this
      // reader leaves alone, and some of them (47, 50) are read as dimensions from the same
      // styleable by UiKitInputTypeStyleReader.
      initialErrorDefaultPlaceholderTextColor = array.getColor(53, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: initialErrorDefaultPlaceholderTextColor:initialErrorDefaultPlaceholderTextColor", ex)
    }
    try {
      initialErrorFocusedPlaceholderTextColor = array.getColor(54, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: initialErrorFocusedPlaceholderTextColor:initialErrorFocusedPlaceholderTextColor", ex)
    }
    try {
      initialNormalDefaultPlaceholderTextColor = array.getColor(55, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: initialNormalDefaultPlaceholderTextColor:initialNormalDefaultPlaceholderTextColor", ex)
    }
    try {
      initialNormalFocusedPlaceholderTextColor = array.getColor(56, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: initialNormalFocusedPlaceholderTextColor:initialNormalFocusedPlaceholderTextColor", ex)
    }
    try {
      // The normal-state block starts at 64 and mirrors the error block at 20–43 with an offset of
      // 44. For example, errorDefaultButtonDisabledColor at 20 pairs with
      // normalDefaultButtonDisabledColor at 64, and errorFocusedStripeFillColor at 43 pairs with
      // normalFocusedStripeFillColor at 87.
      normalDefaultButtonDisabledColor = array.getColor(64, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultButtonDisabledColor:normalDefaultButtonDisabledColor", ex)
    }
    try {
      array.getFloat(65, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultButtonDisabledOpacity:normalDefaultButtonDisabledOpacity", ex)
    }
    try {
      normalDefaultButtonEnabledDefaultColor = array.getColor(66, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultButtonEnabledDefaultColor:normalDefaultButtonEnabledDefaultColor", ex)
    }
    try {
      array.getFloat(67, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultButtonEnabledDefaultOpacity:normalDefaultButtonEnabledDefaultOpacity", ex)
    }
    try {
      array.getColor(68, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultButtonEnabledFocusedColor:normalDefaultButtonEnabledFocusedColor", ex)
    }
    try {
      array.getFloat(69, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultButtonEnabledFocusedOpacity:normalDefaultButtonEnabledFocusedOpacity", ex)
    }
    try {
      // Fill and text colors of one state sit on adjacent indices, here 70 and 71, just as their
      // error counterparts sit at 26 and 27.
      normalDefaultEditboxFillColor = array.getColor(70, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultEditboxFillColor:normalDefaultEditboxFillColor", ex)
    }
    try {
      normalDefaultEditboxTextColor = array.getColor(71, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultEditboxTextColor:normalDefaultEditboxTextColor", ex)
    }
    try {
      normalDefaultIconColor = array.getColor(72, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultIconColor:normalDefaultIconColor", ex)
    }
    try {
      array.getFloat(73, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultIconOpacity:normalDefaultIconOpacity", ex)
    }
    try {
      array.getColor(74, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultPlaceholderTextColor:normalDefaultPlaceholderTextColor", ex)
    }
    try {
      normalDefaultStripeFillColor = array.getColor(75, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalDefaultStripeFillColor:normalDefaultStripeFillColor", ex)
    }
    try {
      normalFocusedButtonDisabledColor = array.getColor(76, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedButtonDisabledColor:normalFocusedButtonDisabledColor", ex)
    }
    try {
      array.getFloat(77, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedButtonDisabledOpacity:normalFocusedButtonDisabledOpacity", ex)
    }
    try {
      normalFocusedButtonEnabledDefaultColor = array.getColor(78, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedButtonEnabledDefaultColor:normalFocusedButtonEnabledDefaultColor", ex)
    }
    try {
      array.getFloat(79, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedButtonEnabledDefaultOpacity:normalFocusedButtonEnabledDefaultOpacity", ex)
    }
    try {
      array.getColor(80, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedButtonEnabledFocusedColor:normalFocusedButtonEnabledFocusedColor", ex)
    }
    try {
      array.getFloat(81, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedButtonEnabledFocusedOpacity:normalFocusedButtonEnabledFocusedOpacity", ex)
    }
    try {
      normalFocusedEditboxFillColor = array.getColor(82, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedEditboxFillColor:normalFocusedEditboxFillColor", ex)
    }
    try {
      normalFocusedEditboxTextColor = array.getColor(83, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedEditboxTextColor:normalFocusedEditboxTextColor", ex)
    }
    try {
      normalFocusedIconColor = array.getColor(84, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedIconColor:normalFocusedIconColor", ex)
    }
    try {
      array.getFloat(85, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedIconOpacity:normalFocusedIconOpacity", ex)
    }
    try {
      array.getColor(86, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedPlaceholderTextColor:normalFocusedPlaceholderTextColor", ex)
    }
    try {
      // This is the last index of the normal block. Index 87 equals 43 + 44, which keeps the
      // mirror with the error block intact.
      normalFocusedStripeFillColor = array.getColor(87, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: normalFocusedStripeFillColor:normalFocusedStripeFillColor", ex)
    }
    try {
      // The rearranged placeholder colors at 92–95 follow the same order as the initial set at
      // 53–56, error default, error focused, normal default, normal focused, so index 92 pairs
      // with 53 and 95 with 56.
      rearrangedErrorDefaultPlaceholderTextColor = array.getColor(92, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedErrorDefaultPlaceholderTextColor:rearrangedErrorDefaultPlaceholderTextColor", ex)
    }
    try {
      rearrangedErrorFocusedPlaceholderTextColor = array.getColor(93, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedErrorFocusedPlaceholderTextColor:rearrangedErrorFocusedPlaceholderTextColor", ex)
    }
    try {
      rearrangedNormalDefaultPlaceholderTextColor = array.getColor(94, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedNormalDefaultPlaceholderTextColor:rearrangedNormalDefaultPlaceholderTextColor", ex)
    }
    try {
      rearrangedNormalFocusedPlaceholderTextColor = array.getColor(95, 0)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: rearrangedNormalFocusedPlaceholderTextColor:rearrangedNormalFocusedPlaceholderTextColor", ex)
    }
    try {
      array.getFloat(99, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: revealDisabledIconOpacity:revealDisabledIconOpacity", ex)
    }
    try {
      array.getFloat(100, 0.0F)
    } catch(ex: Exception) {
      Assert.fail("Can't read field: revealEnabledIconOpacity:revealEnabledIconOpacity", ex)
    }
  }
}
