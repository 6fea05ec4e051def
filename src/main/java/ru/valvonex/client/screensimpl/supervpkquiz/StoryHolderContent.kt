/*
 * Composable content that lays out the quiz's story slides in a full-size horizontal pager. Each
 * page is drawn by a StoryPageContent built from the same quiz state, screen, coroutine scope,
 * pager state, gesture flag and story width that this class holds. The pager and all of its pages
 * therefore share one pager state and the same two mutable values.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.SuperVpkQuizState

/**
 * The two MutableState fields are passed unchanged to every page's content.
 */
class StoryHolderContent(private val pagerState: PagerState,
                         private val vpkState: State<SuperVpkQuizState>,
                         private val screen: SuperVpkQuizScreen,
                         private val coroutineScope: CoroutineScope,
                         private val gesturesEnabled: MutableState<Boolean>,
                         private val storiesWidth: MutableState<Dp>) : Function2<Composer,Int,Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        run {
            // The pager is skipped only when the low two bits of changed equal 2 and the composer
            // reports it is skipping; in every other case it is emitted again.
            if (changed and 3 != 2 || !composer.skipping) {
                // The page content lambda is created here from this class's fields and wrapped
                // with rememberComposableLambda under a fixed key.
                HorizontalPager(
                    pagerState,
                    Modifier.recomposeTrafficLight().fillMaxSize(),
                    null,
                    null,
                    0,
                    0.0f,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    rememberComposableLambda(
                        801901081,
                        StoryPageContent(
                            vpkState,
                            screen,
                            coroutineScope,
                            pagerState,
                            gesturesEnabled,
                            storiesWidth
                        ),
                        composer
                    ),
                    composer,
                    100663296,
                    16124
                )
            } else {
                // A skipped body still has to close its group, so that the composer's slot
                // positions stay aligned for later calls.
                composer.skipToGroupEnd()
            }
        }
    }
}
