/*
 * Holds the seekbar's design tokens as Compose-stable constants: top-level sizes, colors and
 * typographies, two layout variants, and several mode groups whose members are singleton objects.
 * Most groups pair an open base class with objects that override or inherit its values. Most also
 * have a lazily built map from a lowercase string key to each object, so a caller holding a key
 * string can resolve the object and read its fields. Lazy delegates build each map and the narrow
 * instance once, on first read, and nothing here is reassigned afterwards.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsSeekbar {
	/**
	 * Both are lazy: wide returns the shared Wide object, while narrow builds one Narrow instance
	 * on first access and hands that same instance to every later reader.
	 */
	val wide by lazy { Wide }
	val narrow by lazy { Narrow() }

	val pointOffsetTop = 14.dp
	val pointHeight = 16.dp
	/**
	 * The 8.dp rounding is half of the 16.dp point height, so the two corners meet and the point's
	 * ends are fully round.
	 */
	val pointRounding = 8.dp
	/**
	 * The height of the progress block: the point's height.
	 */
	val progressBlockHeight = pointHeight
	val progressbarDirection = DsProgressBar.Direction.LeftToRight
	val progressbarSize = DsProgressBar.Size.Kuzig
	val controlSize = DsControlWrapper.Size.Mak
	val textColor = DsColor.havana.color
	/**
	 * The left and right time labels share one typography and one color, the same pair Narrow uses
	 * for its side text.
	 */
	val timelabelLeftTextType = DsTypo.amete
	val timelabelLeftTextColor = DsColor.sofia.color
	val timelabelRightTextType = DsTypo.amete
	val timelabelRightTextColor = DsColor.sofia.color

	@Immutable
	object Wide: Narrow() {
		override val progressbarDirection = DsProgressBar.Direction.LeftToRight
		override val progressbarSize = DsProgressBar.Size.Kuzig
		override val controlSize = DsControlWrapper.Size.Mak
		override val textColor = DsColor.havana.color
		override val textType = DsTypo.amete
		override val textLeftColor = DsColor.sofia.color
		override val textLeftType = DsTypo.amete
		override val textRightColor = DsColor.sofia.color
	}

	@Immutable
	open class Narrow {
		open val progressbarDirection = DsProgressBar.Direction.LeftToRight
		open val progressbarSize = DsProgressBar.Size.Kuzig
		open val controlSize = DsControlWrapper.Size.Mak
		open val textColor = DsColor.havana.color
		open val textType = DsTypo.amete
		open val textLeftColor = DsColor.sofia.color
		open val textLeftType = DsTypo.amete
		open val textRightColor = DsColor.sofia.color

	}

	@Immutable
	object SeekbarFrameMode {
		@Immutable
		open class BaseSeekbarFrameMode {
		}

		/**
		 * Each frame mode carries the matching DsSeekbarFrame content mode, so choosing a frame
		 * mode also chooses the frame's content mode.
		 */
		@Immutable
		object WithoutContent: BaseSeekbarFrameMode() {
			val contentMode = DsSeekbarFrame.ContentMode.WithoutContent
		}

		@Immutable
		object WithContent: BaseSeekbarFrameMode() {
			val contentMode = DsSeekbarFrame.ContentMode.WithContent
		}

		/**
		 * Keys are lowercase and Map lookup is case-sensitive, so a mixed-case key such as
		 * "WithContent" or an unknown key returns null from get.
		 */
		val all: Map<String, BaseSeekbarFrameMode> by lazy {
			mapOf(
				"withoutcontent" to WithoutContent,
				"withcontent" to WithContent,
			)
		}
	}

	@Immutable
	object SeekbarPointMode {
		@Immutable
		open class BaseSeekbarPointMode {
		}

		/**
		 * Point modes carry no values; code tells them apart only by which object it holds.
		 */
		@Immutable
		object Frame: BaseSeekbarPointMode() {
		}

		@Immutable
		object Label: BaseSeekbarPointMode() {
		}

		val all: Map<String, BaseSeekbarPointMode> by lazy {
			mapOf(
				"frame" to Frame,
				"label" to Label,
			)
		}
	}

	@Immutable
	object Style {
		@Immutable
		open class BaseStyle {
			open val activeProgressBarStyleKey = ""
			open val inactiveProgressBarStyleKey = ""
			open val activeProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null
			open val inactiveProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null
			/**
			 * Both lambdas read the open properties when called, not when built in the base
			 * constructor, so they return a subclass's overrides: true gives the active value,
			 * false the inactive one.
			 */
			private val progressBarStyleDataByState = { state: Boolean -> if (state) activeProgressBarStyleData else inactiveProgressBarStyleData }
			private val progressBarStyleKeyByState = { state: Boolean -> if (state) activeProgressBarStyleKey else inactiveProgressBarStyleKey }

			/**
			 * By default a style has a transparent fill and no outer shadow.
			 */
			open val fillColor: Color = Color.Transparent
			open val containerOuterShadow: DsShadow? = null
			/**
			 * The time labels' typographies; none by default, so the seekbar takes its own.
			 */
			open val timelabelLeftTypo: DsTypo? = null
			open val timelabelRightTypo: DsTypo? = null
		}

		@Immutable
		object Nucht: BaseStyle() {
			override val activeProgressBarStyleKey = "somnieh"
			override val inactiveProgressBarStyleKey = "somnieh"
			override val activeProgressBarStyleData = DsProgressBar.Style.Somnieh
			/**
			 * This reads the override on the line above, which is already set because properties
			 * initialize top to bottom; placed above it, inactive would read null. Both states
			 * therefore use the same progress bar style.
			 */
			override val inactiveProgressBarStyleData = activeProgressBarStyleData
			override val fillColor = DsColor.rome.color
			/**
			 * Each style builds its own anonymous DsShadow once, when the object initializes: 8.dp
			 * blur, 4.dp down and no horizontal shift; across the styles only the color differs.
			 */
			override val containerOuterShadow = object : DsShadow() {
				override val blurRadius = 8.dp
				override val color = Color(0x51E6AE2E)
				override val offsetX = 0.dp
				override val offsetY = 4.dp
			}

		}

		@Immutable
		object Bonn: BaseStyle() {
			override val activeProgressBarStyleKey = "somnieh"
			override val inactiveProgressBarStyleKey = "somnieh"
			override val activeProgressBarStyleData = DsProgressBar.Style.Somnieh
			override val inactiveProgressBarStyleData = activeProgressBarStyleData
			override val fillColor = DsColor.rome.color
			override val containerOuterShadow = object : DsShadow() {
				override val blurRadius = 8.dp
				override val color = Color(0x51E6AE2E)
				override val offsetX = 0.dp
				override val offsetY = 4.dp
			}

		}

		@Immutable
		object Damhrogu: BaseStyle() {
			override val activeProgressBarStyleKey = "hube"
			override val inactiveProgressBarStyleKey = "hube"
			override val activeProgressBarStyleData = DsProgressBar.Style.Hube
			override val inactiveProgressBarStyleData = activeProgressBarStyleData
			override val fillColor = DsColor.madrid.color
			override val containerOuterShadow = object : DsShadow() {
				override val blurRadius = 8.dp
				override val color = Color(0x51F30745)
				override val offsetX = 0.dp
				override val offsetY = 4.dp
			}

		}

		@Immutable
		object Faga: BaseStyle() {
			override val activeProgressBarStyleKey = "baznur"
			override val inactiveProgressBarStyleKey = "baznur"
			override val activeProgressBarStyleData = DsProgressBar.Style.Baznur
			override val inactiveProgressBarStyleData = activeProgressBarStyleData
			override val fillColor = DsColor.berbera.color
			override val containerOuterShadow = object : DsShadow() {
				override val blurRadius = 8.dp
				override val color = Color(0x51312B45)
				override val offsetX = 0.dp
				override val offsetY = 4.dp
			}

		}

		@Immutable
		object Tallard: BaseStyle() {
			override val activeProgressBarStyleKey = "hube"
			override val inactiveProgressBarStyleKey = "hube"
			override val activeProgressBarStyleData = DsProgressBar.Style.Hube
			override val inactiveProgressBarStyleData = activeProgressBarStyleData
			override val fillColor = DsColor.madrid.color
			override val containerOuterShadow = object : DsShadow() {
				override val blurRadius = 8.dp
				override val color = Color(0x51F30745)
				override val offsetX = 0.dp
				override val offsetY = 4.dp
			}

		}

		/**
		 * Five entries, one per style object; an unknown or mixed-case key yields null.
		 */
		val all: Map<String, BaseStyle> by lazy {
			mapOf(
				"nucht" to Nucht,
				"bonn" to Bonn,
				"damhrogu" to Damhrogu,
				"faga" to Faga,
				"tallard" to Tallard,
			)
		}
	}

	@Immutable
	object TimelabelMode {
		@Immutable
		open class BaseTimelabelMode {
		}

		/**
		 * Timelabel modes are markers with no fields, distinguished by object identity or type.
		 */
		@Immutable
		object HasTimelabels: BaseTimelabelMode() {
		}

		@Immutable
		object NoTimelabels: BaseTimelabelMode() {
		}

		@Immutable
		object RightTimelabelShort: BaseTimelabelMode() {
		}

		@Immutable
		object RightTimelabelAdaptive: BaseTimelabelMode() {
		}

		@Immutable
		object TimelabelsBelow: BaseTimelabelMode() {
		}

		/**
		 * Same lowercase, case-sensitive lookup as the other mode maps; five entries, one per
		 * marker.
		 */
		val all: Map<String, BaseTimelabelMode> by lazy {
			mapOf(
				"hastimelabels" to HasTimelabels,
				"notimelabels" to NoTimelabels,
				"righttimelabelshort" to RightTimelabelShort,
				"righttimelabeladaptive" to RightTimelabelAdaptive,
				"timelabelsbelow" to TimelabelsBelow,
			)
		}
	}

	@Immutable
	object HoverBarMode {
		@Immutable
		open class BaseHoverBarMode {
		}

		@Immutable
		object NoHoverBar: BaseHoverBarMode() {
		}

		@Immutable
		object HasHoverBar: BaseHoverBarMode() {
		}

		/**
		 * Two entries; any other key, including a mixed-case spelling, yields null.
		 */
		val all: Map<String, BaseHoverBarMode> by lazy {
			mapOf(
				"nohoverbar" to NoHoverBar,
				"hashoverbar" to HasHoverBar,
			)
		}
	}


	/**
	 * Point look by mode. The code gives no values for the modes, so these are placeholders.
	 */
	@Immutable
	object PointMode {
		@Immutable
		open class BasePointMode {
			/**
			 * Noble and Rum both inherit this 6.dp, which differs from DsSeekbar.pointRounding at
			 * 8.dp, so the corner depends on which value a caller reads.
			 */
			open val pointRounding: Dp = 6.dp
		}

		@Immutable
		object Noble: BasePointMode()

		@Immutable
		object Rum: BasePointMode()
	}

	/**
	 * Progress bar placement by mode. The code gives no values for the modes, so these are
	 * placeholders.
	 */
	@Immutable
	object ProgressBarMode {
		@Immutable
		open class BaseProgressBarMode {
			/**
			 * Noble and Sabbabos inherit these unchanged: a 4.dp bar with a 0.dp offset on the
			 * left, right and top.
			 */
			open val progressBarHeight: Dp = 4.dp
			open val progressBarOffsetLeft: Dp = 0.dp
			open val progressBarOffsetRight: Dp = 0.dp
			open val progressBarOffsetTop: Dp = 0.dp
		}

		@Immutable
		object Noble: BaseProgressBarMode()

		@Immutable
		object Sabbabos: BaseProgressBarMode()
	}
}
