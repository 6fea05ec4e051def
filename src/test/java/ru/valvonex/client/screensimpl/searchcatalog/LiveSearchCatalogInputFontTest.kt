/*
 * Starts the app, opens the catalogue through its screen's showCatalog, and walks the current
 * fragment's view tree, parent before children. It then checks that the first StyleableEditText
 * found uses the font the resources give for special_font.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.uikit.input.StyleableEditText

/** The catalogue, as the tab bar opens it, draws its search input in the kit's inputs' font. */
@RunWith(RobolectricTestRunner::class)
class LiveSearchCatalogInputFontTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSearchInputHasTheKitsFont() {
        val component = AppScreens.start()
        AppScreens.drawn(component, LiveSearchCatalogScreen::class.java) { it.showCatalog() }
        val screen = (component.navigator().currentFragment as Fragment).requireView()
        // first() throws if the tree holds no StyleableEditText, which fails the test.
        val input = views(screen).filterIsInstance<StyleableEditText>().first()
        // assertSame checks identity, so an equal but separate Typeface fails.
        assertSame(ResourcesCompat.getFont(input.context, R.font.special_font), input.typeface)
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }
}
