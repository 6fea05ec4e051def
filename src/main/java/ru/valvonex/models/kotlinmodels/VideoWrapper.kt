package ru.valvonex.models.kotlinmodels

import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response

interface VideoWrapper {

    fun getVideo(): FlowVideo

    fun isInFavourites(): Boolean

    fun updateIsInFavourites(value: Boolean)

    fun hasHomer(): Boolean

    /**
     * Nullable, unlike getVideo and getContentInfo.
     */
    fun getHomer(): GetButtonsV1Response?

    fun getContentInfo(): FlowContentInfo
}
