/*
 * Renders a drop-down picker: a clickable box shows the selected string with an arrow, and a tap
 * opens a menu listing the whole array. The selection is not stored here. Picking an item closes
 * the menu and passes that item's index to onValueChange, so the caller must pass the new index
 * back as selectedIndex before the shown text changes. Only the open/closed flag is local state.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.forEachIndexed

@Composable
fun Spinner(
    selectedIndex: Int,
    array: ImmutableArray<String>,
    onValueChange: (Int) -> Unit,
    modifier: Modifier,
    textSize: TextUnit = 18.sp,
) {
    // Kept across recompositions by remember; the box click sets it, and a dismiss or an item
    // click clears it.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.clickable { expanded = true },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // selectedIndex must be a valid index into array.array or this lookup throws; for
            // example, index 2 of a three-item array shows the third string.
            Text(text = array.array[selectedIndex], fontSize = textSize)
            Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            scrollState = rememberScrollState()
        ) {
            // Each item reports its own position, which matches the indexing used for the
            // displayed text above.
            array.forEachIndexed { index, elementName ->
                DropdownMenuItem(text = { Text(text = elementName) }, onClick = {
                    expanded = false
                    onValueChange(index)
                })
            }
        }
    }
}
