/*
 * An RxJava mapping function that turns an expanded flag into an expand-trailer enabled state.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.screen.state.contentcard.TrailerExpandTrailerEnabledState

internal class TrailerBlockInteractorUpdateExpandTrailerEnabledState1(
    private val interactor: TrailerBlockInteractor,
) : Function<Boolean, TrailerExpandTrailerEnabledState> {

    override fun apply(isExpanded: Boolean): TrailerExpandTrailerEnabledState {
        val state = TrailerExpandTrailerEnabledState()
        // Enabled only while not expanded: true maps to isEnabled false, false to true.
        state.isEnabled = isExpanded.not()
        return state
    }
}
