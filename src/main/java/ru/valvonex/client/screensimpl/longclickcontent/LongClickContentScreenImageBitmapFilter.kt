/*
 * Accepts a view only if it is an ImageView whose current drawable is a BitmapDrawable; anything
 * else gives false.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

internal object LongClickContentScreenImageBitmapFilter : Function1<View, Boolean> {

    override fun invoke(view: View): Boolean =
            view is ImageView && (view).drawable is BitmapDrawable
}
