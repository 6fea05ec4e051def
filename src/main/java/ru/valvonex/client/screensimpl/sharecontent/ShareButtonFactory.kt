/*
 * View factory that builds a brand-styled icon button inside a RelativeLayout aligned to the end
 * side, and sends the button's clicks to the share screen.
 */
package ru.valvonex.client.screensimpl.sharecontent

import ru.valvonex.client.R

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import ru.valvonex.uikit.UiKitSimpleControlButton

internal class ShareButtonFactory(private val screen: ShareContentScreen) : (Context) -> View {
    override fun invoke(context: Context) = RelativeLayout(context).apply layout@{
        gravity = Gravity.END
        UiKitSimpleControlButton(context).apply {
            // This sets gravity on the enclosing layout, not on the button, so END applies to the
            // layout's children.
            this@layout.gravity = Gravity.END
            icon = R.drawable.smarturi_ic_toolbar_share
            uiKitSize = R.style.Atom_Button_IconSizeM
            uiKitStyle = R.style.Atom_Button_Brand
            setOnClickListener(View.OnClickListener(screen::onShareButtonViewClick))
        }.also(::addView)
    }
}
