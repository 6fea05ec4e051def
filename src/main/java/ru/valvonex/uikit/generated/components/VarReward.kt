/*
 * Holds fixed design tokens for a reward card: typography, colors, line counts, offsets and sizes
 * for its title, image, nominee, text block, winner and root container. Most values are lambdas
 * keyed by one of three variant enums (Size, Style or Composition), so a caller picks a variant
 * once and reads each token with it. ROOT.fillColor also takes a TouchState, and
 * transitionDuration supplies a timing per state. The objects hold no mutable state and need no
 * call order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object VarReward {
    enum class Size { alak, hamin, sorsid }
    enum class Style { krawa, paypo }
    enum class Composition { rodas, jarocol, sevecen }

    object title {
        val typo: DsTypo = DsTypo.ida
        val lineCount: Int = 1
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1.0f)
        /**
         * Each nested when tests one size per level: alak and hamin give 8.dp and sorsid gives
         * 4.dp, so the smallest card tightens the gap under the title.
         */
        val offsetBottom: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 8.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 8.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 4.dp
                        else -> 4.dp
                    }
                }
            }
        }
    }

    object image {
        val gravityY: String = "center"
        /**
         * Height and width return the same value for each size, so the image is always square:
         * alak 72×72, hamin 64×64, sorsid 58×58.
         */
        val height: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 72.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 64.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 58.dp
                        else -> 58.dp
                    }
                }
            }
        }
        val width: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 72.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 64.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 58.dp
                        else -> 58.dp
                    }
                }
            }
        }
        val offsetLeft: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 24.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 20.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 16.dp
                        else -> 16.dp
                    }
                }
            }
        }
        /**
         * The right margin does not shrink with size the way offsetLeft does: hamin gives 12.dp,
         * while alak and sorsid both give 20.dp.
         */
        val offsetRight: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 20.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 12.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 20.dp
                        else -> 20.dp
                    }
                }
            }
        }
    }

    object nominee {
        /**
         * True for rodas and sevecen and false only for jarocol, because the inequality clause
         * already covers rodas.
         */
        private val exists: (Composition) -> Boolean = {
            it == VarReward.Composition.rodas || (it != VarReward.Composition.jarocol)
        }
        val typo: (VarReward.Size) -> DsTypo = {
            when(it) {
                VarReward.Size.alak -> DsTypo.metioche
                else -> when(it) {
                    VarReward.Size.hamin -> DsTypo.kleodora
                    else -> when(it) {
                        VarReward.Size.sorsid -> DsTypo.kleodora
                        else -> DsTypo.kleodora
                    }
                }
            }
        }
        /**
         * Only sevecen, reached through the final else, gives the nominee two lines. In sevecen
         * the winner slot does not exist, so the lone nominee gets the extra line.
         */
        val lineCount: (Composition) -> Int = {
            when(it) {
                VarReward.Composition.rodas -> 1
                else -> when(it) {
                    VarReward.Composition.jarocol -> 1
                    else -> 2
                }
            }
        }
        val textColor: Color = DsColor.sofia.color.copy(alpha = 0.48f)
        /**
         * Ignores its argument and returns 2.dp for every composition.
         */
        val offsetTop: (Composition) -> Dp = { 2.dp }

    }

    object textBlock {
        /**
         * Returns the same values as image.offsetLeft for each size (24, 20, 16 dp), so the text
         * block's right inset mirrors the image's left inset.
         */
        val offsetRight: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 24.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 20.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 16.dp
                        else -> 16.dp
                    }
                }
            }
        }
    }

    object winner {
        /**
         * True for rodas and jarocol and false for sevecen. The two exists rules together give
         * rodas both slots, jarocol only the winner, and sevecen only the nominee.
         */
        private val exists: (Composition) -> Boolean = {
            it == VarReward.Composition.rodas || (it == VarReward.Composition.jarocol)
        }
        val typo: (VarReward.Size) -> DsTypo = {
            when(it) {
                VarReward.Size.alak -> DsTypo.metioche
                else -> when(it) {
                    VarReward.Size.hamin -> DsTypo.kleodora
                    else -> when(it) {
                        VarReward.Size.sorsid -> DsTypo.kleodora
                        else -> DsTypo.kleodora
                    }
                }
            }
        }
        /**
         * Only jarocol gives two lines, matching the composition where the winner appears without
         * a nominee.
         */
        val lineCount: (Composition) -> Int = {
            when(it) {
                VarReward.Composition.rodas -> 1
                else -> when(it) {
                    VarReward.Composition.jarocol -> 2
                    else -> 1
                }
            }
        }
        /**
         * krawa shows the winner in sofia at full opacity. paypo uses 0.48 alpha, the same muted
         * tone as nominee.textColor.
         */
        val textColor: (Style) -> Color = {
            when(it) {
                VarReward.Style.krawa -> DsColor.sofia.color.copy(alpha = 1.0f)
                else -> when(it) {
                    VarReward.Style.paypo -> DsColor.sofia.color.copy(alpha = 0.48f)
                    else -> DsColor.sofia.color.copy(alpha = 0.48f)
                }
            }
        }
    }

    object ROOT {
        /**
         * Heights are 128, 104 and 98 dp. For alak, the 72 dp image leaves 56 dp of vertical space
         * around it.
         */
        val height: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 128.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 104.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 98.dp
                        else -> 98.dp
                    }
                }
            }
        }
        val rounding: (VarReward.Size) -> Dp = {
            when(it) {
                VarReward.Size.alak -> 16.dp
                else -> when(it) {
                    VarReward.Size.hamin -> 12.dp
                    else -> when(it) {
                        VarReward.Size.sorsid -> 12.dp
                        else -> 12.dp
                    }
                }
            }
        }
        /**
         * Looks up by style first, then by state. For krawa, Idle uses the varna token, while
         * hover, focus and touch use fixed ARGB literals, with Hovered and Focused sharing one.
         * For paypo, Idle overlays sofia at 0.08 alpha and the other states at 0.16. Any
         * TouchState not listed falls to sofia at 0.16.
         */
        val fillColor: (VarReward.Style, TouchState) -> Color = { style, state ->
            when (style) {
                VarReward.Style.krawa -> when (state) {
                    TouchState.Idle -> DsColor.varna.color.copy(alpha = 1.0f)
                    TouchState.Hovered -> androidx.compose.ui.graphics.Color(4280820539).copy(alpha = 1.0f)
                    TouchState.Focused -> androidx.compose.ui.graphics.Color(4280820539).copy(alpha = 1.0f)
                    TouchState.Touched -> androidx.compose.ui.graphics.Color(4279965480).copy(alpha = 1.0f)
                    else -> DsColor.sofia.color.copy(alpha = 0.16f)
                }
                VarReward.Style.paypo -> when (state) {
                    TouchState.Idle -> DsColor.sofia.color.copy(alpha = 0.08f)
                    TouchState.Hovered -> DsColor.sofia.color.copy(alpha = 0.16f)
                    TouchState.Focused -> DsColor.sofia.color.copy(alpha = 0.16f)
                    TouchState.Touched -> DsColor.sofia.color.copy(alpha = 0.16f)
                    else -> DsColor.sofia.color.copy(alpha = 0.16f)
                }
            }
        }
        /**
         * Returns 400 for Idle and 80 for every other state, so a change involving Idle takes five
         * times as long as a change between interactive states.
         */
        val transitionDuration: (TouchState) -> Int =
            { state -> if (state == TouchState.Idle) 400 else 80 }
    }

}
