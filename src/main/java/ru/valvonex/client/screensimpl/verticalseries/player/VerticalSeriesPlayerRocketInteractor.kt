package ru.valvonex.client.screensimpl.verticalseries.player

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Интерактор с телеметрией для шортсов.
 */
@BasePresenterScope
class VerticalSeriesPlayerRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
) : BaseScreenRocketInteractor<VerticalSeriesPlayerInitData>(rocket) {

    var isPortraitNow = true
    var currentPosition: Int = -1
    var contentId: Int = -1
    var objectId: Int = -1
    var compilationId: Int = -1
    var watchId: String = ""
    var currentTitle: String? = null
    var isTrailer: Boolean = false
    var contentPaidTypes: Array<String>? = null

    @Volatile
    var sentContentStarted = AtomicBoolean(false)

    // выставляется снаружи, поэтому volatile
    @Volatile
    var isPictureInPicture = false

    /**
     * Builds a new Details object on each call, so callers can append their own entries without
     * affecting other events.
     */
    fun getRocketDetails(): RocketBaseEvent.Details {
        return RocketBaseEvent.Details().apply {
            // put takes the value first and the key second throughout this class.
            put("auto", "quality")
            if (watchId.isNotBlank()) {
                put(watchId, "watch_id") // уникальный id просмотра
            }
            // Adds one "monetization" entry per paid type. Null or empty adds none.
            contentPaidTypes?.let { paidTypes ->
                paidTypes.forEach { put(it, "monetization") }
            }
            // The player orientation is always vertical. Only the device orientation follows
            // isPortraitNow.
            put("vertical", "player_orientation")
            put(if (isPortraitNow) "vertical" else "horizontal", "device_orientation")
            put(isPictureInPicture, "is_pip")
        }
    }

    fun getErrorPopupSection(paidType: String?): RocketUIElement {
        // Java method: position, content id, compilation id, ui type, ui id, ui title (the paid type).
        return RocketUiFactory.createFlowPlayerItem(
            currentPosition,
            contentId,
            compilationId,
            "player_error_popup",
            "shot",
            paidType,
        )
    }

    /**
     * Выставить значения телеметрии при установке следующего видео.
     * Все остальные значения де-факто не меняются и подставляются на отправку каждого события.
     *
     * @param position позиция нового видео в очереди. Может двигаться, если пользователь добавляет новые шортсы в ленту. Но обычно 0, 1, 2, 3, ...
     * @param title тайтл нового видео, используется в контенте
     * @param objId contentId для фильмов, objectId для эпизодов
     * @param ctId contentId для фильмов, СТАРЫЙ contentId сериала для эпизодов const
     * @param compId 0 для фильмов, contentId сериала для эпизодов
     * @param trailer true если трейлер
     * @param viewUid viewUid текущего просмотра
     */
    fun setCurrentPositionPayload(
        position: Int,
        title: String?,
        objId: Int,
        ctId: Int,
        compId: Int,
        viewUid: String?,
        trailer: Boolean,
        paidTypes: Array<String>?,
    ) {
        // Cleared for every new video, so the content-started flag only ever reflects the video
        // being set here.
        sentContentStarted.set(false)
        // The incoming position is zero-based and stored one-based, e.g. queue position 0 is sent
        // as 1. The -1 default marks that no video has been set yet.
        currentPosition = position + 1
        currentTitle = title
        contentId = objId
        objectId = ctId
        isTrailer = trailer
        compilationId = compId
        // A null viewUid becomes an empty string, which getRocketDetails then skips because it is
        // blank.
        watchId = viewUid ?: ""
        contentPaidTypes = paidTypes
    }

    fun onInformerClose(informerName: String?, closeType: String?) {
        rocket.cancel(
            RocketUiFactory.generalInformer(
                contentId,
                compilationId,
                informerName,
            ),
            getRocketDetails().apply {
                put(closeType, "interaction_type")
            },
            getPlayerSection()
        )
    }

    fun settingsClick() {
        rocket.click(RocketUiFactory.qualitesSounds(contentId, compilationId), getRocketDetails(), getPlayerSection())
    }

    fun playerTimelineChange(initialTimeSec: Long, newTimeSec: Long, viaTimeline: Boolean) {
        // Both positions are in seconds. The method records whether the seek came from the
        // timeline or a control button.
        rocket.playerTimelineChange(getPlayerSection(), RocketUIElement.EMPTY, getRocketDetails().apply {
            put(initialTimeSec, "initial_position_sec")
            put(newTimeSec, "new_position_sec")
            put(
                if (viaTimeline) "timeline"
                else "control_button",
                "method"
            )
        })
    }

    fun sendSectionImpression() {
        rocket.sectionImpression(
            getPlayerSection(),
            emptyArray(),
            getRocketDetails(),
            RocketUIElement.EMPTY,
        )
    }

    fun getPlayerSection() = RocketUiFactory.createVerticalSeriesPlayerItem(
        currentPosition,
        contentId,
        objectId,
        compilationId,
        "shot_player",
        currentTitle,
        isTrailer
    )

    fun playerLaunched() {
        rocket.playerLaunched(
            getPlayerSection(),
            RocketUIElement.EMPTY,
            getRocketDetails(),
        )
    }

    /**
     * Impressions wait for data because the page element is built from the payload fields, which
     * hold -1 defaults until the first video is set.
     */
    override fun shouldWaitForDataBeforeImpression() = true

    override fun provideRocketPage(): RocketUIElement {
        return getPlayerSection()
    }
}
