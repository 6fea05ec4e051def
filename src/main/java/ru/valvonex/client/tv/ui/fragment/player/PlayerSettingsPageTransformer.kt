package ru.valvonex.client.tv.ui.fragment.player

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Анимация смещения страницы [ViewPager] и изменения прозрачности видимой страницы
 *
 */
class PlayerSettingsPageTransformer() : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        // Positions of exactly −1 and 1 go to the middle branch, where alpha is 0.
        if (position < -1.0f) { // [-Infinity,-1)
            //Страница находится за левой границей экрана. Скрываем её.
            view.alpha = 0.0f
        } else if (position <= 1.0f) { // [-1,1]

            //Анимируем перемещение страницы.
            view.translationX =  pageWidth * position
            // Fades very quickly: 1 − 0.025·20 gives alpha 0.5 at position 0.025, and from
            // |position| 0.05 alpha stays at 0.
            view.alpha = max(1 - abs(position) * 20, 0f)
        } else { // (1,+Infinity]
            //Страница находится за правой границей экрана. Скрываем её.
            view.alpha = 0f
        }
    }
}
