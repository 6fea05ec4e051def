/*
 * Empty internal object with no members or state.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

internal object MetaItemStateFactory {
}
