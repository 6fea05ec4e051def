package ru.valvonex.client.screensimpl.person

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.content.Person

/** A person, opened as a content card's persons block opens one, shows their filmography drawn in its pager's tab. */
@RunWith(RobolectricTestRunner::class)
class PersonScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun aDirectorsFilmographyIsShownInTheirTab() {
        val component = AppScreens.start()
        // the stand-in's director Мария Орлова (person type 3)
        val screen = AppScreens.drawn(component, PersonScreen::class.java) { it.showPersonScreen(Person().apply { id = 503; name = "Мария Орлова" }, 3) }
        val pager = screen.useLayoutBinding { it.vpPersonVideos }!!
        // past the loading stub page: the director's tab, drawn, lists their three titles
        AppScreens.runUntil("the director's tab with their titles") {
            (pager.adapterProvider?.mTabPages?.singleOrNull() as? PersonTabContentPage)?.takeIf { it.title == "Режиссёры" }
                ?.provideRecyclerView()?.let { it.isShown && it.adapter?.itemCount == 3 } == true
        }
    }
}
