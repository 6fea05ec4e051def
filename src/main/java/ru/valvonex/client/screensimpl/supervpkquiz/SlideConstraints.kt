/*
 * Constraint block for slide content. It always fills the width between the parent's edges and
 * ends at the top of the buttons. Its top link and height filling depend on the slide type.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.models.SuperVpkSlideType
import ru.valvonex.models.popupnotification.VpkSlide

private class SlideConstraints(
    private val vpkState: VpkSlide,
    private val buttonsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // Для start и finish_enriched контента не делаем top→parent и height=fillToConstraints
        val type = vpkState.slideType
        // For those two types, the element keeps its own measured height and sits directly above
        // the buttons.
        if (type != SuperVpkSlideType.START && type != SuperVpkSlideType.FINISH_ENRICHED) {
            p1.top.linkTo(p1.parent.top)
            p1.height = Dimension.fillToConstraints
        }
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(buttonsRef.top)
        p1.width = Dimension.fillToConstraints
    }
}
