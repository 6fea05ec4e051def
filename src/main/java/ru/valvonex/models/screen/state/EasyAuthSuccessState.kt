/*
 * Describes an easy-auth success screen by title, subtitle, button text, nick and a solid flag,
 * with avatarUrl as the only nullable field.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class EasyAuthSuccessState(
    @JvmField
    @Value
    var title: String = "",
    @JvmField
    @Value
    var subtitle: String = "",
    @JvmField
    @Value
    var button: String = "",
    @JvmField
    @Value
    var avatarUrl: String? = null,
    @JvmField
    @Value
    var nick: String = "",
    @JvmField
    @Value
    var solid: Boolean = false
) : ScreenState()
