/*
 * Keeps the content card's title, status, ids and paid types in mutable fields and turns them into
 * Rocket UI elements for click and section impression reports. Every report carries the page
 * element from provideRocketPage, and button reports also carry monetization details from
 * paidTypes, so these fields should be set before reporting. Button elements come from groot
 * params when present, otherwise from a primary button. Broadcast thumbs get 1-based positions,
 * and the click and impression paths build them with the same arguments.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.homerv2.ButtonGrootParamsV2
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class LiveStreamContentCardRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
) : BaseScreenRocketInteractor<LiveStreamContentCardInitData>(rocket) {

    /**
     * These fields are volatile, so a write on one thread is seen by reporting calls on another.
     * Each field is read on its own, so one page element can mix values from different updates.
     */
    @Volatile
    @JvmField
    var title: String? = null
    @Volatile
    @JvmField
    var status: BroadcastStatus? = null
    @Volatile
    @JvmField
    var broadcastId: Int? = null
    @Volatile
    @JvmField
    var compilationId: Int? = null
    @Volatile
    @JvmField
    var contentId: Int? = null
    @Volatile
    @JvmField
    var paidTypes: Array<ContentPaidType>? = null

    /**
     * Returns true, telling the base interactor to wait for data before the impression, since the
     * page element depends on these fields.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = true
    override fun provideRocketDetails(): RocketBaseEvent.Details {
        return RocketDetailsCreator.createMonetization(paidTypes)
    }

    /**
     * A null status still yields a page element, with an empty token in place of the status token.
     */
    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.broadcastContentPage(
            status?.token ?: "", title, broadcastId, compilationId, contentId
        )
    }

    /**
     * An object_id of 0 or below is passed as null, and a missing compilationId as -1. For
     * example, object_id 0 with compilationId null gives (…, null, type, -1).
     */
    fun buttonInitiator(sectionName: String, buttonGrootParams: ButtonGrootParamsV2): RocketUIElement {
        return RocketUiFactory.create(
            buttonGrootParams.ui_type, sectionName,
            buttonGrootParams.ui_id, buttonGrootParams.object_id.takeIf { it > 0 }, buttonGrootParams.object_type,
            compilationId ?: -1
        )
    }

    /**
     * A getter, so each access builds a new element from the current title.
     */
    private val titleElement: RocketUIElement
        get() = RocketUiFactory.otherButton("title", title)

    /**
     * Unlike buttonClick, this passes no monetization details.
     */
    fun titleClick() {
        rocket.click(titleElement, provideRocketPage())
    }

    fun titleSection() {
        rocket.sectionImpression(titleElement, emptyArray(), RocketBaseEvent.Details.EMPTY, provideRocketPage())
    }

    /**
     * Reports a badge at position 1 named "shields", labelled with the current title.
     */
    fun shieldsSection() {
        rocket.sectionImpression(RocketUiFactory.badge(1, "shields", title), emptyArray(), RocketBaseEvent.Details.EMPTY, provideRocketPage())
    }

    /**
     * A homer button of the main block, built from its groot params when it has them.
     */
    private fun buttonElement(buttonTitle: String, grootParams: ButtonGrootParamsV2?): RocketUIElement =
        grootParams?.let { buttonInitiator(buttonTitle, it) } ?: RocketUiFactory.primaryButton("", buttonTitle)

    /**
     * Uses the same element as buttonSection, so a button's click and impression describe it
     * alike.
     */
    fun buttonClick(buttonTitle: String, grootParams: ButtonGrootParamsV2?) {
        rocket.click(buttonElement(buttonTitle, grootParams), provideRocketDetails(), provideRocketPage())
    }

    fun buttonSection(buttonTitle: String, grootParams: ButtonGrootParamsV2?) {
        rocket.sectionImpression(buttonElement(buttonTitle, grootParams), emptyArray(), provideRocketDetails(), provideRocketPage())
    }

    /**
     * A broadcast thumb at a 0-based index of a broadcasts block, under the block's collection.
     */
    fun broadcastsItemClick(broadcastInfo: BroadcastInfo, index: Int, sectionName: String, otherBroadcasts: Boolean) {
        // The 0-based index becomes a 1-based position: index 0 is reported as 1. A missing
        // content_id is sent as -1.
        rocket.click(
            RocketUiFactory.broadcastThumb(
                broadcastInfo.id, index + 1, broadcastInfo.name,
                BroadcastUtils.getBroadcastUiId(broadcastInfo, true),
                broadcastInfo.compilationId, broadcastInfo.content_id ?: -1
            ),
            provideRocketPage(),
            RocketUiFactory.broadcastCollection(sectionName, if (otherBroadcasts) "other_content" else "this_content"),
        )
    }

    fun broadcastsSection(
        sectionName: String,
        otherBroadcasts: Boolean,
        contentCardStartPosition: Int,
        broadcastInfos: Array<BroadcastInfo>,
    ) {
        // otherBroadcasts selects the "other_content" collection label, otherwise "this_content".
        // This matches broadcastsItemClick.
        val collectionInfo = RocketUiFactory.broadcastCollection(sectionName, if (otherBroadcasts) "other_content" else "this_content")
        // Positions continue from contentCardStartPosition. With a start of 4, the item at it = 1
        // gets position 6. A click reports the same position when its index equals start + it.
        val broadcastThumb = Array(broadcastInfos.size) {
            val broadcastInfo = broadcastInfos[it]
            RocketUiFactory.broadcastThumb(
                broadcastInfo.id, contentCardStartPosition + it + 1, broadcastInfo.name,
                BroadcastUtils.getBroadcastUiId(broadcastInfo, true),
                broadcastInfo.compilationId, broadcastInfo.content_id ?: -1
            )
        }
        // An empty broadcastInfos array still sends the impression, with no thumbs.
        rocket.sectionImpression(
            collectionInfo, broadcastThumb, RocketBaseEvent.Details.EMPTY, provideRocketPage()
        )
    }
}
