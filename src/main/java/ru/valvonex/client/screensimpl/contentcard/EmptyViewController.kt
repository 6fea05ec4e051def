/*
 * Fills a page controller slot with behaviour that does nothing. Starting and stopping have no
 * effect, and it adds no flows to the holder's subscription.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding

/**
 * Нулевой объект
 */
class EmptyViewController(layoutBinding: ContentCardPageLayoutBinding) :
    BasePageViewController<ContentCardPageLayoutBinding>(layoutBinding) {
    override fun onStart() {}
    override fun onStop() {}
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        emptyArray()
}
