package ru.valvonex.client.screensimpl.main

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState

/** The phone's main page: entering it loads the server's main page and hands the view its blocks, in order, then their items. */
@RunWith(RobolectricTestRunner::class)
class MainScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun enteringTheMainPageShowsTheBlocksOfTheServersMainPage() {
        AppScreens.start()
        val shown = AppScreens.show(MainScreenPresenter::class.java, MainScreenInitData())

        val page = shown.await(PagesScreenState::class.java) { !it.isLoading }

        assertEquals(1, page.pageId)
        assertEquals(listOf("Новинки", "Продолжить просмотр", "Семейное кино", "Жанры", "Телеканалы", "Сериалы"),
            page.blocks.map { it.title })
        // each block then loads its items: the first, collection 1001, its contents in the server's order
        val filled = shown.await(PagesScreenState::class.java) { state -> state.blocks[0].items?.any { it.contentOrCompilationId > 0 } == true }
        assertEquals(listOf(105, 102, 201, 103), filled.blocks[0].items.map { it.contentOrCompilationId })
    }
}
