/*
 * Presenter for the DRM-not-supported popup. On entry it turns its init data into a
 * DrmNotSupportedState, keeping the buy-button flag and choosing a content-kind string from the
 * video's categories, and it sends that state to the screen with fireState. The only screen event
 * it subscribes to is DialogButtonClickEvent, on which it closes the screen through the navigation
 * interactor. onInited and onLeave do nothing.
 */
package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.events.DialogButtonClickEvent
import ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.interactor.PopupDrmNotSupportedRocketInteractor
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData
import ru.valvonex.models.screen.state.drmnotsupported.DrmNotSupportedState
import ru.valvonex.tools.StringResourceWrapper

class PopupDrmNotSupportedScreenPresenter @Inject constructor(
    val mNavigationInteractor: BaseNavigationInteractor,
    val mStringResourceWrapper: StringResourceWrapper,
    rocketInteractor: PopupDrmNotSupportedRocketInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<DrmNotSupportedInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    /**
     * Emits one state for each onEnter call, built from the initData held by the base class. Until
     * this runs, the screen shows its default state.
     */
    override fun onEnter() {
        initData.let {
            fireState(
                DrmNotSupportedState(
                    isBuyButton = it.isBuyButton,
                    // the content kind text depends on the content category
                    contentKind = when {
                        // The categories are checked in order, so a video that has both 17 and 15
                        // gets the first string, and a video with neither gets the default
                        // description.
                        it.video.hasCategory(17) -> mStringResourceWrapper.getString(
                            R.string.messages_ex_drm_not_supported__film_details_description
                        )
                        it.video.hasCategory(15) -> mStringResourceWrapper.getString(
                            R.string.messages_ex_drm_not_supported__serial_details_description
                        )
                        else -> mStringResourceWrapper.getString(
                            R.string.messages_ex_drm_not_supported__default_description
                        )
                    }
                )
            )
        }
    }

    override fun onInited() {}

    override fun onLeave() {}

    /**
     * Each returned flow is collected within the given session. close() is called on every click,
     * whichever caption the button showed.
     */
    override fun subscribeToScreenEvents(
        session: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> = arrayOf<Flow<*>>(
        session.ofType<DialogButtonClickEvent>().onEach { mNavigationInteractor.close() }
    )
}
