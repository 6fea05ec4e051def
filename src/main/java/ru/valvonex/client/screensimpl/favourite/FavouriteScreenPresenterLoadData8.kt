/*
 * Waits on the onboarding latch, then fires the show-view state on the UI thread when the
 * condition below holds.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.utils.ThreadUtils

internal class FavouriteScreenPresenterLoadData8(
  private val presenter: FavouriteScreenPresenter,
) {
  suspend operator fun invoke() {
    presenter.countDownOnboardingLatch.await()
    // Example: all blocks empty shows it; a filled block shows it only while the downloads hint is
    // not hidden and no subscription is active.
    if (!presenter.isFromOnboarding &&
        (!presenter.isAnyBlockNotEmpty ||
                (!presenter.userSettings.mIsDownloadsOnboardingHidden &&
                        presenter.isAnyBlockNotEmpty &&
                        !presenter.subscriptionController.hasAnyActiveSubscription())
                )
    ) {
      ThreadUtils.runOnUiThread(Runnable {
        presenter.fireShowViewState()
      })
    }
  }
}
