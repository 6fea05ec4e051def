/*
 * The three values a DisplayItem's phase can take: Entering, Visible and Exiting.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

enum class Phase { Entering, Visible, Exiting }
