package ru.valvonex.client.screensimpl.collection.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.collection.repository.CollectionInfoRepository
import ru.valvonex.models.content.LightCollectionInfo

/**
 * Presenter-scoped interactor that takes an Int collection id and yields LightCollectionInfo
 * through the injected repository.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class CollectionInfoInteractor @Inject constructor(private val mRepository: CollectionInfoRepository)
    : Interactor<LightCollectionInfo, Int>
