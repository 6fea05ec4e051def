package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSimpleTileBlock
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.rememberFocusRequesterLambdaInt

/**
 * Passes every argument unchanged to the DsKitSimpleTileBlock in ru.valvonex.uikit.compose. By default,
 * selection state is remembered starting at index 0, and the size is the first entry of Size.all.
 * first() throws if that collection is empty.
 */
@Composable
fun DsKitSimpleTileBlock(
    items: ImmutableArray<SimpleTileItem>,
    testTag: String,
    modifier: Modifier = Modifier,
    selectedItem: MutableIntState = remember { mutableIntStateOf(0) },
    sizeIn: DsSimpleTileBlock.Size.BaseSize = DsSimpleTileBlock.Size.all.values.first(),
    focusRequesterLambdaInt: (Int) -> DpadFocusRequester = rememberFocusRequesterLambdaInt(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (Int) -> Unit = { },
) = ru.valvonex.uikit.compose.DsKitSimpleTileBlock(
    items = items,
    modifier = modifier,
    testTag = testTag,
    selectedItem = selectedItem,
    sizeIn = sizeIn,
    focusRequesterLambdaInt = focusRequesterLambdaInt,
    contentPadding = contentPadding,
    onClick = onClick
)
