/*
 * Builds catalog page fragments: newInstance puts page type 2 under key_page_type and the caller's
 * category under key_category in the fragment arguments.
 */
package ru.valvonex.client.tv.ui.fragment.pages

import android.os.Bundle

class CatalogFragment : BasePagesFragment() {

    companion object {
        @JvmStatic
        fun newInstance(category: Int): CatalogFragment {
            val arguments = Bundle().apply {
                putInt("key_page_type", 2)
                putInt("key_category", category)
            }
            return CatalogFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
