/*
 * Contract for interactors that turn content parameters into a stream of states of one
 * PapirusBlockState subtype.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState

interface BaseButtonsInteractor<State : PapirusBlockState> {

    fun requestState(params: ContentParams): Observable<State>
}
