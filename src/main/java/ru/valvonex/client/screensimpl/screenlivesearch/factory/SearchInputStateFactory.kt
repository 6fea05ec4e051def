/*
 * Declares an empty singleton object with no members in this package.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.factory

object SearchInputStateFactory
