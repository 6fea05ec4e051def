package ru.valvonex.compose.debug

import androidx.compose.ui.Modifier

import ru.valvonex.constants.GeneralConstants

fun Modifier.recomposeTrafficLight(): Modifier {
  // Without the develop flag, the modifier is returned unchanged.
  return if (GeneralConstants.DevelopOptions.Drawing.sIsEnableTrafficLight) this.then(TrafficLightElement()) else this
}
