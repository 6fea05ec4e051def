package ru.valvonex.client.screensimpl.profile.selectlanguage

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.shownComposeTexts
import ru.valvonex.models.screen.initdata.SelectLanguageInitData

/**
 * The language selector as the profile's language switch opens it (showLanguageSelector): a modal screen, whose sheet
 * rises on the screen's first start, with the languages to choose from.
 */
@RunWith(RobolectricTestRunner::class)
class SelectLanguageScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theLanguagesSheetRises() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SelectLanguageScreen::class.java) { it.showLanguageSelector(SelectLanguageInitData(Language.invoke("ru"))) }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the languages' sheet on the screen") { "Русский" in shownComposeTexts(root) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }
}
