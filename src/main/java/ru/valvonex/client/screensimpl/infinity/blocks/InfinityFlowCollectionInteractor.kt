/*
 * Binds FlowInteractor to arrays of InfinityFlowData on one side and arrays of
 * InfinityFlowCollectionItemState on the other. The instance is built by injection with a
 * ResourcesWrapper and is tied to the presenter scope. The class declares no members of its own,
 * so any behaviour comes from FlowInteractor.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.papirus.infinity.InfinityFlowData
import ru.valvonex.models.screen.state.infinity.InfinityFlowCollectionItemState
import javax.inject.Inject

@BasePresenterScope
class InfinityFlowCollectionInteractor @Inject constructor(val resourcesWrapper: ResourcesWrapper) :
    FlowInteractor<Array<InfinityFlowData>, Array<InfinityFlowCollectionItemState>>
