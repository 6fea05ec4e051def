/*
 * Declares a singleton object that has no members or state.
 */
package ru.valvonex.client.screensimpl.genres.factory

object GenresSortStateFactory
