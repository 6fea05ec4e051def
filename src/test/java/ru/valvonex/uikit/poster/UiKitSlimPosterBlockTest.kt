/*
 * Builds a slim poster block from an attribute set made with Robolectric, as if inflated from XML,
 * with the title and the locked overlay turned on and a title text given. The title view is
 * located by its text in the block's view tree. Then setLocked is toggled: locking lowers the
 * title's alpha to a value strictly between 0 and 1, and unlocking brings it back to exactly 1.
 */
package ru.valvonex.uikit.poster

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.R
import ru.valvonex.utils.ViewUtils.find

/** A slim poster block as a layout declares it (a title, a locked overlay): its title shows and dims while the content is locked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitSlimPosterBlockTest {

    @Test
    fun titleShowsAndDimsWhileLocked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.uiKitSlimPosterBlockHasTitle, "true")
            .addAttribute(R.attr.uiKitSlimPosterBlockHasLockedOverlay, "true")
            .addAttribute(R.attr.uiKitSlimPosterBlockTitle, "Film")
            .build()
        val block = UiKitSlimPosterBlock(activity, attrs)
        // Attaching the block to the activity puts it in a window before the title's visibility is
        // read.
        activity.setContentView(block)
        // The title is matched by the text given through the attribute set, so a block that
        // ignored uiKitSlimPosterBlockTitle would fail at the !!.
        val title = find(block) { it is TextView && it.text.toString() == "Film" }!!
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(1f, title.alpha, 0f)

        block.setLocked(true)
        assertTrue(title.alpha > 0f && title.alpha < 1f)
        block.setLocked(false)
        assertEquals(1f, title.alpha, 0f)
    }
}
