/*
 * Holds the shared dependencies and last loaded contents that the map collector and prefetcher
 * read and write through this instance.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class WatchLaterCollectionItemsInteractor @Inject constructor(
    repository: CollectionItemsRepositoryFlow,
    val prefetcher: Prefetcher,
    val subscriptionController: SubscriptionController
) {

    /**
     * Empty until the first batch arrives; each batch then replaces it wholesale.
     */
    var contents: Array<LightContent> = emptyArray()

    companion object
}
