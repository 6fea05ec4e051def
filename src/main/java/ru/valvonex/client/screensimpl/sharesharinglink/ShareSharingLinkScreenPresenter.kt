/*
 * Drives a screen for sharing an invitation link: on entry it builds a state whose buttons cover
 * only the messenger apps installed on the device. It then reacts to toolbar back, close and
 * primary-button events. Each primary click is first reported through the rocket interactor with a
 * label for that button. The link is then copied to the clipboard, passed to the general share
 * flow, or sent straight to the chosen messenger by package. The copy and share paths fire a
 * force-close state before navigating away.
 */
package ru.valvonex.client.screensimpl.sharesharinglink

import ru.valvonex.client.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcontext.helper.AppContextHelper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.InfoTipController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.sharesharinglink.factory.ShareSharingLinkScreenStateFactory
import ru.valvonex.client.screensimpl.sharesharinglink.factory.ShareSharingLinkScreenStateFactory.createForceClose
import ru.valvonex.models.screen.initdata.ShareSharingLinkScreenInitData
import ru.valvonex.models.screen.state.Messenger
import ru.valvonex.models.screen.state.ShareSharingLinkCloseState
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkButton
import ru.valvonex.models.screen.state.sharesharinglink.ShareSharingLinkScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class ShareSharingLinkScreenPresenter @Inject constructor(
    private val appContextHelper: AppContextHelper,
    private val context: Context,
    private val infoTipController: InfoTipController,
    private val intentStarter: IntentStarter,
    private val navigator: Navigator,
    private val rocketInteractor: ShareSharingLinkRocketInteractor,
    private val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider,
) : BaseCoroutineScreenPresenter<ShareSharingLinkScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    /**
     * Computed once, on first use, and kept in enum declaration order; both onEnter and the click
     * handler read this same list, so an app installed after that first use is not picked up by
     * this presenter.
     */
    private val messengers by lazy { Messenger.entries.filter { appContextHelper.isAppInstalled(it.packageName) } }

    override fun onEnter() {
        val stateWithMessengers = ShareSharingLinkScreenStateFactory.create(strings, messengers)
        fireState(stateWithMessengers, ShareSharingLinkScreenState::class.java)
    }

    /**
     * Consumes the back press by firing the force-close state, so the caller does no navigation of
     * its own; unlike the toolbar back and close paths, it sends no cancel rocket event.
     */
    override fun consumeBackPress(): Boolean {
        fireState(createForceClose(), ShareSharingLinkCloseState::class.java)
        return true
    }

    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            collector
                .ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // The cancel event is sent before closing, while the screen is still current.
                    rocketInteractor.sendCancelRocketEvent()
                    navigator.closeCurrent()
                },
            collector
                .ofType(CloseButtonClickEvent::class.java)
                .onEach {
                    rocketInteractor.sendCancelRocketEvent()
                    navigator.closeCurrent()
                },
            collector
                .ofType(ShareSharingLinkPrimaryButtonClickEvent::class.java)
                .onEach {
                    // A messenger is resolved only by matching the button title to an installed
                    // messenger's appName, so COPY and MORE buttons, or a title that matches
                    // nothing, give null.
                    val messenger = messengers.firstOrNull { messenger -> messenger.appName == it.button.title }

                    // The analytics click is sent before any action runs, so it is recorded
                    // whichever branch follows.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.primaryButton(
                            when (it.button.type) {
                                ShareSharingLinkButton.Type.COPY -> "copy"
                                ShareSharingLinkButton.Type.MESSENGER -> {
                                    // An unmatched messenger still sends the click, but with an
                                    // empty label and a non-fatal report.
                                    when (messenger) {
                                        Messenger.ODNOKLASSNIKI -> "odnoklassniki"
                                        Messenger.TELEGRAM -> "telegram"
                                        Messenger.VIBER -> "viber"
                                        Messenger.VK -> "vkontakte"
                                        Messenger.WHATSAPP -> "whatsapp"
                                        else -> "".also { Assert.nonFatal("Unknown subtype $messenger") }
                                    }
                                }
                                ShareSharingLinkButton.Type.MORE -> "other"
                            }
                        ),
                        RocketUiFactory.create(UIType.invitation_send_page),
                        RocketUiFactory.invitationSection("share_url")
                    )

                    when (it.button.type) {

                        // Steps run in order: set the clip, fire the force-close state, show the
                        // success tip, then close the screen.
                        ShareSharingLinkButton.Type.COPY -> {
                            // The cast is nullable; when no clipboard service is returned, the ?.
                            // call skips setting the clip and the rest of the steps still run.
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            val shareTitle = strings.getString(R.string.invite_link)
                            // A null link is copied as an empty string, and the label is the
                            // invite_link text.
                            val linkClip = ClipData.newPlainText(shareTitle, initData.link ?: "")
                            clipboard?.setPrimaryClip(linkClip)
                            fireState(createForceClose(), ShareSharingLinkCloseState::class.java)
                            infoTipController.show(strings.getString(R.string.invite_link_was_successfully_copied))
                            navigator.closeCurrent()
                        }

                        // Hands the link, with the invite_link text as title, to intentStarter,
                        // then fires the force-close state and closes the screen.
                        ShareSharingLinkButton.Type.MORE -> {
                            intentStarter.shareContent(
                                initData.link ?: "",
                                strings.getString(R.string.invite_link),
                            )
                            fireState(createForceClose(), ShareSharingLinkCloseState::class.java)
                            navigator.closeCurrent()
                        }

                        else -> {
                            // This branch neither fires a close state nor closes the screen, so
                            // the share screen stays open after the messenger is launched.
                            if (messenger != null) {
                                val intent: Intent = Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, initData.link ?: "")
                                    // Setting the package targets the intent at that messenger's
                                    // app alone instead of letting the system show a chooser.
                                    `package` = messenger.packageName
                                }
                                Assert.safelyRunTask { context.startActivity(intent) }
                            } else {
                                Assert.nonFatal("Unsupported messenger app \"${it.button.title}\"")
                            }
                        }
                    }
                },
        )
    }

    /**
     * Both lifecycle hooks are left empty; the screen state is built only in onEnter.
     */
    override fun onInited() {
        //do nothing
    }

    override fun onLeave() {
        //do nothing
    }
}
