/*
 * Empty final class; its instances hold no state and define no behavior.
 */
package ru.valvonex.client.activity;

public final class NotificationsController {
}
