package ru.valvonex.client.screensimpl.unsubscribetrimtrial.interactor

import ru.valvonex.client.R
import ru.valvonex.client.arch.interactor.ScreenRocketInteractor
import ru.valvonex.client.utils.SubscriptionUtils
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.UnsubscribeTrimTrialInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

class UnsubscribeTrimTrialRocketInteractor(
        rocket: Rocket,
        internal val mStrings: StringResourceWrapper
) : ScreenRocketInteractor {
    /**
     * Both fields hold the same Rocket instance passed to the constructor.
     */
    private val mPopupRocket: Rocket = rocket
    internal val mRocket: Rocket = rocket

    /**
     * Null until prepare. Every provide method casts it to UnsubscribeTrimTrialInitData, so it
     * must be called before any event is sent.
     */
    private var initData: ScreenInitData? = null
    /**
     * Set by sendOpenRocketEvent and read by sendBackRocketEvent, so a back event is only sent
     * after an impression.
     */
    @Volatile
    private var mImpressionSent: Boolean = false

    val section: RocketUIElement
        get() = Assert.safe("Failed to obtain rocket section\nclass: " + UnsubscribeTrimTrialRocketInteractor::class.java) {
            provideRocketSection()
        }

    fun provideRocketSection(): RocketUIElement {
        val uiId = if ((initData as UnsubscribeTrimTrialInitData).isCertificate) "cert_cut_down_warning" else "trial_cut_down_warning"
        val expireTime = (initData as UnsubscribeTrimTrialInitData).nowTime
        // At or past the trim time the "now" title is used. For example, nowTime 100 with
        // trimSubscriptionTime 100 gives "now", while nowTime 90 shows the formatted trim date.
        val title = if (expireTime >= (initData as UnsubscribeTrimTrialInitData).trimSubscriptionTime) {
            mStrings.getString(R.string.unsubscribe_trim_trial_title_now)
        } else {
            mStrings.getString(
                    R.string.unsubscribe_trim_trial_title_date,
                    SubscriptionUtils.formatSubscriptionDate((initData as UnsubscribeTrimTrialInitData).trimSubscriptionTime)
            )
        }
        return RocketUiFlyweight("subscription_cancel_popup").apply {
            mUiId = uiId
            mUiTitle = title
        }
    }

    // This popup has no extra section details; the empty default is used.
    fun provideRocketSectionDetails(): RocketBaseEvent.Details? = null

    // This popup has no section items; the empty default is used.
    fun provideRocketSectionItems(): Array<RocketUIElement>? = null

    override fun prepare(initData: ScreenInitData) {
        this.initData = initData
    }

    override fun clear() {}

    override fun sendOpenRocketEvent() {
        // Set before the impression call, so a later back event is reported even if building the
        // impression data fails.
        mImpressionSent = true
        val sectionDetails = Assert.safe("Failed to obtain rocket section details\nclass: " + UnsubscribeTrimTrialRocketInteractor::class.java) {
            provideRocketSectionDetails()
        } ?: RocketBaseEvent.Details.EMPTY
        val sectionItems = Assert.safe("Failed to obtain rocket section items details\nclass: " + UnsubscribeTrimTrialRocketInteractor::class.java) {
            provideRocketSectionItems()
        } ?: RocketUIElement.EMPTY_ARRAY
        val section = section
        val parents = popupParents ?: emptyArray()
        mPopupRocket.sectionImpression(section, sectionItems, sectionDetails, *parents)
    }

    override fun sendBackRocketEvent() {
        if (mImpressionSent) {
            mPopupRocket.back(section, RocketBaseEvent.Details.EMPTY, *(popupParents ?: emptyArray()))
        }
    }

    val popupParents: Array<RocketUIElement>?
        get() {
            val parents = arrayOf(
                    Assert.safe("Failed to obtain rocket page\nclass: " + UnsubscribeTrimTrialRocketInteractor::class.java) { provideRocketPage() }
            )
            return ArrayUtils.concat(parents, null)
        }

    fun provideRocketPage(): RocketUIElement {
        // The parent page is the "gup" profile page, built from the caller's page title and
        // subscription id.
        return RocketUiFactory.profilePage(
                "gup",
                (initData as UnsubscribeTrimTrialInitData).parentPageUiTitle,
                (initData as UnsubscribeTrimTrialInitData).subscriptionId
        )
    }

    fun handleCloseButtonClickEvent() {
        mPopupRocket.cancel(section, *(popupParents ?: emptyArray()))
    }
}
