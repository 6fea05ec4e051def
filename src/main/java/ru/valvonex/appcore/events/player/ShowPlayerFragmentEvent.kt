/*
 * Defines a data-less PLAYER_FRAGMENT event; the close event shares this type.
 */
package ru.valvonex.appcore.events.player

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class ShowPlayerFragmentEvent : SimpleEvent(AppStatesGraph.Type.PLAYER_FRAGMENT)
