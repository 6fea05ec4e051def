/*
 * Groups person info preview items under a comment string, held in an immutable array.
 */
package ru.valvonex.uikit.compose.ds.personinfoblock

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class PersonInfoPreviewContainer(
    val comment: String,
    val items: ImmutableArray<PersonInfoPreviewItem>,
)
