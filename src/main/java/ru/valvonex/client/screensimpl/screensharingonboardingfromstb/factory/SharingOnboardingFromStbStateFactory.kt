package ru.valvonex.client.screensimpl.screensharingonboardingfromstb.factory

import ru.valvonex.client.R
import ru.valvonex.models.screen.initdata.SharingOnboardingFromStbInitData
import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the onboarding state from the invitation's init data: the title names the subscription,
 * the slider shows the taken places (total less free), the first plank invites, the second accepts.
 */
object SharingOnboardingFromStbStateFactory {

    fun create(strings: StringResourceWrapper, initData: SharingOnboardingFromStbInitData?): SharingOnboardingFromQrScreenState {
        val totalSlots = initData?.totalSlots ?: 0
        val freeSlots = initData?.freeSlots ?: 0
        return SharingOnboardingFromQrScreenState(
            title = strings.getString(R.string.sharing_onboarding_from_stb_title, initData?.subscriptionName.orEmpty()),
            subtitle = strings.getString(R.string.sharing_onboarding_from_stb_subtitle, freeSlots, totalSlots),
            firstPlankTitle = strings.getString(R.string.sharing_onboarding_from_stb_invite),
            secondPlankTitle = strings.getString(R.string.sharing_onboarding_from_stb_accept),
            firstPlankIconNameAndSize = "userAdd_32",
            secondPlankIconNameAndSize = "avatar_32",
            totalSlots = totalSlots,
            busySlots = (totalSlots - freeSlots).coerceAtLeast(0),
        )
    }
}
