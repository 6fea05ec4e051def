/*
 * Lists fifteen tip guide types, each carrying the Android style resource it is drawn with. In
 * each case, the constant's name matches the word in its resource name.
 */
package ru.valvonex.uikit.generated

import androidx.annotation.StyleRes
import ru.valvonex.uikit.R

/**
 * The StyleRes annotation lets lint flag non-style ids passed here.
 */
enum class UiKitTipGuideType(@StyleRes val styleRes: Int) {
    DHILA(R.style.ui_kit_tip_guide_type_dhila),
    VUPER(R.style.ui_kit_tip_guide_type_vuper),
    GANOX(R.style.ui_kit_tip_guide_type_ganox),
    OPTIT(R.style.ui_kit_tip_guide_type_optit),
    AVORRE(R.style.ui_kit_tip_guide_type_avorre),
    YAZYLL(R.style.ui_kit_tip_guide_type_yazyll),
    JANDE(R.style.ui_kit_tip_guide_type_jande),
    ZARISS(R.style.ui_kit_tip_guide_type_zariss),
    TAKIVA(R.style.ui_kit_tip_guide_type_takiva),
    ASA(R.style.ui_kit_tip_guide_type_asa),
    ELLOTZ(R.style.ui_kit_tip_guide_type_ellotz),
    SIPTOK(R.style.ui_kit_tip_guide_type_siptok),
    TERR(R.style.ui_kit_tip_guide_type_terr),
    EKSON(R.style.ui_kit_tip_guide_type_ekson),
    FASYT(R.style.ui_kit_tip_guide_type_fasyt);

    /**
     * The empty companion object gives a receiver for extension functions declared on this enum's
     * Companion.
     */
    companion object
}
