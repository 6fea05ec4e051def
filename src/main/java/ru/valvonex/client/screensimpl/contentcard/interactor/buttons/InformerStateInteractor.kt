/*
 * Works out the informer line shown under a content card's buttons and writes it straight into the
 * ButtonsBlockState the caller passes in. Each informer case maps to a fixed string, a landing
 * title or a rent countdown, and a case with nothing to show maps to null. The rent countdown
 * measures the purchase's finish time against the server clock and picks its wording by whether
 * watching has started. Every visible informer comes from one helper that sets its text, resolves
 * its color and marks it visible.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.R
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.tools.ColorResourceWrapper
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
@BasePresenterScope
class InformerStateInteractor @Inject constructor(
    private val mColorResourceWrapper: ColorResourceWrapper,
    private val mStrings: StringResourceWrapper,
    private val timeProvider: TimeProvider,
    subscriptionController: SubscriptionController
) {

    /**
     * Puts the informer under the buttons of the given block state; none for an empty informer,
     * a landing without text or a rent that has run out.
     */
    fun updateInformerState(informer: InformerModel, state: ButtonsBlockState) {
        // The field is assigned on every call, so a case that yields null replaces any informer
        // left by an earlier update.
        state.informer = when (informer) {
            is InformerModel.FutureFakeInformer ->
                createInformer(mStrings.getString(R.string.content_card_informer_future_fake), R.color.content_card_informer_default)

            is InformerModel.LandingInformer ->
                (informer.landing.mainBlock?.title ?: informer.landing.title)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { createInformer(it, R.color.content_card_informer_default) }

            is InformerModel.RentInformer -> createRentText(informer)
                ?.let { createInformer(it, R.color.content_card_informer_rent) }

            InformerModel.Empty -> null
        }
    }

    // The rent's time left, in the expiry wording once watching has started
    private fun createRentText(informer: InformerModel.RentInformer): String? {
        val purchase = informer.tvodPurchase
        // Both times are used directly in one subtraction, and the result is read as milliseconds
        // below; for example, a finish of 7_200_000 minus a server time of 3_600_000 leaves
        // 3_600_000 ms.
        val timeLeft = purchase.finish_time - timeProvider.getServerTime()
        // A zero or negative remainder means the rent has run out, which drops the informer.
        if (timeLeft <= 0) return null
        val watched = purchase.hasFirstWatchTime()
        // Each branch passes two string ids as a pair, and the remaining time goes in as whole
        // seconds, so 3_600_000 ms becomes 3600.
        return ContentUtils.getTemporalWatchTimeText(
            mStrings,
            if (watched) R.string.movie_details_time_expire_two else R.string.content_tvod_rent_till_two,
            if (watched) R.string.movie_details_time_expire_one else R.string.content_tvod_rent_till,
            TimeUnit.MILLISECONDS.toSeconds(timeLeft).toInt()
        )
    }

    /**
     * The color id is resolved to a color value here, so callers pass resource ids rather than
     * colors.
     */
    private fun createInformer(text: String, colorRes: Int) = InformerItemState().apply {
        this.text = text
        color = mColorResourceWrapper.getColor(colorRes)
        isVisible = true
    }
}
