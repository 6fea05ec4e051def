/*
 * Popup init data with no fields of its own and an empty companion object.
 */
package ru.valvonex.models.screen.initdata

public class PaymentManagementInitData : PopupScreenInitData() {

    public companion object
}
