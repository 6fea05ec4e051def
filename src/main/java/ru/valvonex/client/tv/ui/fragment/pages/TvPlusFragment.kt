/*
 * Builds TvPlusFragment pages with fixed page id 3, page type 5 and the caller's tab id. It also
 * replaces PagesFragment's zero top padding with a dimension resource.
 */
package ru.valvonex.client.tv.ui.fragment.pages

import ru.valvonex.client.R

import android.os.Bundle

class TvPlusFragment : PagesFragment() {

    companion object {
        @JvmStatic
        fun newInstance(tabId: Int): TvPlusFragment {
            val arguments = Bundle().apply {
                putInt("key_page_id", 3)
                putInt("key_tab_id", tabId)
                putInt("key_page_type", 5)
            }
            return TvPlusFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun getPaddingTopRows() = resources.getDimensionPixelSize(R.dimen.page_tv_plus_padding_top_tv)
}
