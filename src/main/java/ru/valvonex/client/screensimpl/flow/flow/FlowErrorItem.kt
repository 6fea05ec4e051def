package ru.valvonex.client.screensimpl.flow.flow

import kotlin.jvm.JvmField
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowErrorItem : BaseValue() {

    @Value
    @JvmField
    var apiError: ApiException? = null

    /**
     * Starts as DEFAULT_ERROR, so an item given no type still has one; null stays assignable.
     */
    @Value
    @JvmField
    var flowErrorType: FlowErrorType? = FlowErrorType.DEFAULT_ERROR

    companion object {
        enum class FlowErrorType {
            DEFAULT_ERROR,
            CONTENT_NOT_FOUND,
            FLOW_GET_RESPONSE_ERROR,
            // The content is announced but not out yet.
            CONTENT_COMING,
        }
    }
}
