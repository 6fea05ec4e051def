/*
 * The two states a receipt can have, OK or REFUND, each paired with the lowercase token getToken
 * returns.
 */
package ru.valvonex.models.receipts;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The state of a receipt.
 */
public enum ReceiptStatus implements TokenizedEnum<ReceiptStatus> {
    OK("ok"),
    REFUND("refund");

    private final String mToken;

    ReceiptStatus(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
