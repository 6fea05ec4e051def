/*
 * Popup data carrying one payment system account id, which is 0 unless given.
 */
package ru.valvonex.models.screen.initdata

class PaymentMethodInitData(@JvmField var psAccountId: Long = 0L) : PopupScreenInitData()
