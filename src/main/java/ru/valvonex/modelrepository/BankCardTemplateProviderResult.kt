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
     * A fresh result is EMPTY with a null payload.
     */
    var status: Status? = Status.EMPTY
    var payload: Any? = null
}
