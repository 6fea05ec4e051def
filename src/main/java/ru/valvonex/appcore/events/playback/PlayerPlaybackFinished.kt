/*
 * Defines a PLAYER_PLAYBACK event carrying ReportProblemData; among the playback events here, it
 * is the only one with a payload.
 */
package ru.valvonex.appcore.events.playback

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent
import ru.valvonex.player.model.ReportProblemData

class PlayerPlaybackFinished(reportProblemData: ReportProblemData) :
    SimpleDataEvent<ReportProblemData>(AppStatesGraph.Type.PLAYER_PLAYBACK, reportProblemData)
