/*
 * Drives the help screen. On each start it records a page impression, loads support info and
 * builds the user block shown by the view. Support info goes through SupportInfoObserver, which
 * waits for mWhoAmIRunner before deciding whether the email is shown. sendLog records a click,
 * shows a button loader and reports the outcome of mLogController.sendLog in a dialog.
 * showTechnicalInformation only hands off to the navigator.
 */
package ru.valvonex.client.tv.presentation.presenter.help

import ru.valvonex.client.R

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LogController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.presentation.view.help.HelpView
import ru.valvonex.client.utils.VendorUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.BuildConfigUtils

@StabilityInferred(parameters = 0)
public class HelpPresenterImpl @Inject constructor(
    private val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    private val mUserController: UserController,
    private val mStrings: StringResourceWrapper,
    private val mDialogsController: DialogsController,
    private val mSupportInfoInteractor: SupportInfoInteractor,
    private val mContext: Context,
    private val mRocket: Rocket,
    private val mNavigator: Navigator,
    private val mLogController: LogController,
) : HelpPresenter() {

    /**
     * Left empty because all loading happens in onStart, so it repeats every time the screen
     * starts.
     */
    override fun initialize() {

    }

    override fun onStart() {
        mRocket.pageImpression(RocketUiFactory.helpMain(mStrings.getString(R.string.feedback)))
        fireUseCase(
            useCase = mSupportInfoInteractor.doBusinessLogic(),
            observer = SupportInfoObserver()
        )


        // Holds the user text: email and formatted phone when isCurrentUserIvi holds, otherwise
        // the guest label.
        val userInfoBuilder = StringBuilder()

        if (mUserController.isCurrentUserIvi) {
            val user = mUserController.currentUser
            // A newline goes between email and phone only when both are present. An email plus an
            // msisdn gives "email\nphone", while an empty email gives just the formatted phone
            // with no leading break.
            val isPutBreak = !TextUtils.isEmpty(user.email)
            if (isPutBreak) {
                userInfoBuilder.append(user.email)
            }
            if (!TextUtils.isEmpty(user.msisdn)) {
                if (isPutBreak) {
                    userInfoBuilder.append("\n")
                }
                userInfoBuilder.append(PhoneFormatter.getFormattedNumber(user.msisdn))
            }
        } else {
            userInfoBuilder.append(mStrings.getString(R.string.guest))
        }
        VendorUtils.isKartinaTv()
        // Passes the user id as text, the built user block, the version name and code, and a fixed
        // true flag.
        view.setUserData(
            mUserController.currentUserId.toString(),
            userInfoBuilder.toString(),
            BuildConfigUtils.getVersionNameAndCodeWithoutTitle(mContext),
            true
        )
    }

    public inner class SupportInfoObserver : DefaultObserver<SupportInfo?>() {
        override fun onNext(data: SupportInfo?) {
            // The view update runs inside the withWhoAmI callback, so it waits for that runner's
            // result.
            mWhoAmIRunner.withWhoAmI {
                val view = this@HelpPresenterImpl.view
                // The email is shown only for the exact country code "RU". A null whoAmI result or
                // any other code hides it.
                val isShowEmail = "RU" == it?.country_code
                view.setSupportInfo(data, isShowEmail)
            }
        }
    }

    override fun sendLog() {
        val sendLogElement = RocketUiFactory.otherButton(
            "send_log",
            mStrings.getString(R.string.error_log)
        )
        mRocket.click(
            sendLogElement,
            RocketUiFactory.helpMain(mStrings.getString(R.string.feedback))
        )

        // The loader is shown before firing and hidden on every outcome below: error, true, or
        // anything else.
        view.showButtonLoader()
        fireUseCase(
            useCase = mLogController.sendLog(),
            observer = object : DefaultObserver<Boolean?>() {
                override fun onError(e: Throwable) {
                    view.hideButtonLoader()
                    val errorText = mStrings.getString(R.string.fatal_send_log)
                    mDialogsController.showDialog(errorText)
                }

                override fun onNext(data: Boolean?) {
                    // Only an explicit true counts as success. False and null both show the
                    // failure dialog, the same as onError.
                    if (data == true) {
                        view.hideButtonLoader()
                        val successText = mStrings.getString(R.string.success_send_log)
                        mDialogsController.showDialog(successText)
                    } else {
                        view.hideButtonLoader()
                        val errorText = mStrings.getString(R.string.fatal_send_log)
                        mDialogsController.showDialog(errorText)
                    }
                }
            }
        )
    }

    override fun showTechnicalInformation() {
        mNavigator.showDeviceInfo()
    }
}
