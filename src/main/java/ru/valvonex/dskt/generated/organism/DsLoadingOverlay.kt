/*
 * Holds the loading overlay's background color and the loader mode, size and style it shows, both
 * as top-level values and through the Narrow and Wide variants, which declare the same four
 * values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
object DsLoadingOverlay {
    val backColor = Color(3070690574L)

    val loaderMode = DsLoader.Mode.Spinner

    val loaderSize = DsLoader.Size.Vave

    val loaderStyle = DsLoader.Style.Ceas

    /**
     * The first access builds one Narrow instance, and later reads reuse it, while wide returns
     * the Wide object.
     */
    val narrow by lazy { Narrow() }

    @Immutable
    open class Narrow {
        open val backColor = Color(3070690574L)

        open val loaderMode = DsLoader.Mode.Spinner

        open val loaderSize = DsLoader.Size.Vave

        open val loaderStyle = DsLoader.Style.Ceas
    }

    val wide by lazy { Wide }

    @Immutable
    object Wide: Narrow() {
        override val backColor = Color(3070690574L)

        override val loaderMode = DsLoader.Mode.Spinner

        override val loaderSize = DsLoader.Size.Vave

        override val loaderStyle = DsLoader.Style.Ceas
    }
}
