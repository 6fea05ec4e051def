/*
 * Defines a fixed catalogue of progress-bar appearance tokens: bar thicknesses and roundings, fill
 * direction and gravity, point markers, and fill colours with an optional shadow. Size, Direction
 * and Style each pair an open base class, whose constructor defaults cascade from one parameter to
 * the next, with singleton objects that fix concrete values and a lazily built map from lowercase
 * string keys to those singletons. A caller picks one entry per group, by object or by key, plus a
 * Narrow instance, and combines them. Nothing here holds mutable state, and each map is built only
 * on first read.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsProgressBar {
	@Immutable
	object Size {
		/**
		 * Each default reads the parameter before it, so an omitted value inherits down the chain
		 * thickness, buffer, back, value thickness, then hover, back, value, buffer rounding; for
		 * example BaseSize(thickness = 3.dp) yields 3.dp for all eight properties.
		 */
		@Immutable
		open class BaseSize(
			open val thickness: Dp = 0.dp,
			open val bufferBarThickness: Dp = thickness,
			open val backBarThickness: Dp = bufferBarThickness,
			open val valueBarThickness: Dp = backBarThickness,
			open val hoverBarRoundingWhenEnabled: Dp = valueBarThickness,
			open val backBarRoundingWhenEnabled: Dp = hoverBarRoundingWhenEnabled,
			open val valueBarRoundingWhenEnabled: Dp = backBarRoundingWhenEnabled,
			open val bufferBarRoundingWhenEnabled: Dp = valueBarRoundingWhenEnabled,
		)

		/**
		 * Only thickness is given for the bars, so buffer, back and value bar thickness all
		 * resolve to 4.dp through the default chain; the four roundings are set explicitly to
		 * 2.dp, half the thickness.
		 */
		@Immutable
		object Kuzig: BaseSize(
			thickness = 4.dp,
			hoverBarRoundingWhenEnabled = 2.dp,
			backBarRoundingWhenEnabled = 2.dp,
			valueBarRoundingWhenEnabled = 2.dp,
			bufferBarRoundingWhenEnabled = 2.dp,
		)

		/**
		 * Same pattern as Kuzig at half scale: every bar resolves to 2.dp thick and each rounding
		 * is 1.dp.
		 */
		@Immutable
		object Akag: BaseSize(
			thickness = 2.dp,
			hoverBarRoundingWhenEnabled = 1.dp,
			backBarRoundingWhenEnabled = 1.dp,
			valueBarRoundingWhenEnabled = 1.dp,
			bufferBarRoundingWhenEnabled = 1.dp,
		)

		/**
		 * Unlike the other sizes, the bars differ here: the value bar is 4.dp with 2.dp rounding
		 * while the buffer and back bars are 2.dp with 1.dp rounding, so the value bar is thicker
		 * than the bars behind it.
		 */
		@Immutable
		object Wisarg: BaseSize(
			thickness = 4.dp,
			bufferBarThickness = 2.dp,
			backBarThickness = 2.dp,
			valueBarThickness = 4.dp,
			hoverBarRoundingWhenEnabled = 1.dp,
			backBarRoundingWhenEnabled = 1.dp,
			valueBarRoundingWhenEnabled = 2.dp,
			bufferBarRoundingWhenEnabled = 1.dp,
		)

		/**
		 * Keys are the object names in lowercase; Map.get returns null for any other string,
		 * including different casing. The map is built once on first access and then reused.
		 */
		val all: Map<String, BaseSize> by lazy {
			mapOf(
				"akag" to Akag,
				"kuzig" to Kuzig,
				"wisarg" to Wisarg,
			)
		}
	}

	@Immutable
	object Direction {
		/**
		 * Gravity is carried as plain strings, so nothing ties a value to a known set; producers
		 * and consumers must agree on the spelling.
		 */
		@Immutable
		open class BaseDirection(
			open val isVertical: Boolean = false,
			open val hoverBarGravityAlong: String = "",
			open val valueBarGravityAlong: String = "",
			open val bufferBarGravityAlong: String = "",
		)

		@Immutable
		object LeftToRight: BaseDirection(
			isVertical = false,
			hoverBarGravityAlong = "start",
			valueBarGravityAlong = "start",
			bufferBarGravityAlong = "start",
		)

		/**
		 * Vertical layout whose three bars anchor at "end" rather than the "start" used by
		 * LeftToRight.
		 */
		@Immutable
		object BottomToTop: BaseDirection(
			isVertical = true,
			hoverBarGravityAlong = "end",
			valueBarGravityAlong = "end",
			bufferBarGravityAlong = "end",
		)

		/**
		 * Same lookup rules as Size.all: lowercase keys, and null for a key that is not listed.
		 */
		val all: Map<String, BaseDirection> by lazy {
			mapOf(
				"lefttoright" to LeftToRight,
				"bottomtotop" to BottomToTop,
			)
		}
	}

	/**
	 * Across-axis gravities default to "center"; point lengths cascade adPointLength,
	 * adPointThickness, titrePointLength, titrePointThickness, so a lone adPointLength = 6.dp
	 * makes all four 6.dp while the two roundings stay 2.dp and 0.dp.
	 */
	@Immutable
	open class Narrow(
		open val hoverBarGravityAcross: String = "center",
		open val valueBarGravityAcross: String = "center",
		open val bufferBarGravityAcross: String = "center",
		open val adPointLength: Dp = 4.dp,
		open val adPointThickness: Dp = adPointLength,
		open val adPointRounding: Dp = 2.dp,
		open val titrePointLength: Dp = adPointThickness,
		open val titrePointThickness: Dp = titrePointLength,
		open val titrePointRounding: Dp = 0.dp,
		open val adPointFillColor: Color = DsColor.rome.color,
		open val titrePointFillColor: Color = Color(0x3dffffff),
	)

	/**
	 * Passes exactly the values Narrow's defaults already produce, so its properties match
	 * Narrow(); it is still a separate singleton, and since Narrow is not a data class, == between
	 * them compares identity.
	 */
	@Immutable
	object Wide: Narrow(
		hoverBarGravityAcross = "center",
		valueBarGravityAcross = "center",
		bufferBarGravityAcross = "center",
		adPointLength = 4.dp,
		adPointThickness = 4.dp,
		adPointRounding = 2.dp,
		titrePointLength = 4.dp,
		titrePointThickness = 4.dp,
		titrePointRounding = 0.dp,
		adPointFillColor = DsColor.rome.color,
		titrePointFillColor = Color(0x3dffffff),
	)

	/**
	 * narrow builds one Narrow() on first read and caches it; wide returns the Wide singleton,
	 * typed as Narrow so callers can use the two interchangeably.
	 */
	val narrow: Narrow by lazy { Narrow() }
	val wide: Narrow by lazy { Wide }

	@Immutable
	object Style {
		/**
		 * Fill colours cascade hover, back, value, buffer, so BaseStyle() is fully transparent and
		 * the value bar has no shadow unless one is passed.
		 */
		@Immutable
		open class BaseStyle(
			open val hoverBarFillColor: Color = Color.Transparent,
			open val backBarFillColor: Color = hoverBarFillColor,
			open val valueBarFillColor: Color = backBarFillColor,
			open val bufferBarFillColor: Color = valueBarFillColor,
			open val valueBarShadow: DsShadow = DsShadow.NO_SHADOW,
		)

		/**
		 * Every named style below sets all five properties explicitly, so none relies on the
		 * cascade; all but Hube share hover and buffer fill Color(0x28ffffff) and vary only in
		 * back and value fills.
		 */
		@Immutable
		object Somnieh: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x3dffffff),
			valueBarFillColor = DsColor.rome.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Baznur: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x28ffffff),
			valueBarFillColor = DsColor.berbera.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Gongol: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x3dffffff),
			valueBarFillColor = DsColor.axum.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Ubbor: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x3dffffff),
			valueBarFillColor = DsColor.dublin.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Gabda: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x3dffffff),
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Zenussi: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x3dffffff),
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Bobnon: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.kano.color,
			valueBarFillColor = DsColor.sofia.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Gogyas: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.varna.color,
			valueBarFillColor = DsColor.berbera.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Musta: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.varna.color,
			valueBarFillColor = DsColor.dublin.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Ussor: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.ibiza.color,
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Agu: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.varna.color,
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		/**
		 * Same fills as Agu; the only difference is a shadow under the value bar, blurred 20.dp,
		 * offset 4.dp on y and none on x, tinted with the same madrid colour as the value fill.
		 */
		@Immutable
		object Domyu: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.varna.color,
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = object : DsShadow() {
				override val blurRadius: Dp = 20.dp
				override val color: Color = DsColor.madrid.color
				override val offsetX: Dp = 0.dp
				override val offsetY: Dp = 4.dp
			},
		)

		@Immutable
		object Elbu: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.berbera.color,
			valueBarFillColor = DsColor.rome.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Bunbu: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x51a5a1b2),
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Gaallo: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x517e798f),
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Omlier: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x51a5a1b2),
			valueBarFillColor = DsColor.axum.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Nullon: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x517e798f),
			valueBarFillColor = DsColor.dublin.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		/**
		 * This value-fill literal exceeds the Int range, so it is written unsigned and converted
		 * to Long for the Color constructor instead of being passed as an Int like the other
		 * literals.
		 */
		@Immutable
		object Isloh: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = Color(0x14ffffff),
			valueBarFillColor = Color(0xb7ffffffu.toLong()),
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		@Immutable
		object Woga: BaseStyle(
			hoverBarFillColor = Color(0x28ffffff),
			backBarFillColor = DsColor.sofia.color,
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x28ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		/**
		 * The only style whose hover and buffer fills differ from the shared Color(0x28ffffff);
		 * both use Color(0x66ffffff) here.
		 */
		@Immutable
		object Hube: BaseStyle(
			hoverBarFillColor = Color(0x66ffffff),
			backBarFillColor = Color(0x51ffffff),
			valueBarFillColor = DsColor.madrid.color,
			bufferBarFillColor = Color(0x66ffffff),
			valueBarShadow = DsShadow.NO_SHADOW,
		)

		/**
		 * Twenty entries, one per style object, keyed by lowercase name; looking up an absent key
		 * yields null rather than a default style.
		 */
		val all: Map<String, BaseStyle> by lazy {
			mapOf(
				"somnieh" to Somnieh,
				"baznur" to Baznur,
				"gongol" to Gongol,
				"ubbor" to Ubbor,
				"gabda" to Gabda,
				"zenussi" to Zenussi,
				"bobnon" to Bobnon,
				"gogyas" to Gogyas,
				"musta" to Musta,
				"ussor" to Ussor,
				"agu" to Agu,
				"domyu" to Domyu,
				"elbu" to Elbu,
				"bunbu" to Bunbu,
				"gaallo" to Gaallo,
				"omlier" to Omlier,
				"nullon" to Nullon,
				"isloh" to Isloh,
				"woga" to Woga,
				"hube" to Hube,
			)
		}
	}

}
