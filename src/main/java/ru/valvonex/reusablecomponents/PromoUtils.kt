/*
 * Picks a title typography style from screen width and title height. Widths fall into five bands
 * with lower bounds of 600, 744, 920 and 1272 dp. A promo title gets the style that a non-promo
 * title would get one band wider.
 */
package ru.valvonex.reusablecomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Возвращает стиль шрифта для тайтла на основе ширины экрана и размера самого тайтла.
 */
@Composable
fun rememberPromoTitleTypo(titleHeight: Int): DsTypo {
    val screenWidth = screenWidthDp()

    // The comparison is strict, so a height of exactly 36 is not treated as promo.
    val isPromo = titleHeight > 36

    // Keying on both inputs recomputes the style when either changes; isPromo is covered because
    // it derives from titleHeight.
    return remember(screenWidth, titleHeight) {
        // Branches are checked from widest to narrowest, so the first lower bound met wins. For
        // example, 800 dp with a height of 40 lands in the 744 band and returns thebe.
        when {
            screenWidth >= 1272.dp -> if (isPromo) DsTypo.menippe else DsTypo.pareia
            screenWidth >= 920.dp -> if (isPromo) DsTypo.nomira else DsTypo.menippe
            screenWidth >= 744.dp -> if (isPromo) DsTypo.thebe else DsTypo.nomira
            screenWidth >= 600.dp -> if (isPromo) DsTypo.crephusa else DsTypo.thebe
            else -> if (isPromo) DsTypo.melia else DsTypo.crephusa
        }
    }
}
