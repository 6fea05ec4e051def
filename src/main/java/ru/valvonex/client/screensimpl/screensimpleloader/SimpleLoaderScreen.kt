/*
 * TV screen for the simple loader, bound to its presenter class and layout. Its lifecycle and view
 * hooks do nothing. Its only behavior is a reply: each SimpleLoaderState taken from the shared
 * flows is answered by firing a SimpleLoaderCloseEvent to the presenter, which closes the screen
 * after a delay.
 */
package ru.valvonex.client.screensimpl.screensimpleloader

import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screensimpleloader.event.SimpleLoaderCloseEvent
import ru.valvonex.models.screen.state.SimpleLoaderState
import ru.valvonex.screensimpleloader.R
import ru.valvonex.screensimpleloader.databinding.SimpleLoaderScreenLayoutBinding

class SimpleLoaderScreen @Inject constructor() :
    BaseTvCoroutineScreen<SimpleLoaderScreenLayoutBinding>(SimpleLoaderScreenPresenter::class.java, R.layout.simple_loader_screen_layout) {

    override fun onStart() {
    }

    override fun onStop(fromLongTime: Boolean) {
    }

    override fun onViewCreated(
        binding: SimpleLoaderScreenLayoutBinding,
        sceneBinding: SimpleLoaderScreenLayoutBinding?
    ) {}

    override fun onViewDestroy(binding: SimpleLoaderScreenLayoutBinding) {
    }

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>> {
        return arrayOf(
            session.ofType(SimpleLoaderState::class.java).onEach {
                // Fires on every state received, not just the first, and relies on the presenter's
                // debounce to collapse repeats into one close.
                fireEvent(SimpleLoaderCloseEvent())
            }
        )
    }

}
