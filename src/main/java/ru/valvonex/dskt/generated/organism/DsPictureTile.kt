/*
 * Holds the style values for a picture tile: box shadow, caption text colour, overlay gradient and
 * fill colour, each chosen by whether the tile is selected and by its TouchState. Narrow stores
 * one open value per selection-and-state pair and four lambdas that pick among them. Wide
 * subclasses Narrow and overrides only the stored values, so the inherited lambdas return Wide's
 * values. Size maps five string keys to size objects, each carrying a DsTypo entry and in two
 * cases an avatar size.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
public object DsPictureTile {
    /**
     * Built on first access by a synchronized lazy, so every caller shares one Narrow instance and
     * its anonymous shadow and gradient objects.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is already a singleton object; the lazy only defers touching it, and therefore running
     * its initializers, until first read.
     */
    public val wide: Wide by lazy { Wide }

/**
 * Open so that Wide can replace any stored value; the lambdas call the properties through their
 * open getters when invoked, not when built, so an override changes what they return.
 */
@Immutable
public open class Narrow()
{
	public open val unselectedDefaultBoxShadow : DsShadow = DsShadow.NO_SHADOW
	/**
	 * Copies whatever the getter returns at construction time, so it stays equal to the default
	 * only if both are initialized in this order and neither is overridden alone.
	 */
	public open val unselectedFocusedBoxShadow : DsShadow = unselectedDefaultBoxShadow
	public open val unselectedPressedBoxShadow : DsShadow = unselectedFocusedBoxShadow
	/**
	 * The three selected shadows share offset 0 by 4 dp and a 16 dp blur and differ only in their
	 * colour constants.
	 */
	public open val selectedDefaultBoxShadow : DsShadow = object : DsShadow() {

		override val offsetX : Dp = 0.dp
		override val offsetY : Dp = 4.dp
        override val blurRadius: Dp = 16.dp
        override val color: Color = Color(1365203079)
    }

	public open val selectedFocusedBoxShadow : DsShadow = object : DsShadow() {

		override val offsetX : Dp = 0.dp
		override val offsetY : Dp = 4.dp
        override val blurRadius: Dp = 16.dp
        override val color: Color = Color(1365794963)
    }

	public open val selectedPressedBoxShadow : DsShadow = object : DsShadow() {

		override val offsetX : Dp = 0.dp
		override val offsetY : Dp = 4.dp
        override val blurRadius: Dp = 16.dp
        override val color: Color = Color(1364611195)
    }

	/**
	 * Checks the six selection-and-state pairs in turn; for example (false, TouchState.Touched)
	 * fails the three selected branches and the Idle and Focused ones before matching
	 * unselectedPressedBoxShadow. Any other TouchState also falls through to
	 * unselectedPressedBoxShadow.
	 */
	public open val boxShadowByState : (Boolean, TouchState) -> DsShadow = { selected: Boolean, state: TouchState ->
        if (selected && state == TouchState.Idle) {
            selectedDefaultBoxShadow
        } else if (selected && state == TouchState.Focused) {
            selectedFocusedBoxShadow
        } else if (selected && state == TouchState.Touched) {
            selectedPressedBoxShadow
        }
        else if (!selected && state == TouchState.Idle) {
            unselectedDefaultBoxShadow
        } else if (!selected && state == TouchState.Focused) {
            unselectedFocusedBoxShadow
        } else if (!selected && state == TouchState.Touched) {
            unselectedPressedBoxShadow
        }
        else unselectedPressedBoxShadow
    }

	/**
	 * Caption colour depends only on selection here: all three unselected states use one DsColor
	 * entry and all three selected states another.
	 */
	public open val unselectedDefaultCaptionTextColor : Color = DsColor.axum.color
	public open val unselectedFocusedCaptionTextColor : Color = DsColor.axum.color
	public open val unselectedPressedCaptionTextColor : Color = DsColor.axum.color
	public open val selectedDefaultCaptionTextColor : Color = DsColor.sofia.color
	public open val selectedFocusedCaptionTextColor : Color = DsColor.sofia.color
	public open val selectedPressedCaptionTextColor : Color = DsColor.sofia.color
	/**
	 * Same branch order and fallback as boxShadowByState, returning the caption colour fields
	 * instead.
	 */
	public open val captionTextColorByState : (Boolean, TouchState) -> Color = { selected: Boolean, state: TouchState ->
        if (selected && state == TouchState.Idle) {
            selectedDefaultCaptionTextColor
        } else if (selected && state == TouchState.Focused) {
            selectedFocusedCaptionTextColor
        } else if (selected && state == TouchState.Touched) {
            selectedPressedCaptionTextColor
        }
        else if (!selected && state == TouchState.Idle) {
            unselectedDefaultCaptionTextColor
        } else if (!selected && state == TouchState.Focused) {
            unselectedFocusedCaptionTextColor
        } else if (!selected && state == TouchState.Touched) {
            unselectedPressedCaptionTextColor
        }
        else unselectedPressedCaptionTextColor
    }

