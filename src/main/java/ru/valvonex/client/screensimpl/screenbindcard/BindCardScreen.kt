/*
 * Runs the card-binding TV screen. When the view is created, it wraps a new web view, adds it to
 * the layout container and fires the wrapper as a screen event. After that it only reacts to
 * LoadingState values from the shared flows, shown as a loader and an optional message. Its start,
 * stop and destroy hooks do nothing.
 */
package ru.valvonex.client.screensimpl.screenbindcard

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenbindcard.event.BindCardTemplateWrapperEvent
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.screenbindcard.R
import ru.valvonex.screenbindcard.databinding.BindCardScreenLayoutBinding
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils
import javax.inject.Inject

class BindCardScreen @Inject constructor() :
    BaseTvCoroutineScreen<BindCardScreenLayoutBinding>(
        presenterClass = BindCardScreenPresenter::class.java,
        layoutId = R.layout.bind_card_screen_layout,
    ) {

    override fun onViewCreated(
        layoutBinding: BindCardScreenLayoutBinding,
        baseLayoutBinding: BindCardScreenLayoutBinding?,
    ) {
        // A new wrapper is built from the layout's context each time the view is created, so every
        // view gets its own web view.
        val webViewWrapper = TemplateWebViewWrapper(layoutBinding.root.context)
        layoutBinding.wvBrowserContainer.addView(webViewWrapper.webView)
        // The wrapper is fired only after its web view is added to the container, so whoever
        // receives it gets a view that is already attached.
        fireEvent(BindCardTemplateWrapperEvent(webViewWrapper))
        // This asks for focus even when the device is in touch mode.
        layoutBinding.wvBrowserContainer.requestFocusFromTouch()
    }

    override fun onStart() = Unit

    override fun onStop(fromLongTime: Boolean) = Unit

    override fun onViewDestroy(layoutBinding: BindCardScreenLayoutBinding) = Unit

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(LoadingState::class.java).onEach { state ->
                useLayoutBinding { binding -> with(binding) {
                    loaderMessage.text = state.message
                    // The text is set every time, but the message stays visible only while it is
                    // not blank.
                    ViewUtils.setViewVisible(loaderMessage, StringUtils.nonBlank(state.message))
                    // The loader's visibility follows isLoading on its own, so a message can show
                    // without the loader.
                    ViewUtils.setViewVisible(loader, state.isLoading)
                }}
            },
        )
}
