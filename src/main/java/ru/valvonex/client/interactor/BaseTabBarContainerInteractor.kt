/*
 * Base for tab bar container interactors: subclasses map the shared event flow to a list of flows,
 * and contract must be assigned before any read, or lateinit throws.
 */
package ru.valvonex.client.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.controller.TabBarContainerControllerImpl.TabBarContainerContract

abstract class BaseTabBarContainerInteractor {

    lateinit var contract: TabBarContainerContract

    abstract fun subscribeToContainerEvents(containerEventFlow: SharedFlow<TabBarContainerEvent>): List<Flow<*>>
}
