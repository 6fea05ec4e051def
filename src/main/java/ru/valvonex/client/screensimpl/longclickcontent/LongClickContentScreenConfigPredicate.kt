/*
 * Lets a screen state through to its subscriber only while the screen's mIsConfigChanged flag is
 * false, whatever the state holds, null included.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import io.reactivex.rxjava3.functions.Predicate

import ru.valvonex.models.screen.state.LongClickContentScreenState

internal class LongClickContentScreenConfigPredicate(private val screen: LongClickContentScreen) : Predicate<LongClickContentScreenState?> {

    override fun test(state: LongClickContentScreenState?): Boolean = !screen.mIsConfigChanged
}
