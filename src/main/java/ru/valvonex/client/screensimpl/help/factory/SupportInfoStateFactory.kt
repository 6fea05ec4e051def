/*
 * Singleton object that declares no members.
 */
package ru.valvonex.client.screensimpl.help.factory

object SupportInfoStateFactory
