/*
 * Holds the informer component's design tokens as nested singleton objects. They are grouped into
 * families: style, status, link behaviour, background mode, size and stack position, plus shadow
 * and opacity for narrow and wide layouts. Each family has an open base class with an internal
 * constructor that supplies neutral defaults, and named objects override only the values they
 * change. A lazily built map in each family finds variants by string key. Every value is a getter,
 * recomputed on each read, and many size values derive from other size values, so one override can
 * shift several layout numbers at once.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Root singleton; each variant family below is reached as a nested object of it.
 */
@Immutable
object DsInformer {
	/**
	 * Built on first read and then reused; Narrow's constructor is internal, so code outside the
	 * module gets a Narrow instance only through this property.
	 */
	val narrow by lazy { Narrow() }
	/**
	 * Wide is already a singleton, so the lazy wrapper only defers the first touch of the object;
	 * the inferred type is Wide, not Narrow.
	 */
	val wide by lazy { Wide }

	@Immutable
	object Style {
		/**
		 * Maps string keys to style objects and is built once, on first access; get on a key not
		 * in the map returns null, so a caller turning outside strings into styles has to handle
		 * that case.
		 */
		val all by lazy { mapOf("deus" to Deus, "wish" to Wish, "ego" to Ego, "spark" to Spark, "carer" to Carer, "hex" to Hex) }
		/**
		 * Defaults for any style that leaves a value alone: a transparent fill and text colours
		 * and the bypass icon colour key. The internal constructor keeps new subclasses inside the
		 * module.
		 */
		@Immutable
		open class BaseStyle internal constructor() {
			// icon section
			open val iconColorKey: SoleaColors get() = SoleaColors.bypass // iconColor

			// fill section
			open val fillColor: Color get() = Color.Transparent // fillColor

			// titles section
			open val titleTextColor: Color get() = Color.Transparent // titleTextColor
			open val extraPrimaryTextColor: Color get() = Color.Transparent // extraPrimaryTextColor
		}
		/**
		 * Deus and Wish differ only in fill: both use a red icon key, sofia titles and mexico
		 * extra text.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Deus : BaseStyle() {
			// icon section
			override val iconColorKey: SoleaColors get() = SoleaColors.red // iconColor

			// fill section
			override val fillColor: Color
				get() = DsColor.varna.color

			// titles section
			override val titleTextColor: Color
				get() = DsColor.sofia.color
			override val extraPrimaryTextColor: Color
				get() = DsColor.mexico.color
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Wish : BaseStyle() {
			// icon section
			override val iconColorKey: SoleaColors get() = SoleaColors.red // iconColor

			// fill section
			override val fillColor: Color
				get() = DsColor.berbera.color

			// titles section
			override val titleTextColor: Color
				get() = DsColor.sofia.color
			override val extraPrimaryTextColor: Color
				get() = DsColor.mexico.color
		}

		/**
		 * From Ego on, the icon key is white; Ego keeps sofia titles and takes hobart for the
		 * extra line.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Ego : BaseStyle() {
			// icon section
			override val iconColorKey: SoleaColors get() = SoleaColors.white // iconColor

			// fill section
			override val fillColor: Color
				get() = DsColor.hanoi.color

			// titles section
			override val titleTextColor: Color
				get() = DsColor.sofia.color
			override val extraPrimaryTextColor: Color
				get() = DsColor.hobart.color
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Spark : BaseStyle() {
			// icon section
			override val iconColorKey: SoleaColors get() = SoleaColors.white // iconColor

			// fill section
			override val fillColor: Color
				get() = DsColor.kutaisi.color

			// titles section
			override val titleTextColor: Color
				get() = DsColor.sofia.color
			override val extraPrimaryTextColor: Color
				get() = DsColor.rey.color
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Carer : BaseStyle() {
			// icon section
			override val iconColorKey: SoleaColors get() = SoleaColors.white // iconColor

			// fill section
			override val fillColor: Color
				get() = DsColor.zeila.color

			// titles section
			override val titleTextColor: Color
				get() = DsColor.sofia.color
			/**
			 * Carer's extra text colour is a literal packed colour rather than a DsColor token, so
			 * it does not follow changes made to DsColor.
			 */
			override val extraPrimaryTextColor: Color
				get() = Color(0xB7FFFFFF)
		}

