/*
 * Keeps each settings page in place and fades it out fast as it leaves, so pages swap by a quick
 * cross-fade instead of sliding.
 */
package ru.valvonex.client.player

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class PlayerSettingsPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val width = view.width

        if (position < -1) {
            view.alpha = 0f
        } else if (position <= 1) {
            view.translationX = width * -position
            // At position 0.025 alpha is 0.5; from 0.05 onwards it is 0.
            view.alpha = max((1 - abs(position) * 20), 0f)
        } else {
            view.alpha = 0f
        }
    }
}
