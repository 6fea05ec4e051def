/*
 * Holds the super VPK timer as a nullable marked string.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class SuperVpkTimerState(
    @field:Value
    var timer: String? = null,
) : ScreenState()
