/*
 * Packs several callbacks into one class whose target and argument are untyped and are cast only
 * when a callback runs. If classId, target and argument do not match a callback's casts, it throws
 * ClassCastException at call time. The content rating check ignores classId; doAll and
 * onVersionInfo use it to choose a branch.
 */
package ru.valvonex.client.appcore.usecase

import androidx.core.util.Pair

import io.reactivex.rxjava3.internal.functions.Functions

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor
import ru.valvonex.constants.PopupTypes
import ru.valvonex.download.offlinecatalog.ContentRatingDataChecker
import ru.valvonex.download.offlinecatalog.OfflineCatalogManagerLambda9
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.user.User

// Several small functions share this class; classId selects which one runs.
class UseCaseMapiAction1Lambda13(val target: Any?, val argument: Any?, val classId: Int) : VersionInfoProvider.SuccessVersionInfoListener, NavigatorTransaction, DialogsController.DialogOpenedListener, ContentRatingDataChecker {
    /**
     * Always gives classId 1, the redirect branch of doAll, with the handler as target and the
     * content as argument.
     */
    constructor(handler: UseCaseRedirect.RedirectHandler, content: IContent?, s: String?) : this(handler, content, 1)

    /**
     * Needs an AliveRunner as target and a GetMyRateContentInteractor as argument. Results go to
     * UseCaseOfflineCatalogLambda14 with id 0 and errors to one with id 1. The subscription is
     * held in the alive composite, so it is disposed with it.
     */
    override fun checkContentRatingData(ratingType: Int, includeNotSurePopup: Boolean, lambda: OfflineCatalogManagerLambda9) {
        (target as AliveRunner).mAliveDisposable
                .add((argument as GetMyRateContentInteractor).doBusinessLogic(ratingType, includeNotSurePopup)
                .subscribe(UseCaseOfflineCatalogLambda14(lambda, 0),
                UseCaseOfflineCatalogLambda14(lambda, 1), Functions.EMPTY_ACTION))
    }

    override fun doAll(navigator: Navigator) {
        when (classId) {
            // Navigates through the handler's own navigator, not the one passed in. The main page
            // is shown only when the user check passes and the content is null or has an id of 0
            // or less.
            1 -> {
                val handler = target as UseCaseRedirect.RedirectHandler
                val currentUserIvi = handler.mUserController.isCurrentUserIvi()
                val mNavigator = handler.mNavigator
                if (currentUserIvi) {
                    val content = argument as IContent?
                    if (content != null && content.id > 0) {
                        Navigator.notImplementedAssert()
                    } else {
                        mNavigator.showMainPage()
                    }
                } else {
                    Navigator.notImplementedAssert()
                }
            }
            else -> {
                // target and argument must both be Strings here. The player is closed before the
                // test content starts.
                navigator.closePlayerFragment()
                navigator.playTestContent(target as String, argument as String)
            }
        }
    }

    override fun onVersionInfo(rating: Int, versionInfo: VersionInfo?) {
        when (classId) {
            0 -> {
                val owner = target as UseCaseMapiAction1
                val pin = (argument as User).pin
                val action = owner.useCase
                // && binds tighter than ||, so the test passes with a non-empty pin or when no
                // kids pin is required. versionInfo is read only when the pin is null or empty.
                // Example: pin "1234" switches to the child profile, while an empty pin with
                // kids_pin_required true shows the pincode popup.
                if (pin != null && !pin.isEmpty() || !versionInfo!!.parameters.kids_pin_required) {
                    action.mUserController.setActiveProfileChild()
                    action.mUserSettings.mIsPinNeeded = true
                    action.mNavigator.showMainPage()
                } else {
                    val mNavigator = action.mNavigator
                    val data = PopupConstructorInitData.create(PopupTypes.PINCODE_CHILD_POPUP)
                    data.data = action.mUserController.getProfileChildId()
                    mNavigator.showPopup(data)
                }
            }
            else -> {
                (target as BaseUseCaseShowMainPageAfterOnboardings).showPage(argument as Pair<*, *>, versionInfo)
            }
        }
    }
}
