/*
 * Creates a BasePagesFragment subclass whose arguments Bundle holds key_page_type set to 1.
 */
package ru.valvonex.client.tv.ui.fragment.pages

import android.os.Bundle

class MyIviFragment : BasePagesFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): MyIviFragment {
            val args = Bundle()
            args.putInt("key_page_type", 1)
            val fragment = MyIviFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