		/**
		 * Hex shares Carer's icon key, title colour and extra text literal; only the fill differs,
		 * and that fill is also a literal instead of a DsColor token.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Hex : BaseStyle() {
			// icon section
			override val iconColorKey: SoleaColors get() = SoleaColors.white // iconColor

			// fill section
			override val fillColor: Color
				get() = Color(0x14FFFFFF)

			// titles section
			override val titleTextColor: Color
				get() = DsColor.sofia.color
			override val extraPrimaryTextColor: Color
				get() = Color(0xB7FFFFFF)
		}
	}

	@Immutable
	object Status {
		/**
		 * Status variants carry no values of their own, so code can tell them apart only by object
		 * identity or by their key in this map.
		 */
		val all by lazy { mapOf("default" to Default, "warning" to Warning, "error" to Error, "success" to Success) }
		@Immutable
		open class BaseStatus internal constructor() {
		}
		@Immutable
		object Default : BaseStatus() {
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Warning : BaseStatus() {
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Error : BaseStatus() {
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Success : BaseStatus() {
		}
	}

	@Immutable
	object IsLink {
		/**
		 * A link informer reacts to taps on its body and shows a proceed icon at its end.
		 */
		val all by lazy { mapOf("no" to No, "yes" to Yes) }
		/**
		 * Both flags default to false. Yes turns both on together, so a proceed icon and tap
		 * handling always come or go as a pair in the two variants here.
		 */
		@Immutable
		open class BaseIsLink internal constructor() {
			open val hasProceedIcon: Boolean get() = false
			open val isClickable: Boolean get() = false
		}
		@Immutable
		object No : BaseIsLink() {
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Yes : BaseIsLink() {
			override val hasProceedIcon: Boolean get() = true
			override val isClickable: Boolean get() = true
		}
	}

	@Immutable
	object BgMode {
		/**
		 * Like Status, these background modes hold no values and are told apart only by identity
		 * or key.
		 */
		val all by lazy { mapOf("solid" to Solid, "gradient" to Gradient, "picture" to Picture) }
		@Immutable
		open class BaseBgMode internal constructor() {
		}
		@Immutable
		object Solid : BaseBgMode() {
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Gradient : BaseBgMode() {
		}

		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Picture : BaseBgMode() {
		}
	}

	@Immutable
	object Size {
		val all by lazy { mapOf("pola" to Pola, "ross" to Ross, "duke" to Duke) }
		/**
		 * Base defaults are zero spacing, no typography, no close-control or button sub-tokens
		 * (null) and the NOTHING icon. The derived values further down read the overridable ones
		 * through virtual getters, so they pick up each size's overrides without being overridden
		 * themselves.
		 */
		@Immutable
		open class BaseSize internal constructor() {

			// closeControl section
			open val closeControlIconData: SoleaTypedItem get() = SoleaTypedItem.NOTHING // closeControlIcon
			/**
			 * Nullable in the base and non-null in every size object here; code that reads through
			 * the BaseSize type still has to handle null.
			 */
			open val closeControlSizeData: DsSimpleControlButton.Size.BaseSize? get() = null // closeControlSize
			open val closeControlStyleData: DsSimpleControlButton.Style.BaseStyle? get() = null // closeControlStyle
			open val closeControlSpaceXFromEdge: Dp get() = 0.dp // closeControlSpaceXFromEdge

			// icon section
			open val iconSize: Dp get() = 0.dp // iconSize
			open val iconSpaceX: Dp get() = 0.dp // iconSpaceX

			// button section
			open val buttonSizeData: DsButton.Size.BaseSize? get() = null // buttonSize
			open val buttonTextAlignData: DsButton.TextAlign.BaseTextAlign? get() = null // buttonTextAlign
			open val buttonBlockOffsetTop: Dp get() = 0.dp // buttonBlockOffsetTop
			open val buttonHeight: Dp get() = 0.dp // buttonHeight

			// titles section
			open val titleTypo: DsTypo? get() = null // titleTypo
			open val extraTypo: DsTypo? get() = null // extraTypo
			open val extraOffsetTop: Dp get() = 0.dp // extraOffsetTop

			// paddings section
			open val padLeft: Dp get() = 0.dp // padLeft
			open val padTop: Dp get() = 0.dp // padTop
			open val padRight: Dp get() = 0.dp // padRight
			open val padBottom: Dp get() = 0.dp // padBottom
			open val rounding: Dp get() = 0.dp // rounding
			// placement of the icon, the close control and the proceed icon, from the values above
			open val iconGravityY: String get() = "top"
			/**
			 * Gap left beside the icon once its own width is taken out: 28 - 20 = 8dp for Pola and
			 * 48 - 40 = 8dp for Ross and Duke, and 0dp in the base.
			 */
			open val iconOffsetRight: Dp get() = iconSpaceX - iconSize
			open val iconShiftY: Dp get() = 0.dp
			/**
			 * Derived from horizontal spacing: Pola and Ross give 36 - 16 = 20dp, Duke gives 48 -
			 * 20 = 28dp, and the base gives 0 - 0 = 0dp.
			 */
			open val closeControlHeight: Dp get() = closeControlSpaceXFromEdge - padRight
			/**
			 * Reuses the derived height above, so this spacing changes whenever
			 * closeControlSpaceXFromEdge or padRight changes.
			 */
			open val closeControlSpaceXFromPad: Dp get() = closeControlHeight
			/**
			 * The close control is pinned to the top and right paddings, so it moves with padTop
			 * and padRight.
			 */
			open val closeControlOffsetTop: Dp get() = padTop
			open val closeControlOffsetRight: Dp get() = padRight
			open val closeControlShiftY: Dp get() = 0.dp
			open val proceedIconData: SoleaTypedItem get() = SoleaTypedItem.arrowRight_6x16
			/**
			 * No size overrides the proceed icon's width or height, so these fixed values apply to
			 * every size.
			 */
			open val proceedIconWidth: Dp get() = 6.dp
			open val proceedIconHeight: Dp get() = 16.dp
			open val proceedIconOffsetRight: Dp get() = padRight
			open val proceedIconShiftY: Dp get() = 0.dp
			/**
			 * Room reserved for the proceed icon: 6 + 8 = 14dp in every size shown, since none of
			 * them overrides the width.
			 */
			open val proceedIconSpaceXFromPad: Dp get() = proceedIconWidth + 8.dp

			/** The sizes hold one set for every screen width. */
			open fun byWidth(width: Dp): BaseSize = this
		}
		/**
		 * Smallest icon of the three sizes: a 20dp icon with a 28dp slot and the 20 close circle
		 * on the Shrub control.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Pola : BaseSize() {
			// closeControl section
			override val closeControlIconData: SoleaTypedItem.closeCircle_20 get() = SoleaTypedItem.closeCircle_20 // closeControlIcon
			/**
			 * These override types are narrower than the base's, which Kotlin allows for val. Code
			 * holding Pola directly sees the concrete Shrub type, while code holding BaseSize sees
			 * the nullable base type.
			 */
			override val closeControlSizeData: DsSimpleControlButton.Size.Shrub get() = DsSimpleControlButton.Size.Shrub // closeControlSize
			override val closeControlStyleData: DsSimpleControlButton.Style.Gex get() = DsSimpleControlButton.Style.Gex // closeControlStyle
			override val closeControlSpaceXFromEdge: Dp get() = 36.dp // closeControlSpaceXFromEdge

			// icon section
			override val iconSize: Dp get() = 20.dp // iconSize
			override val iconSpaceX: Dp get() = 28.dp // iconSpaceX

			// button section
			override val buttonSizeData: DsButton.Size.Cyrax get() = DsButton.Size.Cyrax // buttonSize
			override val buttonTextAlignData: DsButton.TextAlign.Center get() = DsButton.TextAlign.Center // buttonTextAlign
			override val buttonBlockOffsetTop: Dp get() = 16.dp // buttonBlockOffsetTop
			override val buttonHeight: Dp get() = 32.dp // buttonHeight

			// titles section
			override val titleTypo: DsTypo get() = DsTypo.clymenti // titleTypo
			override val extraTypo: DsTypo get() = DsTypo.kleodora // extraTypo
			override val extraOffsetTop: Dp get() = 4.dp // extraOffsetTop

			// paddings section
			override val padLeft: Dp get() = buttonBlockOffsetTop // padLeft
			/**
			 * All four paddings chain back to buttonBlockOffsetTop, so changing that 16dp moves
			 * the button block, every padding and, through padRight, closeControlHeight together.
			 * The chain must stay acyclic, because a getter that led back to itself would recurse
			 * until the stack overflows.
			 */
			override val padTop: Dp get() = padLeft // padTop
			override val padRight: Dp get() = padLeft // padRight
			override val padBottom: Dp get() = padLeft // padBottom
			/**
			 * Pola's corner radius follows iconSize, so resizing the icon also changes rounding
			 * (20dp now); Ross and Duke use fixed radii instead.
			 */
			override val rounding: Dp get() = iconSize // rounding
		}

		/**
		 * Matches Pola except for a 40dp icon in a 48dp slot and a fixed 20dp rounding, which
		 * equals Pola's current derived value.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Ross : BaseSize() {
			// closeControl section
			override val closeControlIconData: SoleaTypedItem.closeCircle_20 get() = SoleaTypedItem.closeCircle_20 // closeControlIcon
			override val closeControlSizeData: DsSimpleControlButton.Size.Shrub get() = DsSimpleControlButton.Size.Shrub // closeControlSize
			override val closeControlStyleData: DsSimpleControlButton.Style.Gex get() = DsSimpleControlButton.Style.Gex // closeControlStyle
			override val closeControlSpaceXFromEdge: Dp get() = 36.dp // closeControlSpaceXFromEdge

			// icon section
			override val iconSize: Dp get() = 40.dp // iconSize
			override val iconSpaceX: Dp get() = 48.dp // iconSpaceX

			// button section
			override val buttonSizeData: DsButton.Size.Cyrax get() = DsButton.Size.Cyrax // buttonSize
			override val buttonTextAlignData: DsButton.TextAlign.Center get() = DsButton.TextAlign.Center // buttonTextAlign
			override val buttonBlockOffsetTop: Dp get() = 16.dp // buttonBlockOffsetTop
			override val buttonHeight: Dp get() = 32.dp // buttonHeight

			// titles section
			override val titleTypo: DsTypo get() = DsTypo.clymenti // titleTypo
			override val extraTypo: DsTypo get() = DsTypo.kleodora // extraTypo
			override val extraOffsetTop: Dp get() = 4.dp // extraOffsetTop

			// paddings section
			override val padLeft: Dp get() = buttonBlockOffsetTop // padLeft
			override val padTop: Dp get() = padLeft // padTop
			override val padRight: Dp get() = padLeft // padRight
			override val padBottom: Dp get() = padLeft // padBottom
			override val rounding: Dp get() = 20.dp // rounding
		}

		/**
		 * Largest set: the 28 close circle on the Floret control, a 48dp close slot, the Shinnok
		 * button left-aligned at 40dp height, and melia and metioche typography.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object Duke : BaseSize() {
			// closeControl section
			override val closeControlIconData: SoleaTypedItem.closeCircle_28 get() = SoleaTypedItem.closeCircle_28 // closeControlIcon
			override val closeControlSizeData: DsSimpleControlButton.Size.Floret get() = DsSimpleControlButton.Size.Floret // closeControlSize
			override val closeControlStyleData: DsSimpleControlButton.Style.Gex get() = DsSimpleControlButton.Style.Gex // closeControlStyle
			override val closeControlSpaceXFromEdge: Dp get() = 48.dp // closeControlSpaceXFromEdge

			// icon section
			override val iconSize: Dp get() = 40.dp // iconSize
			override val iconSpaceX: Dp get() = 48.dp // iconSpaceX

			// button section
			override val buttonSizeData: DsButton.Size.Shinnok get() = DsButton.Size.Shinnok // buttonSize
			override val buttonTextAlignData: DsButton.TextAlign.Left get() = DsButton.TextAlign.Left // buttonTextAlign
			override val buttonBlockOffsetTop: Dp get() = 20.dp // buttonBlockOffsetTop
			override val buttonHeight: Dp get() = 40.dp // buttonHeight

			// titles section
			override val titleTypo: DsTypo get() = DsTypo.melia // titleTypo
			override val extraTypo: DsTypo get() = DsTypo.metioche // extraTypo
			override val extraOffsetTop: Dp get() = 4.dp // extraOffsetTop

			// paddings section
			override val padLeft: Dp get() = buttonBlockOffsetTop // padLeft
			/**
			 * Vertical paddings come from padBottom (16dp) and horizontal ones from
			 * buttonBlockOffsetTop (20dp), giving 20dp left and right and 16dp top and bottom.
			 * padTop reads padBottom, which is a constant, so the chain ends there.
			 */
			override val padTop: Dp get() = padBottom // padTop
			override val padRight: Dp get() = padLeft // padRight
			override val padBottom: Dp get() = 16.dp // padBottom
			override val rounding: Dp get() = 24.dp // rounding
		}
	}

	@Immutable
	object StackPosition {
		val all by lazy { mapOf("default" to Default, "none" to None) }
		@Immutable
		open class BaseStackPosition internal constructor() {
			/**
			 * The base rounds no corner; each variant decides which of the four corners get
			 * rounding.
			 */
			open fun isRoundedTopLeft(): Boolean = false
			open fun isRoundedTopRight(): Boolean = false
			open fun isRoundedBottomRight(): Boolean = false
			open fun isRoundedBottomLeft(): Boolean = false
		}
		/**
		 * Rounds every corner except bottom-left.
		 */
		@Immutable
		object Default : BaseStackPosition() {
			override fun isRoundedTopLeft(): Boolean = true
			override fun isRoundedTopRight(): Boolean = true
			override fun isRoundedBottomRight(): Boolean = true
			override fun isRoundedBottomLeft(): Boolean = false
		}

		/**
		 * Rounds all four corners.
		 */
		@Suppress("ConstPropertyName", "EnumEntryName")
		@Immutable
		object None : BaseStackPosition() {
			override fun isRoundedTopLeft(): Boolean = true
			override fun isRoundedTopRight(): Boolean = true
			override fun isRoundedBottomRight(): Boolean = true
			override fun isRoundedBottomLeft(): Boolean = true
		}
	}

	@Immutable
	open class Narrow internal constructor() {
		/**
		 * A plain string rather than an alignment type; Wide does not override it, so both layouts
		 * share the same value.
		 */
		open val textBlockGravityY: String get() = "center"

		/** Full opacity when enabled, faded as the kit's locked items otherwise. */
		open fun opacityByState(isEnabled: Boolean): Float = if (isEnabled) 1.0f else 0.32f

		// shadows section
		open val shadow: DsShadow
			get() = object : DsShadow() {
				// Each read of shadow builds a new anonymous DsShadow, so two reads never return
				// the same instance. The colour is an Int handed to Color, which reads it as
				// packed ARGB bits.
				override val color get() = Color(1711736078)
				override val offsetX get() = 0.dp
				override val offsetY get() = 20.dp
				override val blurRadius get() = 40.dp
			}
	}
	/**
	 * Inherits text gravity and opacity from Narrow and overrides only the shadow. Its values
	 * match Narrow's, but they are written separately, so editing one shadow leaves the other
	 * unchanged.
	 */
	@Immutable
	object Wide : Narrow() {
		// shadows section
		override val shadow: DsShadow
			get() = object : DsShadow() {
				override val color get() = Color(1711736078)
				override val offsetX get() = 0.dp
				override val offsetY get() = 20.dp
				override val blurRadius get() = 40.dp
			}
	}
}
