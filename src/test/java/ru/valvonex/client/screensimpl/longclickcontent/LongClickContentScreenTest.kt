package ru.valvonex.client.screensimpl.longclickcontent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.valvonex.client.R
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.uikit.UiKitDropDownList

/** A poster's long-click menu, as a collection opens it for its film: as wide as the screen sets it, its rows' texts drawn whole; its rate row shows the rating block (and no failed rating's block), readable, its send button captioned. */
@RunWith(RobolectricTestRunner::class)
class LongClickContentScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theRateRowShowsTheRatingBlockReadable() {
        val component = AppScreens.start()
        val film = LightContent().apply { id = 101; title = "Тихая гавань" }
        val initData = LongClickContentScreenInitData(film, LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
            ViewProperties(intArrayOf(16, 40), 100, 150), PopupRocketParents().apply { add(RocketUiFactory.create(UIType.collection_info)) }.buildRocketParents())
        val screen = AppScreens.drawn(component, LongClickContentScreen::class.java) { it.showLongClickContent(initData) }
        // the menu's rate row, tapped as a user does
        val windows = Shadow.extract<ShadowWindowManagerImpl>(screen.mLayoutBinding.root.context.getSystemService(Context.WINDOW_SERVICE))
        val rateCaption = screen.mLayoutBinding.root.resources.getString(R.string.context_menu_rate)
        var list: UiKitDropDownList? = null
        var row: View? = null
        AppScreens.runUntil("the menu's rate row") {
            list = windows.views.flatMap { descendants(it).toList() }.filterIsInstance<UiKitDropDownList>().lastOrNull()
            row = list?.let { descendants(it).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == rateCaption } }
            row != null
        }
        val menu = list!!
        // the menu as wide as the screen sets it, each row's text drawn at its full width, nothing over another
        val popup = menu.rootView
        assertEquals(screen.calculateMenuWidth(), popup.width)
        for (text in descendants(menu).filterIsInstance<TextView>().filter { it.isShown }) {
            assertTrue("'${text.text}' drawn ${text.width} px wide", text.width - text.compoundPaddingLeft - text.compoundPaddingRight >= text.paint.measureText(text.text.toString()))
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(popup, popup.width, popup.height))
        val position = menu.getPositionForView(row)
        menu.performItemClick(row, position, menu.adapter.getItemId(position))
        val block = screen.mLayoutBinding.rateBlock
        AppScreens.runUntil("the rating block shown") { block.root.isShown && block.rate.height > 0 }
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.mLayoutBinding.root))
        // no failed rating's block (its error and retry button) beside it
        assertFalse(screen.mLayoutBinding.rateBlockFail.root.isShown)
        assertEquals(screen.mLayoutBinding.root.resources.getString(R.string.rate), block.sendRate.getTitle().toString())
    }

    private fun descendants(view: View): Sequence<View> = generateSequence(listOf(view)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
    }.flatten()
}
