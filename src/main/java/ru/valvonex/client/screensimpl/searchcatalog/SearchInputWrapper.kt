package ru.valvonex.client.screensimpl.searchcatalog

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.valvonex.uikit.input.UiKitInput

private class SearchInputWrapper(
    private val input: UiKitInput
) {
    /**
     * Each call makes a new FrameLayout but reuses the same input instance, moving it into the new
     * container.
     */
    operator fun invoke(context: Context): FrameLayout {
        return FrameLayout(context).also {
            with(input) {
                // Detach from a previous host before adding to the new container
                (parent as? ViewGroup)?.removeView(this)
                it.addView(this)
            }
        }
    }
}
