/*
 * A stateless singleton modifier transform that appends fillMaxWidth to the incoming chain, with
 * the same body as OnboardingFillMaxWidthLambda.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal object ReferralFillMaxWidthLambda : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier
            .fillMaxWidth()
    }
}
