package ru.valvonex.client.interactor

import kotlinx.coroutines.flow.SharedFlowImpl
import ru.valvonex.client.controller.TabBarContainerContract

abstract class BaseTabBarContainerInteractor {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contract: TabBarContainerContract

    abstract fun subscribeToContainerEvents(coroutineScope: SharedFlowImpl<*>): List<*>
}
