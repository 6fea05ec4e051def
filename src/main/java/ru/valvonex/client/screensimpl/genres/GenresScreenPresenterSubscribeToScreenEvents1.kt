/*
 * Handles a click on an item of the genres collection. It looks up the clicked content by position
 * in the presenter's loaded items, opens that content's card screen, and then reports the click
 * through the rocket interactor.
 */
package ru.valvonex.client.screensimpl.genres

import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screensimpl.genres.interactor.GenresRocketInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * @see GenresScreenPresenter.subscribeToScreenEvents
 */
internal class GenresScreenPresenterSubscribeToScreenEvents1(
    private val presenter: GenresScreenPresenter
) : suspend (CollectionItemClickEvent) -> Unit {
    override suspend fun invoke(event: CollectionItemClickEvent) {
        // If the position is outside the loaded list, getOrNull yields null and nothing runs. This
        // includes any click while the list is empty after a sort reset.
        presenter.mGenresItemsInteractor.mContents.getOrNull(event.position)?.let { lightContent ->
            presenter.mNavigator.showContentScreen(
                ContentCardScreenInitDataFactory.create(
                    lightContent,
                    presenter.mGenresItemsInteractor.getAll()
                )
            )

            // This runs only after the navigation call. mCatalogInfo must be non-null by then, or
            // the !! throws.
            presenter.mRocketInteractor.mRocket.click(
                GenresRocketInteractor.item(lightContent, event.position),
                RocketUiFactory.categoryGenre(presenter.mCatalogInfo!!.title),
                RocketUiFactory.justType(UIType.catalogue)
            )
        }
    }
}
