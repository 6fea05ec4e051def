package ru.valvonex.uikit.toolbar

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.screenhistory.databinding.HistoryScreenLayoutBinding
import ru.valvonex.uikit.R

/**
 * The kit toolbar as the watch-history layout of the screenhistory module holds it (no current screen binds that
 * layout: the app's history screen is drawn with Compose), bound through data binding: its title and its edit button's
 * text are drawn readable (UiKitTextView takes its size from the kit's toolbar layout, with 0 px when that gives none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitToolbarTextTest {

    @Test
    fun theHistoryToolbarDrawsItsTitleAndEditButtonText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(ru.valvonex.client.R.style.AppTheme)
        val binding: HistoryScreenLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), ru.valvonex.client.R.layout.history_screen_layout, null, false)!!
        activity.setContentView(binding.root)
        binding.setDeleteModeState(DeleteModeState())
        binding.executePendingBindings()
        val toolbar = binding.toolbar
        toolbar.setTitle("История просмотров")
        shadowOf(activity.mainLooper).idleFor(java.time.Duration.ofSeconds(2))
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        for (id in intArrayOf(R.id.uikit_toolbar_title, R.id.uikit_toolbar_right_button_text)) {
            val text = toolbar.findViewById<TextView>(id)
            val what = activity.resources.getResourceEntryName(id) + " '" + text.text + "'"
            assertTrue(what, text.visibility == View.VISIBLE && text.text.isNotBlank())
            assertTrue("$what size ${text.textSize}", text.textSize >= 10f)
            assertTrue("$what height ${text.measuredHeight}", text.measuredHeight >= text.textSize)
            assertTrue("$what colour", Color.alpha(text.currentTextColor) > 0)
        }
    }
}
