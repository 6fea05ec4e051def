/*
 * Declares an empty singleton object with no members or behaviour.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard.factory

object LinkBankCardStateFactory
