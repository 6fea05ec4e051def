/*
 * Holds the visual settings for a tile component as a tree of immutable singletons. DsTile.Narrow
 * and its subclass Wide carry bulb, outline, scale and timing values. Style carries a bulb light
 * color. Type carries per-family dimensions, caption settings and fill and icon colors. Each
 * holder exposes stored properties plus lambda lookups that map a TouchState, and for some a
 * selected flag, to one of those properties when called. Each Type family chooses its Narrow or
 * Wide object through byWidth at a 600.dp cut-off, and Type.all lists all ten family objects.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsTile {
    
    /**
     * Built on first read and cached after that. The anonymous subclass overrides nothing, so
     * every value is a Narrow default; for example, bulbOffsetY copies bulbOffsetX and comes to
     * 6.dp. Kotlin exposes a public anonymous object by its supertype, so callers see this as
     * Narrow.
     */
    val narrow by lazy {
        
                    object : Narrow () {
        
        
        }
        
    }

    /**
     * Returns the Wide singleton itself, so DsTile.wide and DsTile.Wide are the same instance; the
     * lazy wrapper only gives it the same access shape as narrow.
     */
    val wide by lazy {
        Wide
    }
        
    /**
     * Open base for tile-wide settings. Several properties copy an earlier one when the instance
     * is built: defaultOutlineColor feeds focusedOutlineColor, which feeds pressedOutlineColor, so
     * all three are Transparent. The lookup lambdas read properties each time they run, not when
     * they are created, so a subclass's overrides show through them.
     */
    @Immutable
    open class Narrow
    {
        // A getter recomputed on every read rather than a stored value; Wide replaces it with a
        // stored true, so both give true.
        open val bulbIsShadowEnabled
            get() = true
    
        // bulbOffsetY copies this on the next line, so in a plain Narrow both offsets are 6.dp;
        // changing this value alone moves the bulb on both axes.
        open val bulbOffsetX = 6.dp
    
        open val bulbOffsetY = bulbOffsetX
    
        // Bulb size and, further down, bulb styles are entries from DsBulb and are passed through
        // as they are; no lookup here derives anything from the size.
        open val bulbSizeData = DsBulb.Size.Mukos
    
        open val defaultOutlineColor = Color.Transparent
    
        // Idle, focused and pressed scale factors are all 1f, so scaleRatioByState returns 1f for
        // any state until one of them is overridden.
        open val defaultScaleRatio = 1f
    
        // A single value for the disabled case, 0.32f as written; it does not depend on
        // TouchState, and no lookup lambda here covers it.
        open val disabledGlobalOpacity = 0.32f
    
        open val focusedOutlineColor = defaultOutlineColor
    
        open val focusedScaleRatio = 1f
    
        // outlineThickness copies this offset, so both are 0.dp here and in Wide.
        open val outlineOffset = 0.dp
    
        open val outlineThickness = outlineOffset
    
        open val pressedOutlineColor = focusedOutlineColor
    
        open val pressedScaleRatio = 1f
    
        // Bulb style chain: selectedDefault feeds selectedFocused, which feeds selectedPressed,
        // which feeds unselectedDefault, and so on down to unselectedPressed, so all six resolve
        // to DsBulb.Style.Dwafa.
        open val selectedDefaultBulbStyle = DsBulb.Style.Dwafa
    
        // Keys are independent string literals, not derived from the style properties, so changing
        // a style leaves its key as it was; all six keys hold "dwafa".
        open val selectedDefaultBulbStyleKey = "dwafa"
    
        open val selectedFocusedBulbStyle = selectedDefaultBulbStyle
    
        open val selectedFocusedBulbStyleKey = "dwafa"
    
        open val selectedPressedBulbStyle = selectedFocusedBulbStyle
    
        open val selectedPressedBulbStyleKey = "dwafa"
    
        // transitionDurationIn is 80 and transitionDurationOut is 400, both plain Ints with no
        // unit attached here; no lookup in this file reads them.
        open val transitionDurationIn = 80
    
        open val transitionDurationOut = 400
    
        open val unselectedDefaultBulbStyle = selectedPressedBulbStyle
    
        open val unselectedDefaultBulbStyleKey = "dwafa"
    
        open val unselectedFocusedBulbStyle = unselectedDefaultBulbStyle
    
        open val unselectedFocusedBulbStyleKey = "dwafa"
    
        open val unselectedPressedBulbStyle = unselectedFocusedBulbStyle
    
        open val unselectedPressedBulbStyleKey = "dwafa"
    
    
        // Idle gives defaultScaleRatio, Focused gives focusedScaleRatio and Touched gives
        // pressedScaleRatio. Any other TouchState value also falls to pressedScaleRatio. This
        // lambda is created during Narrow's constructor, before Wide's own fields are set, yet a
        // call on DsTile.Wide still returns Wide's numbers, because the getters run only at call
        // time.
        val scaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Idle -> defaultScaleRatio
                TouchState.Focused -> focusedScaleRatio
                TouchState.Touched  -> pressedScaleRatio
                else -> pressedScaleRatio
            }
        }
    
        // Checks run from top to bottom and the first match wins; for example, (true, Focused)
        // stops at the second branch and returns selectedFocusedBulbStyle. A state other than
        // Idle, Focused or Touched returns unselectedPressedBulbStyle even when selected is true.
        // The declared result type is DsBulb.Style.Dwafa, so every candidate property must keep
        // that type.
        val bulbStyleByState: (Boolean, TouchState) -> DsBulb.Style.Dwafa = { selected, state ->
            when {
                selected && state == TouchState.Idle -> selectedDefaultBulbStyle
                selected && state == TouchState.Focused -> selectedFocusedBulbStyle
                selected && state == TouchState.Touched  -> selectedPressedBulbStyle
                !selected && state == TouchState.Idle -> unselectedDefaultBulbStyle
                !selected && state == TouchState.Focused -> unselectedFocusedBulbStyle
                !selected && state == TouchState.Touched  -> unselectedPressedBulbStyle
                else -> unselectedPressedBulbStyle
            }
        }
    
        init {
        
            val bulbStyleKeyByState: (Boolean, TouchState) -> String = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedDefaultBulbStyleKey
                    selected && state == TouchState.Focused -> selectedFocusedBulbStyleKey
                    selected && state == TouchState.Touched  -> selectedPressedBulbStyleKey
                    !selected && state == TouchState.Idle -> unselectedDefaultBulbStyleKey
                    !selected && state == TouchState.Focused -> unselectedFocusedBulbStyleKey
                    !selected && state == TouchState.Touched  -> unselectedPressedBulbStyleKey
                    else -> unselectedPressedBulbStyleKey
                }
            }
        
    
        }
    
        // Three-way mapping over outline colors with the same fallback to the pressed value. With
        // the default chain all three are Transparent, so the result is Transparent for every
        // state.
        val outlineColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Idle -> defaultOutlineColor
                TouchState.Focused -> focusedOutlineColor
                TouchState.Touched  -> pressedOutlineColor
                else -> pressedOutlineColor
            }
        }
    }
    
    
    /**
     * Holds only a bulb light color. all is an anonymous BaseStyle with no overrides, and Aratus
     * overrides with the value the base already has, so both report SoleaColors.bypass.
     */
    @Immutable
    object Style
    {
        
        // Lazy and cached like DsTile.narrow; callers see it typed as BaseStyle.
        val all by lazy {

            object : BaseStyle()
            {
            }

        }
        
        // Open so that named styles can replace bulbStyleLightColor; the property holds a
        // SoleaColors value, not a Color.
        @Immutable
        open class BaseStyle {
            open val bulbStyleLightColor = SoleaColors.bypass
        }
        
        // Named style whose override repeats the base value, so Style.all and Aratus give the same
        // light color until this line changes.
        @Immutable
        object Aratus: BaseStyle() {
            override val bulbStyleLightColor = SoleaColors.bypass
        }
        
    }
    
    
    /**
     * Groups five tile families. Each family is an open class with a final byWidth and two nested
     * singletons, Narrow and Wide, that hold its concrete values.
     */
    @Immutable
    object Type
    {
        
        // Each family's Narrow and Wide objects, ten in all, built on first access. A new type
        // object is not included unless it is added here.
        val all by lazy {
            // The element type is inferred as BaseType, the nearest common supertype of the ten
            // objects, so callers reach only BaseType members without a cast.
            listOf(
                Compact.Narrow,
                Compact.Wide,
                Harma.Narrow,
                Harma.Wide,
                Regular.Narrow,
                Regular.Wide,
                Tornor.Narrow,
                Tornor.Wide,
                Arolf.Narrow,
                Arolf.Wide
            )
        }

        // Defaults for every family. With nothing overridden, the caption and fill colors chain
        // back to Transparent, the icon keys chain to SoleaColors.bypass, and every dimension
        // chains back to avatarOffsetBottom, 0.dp. These copies run inside BaseType's constructor,
        // before any subclass initializer, so a subclass that overrides only the head of a chain
        // does not pass its value down. The family objects below therefore override each link
        // themselves.
        @Immutable
        open class BaseType
        {
            

            // Caption colors for the three touch states, read by captionTextColorByState; focused
            // copies default and pressed copies focused.
            open val defaultCaptionTextColor = Color.Transparent

            open val focusedCaptionTextColor = defaultCaptionTextColor

            open val pressedCaptionTextColor = focusedCaptionTextColor


            // The fill colors continue the caption chain from pressedCaptionTextColor, so in the
            // base they also end up Transparent.
            open val selectedDefaultFillColor = pressedCaptionTextColor

            // Icon colors are SoleaColors keys rather than Color values, so iconColorKeyByState
            // returns a SoleaColors value.
            open val selectedDefaultIconColorKey = SoleaColors.bypass

            // Gradient for the selected state; unselectedFillGradient copies it, so in the base
            // both are DsGradient.NO_GRADIENT.
            open val selectedFillGradient = DsGradient.NO_GRADIENT

            open val selectedFocusedFillColor = selectedDefaultFillColor

            open val selectedFocusedIconColorKey = selectedDefaultIconColorKey

            open val selectedPressedFillColor = selectedFocusedFillColor

            open val selectedPressedIconColorKey = selectedFocusedIconColorKey

            open val unselectedDefaultFillColor = selectedPressedFillColor

            open val unselectedDefaultIconColorKey = selectedPressedIconColorKey

            open val unselectedFillGradient = selectedFillGradient
            
            open val unselectedFocusedFillColor = unselectedDefaultFillColor

            open val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey


            // Head of the dimension chain: height, iconOffsetBottom, iconSize, outlineRounding,
            // padBottom, padTop, padX and rounding each copy the one declared before them, so all
            // are 0.dp unless overridden.
            open val avatarOffsetBottom = 0.dp

            // A getter returning null, so the base type has no avatar size; every family object
            // replaces it with DsAvatar.Size.Snowey.
            open val avatarSizeData
                get() : DsAvatar.Size.BaseSize? = null


            // Getter defaults of 0 lines and a null typography; family objects override them with
            // stored values of 1 or 2 lines and DsTypo.amphiris or DsTypo.marynae.
            open val captionLineCountMax
                get() = 0

            open val captionTypo
                get() : DsTypo? = null


            // The dimension chain, as laid out here, means that overriding height in a subclass
            // does not change iconOffsetBottom or anything after it.
            open val height = avatarOffsetBottom

            open val iconOffsetBottom = height

            open val iconSize = iconOffsetBottom

            open val outlineRounding = iconSize

            open val padBottom = outlineRounding

            open val padTop = padBottom

            open val padX = padTop

            open val rounding = padX


            // Declared after the dimensions, but it only reads unselectedFocusedFillColor, which
            // is already set by then. Moving it above that property would read the property before
            // it is set.
            open val unselectedPressedFillColor = unselectedFocusedFillColor

            open val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
            
            
            // For Harma.Narrow, fillColorByState(false, Focused) skips the three selected branches
            // and returns unselectedFocusedFillColor, a fixed Color. A state outside the three
            // listed returns unselectedPressedFillColor, whatever selected is.
            val fillColorByState: (Boolean, TouchState) -> Color = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedDefaultFillColor
                    selected && state == TouchState.Focused -> selectedFocusedFillColor
                    selected && state == TouchState.Touched  -> selectedPressedFillColor
                    !selected && state == TouchState.Idle -> unselectedDefaultFillColor
                    !selected && state == TouchState.Focused -> unselectedFocusedFillColor
                    !selected && state == TouchState.Touched  -> unselectedPressedFillColor
                    else -> unselectedPressedFillColor
                }
            }
            
            init
            {
                
                val fillGradientByState: (Boolean) -> DsGradient = { selected ->
                    when {
                        selected  -> selectedFillGradient
                        else -> unselectedFillGradient
                    }
                }

            }
            
            // Ignores the selected flag. Every family object sets all three caption colors to
            // DsColor.sofia.color, so this returns that color for any state on those objects.
            val captionTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> defaultCaptionTextColor
                    TouchState.Focused -> focusedCaptionTextColor
                    TouchState.Touched  -> pressedCaptionTextColor
                    else -> pressedCaptionTextColor
                }
            }
        
            // In every family object the selected chain gives SoleaColors.white and the unselected
            // chain gives SoleaColors.axum. So for the three named states only the selected flag
            // changes the result, and the fallback branch gives axum.
            val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { selected, state ->
                when {
                    selected && state == TouchState.Idle -> selectedDefaultIconColorKey
                    selected && state == TouchState.Focused -> selectedFocusedIconColorKey
                    selected && state == TouchState.Touched  -> selectedPressedIconColorKey
                    !selected && state == TouchState.Idle -> unselectedDefaultIconColorKey
                    !selected && state == TouchState.Focused -> unselectedFocusedIconColorKey
                    !selected && state == TouchState.Touched  -> unselectedPressedIconColorKey
                    else -> unselectedPressedIconColorKey
                }
            }
            
            // The default returns the receiver unchanged. Each family class overrides it as final,
            // so its Narrow and Wide objects inherit the family's width switch instead of this
            // one.
            open fun byWidth(width: Dp): BaseType = this
     
        }
        
        // Harma.Narrow and Harma.Wide hold identical values as written, so switching between them
        // through byWidth gives a different object with the same properties.
        @Immutable
        open class Harma : BaseType()
        {
            /**
             * Inside this class, Narrow and Wide name the nested objects below, not DsTile's. For
             * example, 599.dp gives Harma.Narrow and 600.dp gives Harma.Wide. Because every Harma
             * object inherits this, Harma.Narrow.byWidth(720.dp) also returns Harma.Wide.
             */
            final override fun byWidth(width: Dp): BaseType =
                when {
                    width < 600.dp -> Narrow
                    else -> Wide
                }
            
            companion object
            
            /**
             * avatarOffsetBottom, 20.dp, heads the chain through iconOffsetBottom, padBottom,
             * padTop and padX, so all five are 20.dp. height, iconSize, outlineRounding and
             * rounding are set directly.
             */
            @Immutable
            object Narrow : Harma()
            {
                
                /**
                 * Read by iconOffsetBottom and, through it, by all padding, so changing this value
                 * moves the icon and changes the padding together.
                 */
                override val avatarOffsetBottom = 20.dp
                
                override val avatarSizeData = DsAvatar.Size.Snowey
                
                override val captionLineCountMax = 1
                
                /**
                 * Harma is the only family that uses amphiris in both of its objects; the caption
                 * is limited to one line.
                 */
                override val captionTypo = DsTypo.amphiris
                
                override val defaultCaptionTextColor = DsColor.sofia.color
                
                override val focusedCaptionTextColor = DsColor.sofia.color
                
                override val pressedCaptionTextColor = DsColor.sofia.color
                
                override val height = 112.dp
                
                override val iconOffsetBottom = avatarOffsetBottom
                
                override val iconSize = 32.dp
                
                override val outlineRounding = 0.dp
                
                override val padBottom = iconOffsetBottom
                
                override val padTop = padBottom
                
                override val padX = padTop
                
                override val rounding = 16.dp
                
                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                /**
                 * Each object builds its own anonymous DsGradient: angle 90f, endPoint (1f, 0.5f)
                 * and startPoint (0f, 0.5f), where startPoint reads endPoint[1]. endPoint must
                 * stay declared before startPoint, or that read would find no array yet.
                 */
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                /**
                 * The selected focused and pressed fills are Color literals, while
                 * selectedDefaultFillColor comes from DsColor.jaffa.
                 */
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey
                
                override val selectedPressedFillColor = Color(0xFF56507B)
                
                override val selectedPressedIconColorKey = selectedFocusedIconColorKey
                
                /**
                 * The unselected default comes from DsColor.varna and its focused and pressed
                 * variants are literals. unselectedFillGradient is NO_GRADIENT, so only the
                 * selected state carries a gradient.
                 */
                override val unselectedDefaultFillColor = DsColor.varna.color

                override val unselectedDefaultIconColorKey = SoleaColors.axum

                override val unselectedFillGradient = DsGradient.NO_GRADIENT
                
                override val unselectedFocusedFillColor = Color(0xFF28233B)
                
                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)
                
                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                
            }
            
            
            /**
             * Repeats Harma.Narrow value for value, including the 112.dp height, amphiris
             * typography and 20.dp padding; a change to one object is not reflected in the other.
             */
            @Immutable
            object Wide : Harma()
            {
                
                override val avatarOffsetBottom = 20.dp
                
                override val avatarSizeData = DsAvatar.Size.Snowey
                
                override val captionLineCountMax = 1
                
                override val captionTypo = DsTypo.amphiris
                
                override val defaultCaptionTextColor = DsColor.sofia.color
                
                override val focusedCaptionTextColor = DsColor.sofia.color
                
                override val pressedCaptionTextColor = DsColor.sofia.color
                
                override val height = 112.dp
                
                override val iconOffsetBottom = avatarOffsetBottom
                
                override val iconSize = 32.dp
                
                override val outlineRounding = 0.dp
                
                override val padBottom = iconOffsetBottom
                
                override val padTop = padBottom
                
                override val padX = padTop
                
                override val rounding = 16.dp
                
                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                /**
                 * A separate gradient instance from Harma.Narrow's, with the same angle, points
                 * and colors.
                 */
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey
                
                override val selectedPressedFillColor = Color(0xFF56507B)
                
                override val selectedPressedIconColorKey = selectedFocusedIconColorKey
                
                override val unselectedDefaultFillColor = DsColor.varna.color

                override val unselectedDefaultIconColorKey = SoleaColors.axum

                override val unselectedFillGradient = DsGradient.NO_GRADIENT

                override val unselectedFocusedFillColor = Color(0xFF28233B)
                
                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey

                override val unselectedPressedFillColor = Color(0xFF161321)
                
                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                
            }
            
        }
        
        
        // The two Compact objects differ in size: Narrow is 88.dp tall with marynae and 16.dp
        // vertical padding, and Wide is 108.dp with amphiris and 24.dp.
        @Immutable
        open class Compact : BaseType()
        {
            
            /**
             * Same 600.dp cut-off as the other families; for example, 360.dp gives Compact.Narrow.
             */
            final override fun byWidth(width: Dp): BaseType =
                when {
                    width < 600.dp -> Narrow
                    else -> Wide
                }
            
            companion object
            
            /**
             * Two chains meet here. padBottom, 16.dp, feeds padTop and then rounding, both 16.dp.
             * padX takes iconOffsetBottom, which takes avatarOffsetBottom, giving 8.dp.
             */
            @Immutable
            object Narrow : Compact()
            {

                override val avatarOffsetBottom = 8.dp

                override val avatarSizeData = DsAvatar.Size.Snowey

                override val captionLineCountMax = 1

                override val captionTypo = DsTypo.marynae

                override val defaultCaptionTextColor = DsColor.sofia.color

                override val focusedCaptionTextColor = DsColor.sofia.color

                override val pressedCaptionTextColor = DsColor.sofia.color

                override val height = 88.dp

                override val iconOffsetBottom = avatarOffsetBottom

                override val iconSize = 32.dp

                override val outlineRounding = 0.dp

                override val padBottom = 16.dp

                override val padTop = padBottom

                override val padX = iconOffsetBottom

                /**
                 * Because rounding copies padTop, which copies padBottom, changing padBottom here
                 * also changes padTop and the corner rounding.
                 */
                override val rounding = padTop

                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white

                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }

                override val selectedFocusedFillColor = Color(0xFF686093)

                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey

                override val selectedPressedFillColor = Color(0xFF56507B)

                override val selectedPressedIconColorKey = selectedFocusedIconColorKey

                override val unselectedDefaultFillColor = DsColor.varna.color
                
                override val unselectedDefaultIconColorKey = SoleaColors.axum

                override val unselectedFillGradient = DsGradient.NO_GRADIENT
                
                override val unselectedFocusedFillColor = Color(0xFF28233B)

                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)

                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                
            }
            
            
            /**
             * padBottom, 24.dp, feeds padTop, but rounding is set directly to 16.dp, so the larger
             * padding does not change the rounding.
             */
            @Immutable
            object Wide : Compact()
            {
                
                override val avatarOffsetBottom = 8.dp
                
                override val avatarSizeData = DsAvatar.Size.Snowey
                
                override val captionLineCountMax = 1
                
                /**
                 * Wide uses amphiris where Compact.Narrow uses marynae; both keep a one-line
                 * caption.
                 */
                override val captionTypo = DsTypo.amphiris
                
                override val defaultCaptionTextColor = DsColor.sofia.color
                
                override val focusedCaptionTextColor = DsColor.sofia.color
                
                override val pressedCaptionTextColor = DsColor.sofia.color
                
                /**
                 * 108.dp against Compact.Narrow's 88.dp.
                 */
                override val height = 108.dp
                
                override val iconOffsetBottom = avatarOffsetBottom
                
                override val iconSize = 32.dp
                
                override val outlineRounding = 0.dp
                
                override val padBottom = 24.dp
                
                override val padTop = padBottom
                
                override val padX = iconOffsetBottom
                
                override val rounding = 16.dp
                
                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey
                
                override val selectedPressedFillColor = Color(0xFF56507B)
                
                override val selectedPressedIconColorKey = selectedFocusedIconColorKey
                
                override val unselectedDefaultFillColor = DsColor.varna.color
                
                override val unselectedDefaultIconColorKey = SoleaColors.axum
                
                override val unselectedFillGradient = DsGradient.NO_GRADIENT
                
                override val unselectedFocusedFillColor = Color(0xFF28233B)
                
                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)
                
                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                        
            }
            
        }
        
        
        // Tornor.Narrow and Tornor.Wide hold identical values, both 88.dp tall with marynae, and
        // both match Compact.Narrow; byWidth still returns two distinct objects.
        @Immutable
        open class Tornor : BaseType()
        {
            
            /**
             * The comparison uses Dp's own ordering, so exactly 600.dp is not below the cut-off
             * and selects Wide.
             */
            final override fun byWidth(width: Dp): BaseType =
                when {
                    width < 600.dp -> Narrow
                    else -> Wide
                }
            
            companion object
            
            /**
             * padX follows iconOffsetBottom and so avatarOffsetBottom, giving 8.dp; rounding
             * follows padTop and so padBottom, giving 16.dp.
             */
            @Immutable
            object Narrow : Tornor()
            {

                override val avatarOffsetBottom = 8.dp

                override val avatarSizeData = DsAvatar.Size.Snowey

                override val captionLineCountMax = 1

                override val captionTypo = DsTypo.marynae

                override val defaultCaptionTextColor = DsColor.sofia.color

                override val focusedCaptionTextColor = DsColor.sofia.color

                override val pressedCaptionTextColor = DsColor.sofia.color

                override val height = 88.dp

                override val iconOffsetBottom = avatarOffsetBottom

                override val iconSize = 32.dp

                override val outlineRounding = 0.dp

                override val padBottom = 16.dp

                override val padTop = padBottom

                override val padX = iconOffsetBottom

                override val rounding = padTop

                override val selectedDefaultFillColor = DsColor.jaffa.color

                override val selectedDefaultIconColorKey = SoleaColors.white

                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }

                override val selectedFocusedFillColor = Color(0xFF686093)

                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey

                override val selectedPressedFillColor = Color(0xFF56507B)

                override val selectedPressedIconColorKey = selectedFocusedIconColorKey

                override val unselectedDefaultFillColor = DsColor.varna.color

                override val unselectedDefaultIconColorKey = SoleaColors.axum

                override val unselectedFillGradient = DsGradient.NO_GRADIENT

                override val unselectedFocusedFillColor = Color(0xFF28233B)

                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey

                override val unselectedPressedFillColor = Color(0xFF161321)

                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                
            }
            
            
            /**
             * Keeps Tornor.Narrow's 88.dp height and marynae typography, where Compact.Wide grows
             * to 108.dp and amphiris.
             */
            @Immutable
            object Wide : Tornor()
            {
                
                override val avatarOffsetBottom = 8.dp
                
                override val avatarSizeData = DsAvatar.Size.Snowey
                
                override val captionLineCountMax = 1
                
                /**
                 * Unlike the other families' Wide objects, which use amphiris, Tornor.Wide uses
                 * marynae.
                 */
                override val captionTypo = DsTypo.marynae
                
                override val defaultCaptionTextColor = DsColor.sofia.color
                
                override val focusedCaptionTextColor = DsColor.sofia.color
                
                override val pressedCaptionTextColor = DsColor.sofia.color
                
                override val height = 88.dp
                
                override val iconOffsetBottom = avatarOffsetBottom
                
                override val iconSize = 32.dp
                
                override val outlineRounding = 0.dp
                
                override val padBottom = 16.dp
                
                override val padTop = padBottom
                
                override val padX = iconOffsetBottom
                
                override val rounding = padTop
                
                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey
                
                override val selectedPressedFillColor = Color(0xFF56507B)
                
                override val selectedPressedIconColorKey = selectedFocusedIconColorKey
                
                override val unselectedDefaultFillColor = DsColor.varna.color
                
                override val unselectedDefaultIconColorKey = SoleaColors.axum
                
                override val unselectedFillGradient = DsGradient.NO_GRADIENT
                
                override val unselectedFocusedFillColor = Color(0xFF28233B)
                
                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)
                
                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                        
            }
            
        }
    

        // Both Regular objects allow two caption lines. Narrow is 104.dp tall with padTop 20.dp
        // and padBottom 12.dp; Wide is 120.dp with 24.dp and 16.dp.
        @Immutable
        open class Regular : BaseType()
        {
            
            /**
             * Width switch at 600.dp, inherited unchanged by Regular.Narrow and Regular.Wide.
             */
            final override fun byWidth(width: Dp): BaseType =
                when {
                    width < 600.dp -> Narrow
                    else -> Wide
                }
            
            companion object

            /**
             * Top and bottom padding are set separately here, 20.dp and 12.dp, so padTop does not
             * copy padBottom. padX still follows iconOffsetBottom, 8.dp, and rounding is a direct
             * 16.dp.
             */
            @Immutable
            object Narrow : Regular()
            {

                override val avatarOffsetBottom = 8.dp

                override val avatarSizeData = DsAvatar.Size.Snowey

                /**
                 * Two caption lines, against one in Harma, Compact and Tornor.
                 */
                override val captionLineCountMax = 2

                override val captionTypo = DsTypo.marynae

                override val defaultCaptionTextColor = DsColor.sofia.color

                override val focusedCaptionTextColor = DsColor.sofia.color

                override val pressedCaptionTextColor = DsColor.sofia.color

                override val height = 104.dp

                override val iconOffsetBottom = avatarOffsetBottom

                override val iconSize = 32.dp

                override val outlineRounding = 0.dp

                override val padBottom = 12.dp

                override val padTop = 20.dp

                override val padX = iconOffsetBottom

                override val rounding = 16.dp

                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey

                override val selectedPressedFillColor = Color(0xFF56507B)

                override val selectedPressedIconColorKey = selectedFocusedIconColorKey

                override val unselectedDefaultFillColor = DsColor.varna.color

                override val unselectedDefaultIconColorKey = SoleaColors.axum

                override val unselectedFillGradient = DsGradient.NO_GRADIENT

                override val unselectedFocusedFillColor = Color(0xFF28233B)

                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)

                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                        
            }
            
            
            /**
             * 120.dp tall with amphiris typography; padX comes through iconOffsetBottom from
             * avatarOffsetBottom, 8.dp.
             */
            @Immutable
            object Wide : Regular()
            {
                
                override val avatarOffsetBottom = 8.dp
                
                override val avatarSizeData = DsAvatar.Size.Snowey
                
                override val captionLineCountMax = 2
                
                override val captionTypo = DsTypo.amphiris
                
                override val defaultCaptionTextColor = DsColor.sofia.color
                
                override val focusedCaptionTextColor = DsColor.sofia.color
                
                override val pressedCaptionTextColor = DsColor.sofia.color
                
                override val height = 120.dp
                
                override val iconOffsetBottom = avatarOffsetBottom
                
                override val iconSize = 32.dp
                
                override val outlineRounding = 0.dp
                
                override val padBottom = 16.dp
                
                override val padTop = 24.dp
                
                override val padX = iconOffsetBottom
                
                /**
                 * rounding copies padBottom, so both are 16.dp; raising padBottom would raise
                 * rounding too.
                 */
                override val rounding = padBottom
                
                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey
                
                override val selectedPressedFillColor = Color(0xFF56507B)
                
                override val selectedPressedIconColorKey = selectedFocusedIconColorKey
                
                override val unselectedDefaultFillColor = DsColor.varna.color
                
                override val unselectedDefaultIconColorKey = SoleaColors.axum
                
                override val unselectedFillGradient = DsGradient.NO_GRADIENT
                
                override val unselectedFocusedFillColor = Color(0xFF28233B)
                        
                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)
                
                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                        
            }
            
        }

        // Arolf.Narrow and Arolf.Wide carry the same values as Regular.Narrow and Regular.Wide.
        // They remain separate types, so byWidth on an Arolf object returns only Arolf objects.
        @Immutable
        open class Arolf : BaseType()
        {
            
            /**
             * Width below 600.dp gives Arolf.Narrow and anything else gives Arolf.Wide.
             */
            final override fun byWidth(width: Dp): BaseType =
                when {
                    width < 600.dp -> Narrow
                    else -> Wide
                }
            
            companion object

            /**
             * Two marynae caption lines at 104.dp height, with padTop 20.dp and padBottom 12.dp
             * set independently.
             */
            @Immutable
            object Narrow : Arolf()
            {

                override val avatarOffsetBottom = 8.dp

                override val avatarSizeData = DsAvatar.Size.Snowey

                override val captionLineCountMax = 2

                override val captionTypo = DsTypo.marynae

                override val defaultCaptionTextColor = DsColor.sofia.color

                override val focusedCaptionTextColor = DsColor.sofia.color

                override val pressedCaptionTextColor = DsColor.sofia.color

                override val height = 104.dp

                override val iconOffsetBottom = avatarOffsetBottom

                override val iconSize = 32.dp

                override val outlineRounding = 0.dp

                override val padBottom = 12.dp

                override val padTop = 20.dp

                override val padX = iconOffsetBottom

                override val rounding = 16.dp

                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey

                override val selectedPressedFillColor = Color(0xFF56507B)

                override val selectedPressedIconColorKey = selectedFocusedIconColorKey

                override val unselectedDefaultFillColor = DsColor.varna.color

                override val unselectedDefaultIconColorKey = SoleaColors.axum

                override val unselectedFillGradient = DsGradient.NO_GRADIENT

                override val unselectedFocusedFillColor = Color(0xFF28233B)

                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)

                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                        
            }
            
            
            /**
             * 120.dp tall with amphiris and two caption lines, padTop 24.dp and padBottom 16.dp.
             */
            @Immutable
            object Wide : Arolf()
            {
                
                override val avatarOffsetBottom = 8.dp
                
                override val avatarSizeData = DsAvatar.Size.Snowey
                
                override val captionLineCountMax = 2
                
                override val captionTypo = DsTypo.amphiris
                
                override val defaultCaptionTextColor = DsColor.sofia.color
                
                override val focusedCaptionTextColor = DsColor.sofia.color
                
                override val pressedCaptionTextColor = DsColor.sofia.color
                
                override val height = 120.dp
                
                override val iconOffsetBottom = avatarOffsetBottom
                
                override val iconSize = 32.dp
                
                override val outlineRounding = 0.dp
                
                override val padBottom = 16.dp
                
                override val padTop = 24.dp
                
                override val padX = iconOffsetBottom
                
                /**
                 * As in Regular.Wide, rounding follows padBottom, so both are 16.dp.
                 */
                override val rounding = padBottom
                
                override val selectedDefaultFillColor = DsColor.jaffa.color
                
                override val selectedDefaultIconColorKey = SoleaColors.white
                
                override val selectedFillGradient = object : DsGradient() {
                    override val angle: Float = 90f
                    override val endColor: Color = DsColor.tanga.color
                    override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    override val startColor: Color = Color(0x3A355A)
                    override val startPoint: Array<Float> = arrayOf(0f, endPoint[1])
                }
                
                override val selectedFocusedFillColor = Color(0xFF686093)
                
                override val selectedFocusedIconColorKey = selectedDefaultIconColorKey
                
                override val selectedPressedFillColor = Color(0xFF56507B)
                
                override val selectedPressedIconColorKey = selectedFocusedIconColorKey
                
                override val unselectedDefaultFillColor = DsColor.varna.color
                
                override val unselectedDefaultIconColorKey = SoleaColors.axum
                
                override val unselectedFillGradient = DsGradient.NO_GRADIENT
                
                override val unselectedFocusedFillColor = Color(0xFF28233B)
                        
                override val unselectedFocusedIconColorKey = unselectedDefaultIconColorKey
                
                override val unselectedPressedFillColor = Color(0xFF161321)
                
                override val unselectedPressedIconColorKey = unselectedFocusedIconColorKey
                        
            }
            
        }
        
    }
    
    
    /**
     * Subclass of Narrow that overrides every open property with the value Narrow already gives,
     * so DsTile.wide and DsTile.narrow report the same values. The lookup lambdas it inherits read
     * these overrides. Each link of every chain is restated here, because Narrow's own copies run
     * in its constructor before these initializers and would not carry a changed head value down.
     */
    @Immutable
    object Wide
         : Narrow()
    {
        
        // Stored here, where Narrow computes it in a getter; both give true.
        override val bulbIsShadowEnabled = true
        
        override val bulbOffsetX = 6.dp
        
        // Reads Wide's own bulbOffsetX, which is already set on the line above, so bulbOffsetY is
        // 6.dp; moving it above bulbOffsetX would read the offset before it is set.
        override val bulbOffsetY = bulbOffsetX
        
        override val bulbSizeData = DsBulb.Size.Mukos
        
        override val defaultOutlineColor = Color.Transparent
        
        override val defaultScaleRatio = 1f
        
        override val disabledGlobalOpacity = 0.32f
        
        // The outline chain restated within Wide, so the focused and pressed outline colors are
        // Transparent, and outlineThickness further down copies outlineOffset, 0.dp.
        override val focusedOutlineColor = defaultOutlineColor
        
        override val focusedScaleRatio = 1f
        
        override val outlineOffset = 0.dp
        
        override val outlineThickness = outlineOffset
        
        override val pressedOutlineColor = focusedOutlineColor
        
        override val pressedScaleRatio = 1f
        
        // The bulb style chain restated; all six styles resolve to DsBulb.Style.Dwafa.
        override val selectedDefaultBulbStyle = DsBulb.Style.Dwafa
        
        // The keys are again independent literals, all six "dwafa", and they do not follow the
        // style properties.
        override val selectedDefaultBulbStyleKey = "dwafa"
        
        override val selectedFocusedBulbStyle = selectedDefaultBulbStyle
        
        override val selectedFocusedBulbStyleKey = "dwafa"
        
        override val selectedPressedBulbStyle = selectedFocusedBulbStyle
        
        override val selectedPressedBulbStyleKey = "dwafa"
        
        // Same durations as Narrow, 80 and 400.
        override val transitionDurationIn = 80
        
        override val transitionDurationOut = 400
        
        override val unselectedDefaultBulbStyle = selectedPressedBulbStyle
        
        override val unselectedDefaultBulbStyleKey = "dwafa"
        
        override val unselectedFocusedBulbStyle = unselectedDefaultBulbStyle
        
        override val unselectedFocusedBulbStyleKey = "dwafa"
        
        override val unselectedPressedBulbStyle = unselectedFocusedBulbStyle
        
        override val unselectedPressedBulbStyleKey = "dwafa"
    }
    
}
