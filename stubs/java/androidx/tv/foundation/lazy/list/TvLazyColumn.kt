/*
 * Stand-in for androidx.tv:tv-foundation (the registry serves no version the app names): the TV
 * lazy column and its scopes that the payment and amount-exceed screens call, handed on to compose
 * foundation's LazyColumn, LazyListScope and LazyItemScope. Only the parameters those screens pass.
 */
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

typealias TvLazyListScope = LazyListScope

typealias TvLazyListItemScope = LazyItemScope

@Composable
fun TvLazyColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    content: TvLazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}
