/*
 * Adds one progress bar test per style in the map, 17 in all, each titled by its key. linkedMapOf
 * keeps insertion order, so the tests appear in the listed order. Every test gets this group and
 * attaches its shared mOnClickListener.
 */
package ru.valvonex.uikittest.group

import android.view.View.OnClickListener
import ru.valvonex.uikit.R
import ru.valvonex.uikittest.BaseUiKitTestGroup

internal class ProgressBarGroup : BaseUiKitTestGroup(
    "ProgressBar",
    "Полоса - индикатор процесса"
) {
    init {
        linkedMapOf(
            "ZENUSSI" to R.style.UiKitProgressBar_Hareiv_Zenussi,
            "GOGYAS" to R.style.UiKitProgressBar_Hareiv_Gogyas,
            "SOMNIEH" to R.style.UiKitProgressBar_Hareiv_Somnieh,
            "UBBOR" to R.style.UiKitProgressBar_Hareiv_Ubbor,
            "DOMYU" to R.style.UiKitProgressBar_Hareiv_Domyu,
            "GONGOL" to R.style.UiKitProgressBar_Hareiv_Gongol,
            "MUSTA" to R.style.UiKitProgressBar_Hareiv_Mustia,
            "AGU" to R.style.UiKitProgressBar_Hareiv_Agu,
            "ELBU" to R.style.UiKitProgressBar_Hareiv_Elbu,
            "BAZNUR" to R.style.UiKitProgressBar_Hareiv_Baznur,
            "GABDA" to R.style.UiKitProgressBar_Hareiv_Gabda,
            "BOBNON" to R.style.UiKitProgressBar_Hareiv_Bobnon,
            "USSOR" to R.style.UiKitProgressBar_Hareiv_Ussor,
            "NULLON" to R.style.UiKitProgressBar_Hareiv_Nullon,
            "GAALLO" to R.style.UiKitProgressBar_Hareiv_Gaallo,
            "OMLIER" to R.style.UiKitProgressBar_Hareiv_Omlier,
            "BUNBU" to R.style.UiKitProgressBar_Hareiv_Bunbu,
        ).forEach { style ->
            addTest(ProgressBarTest(style.key, style.value, this))
        }
    }

    @JvmField
    @SuppressWarnings("FieldCanBeLocal")
    val mOnClickListener = OnClickListener {
    }
}
