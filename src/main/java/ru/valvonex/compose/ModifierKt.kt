/*
 * Builds the shared modifier, which holds only the recomposition traffic light.
 */
package ru.valvonex.compose

import androidx.compose.ui.Modifier

import ru.valvonex.compose.debug.recomposeTrafficLight

val modifier: Modifier
    get() {
        return Modifier.recomposeTrafficLight()
    }
