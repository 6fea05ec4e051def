/*
 * Declares an empty singleton object with no members.
 */
package ru.valvonex.client.screensimpl.screenbindcard

object LinkPaymentMethodRocketFactory
