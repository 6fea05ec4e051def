/*
 * Declares the events the family management screen emits: a pin button press, a switcher toggle
 * and plank clicks. Each plank event carries what its handler needs, such as the tapped profile, a
 * share action or a donor flag.
 */
package ru.valvonex.client.screensimpl.familymanagement.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.models.RocketParent
import ru.valvonex.models.kotlinmodels.godfather.MainAction
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

@StabilityInferred(parameters = 0)
object FamilyManagementScreenEvents {
    class PinButtonClickEvent : ScreenEvent()
    class SwitcherClickEvent : ScreenEvent()
    class AccountPlankClickEvent(val profile: UserProfile) : ScreenEvent()
    class AddAccountPlankClickEvent(val shareAction: MainAction?) : ScreenEvent()

    class AddChildPlankClickEvent : ScreenEvent()
    /**
     * parents is a var that defaults to null, so it can be filled in after the event is created.
     */
    class ChildProfilePlankClickEvent(val profile: ProfileState, var parents : List<RocketParent>? = null) :
        ScreenEvent()
    class  AdultProfilePlankClickEvent(val profile: ProfileState, val isDonor:Boolean, var parents : List<RocketParent>? = null) :
        ScreenEvent()
}
