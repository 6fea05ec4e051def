package ru.valvonex.uikit.generated

import androidx.annotation.StyleRes

/**
 * Declaration order differs from styleRes order, so ordinal does not track the id.
 */
enum class UiKitTipGuideType(@StyleRes val styleRes: Int) {
    DHILA(2132020458),
    VUPER(2132020466),
    GANOX(2132020460),
    OPTIT(2132020462),
    AVORRE(2132020457),
    YAZYLL(2132020467),
    JANDE(2132020461),
    ZARISS(2132020468),
    TAKIVA(2132020464),
    ASA(2132020456),
    ELLOTZ(2132020459),
    SIPTOK(2132020463),
    TERR(2132020465),
    EKSON(2132020469),
    FASYT(2132020470);

    companion object
}
