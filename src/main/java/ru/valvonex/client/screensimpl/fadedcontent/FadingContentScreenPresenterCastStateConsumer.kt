/*
 * Fixes the cast button state once content with product options arrives. It first records that the
 * cast button subscription state was initialised. It then asks the content whether casting is
 * restricted, given two subscription flags, and posts either onCastRestricted or onCastAvailable
 * to the UI thread.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor.ContentWithProductOptionsData
import ru.valvonex.utils.ThreadUtils

internal class FadingContentScreenPresenterCastStateConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<ContentWithProductOptionsData> {
  override fun accept(t: ContentWithProductOptionsData) {
    val castInteractor = presenter.mCastInteractor
    val content = t.content
    castInteractor.mInitedCastButtonSubscriptionState = true
    if (content.isCastRestricted(
            castInteractor.mSubscriptionController.hasOnlyIziIviActiveSubscription(),
            castInteractor.mSubscriptionController.hasAnyActiveSubscription())) {
      // Both outcomes are posted with runOnUiThread, so the cast interactor's UI callbacks run on
      // the UI thread.
      ThreadUtils.runOnUiThread { castInteractor.onCastRestricted(content) }
    } else {
      ThreadUtils.runOnUiThread { castInteractor.onCastAvailable() }
    }
  }
}
