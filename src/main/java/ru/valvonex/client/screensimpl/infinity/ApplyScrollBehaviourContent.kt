/*
 * Holds the arguments of one ApplyScrollBehaviour call so that it can be made again on
 * recomposition. invoke ignores its composer and changed values and passes the stored flag and
 * states to the screen.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Повторный вызов ApplyScrollBehaviour при рекомпозиции.
 */
private class ApplyScrollBehaviourContent(
    private val screen: InfinityScreen,
    private val shouldScrollToTop: Boolean,
    private val topAppBarState: TopAppBarState,
    private val verticalListState: LazyListState,
) {
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        screen.ApplyScrollBehaviour(shouldScrollToTop, topAppBarState, verticalListState)
    }
}
