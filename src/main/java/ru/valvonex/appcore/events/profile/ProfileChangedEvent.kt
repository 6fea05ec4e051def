/*
 * Carries a Boolean changed flag as the data of a PROFILE_CHANGED state event.
 */
package ru.valvonex.appcore.events.profile

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class ProfileChangedEvent(isChanged: Boolean)
    : SimpleDataEvent<Boolean>(AppStatesGraph.Type.PROFILE_CHANGED, isChanged)
