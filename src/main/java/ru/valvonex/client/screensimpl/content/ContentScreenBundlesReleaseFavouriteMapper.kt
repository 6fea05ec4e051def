/*
 * Maps content-screen values for three roles chosen by classId. Branch 0 turns an array of
 * CollectionInfo into bundles state. Branch 1 turns a FilmSerialCardContent into release-date
 * state. Any other value ignores its input and runs the add-or-remove favourite interactor for the
 * presenter's content.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.content.factory.ContentBundlesStateFactory
import ru.valvonex.client.screensimpl.content.factory.ReleaseDateFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.initdata.ContentScreenInitData

class ContentScreenBundlesReleaseFavouriteMapper public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(originalItem: Any): Any {
        if (classId != 0) {
            if (classId == 1) {
                val presenter3 = screenPresenter
                val filmSerialCardContent: FilmSerialCardContent = originalItem as FilmSerialCardContent
                return ReleaseDateFactory.create(filmSerialCardContent, HandleDownloadInteractor.isSerial(filmSerialCardContent), presenter3.mResourcesWrapper)
            }
            val presenter2 = screenPresenter
            // The requested state is the inverse of the stored flag, so each call toggles: stored
            // true asks for removal, stored false asks for adding. The stored flag itself is not
            // changed here.
            return presenter2.mAddOrRemoveFavouriteInteractor.doBusinessLogic(AddOrRemoveFavouriteInteractor.Parameters(presenter2.content, true, !(presenter2.mInitData as ContentScreenInitData).isInFavourite))
        }
        val presenter = screenPresenter
        // The upstream must emit a CollectionInfo array; any other type fails the cast with a
        // ClassCastException.
        val originalArr: kotlin.Array<CollectionInfo> = originalItem as kotlin.Array<CollectionInfo>
        return ContentBundlesStateFactory.create(originalArr, presenter.mResourcesWrapper)
    }
}
