/*
 * Screen state with nullable phone, email and site values, each marked @Value and exposed as a JVM
 * field.
 */
package ru.valvonex.client.screensimpl.screenplayererrors.states

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PlayerErrorsSupportInfoScreenState(
    @field:Value @JvmField var phone: String?,
    @field:Value @JvmField var email: String?,
    @field:Value @JvmField var site: String?
): ScreenState()
