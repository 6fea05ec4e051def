/*
 * An empty singleton object that declares no members or state.
 */
package ru.valvonex.client.screensimpl.developeroptions.factory

object SendLogsDialogStateFactory
