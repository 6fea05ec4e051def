/*
 * Predicate, implementable as a lambda, that decides whether a tip guide may show.
 */
package ru.valvonex.client.screensimpl.player.tipguide

fun interface ShowTipGuideStrategy {
    fun canShow(data: CanShowTipGuideData): Boolean
}
