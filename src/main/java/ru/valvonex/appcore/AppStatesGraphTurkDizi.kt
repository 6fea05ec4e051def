package ru.valvonex.appcore

import kotlinx.coroutines.rx3.awaitFirst

import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent

/**
 * Whether the Turkish series mode is on: the isEnabled flag of the latest TURK_DIZI_STATE_CHANGED
 * event, which the graph keeps for late subscribers; waits for the first one if none came yet.
 */
suspend fun AppStatesGraph.checkIsTurkDizi(): Boolean =
    eventsOfTypeWithData(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java)
        .awaitFirst()
        .isEnabled
