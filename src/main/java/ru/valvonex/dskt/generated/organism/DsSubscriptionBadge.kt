/*
 * Defines the fixed set of design presets for a subscription badge. Size presets give dimensions
 * in dp, Brand presets pick a logo icon item, and Style presets pair a fill color with a logo
 * color key. Each preset is a singleton object that overrides open properties of a base class, and
 * any property it does not override keeps the base default. Callers either use a preset object
 * directly or look one up by lowercase string key in the lazily built `all` maps. Brand and Style
 * also offer valueOf, which lowercases its input and returns null for unknown keys.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsSubscriptionBadge{
	@Immutable
	open class Narrow{
	}
	@Immutable
	object Wide:Narrow(){
	}
  /**
   * narrow creates one Narrow instance on first access and then reuses it, while wide returns the
   * Wide singleton; because Wide extends Narrow, wide can be passed wherever a Narrow is expected.
   */
  val narrow by lazy { Narrow() }
  val wide by lazy { Wide }

	/** Size. Regulates width, height, logo size, logo offsets and rounding. */
	@Immutable
	object Size{
		@Immutable
		open class BaseSize{
			/**
			 * Every default is 0.dp, so a preset that skips an override gets a zero-sized
			 * dimension for that property.
			 */
			open val rounding:Dp = 0.dp
			open val width:Dp  = 0.dp
			open val logoWidth:Dp  = 0.dp
			open val logoOffsetTop:Dp  = 0.dp
			open val logoOffsetLeft:Dp  = 0.dp
			open val height:Dp  = 0.dp
			open val logoHeight:Dp = 0.dp
		}

		// Properties are declared in dependency order so each one reads an already initialized value.
		@Immutable
		object Alors : BaseSize() {
			/**
			 * Each value is derived from height, so the logo is a square that fills the badge with
			 * no offset; here width = logoWidth = logoHeight = 40.dp. Declaring height after the
			 * properties that read it would make them read it before it is set.
			 */
			override val height = 40.dp
			override val logoHeight = height
			override val logoOffsetLeft = 0.dp
			override val logoOffsetTop = logoOffsetLeft
			override val logoWidth = logoHeight
			override val rounding:Dp = 8.dp
			override val width = logoWidth
		}

		@Immutable
		object Azom : BaseSize() {
			override val height = 48.dp
			override val logoHeight = height
			override val logoOffsetLeft = 0.dp
			override val logoOffsetTop = logoOffsetLeft
			override val logoWidth = logoHeight
			override val rounding:Dp = 8.dp
			override val width = logoWidth
		}

		@Immutable
		object Okita : BaseSize() {
			override val height = 32.dp
			override val logoHeight = height
			override val logoOffsetLeft = 0.dp
			override val logoOffsetTop = logoOffsetLeft
			override val logoWidth = logoHeight
			override val rounding:Dp = 8.dp
			override val width = logoWidth
		}

		@Immutable
		object Rasro : BaseSize() {
			override val height = 28.dp
			override val logoHeight = height
			override val logoOffsetLeft = 0.dp
			override val logoOffsetTop = logoOffsetLeft
			override val logoWidth = logoHeight
			/**
			 * The smaller presets use tighter rounding: 8.dp down to 32.dp, 6.dp at 28 and 22, and
			 * 4.dp at 18.
			 */
			override val rounding:Dp = 6.dp
			override val width = logoWidth
		}

		@Immutable
		object Shutu : BaseSize() {
			override val height = 22.dp
			override val logoHeight = height
			override val logoOffsetLeft = 0.dp
			override val logoOffsetTop = logoOffsetLeft
			override val logoWidth = logoHeight
			override val rounding:Dp = 6.dp
			override val width = logoWidth
		}

		@Immutable
		object Zellu : BaseSize() {
			override val height = 18.dp
			override val logoHeight = height
			override val logoOffsetLeft = 0.dp
			override val logoOffsetTop = logoOffsetLeft
			override val logoWidth = logoHeight
			override val rounding:Dp = 4.dp
			override val width = logoWidth
		}

		/**
		 * Keys are lowercase and Size has no valueOf, so callers must pass lowercase keys
		 * themselves; all["Azom"] returns null while all["azom"] returns Azom.
		 */
		val all by lazy { mapOf<String, BaseSize>("azom" to Azom, "alors" to Alors, "okita" to Okita, "rasro" to Rasro, "shutu" to Shutu, "zellu" to Zellu) }
	}//there are 6 sizes


	/** Brand. Determines the logo icon. */
	@Immutable
	object Brand{
		@Immutable
		open class BaseBrand{
			/**
			 * NOTHING is only a fallback, since each of the eight brand objects overrides it.
			 */
			open val logoIconData:SoleaTypedItem = SoleaTypedItem.NOTHING
		}

		@Immutable
		object Amediateka : BaseBrand() {
			override val logoIconData = SoleaTypedItem.subscription_amediateka
		}

		@Immutable
		object Currency_ruble : BaseBrand() {
			override val logoIconData = SoleaTypedItem.currency_ruble
		}

		@Immutable
		object Ivi : BaseBrand() {
			override val logoIconData = SoleaTypedItem.reposition_subscription_ivi
		}

		@Immutable
		object Paramount : BaseBrand() {
			override val logoIconData = SoleaTypedItem.subscription_paramount
		}

		@Immutable
		object Pull : BaseBrand() {
			override val logoIconData = SoleaTypedItem.subscription_pull
		}

		@Immutable
		object Reposition_ivi : BaseBrand() {
			override val logoIconData = SoleaTypedItem.subscription_reposition_ivi
		}

		@Immutable
		object Start : BaseBrand() {
			override val logoIconData = SoleaTypedItem.subscription_start
		}

		@Immutable
		object Tv : BaseBrand() {
			override val logoIconData = SoleaTypedItem.subscription_tv
		}

		val all by lazy { mapOf<String, BaseBrand>("ivi" to Ivi, "reposition_ivi" to Reposition_ivi, "start" to Start, "amediateka" to Amediateka, "paramount" to Paramount, "tv" to Tv, "pull" to Pull, "currency_ruble" to Currency_ruble) }
		@JvmStatic
		fun valueOf(value:String):BaseBrand?{ return all[value.lowercase()] }
	}//there are 8 brands


	/** Style. Sets the fill color and the logo color key. */
	@Immutable
	object Style{
		@Immutable
		open class BaseStyle{
			/**
			 * These defaults match Danika exactly, so Danika renders the same as an un-overridden
			 * BaseStyle: no fill, with the logo color key left as bypass.
			 */
			open val logoColorKey:SoleaColors = SoleaColors.bypass
			open val fillColor = Color.Transparent
		}

		@Immutable
		object Danika : BaseStyle() {
			override val logoColorKey:SoleaColors = SoleaColors.bypass
			override val fillColor = Color.Transparent
		}

		@Immutable
		object Erwin : BaseStyle() {
			override val logoColorKey:SoleaColors = SoleaColors.black
			/**
			 * The fill is read from the DsColor token once, when this object is first initialized.
			 */
			override val fillColor = DsColor.sofia.color
		}

		@Immutable
		object Gwyn : BaseStyle() {
			override val logoColorKey:SoleaColors = SoleaColors.white
			override val fillColor = Color(0x8E1F1B2E)
		}

		@Immutable
		object Linus : BaseStyle() {
			override val logoColorKey:SoleaColors = SoleaColors.bypass
			override val fillColor = DsColor.madrid.color
		}

		@Immutable
		object Mawu : BaseStyle() {
			override val logoColorKey:SoleaColors = SoleaColors.white
			override val fillColor = DsColor.pattani.color
		}

		val all by lazy { mapOf<String, BaseStyle>("linus" to Linus, "erwin" to Erwin, "mawu" to Mawu, "gwyn" to Gwyn, "danika" to Danika) }
		@JvmStatic
		fun valueOf(value:String):BaseStyle?{ return all[value.lowercase()] }
	}//there are 5 styles

}
