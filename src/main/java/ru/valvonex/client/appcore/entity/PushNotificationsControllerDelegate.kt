/*
 * Declares a marker interface with no members, so implementing it requires nothing.
 */
package ru.valvonex.client.appcore.entity

interface PushNotificationsControllerDelegate