	/**
	 * Unselected tiles get no overlay; the focused and pressed values chain to the default the
	 * same way as the unselected shadows.
	 */
	public open val unselectedDefaultBoxOverlayGradient : DsGradient = DsGradient.NO_GRADIENT
	public open val unselectedFocusedBoxOverlayGradient : DsGradient = unselectedDefaultBoxOverlayGradient
	public open val unselectedPressedBoxOverlayGradient : DsGradient = unselectedFocusedBoxOverlayGradient
	/**
	 * All three selected gradients hold the same values: start and end points share y 0.5 and run
	 * x from 0 to 1, at an angle of 90. Each is still a separate anonymous object, so they are not
	 * the same instance.
	 */
	public open val selectedDefaultBoxOverlayGradient : DsGradient = object : DsGradient() {

		override val startColor : Color = Color(3814746)
		override val endColor : Color = DsColor.tanga.color
		override val startPoint : Array<Float> = arrayOf(0.0f, 0.5f)
		override val endPoint : Array<Float> = arrayOf(1.0f, 0.5f)
        override val angle: Float = 90.0f
    }

	public open val selectedFocusedBoxOverlayGradient : DsGradient = object : DsGradient() {

		override val startColor : Color = Color(3814746)
		override val endColor : Color = DsColor.tanga.color
		override val startPoint : Array<Float> = arrayOf(0.0f, 0.5f)
		override val endPoint : Array<Float> = arrayOf(1.0f, 0.5f)
        override val angle: Float = 90.0f
    }

	public open val selectedPressedBoxOverlayGradient : DsGradient = object : DsGradient() {

		override val startColor : Color = Color(3814746)
		override val endColor : Color = DsColor.tanga.color
		override val startPoint : Array<Float> = arrayOf(0.0f, 0.5f)
		override val endPoint : Array<Float> = arrayOf(1.0f, 0.5f)
        override val angle: Float = 90.0f
    }

	/**
	 * Same branch order and fallback as the other lambdas; an unselected tile in any state yields
	 * NO_GRADIENT unless a subclass overrides those fields.
	 */
	public open val boxOverlayGradientByState : (Boolean, TouchState) -> DsGradient = { selected: Boolean, state: TouchState ->
        if (selected && state == TouchState.Idle) {
            selectedDefaultBoxOverlayGradient
        } else if (selected && state == TouchState.Focused) {
            selectedFocusedBoxOverlayGradient
        } else if (selected && state == TouchState.Touched) {
            selectedPressedBoxOverlayGradient
        }
        else if (!selected && state == TouchState.Idle) {
            unselectedDefaultBoxOverlayGradient
        } else if (!selected && state == TouchState.Focused) {
            unselectedFocusedBoxOverlayGradient
        } else if (!selected && state == TouchState.Touched) {
            unselectedPressedBoxOverlayGradient
        }
        else unselectedPressedBoxOverlayGradient
    }

	/**
	 * The default states come from DsColor entries, while focused and pressed use fixed ARGB
	 * constants passed to the Color constructor.
	 */
	public open val unselectedDefaultBoxFillColor : Color = DsColor.varna.color
	public open val unselectedFocusedBoxFillColor : Color = Color(4280820539)
	public open val unselectedPressedBoxFillColor : Color = Color(4279636769)
	public open val selectedDefaultBoxFillColor : Color = DsColor.jaffa.color
	public open val selectedFocusedBoxFillColor : Color = Color(4285030547)
	public open val selectedPressedBoxFillColor : Color = Color(4283846779)
	/**
	 * For (true, TouchState.Focused) the first test fails on state, the second matches, and
	 * selectedFocusedBoxFillColor is returned; unknown states get unselectedPressedBoxFillColor.
	 */
	public open val boxFillColorByState : (Boolean, TouchState) -> Color = { selected: Boolean, state: TouchState ->
        if (selected && state == TouchState.Idle) {
            selectedDefaultBoxFillColor
        } else if (selected && state == TouchState.Focused) {
            selectedFocusedBoxFillColor
        } else if (selected && state == TouchState.Touched) {
            selectedPressedBoxFillColor
        }
        else if (!selected && state == TouchState.Idle) {
            unselectedDefaultBoxFillColor
        } else if (!selected && state == TouchState.Focused) {
            unselectedFocusedBoxFillColor
        } else if (!selected && state == TouchState.Touched) {
            unselectedPressedBoxFillColor
        }
        else unselectedPressedBoxFillColor
    }
}

/**
 * Redeclares every stored value with the same sources as Narrow and keeps the four inherited
 * lambdas, which read these overrides after construction.
 */
@Immutable
public object Wide : Narrow()
{
	override val unselectedDefaultBoxShadow : DsShadow = DsShadow.NO_SHADOW
	/**
	 * Must stay below unselectedDefaultBoxShadow: subclass fields are set in declaration order, so
	 * reading the default getter earlier would see a field not yet assigned.
	 */
	override val unselectedFocusedBoxShadow : DsShadow = unselectedDefaultBoxShadow
	override val unselectedPressedBoxShadow : DsShadow = unselectedFocusedBoxShadow
	override val selectedDefaultBoxShadow : DsShadow = object : DsShadow() {

		override val offsetX : Dp = 0.dp
		override val offsetY : Dp = 4.dp
        override val blurRadius: Dp = 16.dp
        override val color: Color = Color(1365203079)
    }

