/*
 * Shows a screen's blocks as one vertical lazy list whose scroll state is chosen per page. It
 * reads blocks and a recompose key from the screen state and builds a block renderer around the
 * helper. It takes the list state from the helper's entry for currentPage, so the list follows
 * whichever page is selected. Optional header and footer items wrap the block items, and the
 * renderer draws each block with the current page and the start/stop state.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ProvideLazyListPivotOffset
import ru.valvonex.utils.Assert

@Composable
fun NewPagesGrid(
    state: State<PagesScreenState>,
    startScreenState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
    helper: NewPagesHelper = rememberPagesNewPagesHelper(state.value.tabs?.size ?: 0),
    currentPage: MutableIntState = remember { mutableIntStateOf(0) },
    contentPadding: () -> PaddingValues = { PaddingValues(0.dp) },
    onCanScrollPager: ((Boolean) -> Unit)? = null,
    withPivotOffset: Boolean = true,
    header: (@Composable () -> Unit)? = null,
    headerKey: String = "header",
    footer: (@Composable () -> Unit)? = null,
    footerKey: String = "footer",
    titlesFocusableAndClickable: Boolean = true,
    tabsFocus: FocusRequester? = null,
) {

    // A null key reaches the renderer as an empty string.
    val screenRecomposeKey = state.value.screenRecomposeKey

    val renderer = rememberBlockRenderer(
        null,
        helper = helper,
        screenRecomposeKey = screenRecomposeKey ?: "",
        titlesFocusableAndClickable = titlesFocusableAndClickable,
        withPivotOffset = withPivotOffset,
        onCanScrollPager = onCanScrollPager,
        tabsFocus = tabsFocus,
    )
    // Null blocks become an empty array, so the list then shows only the header and footer.
    val blocks = state.value.blocks?.let { ImmutableArray(it) } ?: ImmutableArray(emptyArray<BlockState>())
    ProvideLazyListPivotOffset(parentFraction = 0.43f, withOffset = withPivotOffset) {
        // The padding lambda is called here, inside the pivot provider, each time this content
        // recomposes.
        val paddingValues = contentPadding.invoke()

        val page = currentPage.value

        // A negative page fails the assertion and falls back to a freshly remembered state that
        // the helper does not hold.
        val lazyState = if (page < 0) {
            Assert.fail("wrong page, unable to get lazy state Y")
            rememberLazyListState()
        } else {
            // This runs before pages[page] is read. Each page keeps its own list state, so changing
            // currentPage restores that page's scroll position.
            helper.createPages(page)
            helper.pages[page].lazyStateY
        }
        LazyColumn(
            modifier = modifier,
            state = lazyState,
            contentPadding = paddingValues
        ) {
            header?.let {
                item(key = headerKey) {
                    key(headerKey) {
                        it.invoke()
                    }
                }
            }
            items(
                count = blocks.size,
                key = { blocks.array[it].recomposeKey ?: "no block key grid $it" },
                contentType = { blocks.array[it].viewType }
            ) { index ->
                val block = blocks.array[index]

                // Keying on id and uniqItemsKey restarts the block's composition when either
                // changes, even if its item key stays the same.
                key(block.id, block.uniqItemsKey) {
                    renderer.render(
                        block,
                        index,
                        currentPage.value,
                        startScreenState,
                    )
                }
            }
            footer?.let {
                item(key = footerKey) {
                    key(footerKey) {
                        it.invoke()
                    }
                }
            }
        }
    }
}
