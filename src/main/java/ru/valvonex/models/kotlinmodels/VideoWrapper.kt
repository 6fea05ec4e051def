package ru.valvonex.models.kotlinmodels

import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response

interface VideoWrapper {

    /** Null when the answer carried no video. */
    fun getVideo(): FlowVideo?

    fun isInFavourites(): Boolean

    fun updateIsInFavourites(value: Boolean)

    fun hasHomer(): Boolean

    fun getHomer(): GetButtonsV1Response?

    /** Null when the answer carried no content info. */
    fun getContentInfo(): FlowContentInfo?
}
