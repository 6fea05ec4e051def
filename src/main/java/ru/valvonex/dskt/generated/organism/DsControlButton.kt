package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
public object DsControlButton {
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }

    public object Size {
        // Sizes by their name
        public val all by lazy {
            // The map is built on first access and then kept; a name absent from it gives null.
            mapOf(
                "yasu" to Yasu,
                "mugen" to Mugen,
                "chiza" to Chiza,
                "akira" to Akira,
                "tose" to Tose,
                "usagi" to Usagi,
                "aisu" to Aisu,
                "morio" to Morio,
                "hasato" to Hasato,
                "rigoro" to Rigoro,
                "nasa" to Nasa,
                "hatake" to Hatake,
                "chimori" to Chimori,
            )
        }
    }

    public object Style {
        // Styles by their name
        public val all by lazy {
            // Keys are case-sensitive, so "Zero" finds nothing while "zero" does.
            mapOf(
                "zero" to Zero,
                "spark" to Spark,
                "moxxi" to Moxxi,
                "grimace" to Grimace,
                "tremor" to Tremor,
                "screech" to Screech,
                "morph" to Morph,
            )
        }
    }
}
