package ru.valvonex.client.screensimpl.receiptslist

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import stubs.backend.Backend

private fun textView(view: View, text: String): TextView? = (view as? TextView)?.takeIf { it.text?.toString() == text }
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

/**
 * The receipts list, as the profile's purchase history tile opens it for a signed-in account (showReceiptsList), lists a
 * bought film's receipt: its row (a broad poster) draws the film's title (a height, a colour that is not clear). With no
 * purchase it is empty, and draws its toolbar and the payment statement button apart, the button with its caption.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsListScreenTest {

    @After
    fun stop() {
        Backend.setUnpaid("video", 104)
        AppScreens.stop()
    }

    @Test
    fun aBoughtFilmsReceiptIsDrawn() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        Backend.setPaid("video", 104)
        AppScreens.drawn(component, ReceiptsListScreen::class.java) { it.showReceiptsList() }
        val decor = AppScreens.activity!!.get().window.decorView
        val title = AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the film's receipt") { textView(decor, "Последний рейс") != null }
            textView(decor, "Последний рейс")!!.also { title -> AppScreens.idleUntil(5) { title.height > 0 } }
        }
        assertTrue("the title's height ${title.height}", title.height > 0)
        assertNotEquals("the title's colour is clear", 0, Color.alpha(title.currentTextColor))
    }

    @Test
    fun theEmptyListIsReadable() {
        val component = AppScreens.start()
        val screen = AppScreens.drawn(component, ReceiptsListScreen::class.java) { it.showReceiptsList() }
        val decor = AppScreens.activity!!.get().window.decorView
        AppScreens.failingOnMainThreadErrors { AppScreens.runUntil("the empty list's stub") { screen.mLayoutBinding.stub.isShown } }
        assertEquals(emptyList<String>(), AppScreens.unreadable(decor))
        assertNotNull("the payment statement button's caption", textView(decor, "Purchases statement"))
    }
}
