package ru.valvonex.client.screensimpl.profile.selectlanguage

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.screensimpl.AppScreens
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
        // the texts that stand within the window (a hidden sheet's lie below it)
        fun shown() = root.allViews.filterIsInstance<ViewRootForTest>().flatMap { view -> view.semanticsOwner.getAllSemanticsNodes(false) }
            .filter { !it.boundsInWindow.isEmpty }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }.toList()
        AppScreens.runUntil("the languages' sheet on the screen") { "Русский" in shown() }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }
}
