/*
 * An empty object in this package; it holds no tokens.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

object CommonThemeTokens
