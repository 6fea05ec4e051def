/*
 * Holds the text series tokens: a Size namespace with two size objects and a private name-keyed
 * table of them. It also holds the Narrow and Wide layouts, which are exposed through lazy
 * properties. The narrow property builds one Narrow through DsTextSeriesNarrowInit, while wide
 * returns the Wide object.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsTextSeries {

    @Immutable
    public object Size {

        /**
         * The class is open so that Arcee and Minerva can extend it, and the all table is typed by
         * this base.
         */
        @Immutable
        public open class BaseSize {
            init {
                Dp.Companion
            }
        }

        @Immutable
        public object Arcee : BaseSize() {
            init {
                Dp.Companion
            }
        }

        @Immutable
        public object Minerva : BaseSize() {
            init {
                Dp.Companion
            }
        }

        /**
         * This table is built on first read through DsTextSeriesSizeAllInit, with arcee and
         * minerva entries. The default lazy mode synchronizes that first build.
         */
        private val all: Map<String, DsTextSeries.Size.BaseSize> by lazy(DsTextSeriesSizeAllInit)
    }

    @Immutable
    public open class Narrow {
        // Resolves the color and typography tokens of the layout
        init {
            Dp.Companion
            DsColor.axum.color
            DsTypo.amete
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
            DsTypo.amete
            DsColor.sofia.color
            DsTypo.amete
        }
    }

    /**
     * As a subclass of Narrow, Wide runs the Narrow init block before its own, so the same token
     * reads happen twice.
     */
    @Immutable
    public object Wide : Narrow() {
        init {
            Dp.Companion
            DsColor.axum.color
            DsTypo.amete
            DsColor.axum.color
            DsColor.axum.color
            DsColor.axum.color
            DsTypo.amete
            DsColor.sofia.color
            DsTypo.amete
        }
    }

    // Resolves the color and typography tokens before the layouts are set up
    init {
        Dp.Companion
        DsColor.axum.color
        DsTypo.amete
        DsColor.axum.color
        DsColor.axum.color
        DsColor.axum.color
        DsTypo.amete
        DsColor.sofia.color
        DsTypo.amete
    }

    public val narrow: DsTextSeries.Narrow by lazy(DsTextSeriesNarrowInit)

    public val wide: DsTextSeries.Wide by lazy(DsTextSeriesWideInit)
}
