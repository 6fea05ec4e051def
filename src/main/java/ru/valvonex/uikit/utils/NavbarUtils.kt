/*
 * Picks the default navbar fill color. The style's own fillColor is used when blur is available;
 * otherwise some styles get a fixed palette color.
 */
package ru.valvonex.uikit.utils

import android.os.Build

import androidx.compose.ui.graphics.Color

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.uikit.compose.ds.CustomDsNavbarStyle

fun DsNavbar.Style.BaseStyle.getNavbarDefaultFillColor(): Color {
    val style = this
    // Both the API level S_V2 and the COMPOSE_BLUR restriction must hold. Otherwise Blut gets
    // varna, CustomDsNavbarStyle gets metz, and other styles keep fillColor.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
        && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.COMPOSE_BLUR.isOn) {
        style.fillColor
    } else {
        when (style) {
            is DsNavbar.Style.Blut -> DsColor.varna.color
            is CustomDsNavbarStyle -> DsColor.metz.color
            else -> style.fillColor
        }
    }
}
