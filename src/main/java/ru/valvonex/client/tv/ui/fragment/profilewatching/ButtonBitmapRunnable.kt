/*
 * Runnable that sets a loaded bitmap as a control button's background picture and shows a success
 * status icon; it is posted to the button from an image callback.
 */
package ru.valvonex.client.tv.ui.fragment.profilewatching

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.fragment.app.Fragment

import ru.valvonex.client.R
import ru.valvonex.uikit.UiKitControlButton

internal class ButtonBitmapRunnable(private val mButton: UiKitControlButton,
                                             private val mFragment: Fragment,
                                             private val mBitmap: Bitmap?) : Runnable {

    override fun run() {
        // Fails if the fragment has lost its context by the time this runs.
        mButton.bgPictureDrawable = BitmapDrawable(mFragment.context!!.resources, mBitmap)
        mButton.statusIcon = R.drawable.ui_kit_success_16_white
    }
}
