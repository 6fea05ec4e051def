package ru.valvonex.client.screensimpl.remotewarning

import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.texts
import ru.valvonex.models.content.CardlistContent

/**
 * The warning the content card's cast block shows before casting a film (showRemoteWarningScreen) rises as a bottom
 * sheet: its title and its captioned button, then the close button, none over another.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteWarningScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theWarningRisesReadable() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, RemoteWarningScreen::class.java) {
            it.showRemoteWarningScreen(CardlistContent().apply { id = 101; title = "Тихая гавань" }, false)
        }
        AppScreens.runUntil("the sheet risen") { screen.mSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        screen.useLayoutBinding { binding ->
            assertEquals(emptyList<String>(), AppScreens.unreadable(binding.root))
            assertEquals(listOf("Remote warning title", "Text 7f130ae5", "Close"),
                listOf(binding.titleText.text.toString(), binding.nextButton.getTitle().toString()) + texts(binding.closeButton))
        }!!
    }
}
