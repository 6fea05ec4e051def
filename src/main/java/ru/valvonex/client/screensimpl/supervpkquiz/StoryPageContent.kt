/*
 * Renders one pager page. It looks up the slide at the page index in the current quiz state and
 * hands it to the screen's Story composable, together with the shared coroutine scope, pager
 * state, gesture flag and story width.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.models.screen.state.SuperVpkQuizState

class StoryPageContent(private val vpkState: State<SuperVpkQuizState>,
                       private val screen: SuperVpkQuizScreen,
                       private val coroutineScope: CoroutineScope,
                       private val pagerState: PagerState,
                       private val gesturesEnabled: MutableState<Boolean>,
                       private val storiesWidth: MutableState<Dp>) : Function4<PagerScope,Int,Composer,Int,Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // Reading vpkState.value during composition makes this page recompose when the quiz state
        // changes.
        val slides = vpkState.value.slides
        val slide: VpkSlide? = slides?.array?.get(page)
        // If slides, its array or the entry at this index is null, the page emits nothing.
        if (slide != null) {
            // The page's changed flags are shifted onto Story's page parameter
            screen.Story(
                slide,
                coroutineScope,
                pagerState,
                page,
                gesturesEnabled,
                storiesWidth,
                composer,
                changed shl 6 and 7168
            )
        }
    }
}
