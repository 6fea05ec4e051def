/*
 * An empty singleton object with no members, state or behaviour.
 */
package ru.valvonex.client.screensimpl.receiptinfo.factory

object ReceiptInfoScreenStateFactory
