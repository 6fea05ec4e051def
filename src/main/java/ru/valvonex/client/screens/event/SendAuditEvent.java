/*
 * Adds nothing to ScreenEvent; only its type sets it apart.
 */
package ru.valvonex.client.screens.event;

public class SendAuditEvent extends ScreenEvent {

}
