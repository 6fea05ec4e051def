/*
 * Supplies check bar preview parameters as two containers, one per size. Each container is titled
 * with that size's class simple name and holds two items.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.valvonex.dskt.generated.organism.DsCheckBar
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Preview tooling reads values and renders one preview for each container it yields.
 */
class DsKitCheckBarProvider : PreviewParameterProvider<CheckBarPreviewContainer> {

    /**
     * Within a container, both items use the same size. They differ in the leading boolean, false
     * first and true second, and in their text and progress. This way both states of that flag
     * appear at each size. Items are wrapped in ImmutableArray rather than passed as a bare array.
     */
    override val values: Sequence<CheckBarPreviewContainer> = sequenceOf(
        CheckBarPreviewContainer(
            title = "Size: ${DsCheckBar.Size.Whiz::class.java.simpleName}",
            items = ImmutableArray( arrayOf(
                CheckBarPreviewItem(
                    false,
                    text = "Режиссура",
                    progress = 0.66f,
                    size = DsCheckBar.Size.Whiz
                ),
                CheckBarPreviewItem(
                    true,
                    text = "Зрелищность",
                    progress = 0.28f,
                    size = DsCheckBar.Size.Whiz
                ),
            ))
        ),
        CheckBarPreviewContainer(
            title = "Size: ${DsCheckBar.Size.Ares::class.java.simpleName}",
            items = ImmutableArray( arrayOf(
                CheckBarPreviewItem(
                    false,
                    text = "Сюжет",
                    progress = 0.93f,
                    size = DsCheckBar.Size.Ares
                ),
                CheckBarPreviewItem(
                    true,
                    text = "Актеры",
                    progress = 0.12f,
                    size = DsCheckBar.Size.Ares
                ),
            ))
        ),
    )

}
