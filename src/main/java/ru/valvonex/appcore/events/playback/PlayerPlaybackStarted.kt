/*
 * Defines a data-less PLAYER_PLAYBACK event that differs from its siblings only by class.
 */
package ru.valvonex.appcore.events.playback

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class PlayerPlaybackStarted : SimpleEvent(AppStatesGraph.Type.PLAYER_PLAYBACK)
