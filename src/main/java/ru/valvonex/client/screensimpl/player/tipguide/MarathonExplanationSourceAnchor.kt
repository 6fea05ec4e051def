/*
 * A single data object instance serving as a TipGuideSourceAnchor, with generated equality and
 * toString.
 */
package ru.valvonex.client.screensimpl.player.tipguide

data object MarathonExplanationSourceAnchor : TipGuideSourceAnchor()
