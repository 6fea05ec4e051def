/*
 * Declares an empty singleton object that has no members, state or functions.
 */
package ru.valvonex.client.screensimpl.notificationsettings.factory

object NotificationsSettingsStateFactory
