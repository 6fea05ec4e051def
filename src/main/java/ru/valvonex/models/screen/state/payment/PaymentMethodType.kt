/*
 * Enumerates the payment method kinds a payment screen can offer, including bank-specific SBP
 * variants, and splits them into new or not through isNew.
 */
package ru.valvonex.models.screen.state.payment

enum class PaymentMethodType {
    REPEAT,
    IVI_ACCOUNT,

    // Existing
    EXISTING_SBERPAY,
    EXISTING_SBP,
    EXISTING_BANK_CARD,

    // New
    NEW_SBERPAY,

    NEW_SBP,
    NEW_SBP_SBER,
    NEW_SBP_TBANK,
    NEW_SBP_VTB,
    NEW_SBP_ALFA,

    NEW_BANK_CARD,
    GOOGLE_PLAY;

    /**
     * True for every NEW_* entry and for GOOGLE_PLAY; REPEAT, IVI_ACCOUNT and the EXISTING_*
     * entries fall to else and give false.
     */
    val isNew
        get() = when (this) {
            NEW_SBERPAY,
            NEW_SBP,
            NEW_SBP_SBER,
            NEW_SBP_TBANK,
            NEW_SBP_VTB,
            NEW_SBP_ALFA,
            NEW_BANK_CARD,
            GOOGLE_PLAY,
                -> true

            else -> false
        }

}
