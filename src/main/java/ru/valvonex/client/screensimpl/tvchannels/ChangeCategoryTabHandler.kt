/*
 * Reports an impression for the TV category tab the user switched to, running on the presenter's
 * main scope. The category is looked up by id among the presenter's loaded categories.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch

import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.TvChannelsRocketInteractor
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class ChangeCategoryTabHandler(private val presenter: TvChannelScreenPresenter) {
    fun handle(event: ChangeCategoryTabEvent) {
        presenter.mainScope.launch {
            val rocketInteractor: TvChannelsRocketInteractor = presenter.rocketInteractor
            val position = event.position
            val categoryId = event.categoryId
            // The !! assumes the categories were loaded before any tab change; a null array throws
            // inside the launched coroutine.
            val tvCategory: Array<TvCategory> = presenter.tvCategory!!
            val channelId = (presenter.initData as TvChannelInitData).channelId
            val category = tvCategory.firstOrNull { it.id == categoryId }
            if (category != null) {
                // An id absent from the array sends nothing. The event's zero-based position is
                // reported one-based, so position 0 goes out as 1.
                rocketInteractor.rocket.sectionImpression(
                    RocketUiFactory.tvChannelsCategory(position + 1, category.hru, category.title),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.tvChannelPage(channelId)
                )
            }
        }
    }
}
