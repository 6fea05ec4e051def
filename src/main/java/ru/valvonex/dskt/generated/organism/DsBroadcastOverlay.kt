/*
 * Holds the layout and typography tokens for a broadcast overlay in a narrow and a wide variant,
 * both reached through lazy accessors. Narrow supplies defaults for a title, an extra text line
 * and an image, and Wide is a singleton subclass that overrides each of them. Callers only read
 * these values, and nothing here changes state.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsBroadcastOverlay {
	// Design tokens this component is built from
	init {
		DsColor.sofia.color
		DsTypo.amete
		DsColor.sofia.color
	}

	/**
	 * Builds one Narrow on first read and returns that same instance afterwards.
	 */
	val narrow by lazy { Narrow() }
	val wide by lazy { Wide }

	@Immutable
	open class Narrow {
		open val titleTextColor: Color = DsColor.sofia.color
		open val titleTypo: DsTypo = DsTypo.petraea
		/**
		 * Gravity values are unchecked plain strings, such as "start", "end" or "center".
		 */
		open val titleGravityY: String = "end"
		open val titleOffsetRight: Dp = 12.dp
		open val titleOffsetLeft: Dp = 12.dp
		open val titleOffsetY: Dp = 28.dp
		open val titleLineCount: Int = 1
		open val extraOffsetLeft: Dp = 12.dp
		open val extraOffsetRight: Dp = 12.dp
		open val extraOffsetY: Dp = 12.dp
		open val extraTextColor: Color = DsColor.sofia.color
		open val extraTypo: DsTypo = DsTypo.petraea
		open val extraTextGravityX: String = "center"
		open val extraLineCount: Int = 1
		open val imageWidth: Dp = 28.dp
		open val imageHeight: Dp = 28.dp
		open val imageOffsetX: Dp = 12.dp
		open val imageOffsetY: Dp = 12.dp
		open val imageGravityX: String = "end"
		open val imageGravityY: String = "start"
	}

	@Immutable
	object Wide : Narrow() {
		override val titleTextColor: Color = DsColor.sofia.color
		override val titleTypo: DsTypo = DsTypo.petraea
		override val titleGravityY: String = "end"
		override val titleOffsetRight: Dp = 12.dp
		override val titleOffsetLeft: Dp = 12.dp
		override val titleOffsetY: Dp = 28.dp
		override val titleLineCount: Int = 1
		override val extraOffsetLeft: Dp = 12.dp
		override val extraOffsetRight: Dp = 12.dp
		override val extraOffsetY: Dp = 12.dp
		override val extraTextColor: Color = DsColor.sofia.color
		override val extraTypo: DsTypo = DsTypo.petraea
		override val extraTextGravityX: String = "center"
		override val extraLineCount: Int = 1
		override val imageWidth: Dp = 28.dp
		override val imageHeight: Dp = 28.dp
		override val imageOffsetX: Dp = 12.dp
		override val imageOffsetY: Dp = 12.dp
		override val imageGravityX: String = "end"
		override val imageGravityY: String = "start"
	}

}