	override val selectedFocusedBoxShadow : DsShadow = object : DsShadow() {

		override val offsetX : Dp = 0.dp
		override val offsetY : Dp = 4.dp
        override val blurRadius: Dp = 16.dp
        override val color: Color = Color(1365794963)
    }

	override val selectedPressedBoxShadow : DsShadow = object : DsShadow() {

		override val offsetX : Dp = 0.dp
		override val offsetY : Dp = 4.dp
        override val blurRadius: Dp = 16.dp
        override val color: Color = Color(1364611195)
    }

	override val unselectedDefaultCaptionTextColor : Color = DsColor.axum.color
	override val unselectedFocusedCaptionTextColor : Color = DsColor.axum.color
	override val unselectedPressedCaptionTextColor : Color = DsColor.axum.color
	override val selectedDefaultCaptionTextColor : Color = DsColor.sofia.color
	override val selectedFocusedCaptionTextColor : Color = DsColor.sofia.color
	override val selectedPressedCaptionTextColor : Color = DsColor.sofia.color

	override val unselectedDefaultBoxOverlayGradient : DsGradient = DsGradient.NO_GRADIENT
	override val unselectedFocusedBoxOverlayGradient : DsGradient = unselectedDefaultBoxOverlayGradient
	/**
	 * Reads unselectedFocusedBoxOverlayGradient from this object, so the chain depends on the two
	 * lines above keeping their order.
	 */
	override val unselectedPressedBoxOverlayGradient : DsGradient = unselectedFocusedBoxOverlayGradient
	override val selectedDefaultBoxOverlayGradient : DsGradient = object : DsGradient() {

		override val startColor : Color = Color(3814746)
		override val endColor : Color = DsColor.tanga.color
		override val startPoint : Array<Float> = arrayOf(0.0f, 0.5f)
		override val endPoint : Array<Float> = arrayOf(1.0f, 0.5f)
        override val angle: Float = 90.0f
    }

	override val selectedFocusedBoxOverlayGradient : DsGradient = object : DsGradient() {

		override val startColor : Color = Color(3814746)
		override val endColor : Color = DsColor.tanga.color
		override val startPoint : Array<Float> = arrayOf(0.0f, 0.5f)
		override val endPoint : Array<Float> = arrayOf(1.0f, 0.5f)
        override val angle: Float = 90.0f
    }

	override val selectedPressedBoxOverlayGradient : DsGradient = object : DsGradient() {

		override val startColor : Color = Color(3814746)
		override val endColor : Color = DsColor.tanga.color
		override val startPoint : Array<Float> = arrayOf(0.0f, 0.5f)
		override val endPoint : Array<Float> = arrayOf(1.0f, 0.5f)
        override val angle: Float = 90.0f
    }

	/**
	 * Fill colours match Narrow's exactly; changing one class does not change the other, because
	 * each declares its own values.
	 */
	override val unselectedDefaultBoxFillColor : Color = DsColor.varna.color
	override val unselectedFocusedBoxFillColor : Color = Color(4280820539)
	override val unselectedPressedBoxFillColor : Color = Color(4279636769)
	override val selectedDefaultBoxFillColor : Color = DsColor.jaffa.color
	override val selectedFocusedBoxFillColor : Color = Color(4285030547)
	override val selectedPressedBoxFillColor : Color = Color(4283846779)
}

/**
 * Nested in DsPictureTile, so it is reached as DsPictureTile.Size alongside the two layout
 * variants.
 */
@Immutable
public object Size
{
	// Built once on first read; lookup by an absent key returns null, and the map is read-only, so
	// new sizes must be added here by hand.
	public val all: Map<String, BaseSize> by lazy {
			mapOf(
			"morys" to Morys,
			"raphe" to Raphe,
			"welby" to Welby,
			"powell" to Powell,
			"agnes" to Agnes,
			)
		}

	// Open and empty so that the map can hold all five size objects under one type; callers must
	// cast to reach their fields.
	@Immutable
	public open class BaseSize()

	@Immutable
	public object Morys : BaseSize() {

		public val amete = DsTypo.amete
	}
	@Immutable
	public object Raphe : BaseSize() {

		public val amete = DsTypo.amete
	}
	@Immutable
	public object Welby : BaseSize() {

		public val amete = DsTypo.amete
	}
	@Immutable
	public object Powell : BaseSize() {

		/**
		 * Only Powell and Agnes carry an avatar size, taken from DsAvatar.Size, so code reading it
		 * must handle the other three sizes separately.
		 */
		public val avatarSize = DsAvatar.Size.Cloven
		public val amete = DsTypo.amete
	}
	@Immutable
	public object Agnes : BaseSize() {

		public val avatarSize = DsAvatar.Size.Eros
		public val amete = DsTypo.amete
	}
}
}
