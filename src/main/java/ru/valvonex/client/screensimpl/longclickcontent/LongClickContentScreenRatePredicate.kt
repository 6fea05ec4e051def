/*
 * Passes a rate state through only while the screen's mIsConfigChanged flag is false, whatever the
 * state holds.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.models.screen.state.LongClickContentRateState

internal class LongClickContentScreenRatePredicate(private val screen: LongClickContentScreen) : Predicate<LongClickContentRateState?> {

    override fun test(state: LongClickContentRateState?): Boolean = !screen.mIsConfigChanged
}
