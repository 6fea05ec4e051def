/*
 * Holds a nullable title and a nullable array of SharingUserState items, both marked @Value and
 * null until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SharingWhoIsAcceptingScreenState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var users: Array<SharingUserState>? = null
}
