package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object VarOverturnButton {
  /**
   * Each Size lookup below covers wiz and cinch explicitly, so its else branch is never reached
   * while the enum has only these two entries. The fallbacks copy cinch.
   */
  enum class Size {
    wiz,
    cinch
  }

  /**
   * Each single-argument Style lookup covers both entries explicitly, so its else branch is never
   * reached. The fallbacks copy aumiro.
   */
  enum class Style {
    sisuita,
    aumiro
  }

  object ROOT  {

    /**
     * Disabled buttons keep 32% opacity rather than being hidden, so they stay in layout.
     */
    val opacity: (Boolean)  -> Float =
      fun(`enabled`:Boolean): Float =
        when (`enabled`) {
          true -> 1.0f
          else -> 0.32f
        }

    
    /**
     * Only Idle gets 400; Hovered and every other state, Focused and Touched included, get 80.
     */
    val transitionDuration: (TouchState)  -> kotlin.Int =
      fun(`touchState`:TouchState): kotlin.Int =
        when (`touchState`) {
          TouchState.Idle ->400 // Относится к состоянию Idle
          TouchState.Hovered ->80 // Относится к состоянию Hovered
          else -> 80 // Не определен конкретно, выбрано Hovered
        }

    
    /**
     * Rounding stays below half the height, 12 of 40 and 16 of 48, so the corners never meet.
     */
    val rounding: (VarOverturnButton.Size)  -> Dp =
      fun(`size`:VarOverturnButton.Size): Dp =
        when (`size`) {
          VarOverturnButton.Size.wiz ->Dp(12.0f) // Относится к Размеру wiz
          VarOverturnButton.Size.cinch ->Dp(16.0f) // Относится к Размеру cinch
          else -> Dp(16.0f) // Не определен конкретно, выбрано Размер cinch
        }

    
    val height: (VarOverturnButton.Size)  -> Dp =
      fun(`size`:VarOverturnButton.Size): Dp =
        when (`size`) {
          VarOverturnButton.Size.wiz ->Dp(40.0f) // Относится к Размеру wiz
          VarOverturnButton.Size.cinch ->Dp(48.0f) // Относится к Размеру cinch
          else -> Dp(48.0f) // Не определен конкретно, выбрано Размер cinch
        }

    
    /**
     * The subject-less when checks style and touch state together. Hovered and Focused share one
     * fill per style. The else branch repeats aumiro Touched, so any other state falls back to
     * that colour.
     */
    val fillColor: (VarOverturnButton.Style, TouchState)  -> Color =
      fun(`style`:VarOverturnButton.Style, `touchState`:TouchState): Color =
        when {
          (`style` == VarOverturnButton.Style.sisuita && `touchState` == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1.0f) // Относится к Стилю sisuita при Touch State Idle
          (`style` == VarOverturnButton.Style.sisuita && `touchState` == TouchState.Hovered) -> Color(0xFFF5F5F5L).copy(alpha = 1.0f) // Относится к Стилю sisuita при Touch State Hovered
          (`style` == VarOverturnButton.Style.sisuita && `touchState` == TouchState.Focused) -> Color(0xFFF5F5F5L).copy(alpha = 1.0f) // Относится к Стилю sisuita при Touch State Focused
          (`style` == VarOverturnButton.Style.sisuita && `touchState` == TouchState.Touched) -> Color(0xFFEBEBEBL).copy(alpha = 1.0f) // Относится к Стилю sisuita при Touch State Touched
          (`style` == VarOverturnButton.Style.aumiro && `touchState` == TouchState.Idle) -> DsColor.varna.color.copy(alpha = 1.0f) // Относится к Стилю aumiro при Touch State Idle
          (`style` == VarOverturnButton.Style.aumiro && `touchState` == TouchState.Hovered) -> Color(0xFF28233BL).copy(alpha = 1.0f) // Относится к Стилю aumiro при Touch State Hovered
          (`style` == VarOverturnButton.Style.aumiro && `touchState` == TouchState.Focused) -> Color(0xFF28233BL).copy(alpha = 1.0f) // Относится к Стилю aumiro при Touch State Focused
          `style` == VarOverturnButton.Style.aumiro && `touchState` == TouchState.Touched -> Color(0xFF161321L).copy(alpha = 1.0f) // Относится к Стилю aumiro при Touch State Touched
          
          else -> Color(0xFF161321L).copy(alpha = 1.0f) // Не определен конкретно, выбрано Стиль aumiro при Touch State Touched
        }
  }

  object icon  {
    val width: Dp = Dp(20.0f)
    val height: Dp = Dp(20.0f)
    val offsetRight: Dp = Dp(8.0f)

    val gravityY: String = "center"
    
    val offsetLeft: (VarOverturnButton.Size)  -> Dp =
      fun(`size`:VarOverturnButton.Size): Dp =
        when (`size`) {
          VarOverturnButton.Size.wiz ->Dp(12.0f) // Относится к Размеру wiz
          VarOverturnButton.Size.cinch ->Dp(20.0f) // Относится к Размеру cinch
          else -> Dp(20.0f) // Не определен конкретно, выбрано Размер cinch
        }

    
    val colorset: (VarOverturnButton.Style)  -> SoleaColors =
      fun(`style`:VarOverturnButton.Style): SoleaColors =
        when (`style`) {
          VarOverturnButton.Style.sisuita ->SoleaColors.black // Относится к Стилю sisuita
          VarOverturnButton.Style.aumiro ->SoleaColors.white // Относится к Стилю aumiro
          else -> SoleaColors.white // Не определен конкретно, выбрано Стиль aumiro
        }
  }

  object textBlock  {
    /**
     * The fixed 32 dp block fits both heights, leaving 8 dp for wiz (40) and 16 dp for cinch (48).
     */
    val height: Dp = Dp(32.0f)

    
    val offsetRight: (VarOverturnButton.Size)  -> Dp =
      fun(`size`:VarOverturnButton.Size): Dp =
        when (`size`) {
          VarOverturnButton.Size.wiz ->Dp(12.0f) // Относится к Размеру wiz
          VarOverturnButton.Size.cinch ->Dp(20.0f) // Относится к Размеру cinch
          else -> Dp(20.0f) // Не определен конкретно, выбрано Размер cinch
        }
  }

  object preamble  {
    val lineCount: Int = 1
    val offsetBottom: Dp = Dp(0.0f)
    val typo: DsTypo = DsTypo.maira
    
    /**
     * The preamble uses the same tokens as the caption but at 0.72 alpha, so it reads as secondary
     * text.
     */
    val textColor: (VarOverturnButton.Style)  -> Color =
      fun(`style`:VarOverturnButton.Style): Color =
        when (`style`) {
          VarOverturnButton.Style.sisuita ->DsColor.osaka.color.copy(alpha = 0.72f) // Относится к Стилю sisuita
          VarOverturnButton.Style.aumiro ->DsColor.sofia.color.copy(alpha = 0.72f) // Относится к Стилю aumiro
          else -> DsColor.sofia.color.copy(alpha = 0.72f) // Не определен конкретно, выбрано Стиль aumiro
        }
  }

  object caption  {
    val lineCount: Int = 1
    val typo: DsTypo = DsTypo.amphiris

    
    val textColor: (VarOverturnButton.Style)  -> Color =
      fun(`style`:VarOverturnButton.Style): Color =
        when (`style`) {
          VarOverturnButton.Style.sisuita ->DsColor.osaka.color.copy(alpha = 1.0f) // Относится к Стилю sisuita
          VarOverturnButton.Style.aumiro ->DsColor.sofia.color.copy(alpha = 1.0f) // Относится к Стилю aumiro
          else -> DsColor.sofia.color.copy(alpha = 1.0f) // Не определен конкретно, выбрано Стиль aumiro
        }
  }
}
