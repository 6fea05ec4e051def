/*
 * Declares ChatDisablePincodeScenario as a singleton object with no members or behavior.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

internal object ChatDisablePincodeScenario
