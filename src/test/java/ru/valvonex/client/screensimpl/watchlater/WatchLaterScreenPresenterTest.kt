/*
 * Tests of the watch-later flow, run through AppScreens. One test opens a content card and clicks
 * its watch-later button. It waits for the actions block to show the button checked, then opens
 * the watch later screen and compares its titles. The other test drives
 * WatchLaterItemsReloadConsumer straight into a presenter and checks that the presenter's
 * mIsUpdating flag is cleared. Each test starts AppScreens itself, and the @After method stops it.
 */
package ru.valvonex.client.screensimpl.watchlater

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchLaterClickEvent
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.WatchLaterScreenItemsState
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState

/**
 * Watch later: the card's watch-later button adds the film on the server, and the watch later screen then lists it; a
 * full reload done lets the screen reload again.
 */
@RunWith(RobolectricTestRunner::class)
class WatchLaterScreenPresenterTest {

    /**
     * Runs after every test, a failing one too, so the app each test starts is stopped before the
     * next test starts.
     */
    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aFilmAddedOnItsCardIsListedToWatchLater() {
        AppScreens.start()
        val card = AppScreens.show(ContentCardScreenPresenter::class.java,
            ContentCardScreenInitDataFactory.create(ContentParams(102, 1, true, false, false, false)))
        // Waiting for the unchecked state first proves the card's actions block is loaded before
        // the click, so the checked state awaited next comes from the click.
        card.await(ActionsBlockState::class.java) { it.watchLaterState?.isChecked == false }

        card.fire(WatchLaterClickEvent)
        // The list is opened only after the button shows checked; opened earlier, it could be
        // requested before the film is added.
        card.await(ActionsBlockState::class.java) { it.watchLaterState?.isChecked == true }
        // as the navigator opens the watch later screen
        val list = AppScreens.show(WatchLaterScreenPresenter::class.java, ScreenInitData())
            .await(WatchLaterScreenItemsState::class.java) { state -> state.itemStates.any { !it.isPreloading } }

        // The map takes every item, preloading ones too, so a leftover placeholder or any second
        // film makes the lists unequal.
        assertEquals(listOf("Лето на маяке"), list.itemStates.map { it.title })
    }

    @Test
    fun aFullReloadDoneLetsTheScreenReloadAgain() {
        AppScreens.start()
        val list = AppScreens.show(WatchLaterScreenPresenter::class.java, ScreenInitData())
        list.await(WatchLaterScreenItemsState::class.java)
        val presenter = list.presenter as WatchLaterScreenPresenter
        // The screen's own first load must be over before the flag is set by hand; otherwise that
        // load could clear it and the assertion would pass without the consumer.
        AppScreens.runUntil("the screen's own load done") { !presenter.mIsUpdating.get() }
        presenter.mIsUpdating.set(true)

        // Called directly with no items, so what is checked is the consumer's own handling of the
        // flag, not a server reply.
        WatchLaterItemsReloadConsumer(true, presenter).accept(emptyArray())

        assertFalse(presenter.mIsUpdating.get())
    }
}
