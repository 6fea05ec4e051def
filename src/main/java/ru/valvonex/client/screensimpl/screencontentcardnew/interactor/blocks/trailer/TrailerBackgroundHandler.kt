/*
 * Suspending callable that passes each received ContentCardBackground straight to the interactor's
 * applyVideoState and adds no logic of its own.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import ru.valvonex.models.content.ContentCardBackground

internal class TrailerBackgroundHandler(public val trailerBlockInteractor: TrailerBlockInteractor) {
    suspend operator fun invoke(value: ContentCardBackground) {
        trailerBlockInteractor.applyVideoState(value)
    }
}
