/*
 * Declares a singleton object that has no members.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.factory

object ChooseSubscriptionOptionStateFactory {
}
