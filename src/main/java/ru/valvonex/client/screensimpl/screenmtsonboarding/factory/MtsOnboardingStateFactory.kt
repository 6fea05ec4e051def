/*
 * Builds the onboarding screen state for the login scenario and reads every text through the given
 * string resource wrapper. Only the title and the internet traffic flag depend on the onboarding
 * type, and every other field gets the same value on each call.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding.factory

import ru.valvonex.models.screen.initdata.MtsOnboardingInitData
import ru.valvonex.models.screen.state.MtsOnboardingState
import ru.valvonex.screenmtsonboarding.R
import ru.valvonex.tools.StringResourceWrapper

class MtsOnboardingStateFactory {
	companion object {
		@JvmStatic
		fun createForLoginScenario(onboardingType: MtsOnboardingInitData.OnboardingType, stringResourceWrapper: StringResourceWrapper): MtsOnboardingState {
			return MtsOnboardingState().apply {
				// Only WITH_FREE_INTERNET gets the tariff-option title, and any other type falls
				// back to the general one.
				title = if (onboardingType == MtsOnboardingInitData.OnboardingType.WITH_FREE_INTERNET) {
					stringResourceWrapper.getString(R.string.mts_onboarding_tarif_option_auth_title)
				} else {
					stringResourceWrapper.getString(R.string.mts_onboarding_tarifische_title)
				}
				subtitle = stringResourceWrapper.getString(R.string.mts_onboarding_tarifische_subtitle)
				accentButtonTitle = stringResourceWrapper.getString(R.string.mts_onboarding_auth)
				description = stringResourceWrapper.getString(R.string.mts_onboarding_description_for_authorized)
				coloredDescriptionPart = stringResourceWrapper.getString(R.string.mts_onboarding_description_agreement)
				isInternetTrafficFeatureVisible = onboardingType == MtsOnboardingInitData.OnboardingType.WITH_FREE_INTERNET
				// Fixed login layout: there is no close button, the subtitle and description are
				// shown, the accent button stays out of the bottom part and the default button is
				// hidden.
				hasCloseButton = false
				descriptionStyleRes = ru.valvonex.uikit.R.style.kleodora
				isSubtitleVisible = true
				isDescriptionVisible = true
				isAccentButtonInBottomPart = false
				isDefaultButtonVisible = false
			}
		}
	}
}
