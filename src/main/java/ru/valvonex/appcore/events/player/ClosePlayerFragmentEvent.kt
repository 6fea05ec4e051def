/*
 * Defines a data-less PLAYER_FRAGMENT event that shares its type with ShowPlayerFragmentEvent.
 */
package ru.valvonex.appcore.events.player

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class ClosePlayerFragmentEvent : SimpleEvent(AppStatesGraph.Type.PLAYER_FRAGMENT)
