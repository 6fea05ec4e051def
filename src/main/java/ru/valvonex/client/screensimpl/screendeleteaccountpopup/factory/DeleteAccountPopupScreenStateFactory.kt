/*
 * Empty singleton object that declares no members and holds no state.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.factory

object DeleteAccountPopupScreenStateFactory
