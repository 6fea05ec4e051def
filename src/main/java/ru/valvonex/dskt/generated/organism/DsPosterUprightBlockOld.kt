package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsPosterUprightBlockOld {
    
    @Immutable
    object Status {
        /**
         * Built on first access. The list order is Subscription first and Action last, which
         * differs from the declaration order below.
         */
        val all: List<BaseStatus> by lazy { listOf(Subscription, Collection, Paid, Default, Action) }
        
        @Immutable
        open class BaseStatus {
            /**
             * Transparent is only the fallback, since every status shown here overrides it.
             */
            open val extraItemTextColor = Color.Transparent
        }
        
        @Immutable
        object Default : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.sofiaZeton.color
                
            }
        
        
        @Immutable
        object Subscription : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.madrid.color
                
            }
        
        
        @Immutable
        object Collection : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.york.color
                
            }
        
        
        @Immutable
        object Paid : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.alexandria.color
                
            }
        
        
        @Immutable
        object Action : BaseStatus() {
            override val extraItemTextColor: Color = DsColor.sofia.color
                
            }
        
        }
    
    private val narrow by lazy { Narrow() }
    
    private val wide by lazy { Wide() }
    
    @Immutable
    open class Narrow {
        open val secondTitleTypo = DsTypo.amphiris
        open val posterOutlineThickness = 0.dp
        open val posterPlateOutlineThickness = 0.dp
        open val posterOutlineOffset = 0.dp
        open val posterPlateOutlineOffset = 0.dp
        open val idlePosterOutlineColor = Color.Transparent
        open val idlePosterPlateOutlineColor = Color.Transparent
        open val hoveredPosterOutlineColor = Color.Transparent
        open val hoveredPosterPlateOutlineColor = Color.Transparent
        open val focusedPosterOutlineColor = Color.Transparent
        open val focusedPosterPlateOutlineColor = Color.Transparent
        open val pressedPosterOutlineColor = Color.Transparent
        open val pressedPosterPlateOutlineColor = Color.Transparent
        open val touchedPosterOutlineColor = Color.Transparent
        open val touchedPosterPlateOutlineColor = Color.Transparent
        /**
         * The lambda reads the open values when it is called, not when it is built, so subclass
         * overrides such as those in Wide are used. Every state other than Idle, Hovered and
         * Focused falls through to the touched color.
         */
        val posterOutlineColorByState: (TouchState) -> Color = { state -> when (state) {
            TouchState.Idle -> idlePosterOutlineColor
            TouchState.Hovered -> hoveredPosterOutlineColor
            TouchState.Focused -> focusedPosterOutlineColor
            else -> touchedPosterOutlineColor
        } }
        val posterPlateOutlineColorByState: (TouchState) -> Color = { state -> when (state) {
            TouchState.Idle -> idlePosterPlateOutlineColor
            TouchState.Hovered -> hoveredPosterPlateOutlineColor
            TouchState.Focused -> focusedPosterPlateOutlineColor
            else -> touchedPosterPlateOutlineColor
        } }
        open val transitionDuration = 200
        open val secondTitleHeight = 20.dp
        open val secondTitleLineCount = 1
        }
    
    @Immutable
    class Wide : Narrow() {
        override val secondTitleTypo = DsTypo.amphiris
        override val secondTitleHeight = 30.dp
        override val secondTitleLineCount = 1
        }
    
    /**
     * The bound is inclusive: 600.dp gets Wide, 599.dp gets Narrow. Both results are shared lazy
     * instances, so callers get the same object each time.
     */
    fun byWidth(w: Dp): Narrow = when {
        w >= 600.dp -> wide
        else -> narrow
    }
}
