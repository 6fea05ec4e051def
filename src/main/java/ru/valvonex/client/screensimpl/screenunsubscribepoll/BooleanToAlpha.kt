/*
 * Maps a flag to an alpha value: true yields ALPHA_HIDDEN (0f) and false yields ALPHA_VISIBLE
 * (1f).
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

const val ALPHA_VISIBLE = 1f
const val ALPHA_HIDDEN = 0f

val BooleanToAlpha = { statement: Boolean -> if(statement) ALPHA_HIDDEN else ALPHA_VISIBLE}
