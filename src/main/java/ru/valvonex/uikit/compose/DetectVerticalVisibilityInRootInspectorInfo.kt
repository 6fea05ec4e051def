/*
 * Built by detectVerticalVisibilityInRoot inside debugInspectorInfo, from the same arguments it
 * gives the detector modifier, so the inspector shows exactly what the detector uses.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.platform.InspectorInfo

/**
 * Передаёт аргументы [detectVerticalVisibilityInRoot] в Layout Inspector.
 * */
internal class DetectVerticalVisibilityInRootInspectorInfo(
  private val rootContainerHeight: Int,
  private val paddingTop: Float,
  private val paddingBottom: Float,
  private val systemBarsHeight: Float,
  private val fraction: Float,
  private val onValueUpdated: (Boolean) -> Unit
) : Function1<InspectorInfo, Unit> {

  override fun invoke(info: InspectorInfo) {
    info.properties["rootContainerHeight"] = rootContainerHeight
    info.properties["paddingTop"] = paddingTop
    // That caller always passes 0 for paddingBottom and 0.5 for fraction, so these two entries
    // show those fixed values.
    info.properties["paddingBottom"] = paddingBottom
    info.properties["systemBarsHeight"] = systemBarsHeight
    info.properties["fraction"] = fraction
    info.properties["onValueUpdated"] = onValueUpdated
  }
}
