/*
 * Defines fixed horizontal and vertical padding sets for a navbar row, each a singleton object
 * holding Dp values. Horizontal sets extend BaseXSpace, whose byWidth lets a set swap itself for
 * another by available width; only Ariq does so, switching between its Narrow and Wide variants.
 * Vertical sets extend BaseYSpace and carry only bottom and top padding. Each group exposes a
 * lazily built map from lowercase name to set, so a set can be picked by string key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsNavbarRow {
    @Immutable
    open class Narrow()
    @Immutable
    object Wide: Narrow()

    /**
     * Builds one Narrow instance on first read and returns that same instance afterward.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

    @Immutable
    object XSpace {
    @Immutable
    open class BaseXSpace {
        open val padLeft: Dp = 0.dp
        /**
         * Subclasses declare padRight after padLeft, so their own padLeft is already set when
         * padRight copies it.
         */
        open val padRight: Dp = padLeft
        /**
         * Returns the receiver, so every set other than Ariq keeps its padding at any width.
         */
        open fun byWidth(width: Dp): BaseXSpace = this
    }

    @Immutable
    open class Ariq: BaseXSpace() {
        /**
         * Starts from the narrow variant; byWidth moves to the wide one.
         */
        companion object { fun default() = Narrow }
        @Immutable
        object Narrow : Ariq() {
            override val padLeft: Dp = 16.dp
            override val padRight: Dp = padLeft
        }
        @Immutable
        object Wide: Ariq() {
            override val padLeft: Dp = 32.dp
            override val padRight: Dp = padLeft
        }
        /**
         * The cutoff is strict: 599.dp yields Narrow (16.dp per side), while 600.dp yields Wide
         * (32.dp per side).
         */
        override fun byWidth(width: Dp): BaseXSpace =
            if (width < 600.dp) Narrow
            else Wide
    }
        @Immutable object Batu: BaseXSpace() {
            override val padLeft: Dp = 24.dp
            override val padRight: Dp = 6.dp
        }
        @Immutable object Berke: BaseXSpace() {
            override val padLeft: Dp = 16.dp
            override val padRight: Dp = 6.dp
        }
        @Immutable object Gegeen: BaseXSpace() {
            override val padLeft: Dp = 16.dp
            override val padRight: Dp = padLeft
        }
        @Immutable object Kaidu: BaseXSpace() {
            override val padLeft: Dp = 0.dp
            override val padRight: Dp = padLeft
        }
        @Immutable object Temur: BaseXSpace() {
            override val padLeft: Dp = 16.dp
            override val padRight: Dp = 0.dp
        }
        @Immutable object Tuda: BaseXSpace() {
            override val padLeft: Dp = 24.dp
            override val padRight: Dp = 0.dp
        }

        /**
         * The "ariq" entry holds Ariq.Narrow, so callers need byWidth to reach Wide; an unlisted
         * key gets null from the map.
         */
        val all by lazy { mapOf( "kaidu" to Kaidu, "ariq" to Ariq.default(), "berke" to Berke, "temur" to Temur, "batu" to Batu, "tuda" to Tuda, "gegeen" to Gegeen) }
    }

    @Immutable
    object YSpace {
    @Immutable
    open class BaseYSpace {
        open val padBottom: Dp = 0.dp
        /**
         * Every set below overrides both values; Sodium and Tin copy bottom into top.
         */
        open val padTop: Dp = padBottom
    }

        @Immutable object Cobalt: BaseYSpace() {
            override val padBottom: Dp = 16.dp
            override val padTop: Dp = 0.dp
        }
        @Immutable object Copper: BaseYSpace() {
            override val padBottom: Dp = 16.dp
            override val padTop: Dp = 6.dp
        }
        @Immutable object Dubnium: BaseYSpace() {
            override val padBottom: Dp = 0.dp
            override val padTop: Dp = 16.dp
        }
        @Immutable object Gold: BaseYSpace() {
            override val padBottom: Dp = 32.dp
            override val padTop: Dp = 24.dp
        }
        @Immutable object Iron: BaseYSpace() {
            override val padBottom: Dp = 10.dp
            override val padTop: Dp = 6.dp
        }
        @Immutable object Radium: BaseYSpace() {
            override val padBottom: Dp = 0.dp
            override val padTop: Dp = 12.dp
        }
        @Immutable object Silver: BaseYSpace() {
            override val padBottom: Dp = 24.dp
            override val padTop: Dp = 6.dp
        }
        @Immutable object Sodium: BaseYSpace() {
            override val padBottom: Dp = 2.dp
            override val padTop: Dp = padBottom
        }
        @Immutable object Tin: BaseYSpace() {
            override val padBottom: Dp = 0.dp
            override val padTop: Dp = padBottom
        }
        @Immutable object Titanium: BaseYSpace() {
            override val padBottom: Dp = 0.dp
            override val padTop: Dp = 6.dp
        }
        /**
         * Ten sets keyed by lowercase name; the map is built once, on first access.
         */
        val all by lazy { mapOf( "tin" to Tin, "cobalt" to Cobalt, "dubnium" to Dubnium, "radium" to Radium, "titanium" to Titanium, "sodium" to Sodium, "silver" to Silver, "gold" to Gold, "iron" to Iron, "copper" to Copper) }
    }
}
