package ru.valvonex.modelrepository

class BankCardTemplateProviderResult {
    enum class Status {
        EMPTY,
        TEMPLATE_PREPARED,
        BUTTON_CLICK_EVENT,
        SUCCESS,
        EXCEPTION,
        EXCEPTION_AMOUNT_EXCEED,
        EXCEPTION_CARD_USED_FOR_TRIAL,
        CARD_3DS
    }

    /**
     * How a payment by a new card ended, as the chat's payment interactors read it: SUCCESS
     * carries the template as payload; CANCELLED and ERROR carry errorCode and error.
     */
    enum class Result {
        SUCCESS,
        NEED_CANCEL,
        CANCELLED,
        ERROR
    }

    /**
     * A fresh result is EMPTY with a null payload, no outcome yet and the unknown error code -1.
     */
    var status: Status? = Status.EMPTY
    var payload: Any? = null
    var result: Result? = null
    var errorCode: Int = -1
    var error: String? = null
}
