package ru.valvonex.client.screensimpl.flow.flow

import kotlin.jvm.JvmField
import ru.valvonex.mapi.RequestRetrier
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
        /**
         * The item for a failed flow request: a missing-data answer means the content was not
         * found, a network error that the response could not be had, anything else the default.
         */
        @JvmStatic
        fun createFromApiError(apiError: ApiException): FlowErrorItem {
            val errorItem = FlowErrorItem()
            errorItem.apiError = apiError
            errorItem.flowErrorType = when {
                apiError.mErrorObject.code == RequestRetrier.MapiError.NO_REQUESTED_DATA.ErrorCode
                    -> FlowErrorType.CONTENT_NOT_FOUND

                apiError.errorCode?.isNetworkError(true) == true
                    -> FlowErrorType.FLOW_GET_RESPONSE_ERROR

                else
                    -> FlowErrorType.DEFAULT_ERROR
            }
            return errorItem
        }

        enum class FlowErrorType {
            DEFAULT_ERROR,
            CONTENT_NOT_FOUND,
            FLOW_GET_RESPONSE_ERROR,
            // The content is announced but not out yet.
            CONTENT_COMING,
        }
    }
}
