/*
 * Copies the enabled and available flags from change data once, at construction; with no data both
 * are false.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeData

@Immutable
class TurkDiziState(data: TurkDiziStateChangeData? = null) : ScreenState() {

    @JvmField
    val enabled: Boolean = data?.isEnabled ?: false

    @JvmField
    val available: Boolean = data?.isAvailable ?: false
}
