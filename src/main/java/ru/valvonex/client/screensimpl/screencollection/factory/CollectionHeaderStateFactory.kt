/*
 * Internal singleton object that declares no members or state of its own.
 */
package ru.valvonex.client.screensimpl.screencollection.factory

internal object CollectionHeaderStateFactory
