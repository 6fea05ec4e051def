/*
 * Tile that shows an icon and a title from the layout that CustomTileView inflates, and the
 * setters fill those views.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import ru.valvonex.client.appivi.R
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

class LoginTileView(
    context: Context?, attrs: AttributeSet?
) : CustomTileView(context, attrs, R.layout.layout_login_tile_view) {


    fun setIcon(@DrawableRes iconRes: Int) {
        // The view is looked up again on each call rather than kept in a field, and if the lookup
        // returns null the setter does nothing.
        val icon = ViewUtils.findView<View>(
            this, R.id.icon
        ) as ImageView?
        icon?.setImageDrawable(ResourceUtils.getDrawable(getContext(), iconRes))
    }

    fun setTitle(title: String?) {
        val titleText = ViewUtils.findView<View>(
            this, R.id.title
        ) as TextView?
        titleText?.text=title
    }
}
