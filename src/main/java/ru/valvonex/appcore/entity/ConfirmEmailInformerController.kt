/*
 * Sends the email confirmation again and shows the result as an ongoing informer banner. Popup
 * impressions and dismissals are logged through the rocket interactor. confirmEmail removes any
 * banner already shown under the shared id, then runs the interactor. For each result it picks
 * success or error content and passes it to showInformer. showInformer builds the model, shows the
 * banner and records the impression. The subscription is added to the alive runner's disposable
 * container.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject

import ru.valvonex.appcore.R
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

class ConfirmEmailInformerController @Inject constructor(
    private val mInformerController: UiKitInformerController,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mConfirmEmailInteractor: ConfirmEmailInteractor,
    private val mAliveRunner: AliveRunner,
    val mConfirmEmailRocketInteractor: ConfirmEmailRocketInteractor,
    private val mUserController: UserController
) {

    fun confirmEmail() {
        // Both outcomes use the same informer id, so removing it first stops a retry from stacking
        // a second banner on top of the old one.
        mInformerController.removeInformer(CONFIRM_EMAIL_INFORMER_ID)

        mAliveRunner.mAliveDisposable.add(
            mConfirmEmailInteractor.doBusinessLogic(ConfirmEmailInteractor.Params())
                .subscribe(
                    { result ->
                        if (result.isSuccess) {
                            // Success shows no button, so the empty button text and the secondary
                            // style are never applied. The subtitle uses the current user's email
                            // as read when the result arrives.
                            showInformer(
                                UiKitInformer.Status.SUCCESS,
                                mStringResourceWrapper.getString(R.string.confirm_email_informer_success_title),
                                mStringResourceWrapper.getString(
                                    ru.valvonex.auth.R.string.confirm_email_informer_success_subtitle,
                                    mUserController.currentUser.email
                                ),
                                false,
                                ru.valvonex.uikit.R.drawable.important_new_24,
                                "",
                                ru.valvonex.uikit.R.style.UiKitButton_AccessoryStyle_Secondary,
                            )
                        } else {
                            // Failure shows an accent-styled button labelled with the fail-button
                            // text.
                            showInformer(
                                UiKitInformer.Status.ERROR,
                                mStringResourceWrapper.getString(R.string.confirm_email_informer_fail_title),
                                mStringResourceWrapper.getString(R.string.confirm_email_informer_fail_subtitle),
                                true,
                                ru.valvonex.uikit.R.drawable.refresh_24,
                                mStringResourceWrapper.getString(R.string.confirm_email_informer_fail_button),
                                ru.valvonex.uikit.R.style.UiKitButton_AccessoryStyle_Accent,
                            )
                        }
                    },
                    RxUtils.assertOnError(),
                    Functions.EMPTY_ACTION,
                )
        )
    }

    private fun showInformer(
        mInformerType: UiKitInformer.Status,
        mTitle: String,
        mSubtitle: String,
        hasButton: Boolean,
        mIconId: Int,
        buttonText: String,
        mButtonStyle: Int
    ) {
        val builder = InformerModel.Builder(CONFIRM_EMAIL_INFORMER_ID)
        builder.mInformerType = mInformerType
        builder.mTitle = mTitle
        builder.mSubtitle = mSubtitle
        builder.mHasIcon = true
        builder.mIconId = mIconId
        builder.mIsOngoing = true
        // Dismissing cancels the same popup descriptor that the impression below reports, built
        // from the banner title, so the two rocket calls refer to one popup.
        builder.mDismissEvent = Runnable { mConfirmEmailRocketInteractor.mRocket.cancel(RocketUiFactory.generalPopup("confirm_email_popup", mTitle)) }
        if(hasButton) {
            builder.withButton(buttonText)
            // Confirms the email again and reports the click (PermissionManagerTask's controller branch).
            builder.mButtonClickEvent = PermissionManagerTask(1, this, mTitle, buttonText)
            builder.mHasButtonStyle = true
            builder.mButtonStyle = mButtonStyle
        }
        val informerModel = builder.build()
        mInformerController.showInformer(informerModel)

        // The impression is sent after the banner is shown, once per showInformer call, so each
        // result logs its own impression.
        mConfirmEmailRocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.generalPopup("confirm_email_popup", mTitle), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY
        )
    }

    private companion object {
        const val CONFIRM_EMAIL_INFORMER_ID = "confirm_email_informer"
    }
}
