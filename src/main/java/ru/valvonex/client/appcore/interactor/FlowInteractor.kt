package ru.valvonex.client.appcore.interactor

import kotlinx.coroutines.flow.Flow

/**
 * Business logic run for a parameter, giving its results as a flow.
 */
interface FlowInteractor <TParam,TResult> {
    fun doBusinessLogic(params: TParam): Flow<TResult>
}
