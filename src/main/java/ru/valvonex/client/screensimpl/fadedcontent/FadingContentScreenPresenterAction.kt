/*
 * Runs cleanup for three different presenters as an RxJava Action, with the branch chosen by
 * classId. 0 detaches the cast interactor from device events, 1 finishes pixel statistics and
 * stops live statistics, and any other value handles an empty downloads onboarding. The presenter
 * is cast to the type its classId expects, so a wrong pairing throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Action

import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreenPresenter
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreenPresenter
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor
import ru.valvonex.constants.ScreenResultKeys

internal class FadingContentScreenPresenterAction(
    private val presenter: BaseScreenPresenter<*>,
    private val classId: Int
) : Action {
    override fun run() {
        when (classId) {
            0 -> {
                val interactor = (presenter as FadingContentScreenPresenter).mCastInteractor
                interactor.mCastUiSdkHelper.removeOnDeviceEventsListener(interactor)
            }
            1 -> {
                (presenter as BroadcastPlayerScreenPresenter).mPixelStatistics.sendFinish()
                presenter.mLiveStatisticsController.stop(true)
            }
            else -> with(presenter as DownloadsOnboardingScreenPresenter) {
                // Runs only when no blocks were loaded. It flags an error result, records that the
                // onboarding was shown, then navigates to the downloads tag.
                if (mBlocks.isNullOrEmpty()) {
                    setResult(ScreenResultKeys.DOWNLOADS_ONBOARDING_ERROR, true)
                    screenResultProvider.setScreenResult(
                        ScreenResultKeys.DOWNLOADS_ONBOARDING_WAS_SHOWN,
                        true
                    )
                    mNavigationInteractor.doBusinessLogic(DownloadsOnboardingNavigationInteractor.ShowDownloadsTag())
                }
            }
        }

    }
}
