package ru.valvonex.client.arch.interactor

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Базовый интерактор rocket-событий для попап-экранов.
 */
abstract class BasePopupRocketInteractor<InitData : ScreenInitData>(@JvmField val mRocket: Rocket) :
    ScreenRocketInteractor<InitData> {
    /**
     * Only prepare assigns this. It stays null until then.
     */
    var initData: InitData? = null
        private set

    /**
     * Volatile so that a write on one thread is visible to reads on another.
     */
    @Volatile
    @JvmField
    var mImpressionSent = false

    @Volatile
    private var mDataLoaded = false

    abstract fun provideRocketPage(): RocketUIElement
    override fun prepare(initData: InitData) {
        this.initData = initData
    }

    override fun sendBackRocketEvent() {
        // The back event is sent only after an impression, so a popup closed before its open event
        // reports nothing.
        if (mImpressionSent) {
            // A null parents array becomes an empty vararg list.
            mRocket.back(getSection(), RocketBaseEvent.Details.EMPTY, *(popupParents ?: arrayOf()))
        }
    }

    fun sendCancelRocketEvent() {
        mRocket.cancel(getSection(), *(popupParents ?: arrayOf()))
    }

    override fun sendOpenRocketEvent() {
        // A screen that waits for data sends nothing here until its data has loaded. Its impression
        // is meant to come through notifyDataLoadedForImpression.
        if (!isWaitForDataBeforeImpression() || mDataLoaded) {
            mImpressionSent = true
            // A null from the subclass hook falls back to Details.EMPTY, so the impression always
            // carries details.
            val sectionDetails: RocketBaseEvent.Details =
                Assert.safe(
                    "Failed to obtain rocket section details\nclass: " + javaClass
                ) { provideRocketSectionDetails() } ?: RocketBaseEvent.Details.EMPTY
            val sectionItems: Array<RocketUIElement>? = Assert.safe(
                "Failed to obtain rocket section items details\nclass: " + javaClass
            ) { provideRocketSectionItems() }
            // Null items are sent as RocketUIElement.EMPTY_ARRAY.
            mRocket.sectionImpression(
                getSection(),
                sectionItems ?: RocketUIElement.EMPTY_ARRAY,
                sectionDetails,
                *(popupParents ?: arrayOf())
            )
        }
    }

    fun notifyDataLoadedForImpression() {
        Assert.assertTrue(
            "Don't call notifyDataLoadedForImpression if there is no need to wait for data",
            isWaitForDataBeforeImpression()
        )
        // The notification takes effect once. Later calls do nothing after the flag is set.
        if (!mImpressionSent) {
            mDataLoaded = true
            sendOpenRocketEvent()
        }
    }

    open fun provideRocketSectionDetails(): RocketBaseEvent.Details? {
        return null
    }

    /**
     * Provides rocket section items. Default implementation returns null.
     *
     * @return `null` or rocket UI elements
     */
    open fun provideRocketSectionItems(): Array<RocketUIElement>? {
        return null
    }

    /**
     * Rocket page of the screen obtained from [provideRocketPage].
     *
     * @return rocket page
     */
    override fun getPage(): RocketUIElement? {
        return Assert.safe("Failed to obtain rocket page\nclass: " + javaClass) { provideRocketPage() }
    }

    /**
     * Rocket section of the screen, or null if it is not provided or could not be obtained.
     *
     * @return rocket section
     */
    fun getSection(): RocketUIElement? {
        return Assert.safe("Failed to obtain rocket section\nclass: " + javaClass) { provideRocketSection() }
    }

    /**
     * Parents the screen logically belongs to (hosting screen). Default implementation returns null.
     *
     * @return rocket UI elements (parents)
     */
    open fun provideRocketSectionNestedParents(): Array<RocketUIElement>? {
        return null
    }

    /**
     * Recomputed on every read, so provideRocketSectionNestedParents and getPage are called each
     * time.
     */
    val popupParents: Array<RocketUIElement>?
        /**
         * @return merges `nested` parents and current [getPage] into single array
         */
        get() = ArrayUtils.concatToHead(
            provideRocketSectionNestedParents(),
            getPage()
        )

    /**
     * Provides rocket page data or null as data enricher
     */
    open fun provideRocketPageDetails(): RocketBaseEvent.Details? {
        return null
    }

    /**
     * Provides rocket section at the moment we enter the screen. Default implementation returns null.
     *
     * @return rocket section
     * @see provideRocketSectionNestedParents
     */
    open fun provideRocketSection(): RocketUIElement? {
        return null
    }

    /**
     * Note: Override this method if a screen needs delayed section impression event.
     *
     *
     * If returns `true` then you MUST call [notifyDataLoadedForImpression] to notify
     * interactor that data is loaded and you can send impression event.
     */
    open fun isWaitForDataBeforeImpression(): Boolean {
        return false
    }
}
