/*
 * Wraps the view-based UiKitArrowButton for Compose through AndroidView. The factory builds the
 * view and applies the variation style, the initial caption and an optional D-pad key listener.
 * The update lambda then runs on that view for any later changes.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.uikit.UiKitArrowButton
import ru.valvonex.uikit.compose.DPadKeyListener

/**
 * Обертка для [UiKitArrowButton].
 *
 * @param onDpadFocus - обработчик событий аппаратного пульта (dpad)
 */
@Composable
fun DsKitArrowButton(
    variationStyleRes: Int,
    initialCaption: String,
    testTag: String,
    modifier: Modifier = Modifier,
    onDpadFocus: ((Int) -> Boolean)? = null,
    update: (UiKitArrowButton) -> Unit = {}
) {
    // AndroidView calls the factory once per view instance. Later changes to variationStyleRes,
    // initialCaption or onDpadFocus therefore do not reach an existing view; only update does.
    AndroidView(
        factory = { context ->
            UiKitArrowButton(context).apply {
                setVariation(variationStyleRes)
                setCaption(initialCaption)
                // When onDpadFocus is null, no key listener is set.
                onDpadFocus?.also {
                    setOnKeyListener(DPadKeyListener(it))
                }
            }
        },
        modifier = modifier,
        update = update
    )
}
