/*
 * Declares an empty singleton object holding no state and no functions.
 */
package ru.valvonex.client.screensimpl.fadedcontent.factory

object FadingContentImagesStateFactory
