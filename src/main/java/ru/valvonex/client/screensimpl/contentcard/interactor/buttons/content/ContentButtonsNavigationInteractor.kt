/*
 * Turns presses on content-card buttons into navigation. A SUBSCRIBE press hands the caller an
 * Observable that turns the subscribe result into a new buttons block state. Any other press
 * passes the button's server-supplied action to navigate. navigate parses the action type and then
 * opens the subscription landing, plays a downloaded file offline, or publishes a MapiActionEvent
 * on the app states graph. The click handlers read the current content params and button data from
 * injected holders, so that data has to be loaded before a press does anything.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.factory.HomerActionParamsFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.hasSvod
import ru.valvonex.hasTvodOrEst
import ru.valvonex.models.Action
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData.ContentType
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.utils.Assert

@BasePresenterScope
class ContentButtonsNavigationInteractor @Inject constructor(
    private val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    internal val mContentCardInfoInteractor: ContentCardInfoInteractor,
    internal val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mNavigator: Navigator,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
    private val mStateInteractor: ButtonsStateInteractor,
    private val mCastBlockInteractor: CastBlockInteractor,
    private val mHandleDownloadInteractor: HandleDownloadInteractor,
    private val mStorageHandler: DownloadStorageHandler,
    private val mDialogsController: DialogsController,
    private val mContentParamsHolder: ContentParamsHolder,
    internal val mButtonsTypeDataInteractor: ButtonsTypeDataInteractor,
    private val mAppStatesGraph: AppStatesGraph,
) {
    /**
     * Tags the landing with LANDING_FROM_CC and passes subscriptionId through unchanged, including
     * the -1 that navigate supplies when the action carries no subscription.
     */
    fun buySubscription(contentCardModel: ContentCardModel, subscriptionId: Int) {
        // Precondition: the card's paid types include SVOD.
        Assert.assertTrue("content must have svod", contentCardModel.content_paid_types.hasSvod())
        val landingInitData =
            run {
                val data = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
                data.contentId = contentCardModel.id
                data.contentType = ObjectType.CONTENT
                data.subscriptionId = subscriptionId
                data
            }
        mNavigator.showLanding(landingInitData)
    }

    /**
     * A card whose categories include 17 opens the quality screen as CARTOON. A null or
     * non-matching list falls to FILM, because the == true check treats null as false.
     */
    fun buyTvodEstContent(contentCardModel: ContentCardModel) {
        // Precondition: the card offers TVOD or EST.
        Assert.assertTrue("must have tvod or est", contentCardModel.content_paid_types.hasTvodOrEst())

        // category 17 marks cartoons
        val contentType =
            if (contentCardModel.categories?.contains(
                    17
                ) == true
            ) ContentType.CARTOON
            else ContentType.FILM

        val contentQualityInitData =
            ChooseContentQualityInitData(contentCardModel.id, contentType)
        mNavigator.showChooseContentQualityScreen(contentQualityInitData)
    }

    fun navigate(action: ButtonAction) {
        // A null action string is parsed as an empty string. Any type not matched below reaches
        // the else branch and the press does nothing.
        val actionType = Action.fromString(action.action ?: "")

        when (actionType) {
            Action.USER_SUBSCRIPTION -> {
                // If no card data is loaded, the press is dropped without feedback.
                val data = mContentCardInfoInteractor.data as ContentCardModel?
                if (data == null) return

                // A missing user_subscription or subscription_id becomes -1, which is still
                // forwarded to the landing.
                val subscriptionId = action.user_subscription?.subscription_id ?: -1
                buySubscription(data, subscriptionId)
            }

            Action.MOVIE_OPEN -> {
                // Actions that ask for purchase options are never played here; they go straight to
                // the event path.
                if (action.movie_open?.purchase_options == true) {
                    notifyMapiActionEvent(actionType, action)
                    return
                }

                Assert.assertTrue(
                    "contentCardInfo must have data",
                    mContentCardInfoInteractor.hasData()
                )

                // Returns early when the card data is null, even if the assert above did not stop
                // execution.
                val contentCardModel = mContentCardInfoInteractor.data as ContentCardModel?
                    ?: return

                val content = contentCardModel.toContent()
                // Offline playback needs both a downloaded, playable file and no active cast
                // connection. For example, a downloaded film with a connected receiver goes
                // through notifyMapiActionEvent instead.
                if (mHandleDownloadInteractor.isDownloadedAndCanPlay(content)
                    && !mCastBlockInteractor.mCastUiSdkHelper.hasConnection()
                ) {
                    val offlineCatalog = mHandleDownloadInteractor.mOfflineCatalog
                    // The file is looked up in the offline catalog by the key derived from the
                    // same content object.
                    val file = offlineCatalog[OfflineFile.getKey(content)]
                    Assert.assertNotNull(file)
                    mNavigator.playOfflineFile(mDialogsController, file, mStorageHandler, false)
                } else {
                    notifyMapiActionEvent(actionType, action)
                }
            }

            // These actions have no local handling and are forwarded as they are.
            Action.USER_CERTIFICATE, Action.USER_SUBSCRIPTION_FORCE_RENEW -> {
                notifyMapiActionEvent(actionType, action)
            }

            else -> Unit
        }
    }

    /**
     * The factory builds params from the action type and the button. The resulting event goes to
     * whoever listens on AppStatesGraph; this class does nothing more with it.
     */
    fun notifyMapiActionEvent(actionType: Action, action: ButtonAction) {
        val params = HomerActionParamsFactory.createActionParams(actionType, action)
        mAppStatesGraph.notifyEvent(
            MapiActionEvent(
                MapiActionEventData(
                    actionType,
                    params
                )
            )
        )
    }

    /**
     * The caller receives the Observable through action and decides when to subscribe to it.
     * Nothing is sent to the backend here unless subscribe itself starts the work.
     */
    fun onFirstButtonClick(buttonsType: ButtonsType, action: (Observable<ButtonsBlockState>) -> Unit) {
        val contentParams = mContentParamsHolder.contentParams

        if (buttonsType == ButtonsType.SUBSCRIBE) {
            // While mPendingSubscribedState is non-null, presses are ignored and action is not
            // called, so repeated taps do not build a second subscribe stream.
            if (mSubscribeDataInteractor.mPendingSubscribedState == null) {
                action(
                    (mSubscribeDataInteractor.subscribe(contentParams) as Observable<Boolean>)
                        .map { isSubscribedOnBackend -> mStateInteractor.updateSubscribeButtonsBlockState(isSubscribedOnBackend) }
                )
            }
        } else {
            // If the button data or its first action is null, the press does nothing.
            mHomerContentCardButtonsInteractor.data?.getMainFirstButtonAction()?.let(::navigate)
        }
    }

    /**
     * Mirrors onFirstButtonClick, but asserts that card data exists before anything else and
     * navigates with the second button's action.
     */
    fun onSecondButtonClick(buttonsType: ButtonsType, action: (Observable<ButtonsBlockState>) -> Unit) {
        Assert.assertTrue("contentCardInfo must have data", mContentCardInfoInteractor.hasData())
        val contentCardButtons = mHomerContentCardButtonsInteractor.data
        val contentParams = mContentParamsHolder.contentParams

        if (buttonsType == ButtonsType.SUBSCRIBE) {
            if (mSubscribeDataInteractor.mPendingSubscribedState == null) {
                action(
                    (mSubscribeDataInteractor.subscribe(contentParams) as Observable<Boolean>)
                        .map { isSubscribedOnBackend -> mStateInteractor.updateSubscribeButtonsBlockState(isSubscribedOnBackend) }
                )
            }
        } else {
            // A null button block, second button or action leaves the press without effect.
            contentCardButtons?.getMainSecondButton()?.action?.let(::navigate)
        }
    }
}
