/*
 * Holds the VPN screen's title, subtitle, button caption and image URL; @JvmField exposes each to
 * Java as a plain field.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class VpnScreenState(
    @Value
    @JvmField
    var title: String = "",

    @Value
    @JvmField
    var subtitle: String = "",

    @Value
    @JvmField
    var buttonCaption: String = "",

    @Value
    @JvmField
    var imageUrl: String = ""
) : ScreenState()
