package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds the per-width wrapper classes and the named padding sets that Size.all exposes by string
 * key.
 */
@Immutable
object DsControlWrapper {

    @Immutable
    open class Narrow

    /**
     * Created on first read and reused afterwards.
     */
    val `narrow` : Narrow by lazy {
            Narrow()
        }

    @Immutable
    object Wide : Narrow()

    /**
     * Typed as Narrow so callers handle both widths through one type. Neither class declares
     * members here.
     */
    val `wide` : Narrow by lazy {
            Wide
        }
    @Immutable
    object Size {

        @Immutable
        open class BaseSize {
            open val padBottom: Dp
            open val padLeft: Dp
            open val padRight: Dp
            open val padTop: Dp

                /**
                 * Each pad copies the one before it, so all four sides equal padBottom (0.dp).
                 * Changing padBottom alone changes every side.
                 */
                init {padBottom = 0.dp
            padLeft = padBottom
            padRight = padLeft
            padTop = padRight
            }
        }

        @Immutable
        object Dem : BaseSize() {
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp

                init {padBottom = 4.dp
            padLeft = padBottom
            padRight = padLeft
            padTop = padRight
            }
        }

        @Immutable
        object Mak : BaseSize() {
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp

                /**
                 * Not uniform: top 12.dp, bottom 4.dp, left and right 8.dp.
                 */
                init {padBottom = 4.dp
            padLeft = 8.dp
            padRight = padLeft
            padTop = 12.dp
            }
        }

        @Immutable
        object Tel : BaseSize() {
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp

                init {padBottom = 10.dp
            padLeft = padBottom
            padRight = padLeft
            padTop = padRight
            }
        }

        @Immutable
        object Chix : BaseSize() {
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp

                /**
                 * padTop copies padBottom, not padLeft, giving 0.dp vertically and 16.dp
                 * horizontally.
                 */
                init {padBottom = 0.dp
            padLeft = 16.dp
            padRight = padLeft
            padTop = padBottom
            }
        }

        @Immutable
        object Zon : BaseSize() {
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp

                init {padBottom = 12.dp
            padLeft = padBottom
            padRight = padLeft
            padTop = padRight
            }
        }

        @Immutable
        object Vaq : BaseSize() {
            override val padBottom: Dp
            override val padLeft: Dp
            override val padRight: Dp
            override val padTop: Dp

                init {padBottom = 8.dp
            padLeft = padBottom
            padRight = padLeft
            padTop = padRight
            }
        }

        /**
         * Keys are the lowercase object names. BaseSize has no key, and get returns null for an
         * unknown key.
         */
        val `all` : Map<String, BaseSize> by lazy {
            mapOf(
            "dem" to Dem,
                "vaq" to Vaq,
                "zon" to Zon,
                "chix" to Chix,
                "tel" to Tel,
                "mak" to Mak
            )
        }
    }
}
