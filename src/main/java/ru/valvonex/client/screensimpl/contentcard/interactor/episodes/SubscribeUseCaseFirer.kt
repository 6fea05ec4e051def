/*
 * Adapts a Kotlin function type so that any observable handed to it is fired as the interactor's
 * "subscribe" use case.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable

internal class SubscribeUseCaseFirer(private val interactor: EpisodesBlockInteractor) : Function1<Observable<out Any>, Unit> {
    override fun invoke(observable: Observable<out Any>) {
        interactor.fireUseCase(observable, "subscribe")
    }
}
