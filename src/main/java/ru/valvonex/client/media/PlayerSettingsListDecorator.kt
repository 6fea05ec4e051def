/*
 * Sets the top gap above each settings row: the first row gets a larger gap whose size depends on
 * mHasTeaser, and every later row gets the same divider gap. Only the top of the offset rectangle
 * is changed.
 */
package ru.valvonex.client.media

import ru.valvonex.client.R
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlayerSettingsListDecorator(resources: Resources, val mHasTeaser: Boolean = false) : RecyclerView.ItemDecoration() {

    private val mFirstTopDividerWithoutTeaser: Int = resources.getDimensionPixelSize(R.dimen.age_post_second_line_bottom_spacing)
    private val mFirstTopDividerWithTeaser: Int = resources.getDimensionPixelSize(R.dimen.age_top_to_try_friendly_mode_padding)
    private val mTopDivider: Int = resources.getDimensionPixelSize(R.dimen.player_settings_item_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val left = if (mHasTeaser) mFirstTopDividerWithTeaser else mFirstTopDividerWithoutTeaser
        // A view with no adapter position, such as one being removed, reports -1 and so gets the
        // divider gap instead of the first-row gap.
        outRect.top = if (itemPosition == 0) left else mTopDivider
    }
}
