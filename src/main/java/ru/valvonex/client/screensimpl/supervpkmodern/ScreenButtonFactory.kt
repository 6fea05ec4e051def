/*
 * Factory for the toolbar action view: a RelativeLayout aligned to the end that holds one
 * UiKitSimpleControlButton. A click on that button fires the same ToolBarBackClickEvent as the
 * toolbar back handler.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.uikit.UiKitSimpleControlButton

internal class ScreenButtonFactory(private val screen: SuperVpkModernScreen) : (Context) -> android.widget.RelativeLayout {
    override fun invoke(context: Context): RelativeLayout = RelativeLayout(context).apply layout@{
        gravity = Gravity.END
        addView(
            UiKitSimpleControlButton(context).apply {
                // The labelled receiver sets the gravity of the outer RelativeLayout, not of the
                // button.
                this@layout.gravity = Gravity.END
                icon = 2131232149
                uiKitSize = 2132020079
                uiKitStyle = 2132020084
                setOnClickListener { screen.fireEvent(ToolBarBackClickEvent()) }
            }
        )
    }
}
