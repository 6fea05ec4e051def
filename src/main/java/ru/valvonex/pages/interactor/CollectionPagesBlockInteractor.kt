package ru.valvonex.pages.interactor

import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.SimpleContentHolder
import ru.valvonex.pages.interactor.navigation.CollectionNavigationPagesInteractor
import ru.valvonex.pages.interactor.prefetcher.CollectionPrefetchPagesInteractor
import ru.valvonex.pages.interactor.repository.ContentPagesRepository
import ru.valvonex.pages.interactor.rocket.CollectionPagesRocketInteractor
import ru.valvonex.pages.interactor.state.CollectionStatePagesInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Блок, поддерживающий только коллекции контента
 */
internal class CollectionPagesBlockInteractor(
    block: Block,
    rocketParents: RocketParents,

    rocket: Rocket,
    navigator: Navigator,
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    subscriptionController: SubscriptionController,
    resourcesWrapper: ResourcesWrapper,
    prefetcher: Prefetcher,
    perfSettingsController: PerfSettingsController,
    previewDataProvider: () -> PreviewData?,
) : BasePagesBlockInteractor<LightContent>(
    block,

    CollectionStatePagesInteractor(
        block,
        resourcesWrapper,
        subscriptionController,
        perfSettingsController,
    ),
    SimpleContentHolder(
        block,
        perfSettingsController,
        {content -> content.id},
        20
    ),

    ContentPagesRepository(
        versionProvider,
        cacheManager,
    ),

    CollectionNavigationPagesInteractor(
        block,
        navigator,
        previewDataProvider
    ),

    CollectionPagesRocketInteractor(
        block,
        resourcesWrapper,
        rocket,
        rocketParents,
    ),

    CollectionPrefetchPagesInteractor(
        prefetcher,
        false
    ),
)
