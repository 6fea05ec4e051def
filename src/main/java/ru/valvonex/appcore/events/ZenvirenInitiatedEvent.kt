package ru.valvonex.appcore.events

import ru.valvonex.appcore.AppStatesGraph

/**
 * Carries whether Zenviren was initiated, posted under the ZENVIREN_INITIATED type.
 */
class ZenvirenInitiatedEvent(isInitiated: Boolean) :
    SimpleDataEvent<Boolean>(AppStatesGraph.Type.ZENVIREN_INITIATED, isInitiated)
