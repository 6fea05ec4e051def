/*
 * Gathers what the collection mappers reach through their interactor: the requester and cache for
 * loading, the subscription controller for building states, and a version provider runner. It
 * binds the shared contents and getAll to LightContent.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Scoped, so injections within one presenter scope receive the same instance and share its
 * contents.
 */
@BasePresenterScope
class CollectionItemsInteractor @Inject constructor(
    prefetcher: Prefetcher,
    val versionInfoProviderRunner: VersionInfoProvider.Runner,
    val cache: ICacheManager,
    val subscriptionController: SubscriptionController,
    val flowRequester: FlowRequester,
) : FavouriteItemsInteractor<LightContent>(LightContent::class.java, prefetcher) {

    companion object
}
