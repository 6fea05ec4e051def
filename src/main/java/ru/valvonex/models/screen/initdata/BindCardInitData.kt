package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class BindCardInitData(type: Type = Type.UNKNOWN, certificate: String? = null) : ScreenInitData() {
    enum class Type {
        UNKNOWN,
        BIND_CARD_WITH_RESULT_SCREEN,
        BIND_CARD_WITHOUT_RESULT_SCREEN,
        BIND_CARD_WITH_SECRET_ACTIVATION,
        /** A card bound while paying: its screen is logged as the payment form page. */
        BIND_FOR_PAYMENT
    }

    @Value
    var type: Type = Type.UNKNOWN

    @Value
    var certificate: String? = null

    /**
     * Copies the constructor arguments, since without this the properties keep their UNKNOWN and
     * null defaults.
     */
    init {
        this.type = type
        this.certificate = certificate
    }
}
