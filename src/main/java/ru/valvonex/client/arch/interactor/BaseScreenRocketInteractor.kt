/*
 * Sends analytics screen events (open, back and cancel) through the injected Rocket, building each
 * event from provide hooks that subclasses override. Every hook call goes through Assert.safe with
 * a message naming the concrete class. The flow runs as follows: the presenter hands over init
 * data, then notifyDataLoadedForImpression sends the open event at most once. For a popup
 * (mIsPopup) that open event is a sectionImpression carrying the page plus nested parents;
 * otherwise it is a pageImpression. The mImpressionSent flag is shared with sendBackRocketEvent,
 * which sends nothing until an impression has been marked as sent.
 */
package ru.valvonex.client.arch.interactor

import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementConfirmRocketInteractor
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Базовый класс для рокет интеракторов экранов.
 *
 * @param TInitData тип данных инициализации экрана
 */
abstract class BaseScreenRocketInteractor<TInitData : ScreenInitData>(
    private val mRocket: Rocket,
) {
    @Volatile
    var mImpressionSent: Boolean = false

    /**
     * Chooses between the section path and the page path for both open and back events, so it must
     * be set before either event is sent.
     */
    var mIsPopup: Boolean = false
    /**
     * The screen's init data as this interactor's own type (the rocket interactors and presenters
     * read its fields directly). Set when the presenter starts; reading it before throws.
     */
    lateinit var initData: TInitData

    /** The init data, or null while none was set. */
    val initDataOrNull: TInitData?
        get() = if (::initData.isInitialized) initData else null

    /** Sets the init data handed over untyped by the presenter's init step. */
    @Suppress("UNCHECKED_CAST")
    fun setInitDataOf(data: ScreenInitData) {
        // Because of erasure this cast is unchecked at runtime. A wrong subtype is not caught
        // here; it fails with ClassCastException only when a typed read of initData happens later.
        initData = data as TInitData
    }

    /**
     * Нужно ли в данном интеракторе вызывать pageImpression перед sectionImpression при попапе.
     * Если вам нужно по умолчанию послать pageImpression для какого-нибудь попапа - переопределите.
     */
    open fun shouldSendPageForPopup(): Boolean =
        this is DeviceLimiterRocketInteractor

    /**
     * Нужно ли дождаться загрузки данных перед отправкой impression.
     */
    open fun shouldWaitForDataBeforeImpression(): Boolean =
        this is AccountManagementConfirmRocketInteractor

    /**
     * This is the only required hook. Every other hook defaults to null, which means that part of
     * the event is absent.
     */
    protected abstract fun provideRocketPage(): RocketUIElement?
    protected open fun provideRocketSection(): RocketUIElement? = null
    /**
     * Parents returned here are appended after the page in the chain built by getPopupParents.
     */
    protected open fun provideRocketSectionNestedParents(): Array<RocketUIElement>? = null
    protected open fun provideRocketItems(): Array<RocketUIElement>? = null
    protected open fun provideRocketDetails(): RocketBaseEvent.Details? = null
    protected open fun provideRocketPurchase(): RocketEvent.Purchase? = null
    protected open fun provideRocketError(): RocketEvent.Error? = null

    open fun getPage(): RocketUIElement? {
        return Assert.safe("Failed to obtain rocket page\nclass: " + this.javaClass) { provideRocketPage() }
    }

    /**
     * The page always goes first, followed by the nested parents. For example, page P with parents
     * [A, B] gives [P, A, B]. The page slot is filled even when the page is null.
     */
    protected fun getPopupParents(): Array<RocketUIElement?>? {
        val rocketParents = Assert.safe(
            "Failed to obtain rocket nested parents\nclass: " + this.javaClass
        ) { provideRocketSectionNestedParents() }
        // The cast changes only the static element type. An Array<RocketUIElement> and an
        // Array<RocketUIElement?> share the same runtime class.
        @Suppress("UNCHECKED_CAST")
        return ArrayUtils.concat(arrayOf(getPage()), rocketParents as Array<RocketUIElement?>?)
    }

    protected open fun getSection(): RocketUIElement? {
        return Assert.safe("Failed to obtain rocket section\nclass: " + this.javaClass) { provideRocketSection() }
    }

    /**
     * Отправляет событие показа экрана один раз: для попапов sectionImpression,
     * иначе pageImpression.
     */
    fun notifyDataLoadedForImpression() {
        // The flag is set before sending, so a later call never sends a second impression, even
        // when this send produced no event.
        if (!mImpressionSent) {
            mImpressionSent = true
            sendOpenRocketEventInner()
        }
    }

    /**
     * Cancel is not gated by mImpressionSent or by mIsPopup. It always uses the section and the
     * popup parent chain.
     */
    fun sendCancelRocketEvent() {
        val rocketSection = getSection()
        val parents = getPopupParents() ?: emptyArray()
        mRocket.cancel(rocketSection, *parents)
    }

    fun sendBackRocketEvent() {
        // A back event is suppressed until an open impression has been marked as sent.
        if (!mImpressionSent) return
        if (mIsPopup) {
            mRocket.back(getSection(), *(getPopupParents() ?: emptyArray()))
        } else {
            val rocketPage = getPage()
            // EMPTY is compared by identity, so only that exact sentinel (or null) is skipped.
            if (rocketPage != null && rocketPage !== RocketUIElement.EMPTY) {
                mRocket.back(rocketPage)
            }
        }
    }

    /**
     * Calling this directly does not set mImpressionSent. Only notifyDataLoadedForImpression
     * guards against repeats.
     */
    fun sendOpenRocketEventInner() {
        if (mIsPopup) {
            val rocketSection = getSection()
            // All hooks are evaluated before the section check, even when the section then turns
            // out to be missing.
            val rocketDetails = Assert.safe(
                "Failed to obtain rocket details\nclass: " + this.javaClass
            ) { provideRocketDetails() }
            val items = Assert.safe("Failed to obtain rocket items\nclass: " + this.javaClass) { provideRocketItems() }
            val rocketError = Assert.safe("Failed to obtain rocket error\nclass: " + this.javaClass) { provideRocketError() }
            val rocketPurchase = Assert.safe("Failed to obtain rocket purchase\nclass: " + this.javaClass) { provideRocketPurchase() }
            if (rocketSection != null && rocketSection !== RocketUIElement.EMPTY) {
                // For such popups the page impression goes out first, followed by the section
                // impression.
                if (shouldSendPageForPopup()) {
                    sendPage()
                }
                // sectionImpression takes every part, so each null hook result is replaced by its
                // EMPTY constant.
                mRocket.sectionImpression(
                    rocketSection,
                    items ?: RocketUIElement.EMPTY_ARRAY,
                    rocketDetails ?: RocketBaseEvent.Details.EMPTY,
                    rocketPurchase ?: RocketEvent.Purchase.EMPTY,
                    rocketError ?: RocketEvent.Error.EMPTY,
                    *(getPopupParents() ?: emptyArray())
                )
            } else {
                Assert.nonFatal("Popup section is null or empty - skip send sectionImpression")
            }
        } else {
            sendPage()
        }
    }

    private fun sendPage() {
        val rocketPage = getPage()
        val rocketDetails = Assert.safe("Failed to obtain rocket details\nclass: " + this.javaClass) { provideRocketDetails() }
        val rocketError = Assert.safe("Failed to obtain rocket error\nclass: " + this.javaClass) { provideRocketError() }
        val rocketPurchase = Assert.safe("Failed to obtain rocket purchase\nclass: " + this.javaClass) { provideRocketPurchase() }
        // Only the EMPTY sentinel is skipped here, by identity; a null page is passed on to
        // pageImpression.
        if (rocketPage !== RocketUIElement.EMPTY) {
            // This picks the overload that matches whichever hook results are non-null. For
            // example, details and error present with purchase null reaches the third branch,
            // pageImpression(page, details, error).
            if (rocketDetails != null && rocketPurchase != null && rocketError != null) {
                mRocket.pageImpression(rocketPage, rocketDetails, rocketPurchase, rocketError)
            } else if (rocketDetails != null && rocketPurchase != null) {
                mRocket.pageImpression(rocketPage, rocketDetails, rocketPurchase)
            } else if (rocketDetails != null && rocketError != null) {
                mRocket.pageImpression(rocketPage, rocketDetails, rocketError)
            } else if (rocketPurchase != null && rocketError != null) {
                mRocket.pageImpression(rocketPage, rocketPurchase, rocketError)
            } else if (rocketDetails != null) {
                mRocket.pageImpression(rocketPage, rocketDetails)
            } else if (rocketPurchase != null) {
                mRocket.pageImpression(rocketPage, rocketPurchase)
            } else if (rocketError != null) {
                mRocket.pageImpression(rocketPage, rocketError)
            } else {
                mRocket.pageImpression(rocketPage)
            }
        }
    }
}
