/*
 * Value pairing an invoice id string with a PayResultCode, with data-class equality and copy.
 */
package ru.evlatix.services.paylib.entities

data class PayStatus(
    val invoiceId: String,
    val resultCode: PayResultCode,
)
