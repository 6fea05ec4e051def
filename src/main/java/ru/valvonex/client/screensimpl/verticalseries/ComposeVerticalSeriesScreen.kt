/*
 * Compose screen bound to VerticalSeriesScreenPresenter that draws the page blocks from the latest
 * PagesScreenState as a lazy list filling the screen. The state flow is mapped to an immutable
 * persistent list before being collected.
 */
package ru.valvonex.client.screensimpl.verticalseries

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.map
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.compose.LazyPagesList

class ComposeVerticalSeriesScreen : BaseComposeScreen(VerticalSeriesScreenPresenter::class.java) {


    @Composable
    override fun ScreenContent(
        flowProvider: FlowProvider
    ) {
        val pagesScreenStateFlow = flowProvider.ofType(PagesScreenState::class.java)
        // Null blocks become an empty list. The empty initial value lets the list render before
        // the first state arrives.
        val pagesState = pagesScreenStateFlow
            .map { it.blocks?.toPersistentList() ?: persistentListOf() }
            .collectAsState(persistentListOf())

        LazyPagesList(
            list = pagesState.value,
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize(),
        )
    }
}
