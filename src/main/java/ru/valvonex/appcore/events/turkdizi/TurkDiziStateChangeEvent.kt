/*
 * Defines a TURK_DIZI_STATE_CHANGED event carrying TurkDiziStateChangeData.
 */
package ru.valvonex.appcore.events.turkdizi

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class TurkDiziStateChangeEvent(data: TurkDiziStateChangeData) :
    SimpleDataEvent<TurkDiziStateChangeData>(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, data) {

    /**
     * This constructor wraps the two flags into the data object, keeping their order.
     */
    constructor(isEnabled: Boolean, isAvailable: Boolean) : this(
        TurkDiziStateChangeData(
            isEnabled,
            isAvailable,
        )
    )
}
