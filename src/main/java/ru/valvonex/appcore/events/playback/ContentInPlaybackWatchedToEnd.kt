/*
 * Defines a data-less event under the shared PLAYER_PLAYBACK type.
 */
package ru.valvonex.appcore.events.playback

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleEvent

class ContentInPlaybackWatchedToEnd : SimpleEvent(AppStatesGraph.Type.PLAYER_PLAYBACK)
