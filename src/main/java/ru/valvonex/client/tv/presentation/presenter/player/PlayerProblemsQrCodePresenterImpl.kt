/*
 * Drives the player problems QR code view. initialize shows the store QR URL straight away when
 * support info is already cached; otherwise it shows loading and runs the support info use case,
 * and SupportInfoDefaultObserver later sets the URL, or null on error, and hides loading. It also
 * sets the current user id and reports a section impression to Rocket. onBackPressed dismisses the
 * dialog and reports a cancel to Rocket. Both Rocket events use the same report-problem element
 * and the same getParents chain, built from the injected ReportProblemData.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import ru.valvonex.client.R
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketElementsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class PlayerProblemsQrCodePresenterImpl @Inject constructor(
    private val mSupportInfoInteractor: SupportInfoInteractor,
    private val mUserController: UserController,
    strings: StringResourceWrapper,
    private val dialogNavigator: DialogNavigator,
    private val mRocket: Rocket,
    private val mReportProblemData: ReportProblemData
) : PlayerProblemsQrCodePresenter() {
    /**
     * Resolved once at construction and used as the title of the report-problem element in both
     * the impression and the cancel event.
     */
    private val screenTitle: String = strings.getString(R.string.player_problems_qr_code)

    public override fun initialize() {
        // A null value here means nothing is cached yet, so the view waits on a fetch instead of
        // getting a URL.
        val supportInfo = Optional.of(mSupportInfoInteractor.mSupportInfo).mValue
        if (supportInfo == null) {
            view.showLoading()
            // The results land in SupportInfoDefaultObserver, which is the only place that hides
            // this loading state.
            fireUseCase(mSupportInfoInteractor.doBusinessLogic(), SupportInfoDefaultObserver())
        } else {
            view.setQrCodeUrl(supportInfo.storeQr)
        }
        // The user id is set on both branches, so it shows even while the QR code is still
        // loading.
        val userId = mUserController.currentUserId
        view.setUserId(userId.toString())
        // The impression has no child elements, carries details built from the report data and
        // spreads the three parents from getParents as trailing varargs.
        mRocket.sectionImpression(
            RocketUiFactory.reportProblem(null, screenTitle),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createForReportProblem(mReportProblemData),
            *getParents(mReportProblemData)
        )
    }

    public override fun onBackPressed() {
        dialogNavigator.dismissDialogWithResult(null, "player_problems")
        // Uses the same element and parent chain as the impression in initialize, so the cancel
        // event matches that section.
        mRocket.cancel(
            RocketUiFactory.reportProblem(null, screenTitle),
            *getParents(mReportProblemData)
        )
    }

    private inner class SupportInfoDefaultObserver : DefaultObserver<SupportInfo?>() {
        public override fun onNext(data: SupportInfo?) {
            view.setQrCodeUrl(data!!.storeQr)
            view.hideLoading()
        }

        public override fun onError(e: Throwable) {
            // On failure the URL is cleared instead of left unset, and loading still ends, so the
            // view never stays in its loading state.
            view.setQrCodeUrl(null)
            view.hideLoading()
        }
    }

    companion object {
        @JvmStatic
        fun getParents(data: ReportProblemData): Array<RocketUIElement> {
            return arrayOf<RocketUIElement>(
                RocketElementsCreator.createPlayerElement(
                    data.videoForPlay,
                    data.trailerId,
                    data.additionalDataType,
                    true,
                    data.isIntroduction
                ),
                RocketElementsCreator.createPlayerElement(
                    data.videoForPlay,
                    data.trailerId,
                    data.additionalDataType,
                    false,
                    data.isIntroduction
                ),
                RocketUiFactory.qualitesSounds("more")
            )
        }
    }
}
