/*
 * Screen event with no fields, so listeners can tell it apart only by its type.
 */
package ru.valvonex.client.screensimpl.purchases.event;

import ru.valvonex.client.screens.event.ScreenEvent;

public class PaymentStatementButtonClickEvent extends ScreenEvent {

}
