/*
 * View factory that builds a RelativeLayout holding one UiKitSimpleControlButton; a tap on that
 * button fires SuperVpkStoryCloseEvent on the screen.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStoryCloseEvent
import ru.valvonex.uikit.UiKitSimpleControlButton

private class StoryHolderLayoutFactory(
    private val screen: SuperVpkStoriesScreen
) : Function1<Context, View> {
    override fun invoke(p1: Context): View {
        return RelativeLayout(p1).apply layout@{
            // END gravity aligns the child button to the layout's end edge.
            gravity = Gravity.END
            addView(
                UiKitSimpleControlButton(p1).apply {
                    // this@layout refers to the RelativeLayout, so this line sets the layout's
                    // gravity again, not the button's.
                    this@layout.gravity = Gravity.END
                    // icon, size and style resource ids
                    icon = 2131232149
                    uiKitSize = 2132020079
                    uiKitStyle = 2132020084
                    // Each tap fires a new event instance.
                    setOnClickListener {
                        screen.fireEvent(SuperVpkStoryCloseEvent())
                    }
                }
            )
        }
    }
}
