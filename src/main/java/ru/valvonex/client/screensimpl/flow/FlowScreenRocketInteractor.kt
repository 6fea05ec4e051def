/*
 * Sends analytics events for the flow player screen through the injected Rocket tracker. The
 * mutable fields below are assigned from outside and read on every call, so they must hold the
 * current content's values before an event is sent. Each method builds a UI element with
 * RocketUiFactory and sends a click, section impression, back or player event. Most calls use
 * playerSection as the parent element and getPage() as the page. Content-started is sent at most
 * once while the atomic flag stays true.
 */
package ru.valvonex.client.screensimpl.flow

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class FlowScreenRocketInteractor @Inject constructor(
        val mRocket: Rocket
) : BaseScreenRocketInteractor<ScreenInitData>(mRocket) {
    /**
     * All four default to -1. The methods also pass -1 as the position of elements that have none,
     * and sendSectionImpression passes -1 as the mark when withoutMark is set.
     */
    var mContentId = -1
    var mCompilationId = -1
    var mMarkId = -1
    var mCurrentPosition = -1
    @Volatile
    var mSentContentStarted = AtomicBoolean(false)
    var mCurrentTitle: String? = null
    var mWatchId: String? = null

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.flow_player_page)

    fun flowPlayerLaunched() {
        mRocket.playerLaunched(
                playerSection,
                getPage(),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId))
    }

    /**
     * Rebuilt on every read, so it always reflects the current position, ids and title under the
     * fixed name "flow_player".
     */
    val playerSection: RocketUIElement
        get() = RocketUiFactory.createFlowPlayerItem(mCurrentPosition,
                mContentId, mCompilationId, "flow_player", null, mCurrentTitle)

    fun flowPlayerContentStarted() {
        // getAndSet returns the previous value, so only the first caller that finds false sends
        // the event. Concurrent callers cannot both send.
        if (!mSentContentStarted.getAndSet(true)) {
            mRocket.playerContentStarted(
                    playerSection,
                    getPage(),
                    RocketDetailsCreator.createForFlow(mMarkId, mWatchId))
        }
    }

    /**
     * Forward sends forward_button with no subtype. Back sends back_button with subtype
     * "previous_content" when backSmart is set, else "to_start". For example, forward=false and
     * backSmart=true gives back_button/previous_content.
     */
    fun scroll(forward: Boolean, backSmart: Boolean) {
        val uiType = if (forward) UIType.forward_button else UIType.back_button
        var smartBackType: String? = null
        if (!forward) {
            smartBackType = if (backSmart)
                "previous_content"
            else "to_start"
        }
        val block = RocketUiFactory
                .createFlowPlayerItem(
                        -1,
                        mContentId,
                        mCompilationId,
                        uiType.name,
                        smartBackType,
                        null)
        mRocket.click(
                block,
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * When close is true, a click on the content_info block is sent. Otherwise an impression of
     * the same block is sent with no child elements.
     */
    fun contentInfo(close: Boolean) {
        val block = RocketUiFactory
                .createFlowPlayerItem(
                        -1,
                        mContentId, mCompilationId, "content_info", null, mCurrentTitle)
        if (close) mRocket.click(
                block,
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
        else mRocket.sectionImpression(
                block,
                emptyArray<RocketUIElement>(),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * Without a watch id, only the page is reported. With one, the player section and flow details
     * are sent as well.
     */
    fun handleScreenExit() {
        if (mWatchId == null) {
            mRocket.back(getPage())
        } else {
            mRocket.back(playerSection,
                    RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                    getPage())
        }
    }

    /**
     * success picks the subtype: "add_favourite" when true, "remove_favourite" when false.
     */
    fun addToFavouritesButton(success: Boolean) {
        val block = RocketUiFactory
                .createFlowPlayerItem(
                        -1,
                        mContentId,
                        mCompilationId,
                        "add_to_favourites_button",
                        if (success) "add_favourite" else "remove_favourite",
                        null)
        mRocket.click(
                block,
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * Same click-versus-impression split as contentInfo. The subtype is always "success_adding",
     * whatever close is.
     */
    fun favouritesInformer(close: Boolean) {
        val block = RocketUiFactory
                .createFlowPlayerItem(
                        -1,
                        mContentId,
                        mCompilationId,
                        "favourites",
                        "success_adding",
                        null)
        if (close) mRocket.click(
                block,
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
        else mRocket.sectionImpression(
                block,
                emptyArray<RocketUIElement>(),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * The section is built from the current position alone, and the try_again button is listed as
     * its only child.
     */
    fun flowPlayerErrorPlayerPopupImpression() {
        val block = RocketUiFactory.create(mCurrentPosition)
        mRocket.sectionImpression(
                block,
                arrayOf(RocketUiFactory.primaryButton("try_again")),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    fun flowPlayerErrorRetryClick(noSection: Boolean) {
        if (noSection) {
            mRocket.click(
                    RocketUiFactory.primaryButton("try_again"),
                    RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                    getPage(),
                    RocketUiFactory.create(mCurrentPosition))
        } else {
            mRocket.click(
                    RocketUiFactory.primaryButton("try_again"),
                    RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                    getPage(),
                    playerSection,
                    RocketUiFactory.create(mCurrentPosition))
        }
    }

    /**
     * A null grootParams sends nothing. Both branches start from the same flow details. Groot
     * details are then added with each detail's value as the first argument and its name as the
     * second.
     */
    fun handlePrimaryClick(grootParams: ButtonGrootParams?, title: String?) {
        if (grootParams != null) {
            val initiator = createInitiator(grootParams, title)
            val details: RocketBaseEvent.Details
            val detailsGroot = grootParams.details
            if (detailsGroot != null) {
                details = RocketDetailsCreator.createForFlow(mMarkId, mWatchId)
                for (detail in detailsGroot) {
                    details.put(detail.value, detail.name)
                }
            } else {
                details = RocketDetailsCreator.createForFlow(mMarkId, mWatchId)
            }
            mRocket.click(
                    initiator,
                    details,
                    getPage(),
                    playerSection)
        }
    }

    fun handleOpenContentCard(title: String?) {
        mRocket.click(
                RocketUiFactory.createFlowPlayerItem(-1, mContentId, mCompilationId, "other_button", "go_to_content_page", title),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * object_id is kept only when positive, so 0 or a negative id becomes null. A null grootParams
     * yields nulls for every groot field.
     */
    fun createInitiator(grootParams: ButtonGrootParams?, title: String?): RocketUIElement {
        val type = grootParams?.ui_type
        val id = grootParams?.ui_id
        val tempObjectId = grootParams?.object_id?.takeIf { it > 0 }
        val objectType = grootParams?.object_type

        return RocketUiFactory.create(
                type, title, id, tempObjectId, objectType, mContentId, mCompilationId
        )
    }

    /**
     * The "no_buttons" flow_player block is passed as an extra parent between the details and the
     * page.
     */
    fun handleNoButtonsPrimaryClick() {
        mRocket.click(
                RocketUiFactory.primaryButton("go_to_content_page"),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                RocketUiFactory.create("flow_player", "no_buttons", null),
                getPage(),
                playerSection)
    }

    fun handleNoButtons() {
        mRocket.sectionImpression(
                RocketUiFactory.create("flow_player", "no_buttons", null),
                arrayOf(RocketUiFactory.primaryButton("go_to_content_page")),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * Shared by the end-screen click and the end-screen impression, so both report the same
     * "repeat" or "swipe_next" element.
     */
    fun getEndScreenOtherButton(repeat: Boolean): RocketUIElement =
            RocketUiFactory.createFlowPlayerItem(
                    -1,
                    mContentId, mCompilationId, "other_button", if (repeat) "repeat" else "swipe_next", null)

    fun endScreenOtherButton(repeat: Boolean) {
        mRocket.click(
                getEndScreenOtherButton(repeat),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection,
                RocketUiFactory.createFlowPlayerItem(
                        -1,
                        mContentId, mCompilationId, "notify_popup", "mark_ended", null))
    }

    /**
     * The impression always lists three children: the first button, repeat and swipe_next. The
     * first button is the groot initiator when it is visible, else a primary go_to_content_page
     * element.
     */
    fun endScreenSectionImpression(
            isFirstButtonVisible: Boolean, grootParams: ButtonGrootParams?, title: String?
    ) {
        mRocket.sectionImpression(
                RocketUiFactory.createFlowPlayerItem(-1, mContentId, mCompilationId,
                        "notify_popup", "mark_ended", null),
                arrayOf(
                        if (isFirstButtonVisible) createInitiator(grootParams, title)
                        else RocketUiFactory.createFlowPlayerItem(
                                -1,
                                mContentId, mCompilationId, "primary_button", "go_to_content_page", title
                        ),
                        getEndScreenOtherButton(true),
                        getEndScreenOtherButton(false)),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection)
    }

    /**
     * withoutMark swaps the mark for -1 in the details only. The impression has no parent section
     * besides the page.
     */
    fun sendSectionImpression(withoutMark: Boolean) {
        mRocket.sectionImpression(
                playerSection,
                emptyArray<RocketUIElement>(),
                RocketDetailsCreator.createForFlow(if (withoutMark) -1 else mMarkId, mWatchId),
                getPage())
    }

}
