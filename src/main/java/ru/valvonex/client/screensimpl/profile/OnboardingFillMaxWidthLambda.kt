/*
 * A stateless singleton modifier transform that appends fillMaxWidth to whatever modifier chain it
 * receives.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal object OnboardingFillMaxWidthLambda : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier
            .fillMaxWidth()
    }
}
