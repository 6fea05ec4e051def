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
     * Volatile so values written on one thread are visible to another.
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

    override fun shouldWaitForDataBeforeImpression(): Boolean = true
    override fun provideRocketDetails(): RocketBaseEvent.Details {
        return RocketDetailsCreator.createMonetization(paidTypes)
    }

    public override fun provideRocketPage(): RocketUIElement {
        // A null status is sent as an empty token rather than null.
        return RocketUiFactory.broadcastContentPage(
            status?.token ?: "", title, broadcastId, compilationId, contentId
        )
    }

    /**
     * A non-positive object id is sent as null, and a missing compilation id as -1.
     */
    fun buttonInitiator(sectionName: String, buttonGrootParams: ButtonGrootParamsV2): RocketUIElement {
        return RocketUiFactory.create(
            buttonGrootParams.ui_type, sectionName,
            buttonGrootParams.ui_id, buttonGrootParams.object_id.takeIf { it > 0 }, buttonGrootParams.object_type,
            compilationId ?: -1
        )
    }

    fun broadcastsSection(
        sectionName: String,
        otherBroadcasts: Boolean,
        contentCardStartPosition: Int,
        broadcastInfos: Array<BroadcastInfo>,
    ) {
        val collectionInfo = RocketUiFactory.broadcastCollection(sectionName, if (otherBroadcasts) "other_content" else "this_content")
        // Positions are 1-based and continue after contentCardStartPosition: a start of 3 gives 4,
        // 5, 6.
        val broadcastThumb = Array(broadcastInfos.size) {
            val broadcastInfo = broadcastInfos[it]
            // A missing content_id is sent as -1.
            RocketUiFactory.broadcastThumb(
                broadcastInfo.id, contentCardStartPosition + it + 1, broadcastInfo.name,
                BroadcastUtils.getBroadcastUiId(broadcastInfo, true),
                broadcastInfo.compilationId, broadcastInfo.content_id ?: -1
            )
        }
        // One impression covers the whole section and is tagged with the current page.
        rocket.sectionImpression(
            collectionInfo, broadcastThumb, RocketBaseEvent.Details.EMPTY, provideRocketPage()
        )
    }
}
