/*
 * Screen event with no fields. It is not a data class, so its instances are equal only by
 * identity.
 */
package ru.valvonex.client.screensimpl.main.event

import androidx.compose.runtime.Immutable

import ru.valvonex.client.arch.event.ScreenEvent

@Immutable
class VolumeButtonPressed : ScreenEvent()
