/*
 * Defines a PROFILES_UPDATED event carrying the profile diff and the flag for a removed active
 * profile.
 */
package ru.valvonex.appcore.events.profiles

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class ProfilesUpdatedEvent(data: ProfilesUpdatedData) :
    SimpleDataEvent<ProfilesUpdatedData>(AppStatesGraph.Type.PROFILES_UPDATED, data)
