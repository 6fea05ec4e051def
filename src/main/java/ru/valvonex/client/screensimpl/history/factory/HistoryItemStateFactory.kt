/*
 * Declares a singleton object that has no members.
 */
package ru.valvonex.client.screensimpl.history.factory

object HistoryItemStateFactory
