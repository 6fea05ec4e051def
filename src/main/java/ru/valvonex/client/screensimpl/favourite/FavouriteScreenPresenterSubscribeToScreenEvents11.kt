/*
 * Reports a section impression for newly visible unfinished items, slicing them from the
 * unfinished holder by the event's range and sending one poster each, with the continue block's
 * position and the favourite page.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import kotlin.collections.slice
import kotlin.collections.toList
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class FavouriteScreenPresenterSubscribeToScreenEvents11(
  private val presenter: FavouriteScreenPresenter,
) {
  suspend operator fun invoke(event: FavouriteScreenEvents.UnfinishedVisibleEvent) {
    val unfinishedContentHolder = presenter.unfinishedInteractor.contentHolder
    val position = presenter.getBlockPosition(FavouriteBlockType.CONTINUE)
    // With no content holder nothing is reported.
    if (unfinishedContentHolder == null) return
    val contents = unfinishedContentHolder.slice(event.range)
    // The indices keep each item's place in the whole list, since mapIndexed counts from zero
    // within the slice; for range 3..5 the first poster gets position 4.
    val indices = event.range.toList()
    val rocketInteractor = presenter.rocketInteractor
    rocketInteractor.rocket.sectionImpression(
      RocketUiFactory.unfinished(position, rocketInteractor.strings.getString(R.string.favourite_unfinished_title)),
      contents
        .mapIndexed { index, content ->
          if (content.compilation == null) {
            RocketUiFactory.posterContent(indices[index] + 1, content.id, content.title)
          } else {
            // Items in a compilation report the compilation id ahead of the content id.
            RocketUiFactory.posterCompilation(content.compilation!!.id, content.id, indices[index] + 1, content.title)
          }
        }
        .toTypedArray(),
      RocketBaseEvent.Details.EMPTY,
      RocketUiFactory.favouritePage()
    )
  }
}
