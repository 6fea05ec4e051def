/*
 * Shows either a code or a progress spinner inside a tile, and setCode switches between the two.
 */
package ru.valvonex.client.tv.ui.fragment.auth.method

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView

import ru.valvonex.client.appivi.R
import ru.valvonex.utils.ViewUtils

class CodeTileView(context: Context?, attrs: AttributeSet?) : CustomTileView(
    context,
    attrs,
    R.layout.layout_code_tile_view
) {
    /**
     * These lookups run after CustomTileView's init has inflated the layout, because superclass
     * initialisation comes before subclass property initialisers, so the views already exist here.
     */
    val mCodeTxt: TextView? = findViewById(R.id.code)
    val mProgressBar: ProgressBar? = findViewById(R.id.progress_bar)

    // A null code means it is still being requested, so the progress is shown instead
    fun setCode(code: String?) {
        if (code == null) {
            ViewUtils.setViewVisible(mCodeTxt, false)
            ViewUtils.setViewVisible(mProgressBar, true)
        } else {
            mCodeTxt!!.text = code
            ViewUtils.setViewVisible(mProgressBar, false)
            ViewUtils.setViewVisible(mCodeTxt, true)
        }
    }
}
