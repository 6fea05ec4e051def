/*
 * Holds a list of search cards with an optional title, plus flags for recommendations, stub
 * content and whether the last page has loaded.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import ru.valvonex.processor.Value

@Immutable
class VibeSearchState(
    @Value @NotNull var items: Array<VibeSearchItemState> = arrayOf(),
    @Value @Nullable var title: String? = null,
    @Value var isRecommends: Boolean = false,
    @Value var isStubs: Boolean = false,
    @Value var isLastPageLoaded: Boolean = false,
) : VibeState()
