/*
 * Empty module; build() creates one when none is set.
 */
package ru.valvonex.client.tv.di.notifications;

public final class NotificationsModule {
}
