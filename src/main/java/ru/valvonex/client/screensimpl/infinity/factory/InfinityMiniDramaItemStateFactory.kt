/*
 * Declares an empty singleton object with no members or behavior.
 */
package ru.valvonex.client.screensimpl.infinity.factory

object InfinityMiniDramaItemStateFactory
