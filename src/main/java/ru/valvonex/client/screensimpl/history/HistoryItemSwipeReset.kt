package ru.valvonex.client.screensimpl.history

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.core.snap
import ru.valvonex.uikit.compose.custom.SwipedElement

// Snaps the swiped item back to its closed position and forgets it.
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal suspend fun historyItemSwipeReset(swipedElement: SwipedElement) {
    // If the coroutine is cancelled during this call, the two fields below are not cleared.
    swipedElement.state?.animateTo(0, snap())
    swipedElement.id = -1
    swipedElement.state = null
}
