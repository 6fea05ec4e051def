package ru.valvonex.client.screensimpl.screenproblemcategories

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/** The problem report's first step: the categories the server gives, listed to choose from. */
@RunWith(RobolectricTestRunner::class)
class ProblemCategoriesScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theProblemReportListsTheServersCategories() {
        val component = AppScreens.start()
        // as the pincode screen's and the parental gate's "report a problem" open it
        val screen = AppScreens.drawn(component, ProblemCategoriesScreen::class.java) { it.showProblemCategoriesScreenForced() }
        AppScreens.runUntil("the categories listed") { screen.useLayoutBinding { it.mState?.items?.size } == 4 }
        assertEquals("Видео не воспроизводится", screen.useLayoutBinding { it.mState.items[0].title })
    }
}
