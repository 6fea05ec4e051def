/*
 * Describes an iconed text along two independent axes: Size selects typography and spacing, and
 * Style selects colors and a colorset. Each value in title, icon and extra is a lambda keyed on
 * one of these enums, so a caller passes the chosen Size or Style to read it. ROOT and textBlock
 * hold no values. Every when expression lists all six constants of its enum, so for a non-null
 * argument the else branches are not reached.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.atom.DsTypo.amphiris
import ru.valvonex.dskt.generated.atom.DsTypo.empty
import ru.valvonex.dskt.generated.atom.DsTypo.kleodora
import ru.valvonex.dskt.generated.atom.DsTypo.marynae
import ru.valvonex.dskt.generated.atom.DsTypo.metioche
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.uikit.generated.components.VarIconedText.Size.ayame
import ru.valvonex.uikit.generated.components.VarIconedText.Size.caner
import ru.valvonex.uikit.generated.components.VarIconedText.Size.cho
import ru.valvonex.uikit.generated.components.VarIconedText.Size.domo
import ru.valvonex.uikit.generated.components.VarIconedText.Size.sumi
import ru.valvonex.uikit.generated.components.VarIconedText.Size.yori
import ru.valvonex.uikit.generated.components.VarIconedText.Style.aurel
import ru.valvonex.uikit.generated.components.VarIconedText.Style.defi
import ru.valvonex.uikit.generated.components.VarIconedText.Style.gose
import ru.valvonex.uikit.generated.components.VarIconedText.Style.mira
import ru.valvonex.uikit.generated.components.VarIconedText.Style.ward
import ru.valvonex.uikit.generated.components.VarIconedText.Style.yuto

@Immutable
public object VarIconedText {
  public enum class Size {
    sumi,
    ayame,
    domo,
    caner,
    cho,
    yori
  }

  public enum class Style {
    aurel,
    defi,
    yuto,
    gose,
    ward,
    mira
  }

  public object ROOT

  public object title {
    /**
     * Aurel and ward both map to sofia, and mira maps to hanoi; every result is copied with alpha
     * set to 1f.
     */
    public val textColor: ColorStyleVar = {
      when(it) {
        aurel -> DsColor.sofia.color.copy(alpha = 1f)
        defi -> DsColor.axum.color.copy(alpha = 1f)
        yuto -> DsColor.havana.color.copy(alpha = 1f)
        gose -> DsColor.mexico.color.copy(alpha = 1f)
        ward -> DsColor.sofia.color.copy(alpha = 1f)
        mira -> DsColor.hanoi.color.copy(alpha = 1f)
        else -> DsColor.hanoi.color.copy(alpha = 1f)
      }
    }
    /**
     * Sizes share typography in pairs except sumi and caner. For example, ayame and domo both give
     * kleodora, and cho and yori both give metioche.
     */
    public val typo: SizeTypoVar = {
      when(it) {
        sumi -> marynae
        ayame -> kleodora
        domo -> kleodora
        caner -> amphiris
        cho -> metioche
        yori -> metioche
        else -> metioche
      }
    }
  }

  public object icon {
    /**
     * The first three sizes get no shift and the last three get -2.dp.
     */
    public val shiftTop: SizeDpVar = {
      when(it) {
        sumi -> 0.dp
        ayame -> 0.dp
        domo -> 0.dp
        caner -> -2.dp
        cho -> -2.dp
        yori -> -2.dp
        else -> -2.dp
      }
    }
    /**
     * Domo and yori get 4.dp, and the other four sizes get 8.dp.
     */
    public val offsetRight: SizeDpVar = {
      when(it) {
        sumi -> 8.dp
        ayame -> 8.dp
        domo -> 4.dp
        caner -> 8.dp
        cho -> 8.dp
        yori -> 4.dp
        else -> 4.dp
      }
    }
    /**
     * Each value equals offsetRight plus 16.dp for the same size; for example, domo gives 4 + 16 =
     * 20.dp and sumi gives 8 + 16 = 24.dp. Changing one table without the other breaks that sum.
     */
    private val spaceX: SizeDpVar = {
      when(it) {
        sumi -> 24.dp
        ayame -> 24.dp
        domo -> 20.dp
        caner -> 24.dp
        cho -> 24.dp
        yori -> 20.dp
        else -> 20.dp
      }
    }
    /**
     * The first four styles share madrid, ward takes axum and mira takes hanoi.
     */
    private val textColor: StyleVar<Color> = {
      when(it) {
        aurel -> DsColor.madrid.color.copy(alpha = 1f)
        defi -> DsColor.madrid.color.copy(alpha = 1f)
        yuto -> DsColor.madrid.color.copy(alpha = 1f)
        gose -> DsColor.madrid.color.copy(alpha = 1f)
        ward -> DsColor.axum.color.copy(alpha = 1f)
        mira -> DsColor.hanoi.color.copy(alpha = 1f)
        else -> DsColor.hanoi.color.copy(alpha = 1f)
      }
    }
    /**
     * Splits the styles the same way as the icon text color: the first four give red, ward gives
     * axum and mira gives hanoi.
     */
    public val colorset: StyleVar<SoleaColors> = {
      when(it) {
        aurel -> SoleaColors.red
        defi -> SoleaColors.red
        yuto -> SoleaColors.red
        gose -> SoleaColors.red
        ward -> SoleaColors.axum
        mira -> SoleaColors.hanoi
        else -> SoleaColors.hanoi
      }
    }
    /**
     * Every size yields the same key, "16".
     */
    private val sizekey: (Size) -> String = {
      when(it) {
        sumi -> "16"
        ayame -> "16"
        domo -> "16"
        caner -> "16"
        cho -> "16"
        yori -> "16"
        else -> "16"
      }
    }
  }

  public object textBlock

  public object extra {
    /**
     * Only sumi and caner get a 4.dp offset, and these are also the only sizes whose extra
     * typography is kleodora rather than empty.
     */
    public val offsetTop: SizeDpVar = {
      when(it) {
        sumi -> 4.dp
        ayame -> 0.dp
        domo -> 0.dp
        caner -> 4.dp
        cho -> 0.dp
        yori -> 0.dp
        else -> 0.dp
      }
    }
    public val typo: SizeTypoVar = {
      when(it) {
        sumi -> kleodora
        ayame -> empty
        domo -> empty
        caner -> kleodora
        cho -> empty
        yori -> empty
        else -> empty
      }
    }
    /**
     * Every style gives dublin at full alpha, so the Style argument does not change this color.
     */
    public val textColor: StyleVar<Color> = {
      when(it) {
        aurel -> DsColor.dublin.color.copy(alpha = 1f)
        defi -> DsColor.dublin.color.copy(alpha = 1f)
        yuto -> DsColor.dublin.color.copy(alpha = 1f)
        gose -> DsColor.dublin.color.copy(alpha = 1f)
        ward -> DsColor.dublin.color.copy(alpha = 1f)
        mira -> DsColor.dublin.color.copy(alpha = 1f)
        else -> DsColor.dublin.color.copy(alpha = 1f)
      }
    }
  }
}

/** The per-style, per-size values of the iconed text (each a function of the style or size). */
public typealias StyleVar<T> = (VarIconedText.Style) -> T
/**
 * Gives title.textColor and extra.textColor the same function type.
 */
public typealias ColorStyleVar = StyleVar<Color>
public typealias SizeTypoVar = (VarIconedText.Size) -> DsTypo
public typealias SizeDpVar = (VarIconedText.Size) -> Dp
