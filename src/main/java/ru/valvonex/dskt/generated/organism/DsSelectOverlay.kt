/*
 * Supplies the style values of a select overlay: for each variant, a fill colour, caption text
 * colour, icon block fill, icon colour, SoleaColors icon key, icon opacity and SoleaTypedItem
 * icon, for the locked, selected and unselected states crossed with the Idle, Focused and Touched
 * touch states. BaseType declares each value as an open property with a transparent, bypass,
 * NOTHING or 0f default. It also offers lambdas that turn a state string and a TouchState into the
 * matching property. The objects nested in Type override those properties with fixed values, and a
 * caller picks one object and invokes its lambdas. Composition keeps a lazily built name-to-object
 * map.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsSelectOverlay {

    /**
     * The lazy delegate builds the instance on the first read. By default that delegate
     * synchronises, so concurrent first reads still create a single Narrow. Every later read
     * returns that same instance.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * This property has its own lazy delegate, so it holds a separate Narrow instance from narrow
     * even though both are built the same way. Narrow declares no equals, so narrow == wide
     * compares identities and is false.
     */
    val wide: Narrow by lazy { Narrow() }

    /**
     * Groups the composition variants. Each variant is a singleton deriving from the member-less
     * BaseComposition, so variants differ only by identity and by the key under which all lists
     * them.
     */
    @Immutable
    object Composition {
        /**
         * Maps string keys to composition singletons. The map is created on the first read of all
         * and reused afterwards. The keys are matched exactly and case-sensitively, so "Avatar" or
         * an empty string gets null from get.
         */
        val all: Map<String, BaseComposition> by lazy {
            // mapOf keeps insertion order when iterated, so all.keys yields "avatar" before
            // "posterMultichoice". If a key were repeated in this call, only its last pair would
            // remain in the map.
            mapOf(
                "avatar" to Avatar,
                "posterMultichoice" to PosterMultichoice
            )
        }

        /**
         * Singleton registered under "avatar" in all; it adds no members to BaseComposition, so it
         * is told apart from the other variant only by identity.
         */
        @Immutable
        object Avatar : BaseComposition()

        /**
         * Open and empty so the composition singletons share one supertype that can serve as the
         * map's value type. With no equals override, two BaseComposition values are equal only
         * when they are the same object.
         */
        @Immutable
        open class BaseComposition

        /**
         * Singleton registered under "posterMultichoice" in all; like Avatar it carries no values
         * of its own.
         */
        @Immutable
        object PosterMultichoice : BaseComposition()
    }

    /**
     * Open class with no members. DsSelectOverlay.Wide at the end of the object extends it, and
     * the narrow and wide properties above each hold an instance of it.
     */
    @Immutable
    open class Narrow

    /**
     * Holds BaseType and the style objects built on it. Dislike, Like, Samsung and Select are open
     * classes, each with a Narrow and a Wide singleton. SelectAvatarLarge, SelectAvatarMedium and
     * SelectAvatarSmall derive from BaseType directly.
     */
    @Immutable
    object Type {
        /**
         * The explicit type arguments are required because mapOf() with no pairs gives the
         * compiler nothing to infer the key and value types from. With no entries, get returns
         * null for any key and iteration visits nothing.
         */
        val all: Map<String, BaseType> by lazy { mapOf<String, BaseType>() }

        /**
         * Base of every style object in Type. Its lookup lambdas are stored once per instance
         * while BaseType's constructor runs, before any subclass assigns its overrides. The
         * lambdas read the open properties only when invoked, though, so each call sees the
         * subclass values. A subclass overrides only what it needs; anything left alone keeps the
         * default declared further down.
         */
        @Immutable
        open class BaseType {

            // Each lookup picks the value for a selection state and touch state;
            // unknown combinations fall back to the unselected pressed value.
            val fillColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    // Conditions are tested top to bottom and the first true one wins. Each pairs
                    // an exact, case-sensitive state string with one TouchState. For example,
                    // ("selected", TouchState.Focused) fails the three locked rows and the
                    // selected Idle row, then matches the fifth and returns
                    // selectedFocusedFillColor, which is Color(0xB707050E) on Dislike.Wide.
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultFillColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedFillColor
                    // The rows test TouchState.Touched but read properties whose names say
                    // Pressed. Touched always maps to the Pressed property of the same state, and
                    // Idle maps to the Default property.
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedFillColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultFillColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedFillColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedFillColor
                    // On Like.Narrow this row returns Color(0x07050E), while the next two rows
                    // return Color(0xB707050E). The unselected fill therefore changes as soon as
                    // focus or touch arrives.
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultFillColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedFillColor
                    // A string such as "disabled" with TouchState.Idle matches none of these rows
                    // and falls to the branch below. On Select.Wide that branch returns
                    // Color(0xB707050E), the same value this row gives.
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedFillColor
                    else -> unselectedPressedFillColor
                }
            }

            /**
             * Uses the same nine rows and the same kind of fallback as fillColorByState. On
             * Like.Narrow, ("unselected", TouchState.Idle) returns Color(0xFFFFFF), while
             * ("unselected", TouchState.Focused) returns DsColor.sofia.color.
             */
            val captionTextColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    // For the locked state the style objects here keep one caption value across
                    // all three touch states. Changing only the Idle override would make focus and
                    // touch look different for locked items.
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultCaptionTextColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedCaptionTextColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedCaptionTextColor
                    // Selected captions in the objects below go from Color(0xFFFFFF) at Idle to
                    // DsColor.sofia.color for Focused and Touched. The caption changes with touch
                    // even when the fill does not.
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultCaptionTextColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedCaptionTextColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedCaptionTextColor
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultCaptionTextColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedCaptionTextColor
                    // On Select.Wide this row and the fallback after it both return
                    // DsColor.sofia.color. An unmatched pair such as ("Selected",
                    // TouchState.Idle), capital S included, therefore gets the pressed colour
                    // rather than the selected idle Color(0xFFFFFF).
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedCaptionTextColor
                    else -> unselectedPressedCaptionTextColor
                }
            }

            /**
             * Returns a Float instead of a Color. On Dislike.Wide the locked and selected rows
             * give 1f, and the unselected Focused and Touched rows give 0.56f. An object that
             * overrides no opacity gets 0f for every pair from BaseType's getters.
             */
            val iconOpacityByState: (String, TouchState) -> Float = { state, touchState ->
                when {
                    // The Idle, Focused and Touched locked rows read three separate properties, so
                    // an object may give locked items different opacities under focus even though
                    // every object here sets them all to 1f.
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconOpacity
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconOpacity
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconOpacity
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconOpacity
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconOpacity
                    // This is the last row that can return 1f on any object here. Rows below this
                    // one return either the fixed 0f or an unselected opacity, and every object
                    // sets those unselected opacities to 0.56f.
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconOpacity
                    // the unselected default icon is always fully transparent
                    state == "unselected" && touchState == TouchState.Idle -> 0f
                    // BaseType has no unselectedDefaultIconOpacity property, so no subclass can
                    // change the value picked by the row just above. Overriding the other eight
                    // opacities never affects it.
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconOpacity
                    // Because the fallback below also returns unselectedPressedIconOpacity,
                    // ("Locked", TouchState.Idle) with a capital L gets 0.56f on Select.Narrow
                    // instead of the 1f of the locked rows.
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconOpacity
                    else -> unselectedPressedIconOpacity
                }
            }

            /**
             * Uses the same nine rows for the icon block fill. On Like.Narrow it returns
             * Color(0x7E798F) for each Idle row and for all three locked rows, and Color(0xF30745)
             * for the Focused and Touched rows of selected and unselected.
             */
            val iconBlockFillColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    // Locked rows return Color(0x7E798F) on every object with six-digit literals.
                    // Unlike the other two states, locked items show no icon block change under
                    // touch.
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconBlockFillColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconBlockFillColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconBlockFillColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconBlockFillColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconBlockFillColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconBlockFillColor
                    // For an unselected item at Idle, Select.Narrow returns Color(0x7E798F). A
                    // focused one gets Color(0xF30745) from the next row.
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultIconBlockFillColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconBlockFillColor
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconBlockFillColor
                    else -> unselectedPressedIconBlockFillColor
                }
            }

            /**
             * Returns a Color for the icon directly. iconColorKeyByState below returns a
             * SoleaColors key for the same pair, and the objects in Type override both properties
             * for each of the nine pairs.
             */
            val iconColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    // Locked icons use DsColor.sofia.color for all three touch states in each
                    // object below, so locked icons never change colour with touch.
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconColor
                    // On Dislike.Wide this row gives Color(0xFFFFFF), and the Focused and Touched
                    // rows give Color(0x8EFFFFFF). That literal exceeds Int.MAX_VALUE, so it is a
                    // Long and Color's Long overload receives it.
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultIconColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconColor
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconColor
                    else -> unselectedPressedIconColor
                }
            }

            /**
             * Returns a SoleaColors key. BaseType defaults each key to SoleaColors.bypass, so this
             * lambda yields bypass for any key an object leaves alone. The objects below set their
             * keys to SoleaColors.white, either directly or by copying an earlier key.
             */
            val iconColorKeyByState: (String, TouchState) -> SoleaColors = { state, touchState ->
                when {
                    // Select.Narrow, Samsung.Wide and the medium and small avatar objects reach
                    // this value through a chain that starts at lockedDefaultIconColorKey.
                    // Changing that one key changes what all nine rows return on those objects.
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconColorKey
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconColorKey
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconColorKey
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconColorKey
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconColorKey
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconColorKey
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultIconColorKey
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconColorKey
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconColorKey
                    else -> unselectedPressedIconColorKey
                }
            }

            /**
             * Takes only the state string, so the icon item never depends on touch state. "locked"
             * and "selected" pick their own items. Anything else, including "unselected", an empty
             * string or a misspelt name, picks unselectedIconData. The fallback here is the
             * unselected value itself, not a pressed value as in the lambdas above.
             */
            val iconDataByState: (String) -> SoleaTypedItem = { state ->
                when (state) {
                    "locked" -> lockedIconData
                    "selected" -> selectedIconData
                    else -> unselectedIconData
                }
            }

            /**
             * Defaults for the 45 colour and key properties: Color.Transparent for the 36 colour
             * properties and SoleaColors.bypass for the 9 keys. A subclass that skips an override
             * yields a fully transparent colour or the bypass key for that pair.
             */
            open val lockedDefaultFillColor: Color = Color.Transparent

            open val lockedDefaultCaptionTextColor: Color = Color.Transparent

            /**
             * SoleaColors.bypass is the default of each of the nine key properties, and
             * iconColorKeyByState returns it for any pair whose key is not overridden.
             */
            open val lockedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val lockedDefaultIconColor: Color = Color.Transparent

            open val lockedDefaultIconBlockFillColor: Color = Color.Transparent

            open val lockedFocusedFillColor: Color = Color.Transparent

            open val lockedFocusedCaptionTextColor: Color = Color.Transparent

            open val lockedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val lockedFocusedIconColor: Color = Color.Transparent

            open val lockedFocusedIconBlockFillColor: Color = Color.Transparent

            open val lockedPressedFillColor: Color = Color.Transparent

            open val lockedPressedCaptionTextColor: Color = Color.Transparent

            open val lockedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val lockedPressedIconColor: Color = Color.Transparent

            open val lockedPressedIconBlockFillColor: Color = Color.Transparent

            /**
             * The selected defaults start here. Like the locked ones above, they are stored fields
             * assigned when BaseType's constructor runs. A subclass override with an initialiser
             * then stores its own value, which the getter returns from then on.
             */
            open val selectedDefaultFillColor: Color = Color.Transparent

            open val selectedDefaultCaptionTextColor: Color = Color.Transparent

            open val selectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val selectedDefaultIconColor: Color = Color.Transparent

            open val selectedDefaultIconBlockFillColor: Color = Color.Transparent

            open val selectedFocusedFillColor: Color = Color.Transparent

            open val selectedFocusedCaptionTextColor: Color = Color.Transparent

            open val selectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val selectedFocusedIconColor: Color = Color.Transparent

            open val selectedFocusedIconBlockFillColor: Color = Color.Transparent

            open val selectedPressedFillColor: Color = Color.Transparent

            open val selectedPressedCaptionTextColor: Color = Color.Transparent

            open val selectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val selectedPressedIconColor: Color = Color.Transparent

            open val selectedPressedIconBlockFillColor: Color = Color.Transparent

            /**
             * The unselected defaults start here. The pressed ones at the end of the group also
             * supply the fallbacks of the colour and key lambdas.
             */
            open val unselectedDefaultFillColor: Color = Color.Transparent

            open val unselectedDefaultCaptionTextColor: Color = Color.Transparent

            open val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val unselectedDefaultIconColor: Color = Color.Transparent

            open val unselectedDefaultIconBlockFillColor: Color = Color.Transparent

            open val unselectedFocusedFillColor: Color = Color.Transparent

            open val unselectedFocusedCaptionTextColor: Color = Color.Transparent

            open val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val unselectedFocusedIconColor: Color = Color.Transparent

            open val unselectedFocusedIconBlockFillColor: Color = Color.Transparent

            /**
             * unselectedPressedFillColor doubles as the fallback of fillColorByState, so whatever
             * a subclass sets here also applies to every unmatched state and touch pair.
             */
            open val unselectedPressedFillColor: Color = Color.Transparent

            open val unselectedPressedCaptionTextColor: Color = Color.Transparent

            open val unselectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val unselectedPressedIconColor: Color = Color.Transparent

            open val unselectedPressedIconBlockFillColor: Color = Color.Transparent

            /**
             * Declared with a getter rather than an initialiser, so BaseType stores no field for
             * it. Subclasses override it with a stored value such as 1f; until they do, the getter
             * returns 0f.
             */
            open val lockedDefaultIconOpacity: Float
                get() = 0f

            /**
             * SoleaTypedItem.NOTHING is the icon default for all three states, and iconDataByState
             * returns it for a state whose item is not overridden.
             */
            open val lockedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            open val selectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            /**
             * unselectedIconData is also what iconDataByState returns for any string other than
             * "locked" and "selected", so its override decides the icon for unknown states too.
             */
            open val unselectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            /**
             * This getter and the ones on the following lines all return 0f, matching the fixed 0f
             * that iconOpacityByState uses for the unselected idle row. An object with no opacity
             * overrides therefore gets 0f for every pair.
             */
            open val lockedFocusedIconOpacity: Float
                get() = 0f
      open val unselectedFocusedIconOpacity: Float get() = 0f
      open val selectedDefaultIconOpacity: Float get() = 0f
      open val selectedFocusedIconOpacity: Float get() = 0f
      /**
       * unselectedPressedIconOpacity is also the fallback of iconOpacityByState, so its value
       * applies to every unmatched state and touch pair.
       */
      open val unselectedPressedIconOpacity: Float get() = 0f
      open val selectedPressedIconOpacity: Float get() = 0f
      open val lockedPressedIconOpacity: Float get() = 0f

        }

        /**
         * Open so Dislike.Wide and Dislike.Narrow can extend it. It overrides nothing itself and
         * adds only a common supertype and the companion below.
         */
        @Immutable
        open class Dislike : BaseType() {
            /**
             * An empty companion gives the class a Dislike.Companion target, so extension
             * functions can be declared on it and called as Dislike.name. It holds no values.
             */
            companion object

            /**
             * Each value is a literal or DsColor.sofia.color and none reads another property of
             * this object, so the lines can be reordered freely. The items use the _32 suffix,
             * with lock_32 for locked and hide_32 shared by selected and unselected.
             */
            @Immutable
            object Wide : Dislike() {
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                /**
                 * Locked fill is Color(0x07050E) for Idle, Focused and Touched. The selected fill
                 * is Color(0xB707050E) for all three, and the unselected fill switches between the
                 * two at focus.
                 */
                override val lockedDefaultFillColor: Color = Color(0x07050E)
                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedDefaultIconColor: Color = DsColor.sofia.color
                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val lockedDefaultIconOpacity: Float = 1f
                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedFocusedFillColor: Color = Color(0x07050E)
                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedFocusedIconColor: Color = DsColor.sofia.color
                override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedFocusedIconOpacity: Float = 1f
                /**
                 * Declared without a type, so the type comes from the initialiser. The override
                 * may narrow the type but cannot widen it, so the value must still be a
                 * SoleaTypedItem.
                 */
                override val lockedIconData = SoleaTypedItem.lock_32
                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedPressedFillColor: Color = Color(0x07050E)
                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedPressedIconColor: Color = DsColor.sofia.color
                override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedPressedIconOpacity: Float = 1f
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                /**
                 * 0xB707050E exceeds Int.MAX_VALUE, so this literal is a Long and selects Color's
                 * Long overload. Six-digit literals such as 0x07050E on the nearby lines are Int
                 * and select the Int overload. Compose reads both overloads as ARGB.
                 */
                override val selectedDefaultFillColor: Color = Color(0xB707050E)
                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val selectedDefaultIconColor: Color = DsColor.sofia.color
                override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val selectedDefaultIconOpacity: Float = 1f
                /**
                 * From this row on, the selected caption is DsColor.sofia.color for Focused and
                 * Touched and Color(0xFFFFFF) at Idle. The unselected caption below follows the
                 * same pattern.
                 */
                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedFocusedFillColor: Color = Color(0xB707050E)
                /**
                 * The icon block fill changes from Color(0x7E798F) to Color(0xF30745) only in the
                 * Focused and Touched rows of selected and unselected. The locked rows keep
                 * 0x7E798F for all three touch states.
                 */
                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedFocusedIconColor: Color = DsColor.sofia.color
                override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedFocusedIconOpacity: Float = 1f
                /**
                 * Selected and unselected both use hide_32, so iconDataByState returns the same
                 * item for them, and only lockedIconData differs.
                 */
                override val selectedIconData = SoleaTypedItem.hide_32
                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedPressedFillColor: Color = Color(0xB707050E)
                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedPressedIconColor: Color = DsColor.sofia.color
                override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedPressedIconOpacity: Float = 1f
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                /**
                 * The unselected idle fill equals the locked fill, so an unselected item at rest
                 * and a locked one share a fill, and only their icon items and icon colours
                 * differ.
                 */
                override val unselectedDefaultFillColor: Color = Color(0x07050E)
                override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                /**
                 * Here the unselected icon colour is a literal, while the selected and locked rows
                 * use DsColor.sofia.color. There is no Idle opacity override, because
                 * iconOpacityByState fixes that row at 0f.
                 */
                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedFocusedFillColor: Color = Color(0xB707050E)
                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                /**
                 * 0.56f for unselected Focused and Touched, against 1f for locked and selected, is
                 * the only opacity difference between states. For example,
                 * iconOpacityByState("unselected", TouchState.Touched) returns 0.56f here.
                 */
                override val unselectedFocusedIconOpacity: Float = 0.56f
                /**
                 * Set to the same item as selectedIconData but written out as its own literal, so
                 * changing one of the two lines leaves the other state's icon as it was.
                 */
                override val unselectedIconData = SoleaTypedItem.hide_32
                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedPressedFillColor: Color = Color(0xB707050E)
                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedPressedIconOpacity: Float = 0.56f
            }

      /**
       * Holds the same fill, icon block, icon colour, key, opacity and caption values as
       * Dislike.Wide, declared in a different order. Only the items differ: hide_20 for selected
       * and unselected and lock_20 for locked, where Wide uses the _32 items.
       */
      @Immutable
      object Narrow : DsSelectOverlay.Type.Dislike() {
        override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
        override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
        /**
         * The lines are grouped by property kind rather than by state. The order is free because
         * each value is a literal and none reads another property of this object.
         */
        override val unselectedDefaultFillColor: Color = Color(0x07050E)
        override val selectedDefaultFillColor: Color = Color(0xB707050E)
        override val unselectedFocusedFillColor: Color = Color(0xB707050E)
        override val selectedFocusedFillColor: Color = Color(0xB707050E)
        override val unselectedPressedFillColor: Color = Color(0xB707050E)
        override val selectedPressedFillColor: Color = Color(0xB707050E)
        override val lockedDefaultFillColor: Color = Color(0x07050E)
        override val lockedFocusedFillColor: Color = Color(0x07050E)
        override val lockedPressedFillColor: Color = Color(0x07050E)
        override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
        override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
        /**
         * Example: iconBlockFillColorByState("unselected", TouchState.Focused) on this object
         * returns Color(0xF30745), while the Idle row two lines above returns Color(0x7E798F).
         */
        override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
        override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
        override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
        override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
        override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
        override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
        override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
        /**
         * Only the unselected icon colours differ from DsColor.sofia.color. Idle gets
         * Color(0xFFFFFF), and Focused and Touched get the Long literal Color(0x8EFFFFFF).
         */
        override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
        override val selectedDefaultIconColor: Color = DsColor.sofia.color
        override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
        override val selectedFocusedIconColor: Color = DsColor.sofia.color
        override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
        override val selectedPressedIconColor: Color = DsColor.sofia.color
        override val lockedDefaultIconColor: Color = DsColor.sofia.color
        override val lockedFocusedIconColor: Color = DsColor.sofia.color
        override val lockedPressedIconColor: Color = DsColor.sofia.color
        /**
         * Example: iconOpacityByState("unselected", TouchState.Focused) on this object returns
         * this 0.56f, while ("selected", TouchState.Focused) returns the 1f set a few lines below.
         */
        override val unselectedFocusedIconOpacity: Float = 0.56f
        override val unselectedPressedIconOpacity: Float = 0.56f
        override val selectedDefaultIconOpacity: Float = 1f
        override val selectedFocusedIconOpacity: Float = 1f
        override val selectedPressedIconOpacity: Float = 1f
        override val lockedDefaultIconOpacity: Float = 1f
        override val lockedFocusedIconOpacity: Float = 1f
        override val lockedPressedIconOpacity: Float = 1f
        override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
        override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
        override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
        /**
         * Locked captions are Color(0xFFFFFF) for all three touch states, unlike selected and
         * unselected, which switch to DsColor.sofia.color when focused or touched.
         */
        override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
        override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
        override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
        /**
         * Selected and unselected share hide_20, so iconDataByState gives the same item for both,
         * and only "locked" picks lock_20.
         */
        override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.hide_20
        override val selectedIconData: SoleaTypedItem = SoleaTypedItem.hide_20
        override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_20
        override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
        override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
        override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
      }
        }

    /**
     * Like itself overrides nothing. Like.Wide derives many values from properties declared
     * earlier in the same object. For example, lockedPressedFillColor copies
     * lockedFocusedFillColor, which copies lockedDefaultFillColor. Its unselected focused fill
     * chains through selectedFocusedFillColor to selectedDefaultFillColor. Those lines depend on
     * their order: a reference to a property declared further down would read its field before it
     * is assigned.
     */
    @Immutable
    open class Like : BaseType() {

      /**
       * Empty companion, as in Dislike, giving the class a Like.Companion target for extension
       * functions.
       */
      companion object

      /**
       * Wide version of the [Like] settings.
       */
      @Immutable
      object Wide : Like() {

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultFillColor: Color = Color(460046)

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultCaptionTextColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconBlockFillColor: Color = Color(8288655)

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Default].
         */
        override val lockedDefaultIconOpacity: Float = 1f

        /**
         * Variant-specific property that is shown when the item is locked.
         */
        override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedFillColor: Color = lockedDefaultFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedCaptionTextColor: Color = lockedDefaultCaptionTextColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconBlockFillColor: Color = lockedDefaultIconBlockFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconColor: Color = lockedDefaultIconColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val lockedFocusedIconOpacity: Float = lockedDefaultIconOpacity

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedFillColor: Color = lockedFocusedFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedCaptionTextColor: Color = lockedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconBlockFillColor: Color = lockedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconColor: Color = lockedFocusedIconColor

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey

        /**
         * Variant-specific property that is shown when the item is locked, and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val lockedPressedIconOpacity: Float = lockedFocusedIconOpacity

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultFillColor: Color = Color(3070690574L)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultCaptionTextColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconBlockFillColor: Color = Color(8288655)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedDefaultIconOpacity: Float = 1f

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val selectedIconData: SoleaTypedItem = SoleaTypedItem.heartSolid_32

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedFillColor: Color = selectedDefaultFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconBlockFillColor: Color = Color(15927109)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val selectedFocusedIconOpacity: Float = selectedDefaultIconOpacity

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedFillColor: Color = selectedFocusedFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedCaptionTextColor: Color = selectedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconBlockFillColor: Color = selectedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconColor: Color = DsColor.sofia.color

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Selected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val selectedPressedIconOpacity: Float = selectedFocusedIconOpacity

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultFillColor: Color = Color(460046)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultCaptionTextColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultIconBlockFillColor: Color = Color(8288655)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultIconColor: Color = Color(16777215)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Default].
         */
        override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.heart_32

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedFillColor: Color = selectedFocusedFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedCaptionTextColor: Color = selectedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconBlockFillColor: Color = selectedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconColor: Color = Color(2399141887L)

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Focused].
         */
        override val unselectedFocusedIconOpacity: Float = 0.56f

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedFillColor: Color = unselectedFocusedFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedCaptionTextColor: Color = unselectedFocusedCaptionTextColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconBlockFillColor: Color = unselectedFocusedIconBlockFillColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconColor: Color = unselectedFocusedIconColor

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey

        /**
         * Variant-specific property that is shown when [DsSelectMode] is [DsSelectMode.Unselected], and
         * [DsControlState] is [DsControlState.Pressed].
         */
        override val unselectedPressedIconOpacity: Float = unselectedFocusedIconOpacity
      }

            /**
             * Colours, icons and opacities of the like overlay in the narrow layout,
             * for the locked, selected and unselected states.
             */
            @Immutable
            object Narrow : Like() {
                /**
                 * Each value here is a literal or DsColor.sofia.color, so reordering these lines
                 * is harmless. This object uses lock_20, heartSolid_20 and heart_20, where
                 * Like.Wide uses the matching _32 items.
                 */
                override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_20
                override val lockedDefaultFillColor: Color = Color(0x07050E)
                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val lockedDefaultIconColor: Color = DsColor.sofia.color
                /**
                 * 1.0f and 1f are the same Float. The locked and selected rows use it, while
                 * unselected Focused and Touched use 0.56f.
                 */
                override val lockedDefaultIconOpacity: Float = 1.0f
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedFocusedFillColor: Color = Color(0x07050E)
                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedFocusedIconColor: Color = DsColor.sofia.color
                override val lockedFocusedIconOpacity: Float = 1.0f
                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedPressedFillColor: Color = Color(0x07050E)
                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val lockedPressedIconColor: Color = DsColor.sofia.color
                override val lockedPressedIconOpacity: Float = 1.0f
                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
                /**
                 * Selected uses heartSolid_20 and unselected uses heart_20 below. Unlike Dislike
                 * and Samsung, the like overlay therefore shows a different item in the two
                 * states.
                 */
                override val selectedIconData: SoleaTypedItem = SoleaTypedItem.heartSolid_20
                /**
                 * The selected fill stays Color(0xB707050E) for all three touch states. The
                 * unselected fill below goes from Color(0x07050E) at Idle to Color(0xB707050E)
                 * when focused or touched.
                 */
                override val selectedDefaultFillColor: Color = Color(0xB707050E)
                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val selectedDefaultIconColor: Color = DsColor.sofia.color
                override val selectedDefaultIconOpacity: Float = 1.0f
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val selectedFocusedFillColor: Color = Color(0xB707050E)
                /**
                 * The selected icon block fill switches to Color(0xF30745) for Focused and
                 * Touched, while the Idle row above keeps Color(0x7E798F).
                 */
                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedFocusedIconColor: Color = DsColor.sofia.color
                override val selectedFocusedIconOpacity: Float = 1.0f
                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedPressedFillColor: Color = Color(0xB707050E)
                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val selectedPressedIconColor: Color = DsColor.sofia.color
                override val selectedPressedIconOpacity: Float = 1.0f
                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * heart_20 is returned by iconDataByState for "unselected" and also for any string
                 * other than "locked" and "selected".
                 */
                override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.heart_20
                override val unselectedDefaultFillColor: Color = Color(0x07050E)
                override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
                /**
                 * The unselected idle icon colour is set even though iconOpacityByState returns 0f
                 * for that pair, so it has an effect only where the opacity is not applied.
                 */
                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val unselectedFocusedFillColor: Color = Color(0xB707050E)
                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
                /**
                 * Example: iconColorByState("unselected", TouchState.Touched) returns
                 * Color(0x8EFFFFFF) from the pressed property below, and iconOpacityByState
                 * returns 0.56f for the same pair.
                 */
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedFocusedIconOpacity: Float = 0.56f
                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedPressedFillColor: Color = Color(0xB707050E)
                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedPressedIconOpacity: Float = 0.56f
                /**
                 * The unselected pressed values on this and the nearby lines are also the
                 * fallbacks for unmatched pairs. On this object an unknown state string gets
                 * DsColor.sofia.color as its caption.
                 */
                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
            }
    }
    /**
     * Open base of Samsung.Wide and Samsung.Narrow. It adds nothing to BaseType beyond its
     * companion.
     */
    @Immutable
    public open class Samsung : BaseType() {

      /**
       * An empty braced companion, equivalent to the bodiless ones in the other classes; it
       * provides Samsung.Companion for extensions.
       */
      companion object {
      }

      /**
       * Chains its icon colour keys. lockedDefaultIconColorKey is SoleaColors.white, and each
       * later key copies the key declared just before it in this chain. All nine therefore resolve
       * to white, but only because every link comes after the one it reads.
       */
      @Immutable
      public object Wide : Samsung() {
        /**
         * Состояние locked, в покое, фокуса нет
         */
        override val lockedDefaultIconOpacity: Float = 1f

        /**
         * 0x00FFFFFF is the same Int as 0xFFFFFF, because leading zero digits change neither the
         * value nor the Color overload chosen. This caption therefore equals Samsung.Narrow's
         * Color(0xFFFFFF).
         */
        override val lockedDefaultCaptionTextColor: Color = Color(0x00FFFFFF)

        /**
         * Likewise, 0x001428A0 equals Samsung.Narrow's 0x1428A0. Fills use it in the three locked
         * rows and the unselected Idle row, and Color(0xB71428A0) in the rest.
         */
        override val lockedDefaultFillColor: Color = Color(0x001428A0)

        override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
        override val lockedDefaultIconColor: Color = DsColor.sofia.color

        override val lockedDefaultIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние locked, фокус
         */
        override val lockedFocusedIconOpacity: Float = 1f

        override val lockedFocusedCaptionTextColor: Color = Color(0x00FFFFFF)

        override val lockedFocusedFillColor: Color = Color(0x001428A0)

        /**
         * Reads lockedDefaultIconColorKey, assigned above. Moving this line above that one would
         * make it read a field that is not yet assigned.
         */
        override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey
        override val lockedFocusedIconColor: Color = DsColor.sofia.color

        override val lockedFocusedIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * lock_32 is also the locked item of Dislike.Wide, Like.Wide and Select.Wide.
         */
        override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32

        /**
         * Состояние locked, нажатие
         */
        override val lockedPressedIconOpacity: Float = 1f

        override val lockedPressedCaptionTextColor: Color = Color(0x00FFFFFF)

        override val lockedPressedFillColor: Color = Color(0x001428A0)

        /**
         * Continues the key chain: lockedPressed copies lockedFocused, which copies lockedDefault.
         */
        override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey
        override val lockedPressedIconColor: Color = DsColor.sofia.color

        override val lockedPressedIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние selected, в покое, фокуса нет
         */
        override val selectedDefaultIconOpacity: Float = 1f

        override val selectedDefaultCaptionTextColor: Color = Color(0x00FFFFFF)

        /**
         * The selected fill is Color(0xB71428A0) for Idle, Focused and Touched alike, so touch
         * changes only the caption and icon block for selected items.
         */
        override val selectedDefaultFillColor: Color = Color(0xB71428A0)

        /**
         * Links the locked keys to the selected ones. The chain that starts at
         * lockedDefaultIconColorKey runs through here and on into the unselected keys below.
         */
        override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey
        override val selectedDefaultIconColor: Color = DsColor.sofia.color

        override val selectedDefaultIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние selected, в фокусе
         */
        override val selectedFocusedIconOpacity: Float = 1f

        override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        override val selectedFocusedFillColor: Color = Color(0xB71428A0)

        override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey
        override val selectedFocusedIconColor: Color = DsColor.sofia.color

        /**
         * The icon block fill switches from Color(0x007E798F) to Color(0x00F30745) for selected
         * and unselected Focused and Touched, which is the same pattern the six-digit objects
         * follow.
         */
        override val selectedFocusedIconBlockFillColor: Color = Color(0x00F30745)

        /**
         * selected_32 also becomes the unselected item, because unselectedIconData further down
         * copies this property after it has been assigned.
         */
        override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32

        /**
         * Состояние selected, нажатие
         */
        override val selectedPressedIconOpacity: Float = 1f

        override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color

        override val selectedPressedFillColor: Color = Color(0xB71428A0)

        override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey
        override val selectedPressedIconColor: Color = DsColor.sofia.color

        override val selectedPressedIconBlockFillColor: Color = Color(0x00F30745)

        /**
         * Состояние unselected, в покое, фокуса нет
         */
        override val unselectedDefaultCaptionTextColor: Color = Color(0x00FFFFFF)

        override val unselectedDefaultFillColor: Color = Color(0x001428A0)

        /**
         * Reads selectedPressedIconColorKey, the last selected link. The unselected keys below
         * then copy forward from this one.
         */
        override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey
        override val unselectedDefaultIconColor: Color = Color(0x00FFFFFF)

        override val unselectedDefaultIconBlockFillColor: Color = Color(0x007E798F)

        /**
         * Состояние unselected, в фокусе
         */
        override val unselectedFocusedIconOpacity: Float = 0.56f

        override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        override val unselectedFocusedFillColor: Color = Color(0xB71428A0)

        override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey
        /**
         * Example: iconColorByState("unselected", TouchState.Focused) returns Color(0x8EFFFFFF)
         * here, and iconOpacityByState for the same pair returns the 0.56f set above.
         */
        override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)

        override val unselectedFocusedIconBlockFillColor: Color = Color(0x00F30745)

        /**
         * Copies selectedIconData, which is assigned earlier in this object, so both states show
         * selected_32. Moving this line above selectedIconData would read an unassigned field.
         */
        override val unselectedIconData: SoleaTypedItem = selectedIconData

        /**
         * Состояние unselected, нажатие
         */
        override val unselectedPressedIconOpacity: Float = 0.56f

        override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color

        override val unselectedPressedFillColor: Color = Color(0xB71428A0)

        /**
         * End of the key chain: unselectedPressedIconColorKey, which also serves as the fallback
         * of iconColorKeyByState, resolves to SoleaColors.white through all eight earlier links.
         */
        override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey
        override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)

        override val unselectedPressedIconBlockFillColor: Color = Color(0x00F30745)
      }

            /**
             * These overrides have no explicit types, so each type is inferred from its
             * initialiser and must stay a subtype of the base type. The values are literals rather
             * than chained references. The items are lock_20 and selected_20.
             */
            @Immutable
            object Narrow : Samsung() {
                // ── Option item visual fields ──────────
                override val lockedDefaultCaptionTextColor = Color(0xFFFFFF)
                /**
                 * The fill is Color(0x1428A0) for the locked rows and the unselected Idle row, and
                 * Color(0xB71428A0) for selected and for unselected Focused and Touched.
                 */
                override val lockedDefaultFillColor = Color(0x1428A0)
                override val lockedDefaultIconBlockFillColor = Color(0x7E798F)
                override val lockedDefaultIconColor = DsColor.sofia.color
                override val lockedDefaultIconColorKey = SoleaColors.white
                override val lockedDefaultIconOpacity = 1.0f
                override val lockedFocusedCaptionTextColor = Color(0xFFFFFF)
                override val lockedFocusedFillColor = Color(0x1428A0)
                override val lockedFocusedIconBlockFillColor = Color(0x7E798F)
                override val lockedFocusedIconColor = DsColor.sofia.color
                override val lockedFocusedIconColorKey = SoleaColors.white
                override val lockedFocusedIconOpacity = 1.0f
                /**
                 * The inferred type of lockedIconData is that of SoleaTypedItem.lock_20, and it
                 * still satisfies the base SoleaTypedItem type.
                 */
                override val lockedIconData = SoleaTypedItem.lock_20
                override val lockedPressedCaptionTextColor = Color(0xFFFFFF)
                override val lockedPressedFillColor = Color(0x1428A0)
                override val lockedPressedIconBlockFillColor = Color(0x7E798F)
                override val lockedPressedIconColor = DsColor.sofia.color
                override val lockedPressedIconColorKey = SoleaColors.white
                override val lockedPressedIconOpacity = 1.0f
                override val selectedDefaultCaptionTextColor = Color(0xFFFFFF)
                override val selectedDefaultFillColor = Color(0xB71428A0)
                override val selectedDefaultIconBlockFillColor = Color(0x7E798F)
                override val selectedDefaultIconColor = DsColor.sofia.color
                override val selectedDefaultIconColorKey = SoleaColors.white
                override val selectedDefaultIconOpacity = 1.0f
                override val selectedFocusedCaptionTextColor = DsColor.sofia.color
                override val selectedFocusedFillColor = Color(0xB71428A0)
                override val selectedFocusedIconBlockFillColor = Color(0xF30745)
                override val selectedFocusedIconColor = DsColor.sofia.color
                override val selectedFocusedIconColorKey = SoleaColors.white
                override val selectedFocusedIconOpacity = 1.0f
                /**
                 * selected_20 is also assigned to unselectedIconData below as its own literal, so
                 * both states resolve to the same item without one line reading the other.
                 */
                override val selectedIconData = SoleaTypedItem.selected_20
                override val selectedPressedCaptionTextColor = DsColor.sofia.color
                override val selectedPressedFillColor = Color(0xB71428A0)
                override val selectedPressedIconBlockFillColor = Color(0xF30745)
                override val selectedPressedIconColor = DsColor.sofia.color
                override val selectedPressedIconColorKey = SoleaColors.white
                override val selectedPressedIconOpacity = 1.0f
                override val unselectedDefaultCaptionTextColor = Color(0xFFFFFF)
                /**
                 * Example: fillColorByState("unselected", TouchState.Idle) returns
                 * Color(0x1428A0), while ("unselected", TouchState.Touched) returns
                 * Color(0xB71428A0) from further down.
                 */
                override val unselectedDefaultFillColor = Color(0x1428A0)
                override val unselectedDefaultIconBlockFillColor = Color(0x7E798F)
                override val unselectedDefaultIconColor = Color(0xFFFFFF)
                override val unselectedDefaultIconColorKey = SoleaColors.white
                override val unselectedFocusedCaptionTextColor = DsColor.sofia.color
                override val unselectedFocusedFillColor = Color(0xB71428A0)
                override val unselectedFocusedIconBlockFillColor = Color(0xF30745)
                override val unselectedFocusedIconColor = Color(0x8EFFFFFF)
                override val unselectedFocusedIconColorKey = SoleaColors.white
                /**
                 * Focused and pressed unselected opacities are both 0.56f. Only the Idle row
                 * differs, and there iconOpacityByState returns 0f.
                 */
                override val unselectedFocusedIconOpacity = 0.56f
                // Unselected items reuse the selected icon
                override val unselectedIconData = SoleaTypedItem.selected_20
                /**
                 * The pressed unselected values are also the fallbacks, so an unknown state string
                 * gets DsColor.sofia.color captions and Color(0xB71428A0) fill on this object.
                 */
                override val unselectedPressedCaptionTextColor = DsColor.sofia.color
                override val unselectedPressedFillColor = Color(0xB71428A0)
                override val unselectedPressedIconBlockFillColor = Color(0xF30745)
                override val unselectedPressedIconColor = Color(0x8EFFFFFF)
                override val unselectedPressedIconColorKey = SoleaColors.white
                override val unselectedPressedIconOpacity = 0.56f
            }
    }
        /**
         * Open base of Select.Narrow and Select.Wide with no overrides. public is Kotlin's default
         * visibility, so the modifier changes nothing.
         */
        @Immutable
        public open class Select : BaseType() {
            /**
             * An empty public companion, again giving a Select.Companion target for extensions.
             */
            public companion object

            /**
             * Mixes literals with chained keys, using the same chain as Samsung.Wide, from
             * lockedDefaultIconColorKey through to unselectedPressedIconColorKey. The icon items
             * declare SoleaTypedItem.lock_20 and SoleaTypedItem.selected_20 as their types. An
             * overriding val may narrow the base type this way.
             */
            @Immutable
            public object Narrow : Select() {
                // Locked
                override val lockedDefaultFillColor: Color = Color(0x07050E)
                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedDefaultIconColor: Color = DsColor.sofia.color
                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
                override val lockedDefaultIconOpacity: Float = 1f

                override val lockedFocusedFillColor: Color = Color(0x07050E)
                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedFocusedIconColor: Color = DsColor.sofia.color
                /**
                 * Must stay below lockedDefaultIconColorKey. The chain continues at
                 * lockedPressedIconColorKey and then into the selected and unselected keys.
                 */
                override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey
                override val lockedFocusedIconOpacity: Float = 1f

                override val lockedPressedFillColor: Color = Color(0x07050E)
                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)
                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)
                override val lockedPressedIconColor: Color = DsColor.sofia.color
                override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey
                override val lockedPressedIconOpacity: Float = 1f

                /**
                 * The declared type is SoleaTypedItem.lock_20 itself. Code that sees Select.Narrow
                 * statically gets that type from lockedIconData, while code going through BaseType
                 * sees SoleaTypedItem.
                 */
                override val lockedIconData: SoleaTypedItem.lock_20 = SoleaTypedItem.lock_20

                // Selected
                override val selectedDefaultFillColor: Color = Color(0xB707050E)
                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val selectedDefaultIconColor: Color = DsColor.sofia.color
                /**
                 * Reads lockedPressedIconColorKey, assigned above. It is the bridge between the
                 * locked and selected halves of the key chain.
                 */
                override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey
                override val selectedDefaultIconOpacity: Float = 1f

                override val selectedFocusedFillColor: Color = Color(0xB707050E)
                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedFocusedIconColor: Color = DsColor.sofia.color
                override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey
                override val selectedFocusedIconOpacity: Float = 1f

                override val selectedPressedFillColor: Color = Color(0xB707050E)
                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val selectedPressedIconColor: Color = DsColor.sofia.color
                override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey
                override val selectedPressedIconOpacity: Float = 1f

                /**
                 * Narrowed to SoleaTypedItem.selected_20. unselectedIconData below relies on this
                 * narrower declared type for its own declaration to type-check.
                 */
                override val selectedIconData: SoleaTypedItem.selected_20 = SoleaTypedItem.selected_20

                // Unselected
                override val unselectedDefaultFillColor: Color = Color(0x07050E)
                override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)
                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)
                /**
                 * Reads selectedPressedIconColorKey, which resolves to SoleaColors.white through
                 * the locked and selected links above.
                 */
                override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey

                override val unselectedFocusedFillColor: Color = Color(0xB707050E)
                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey
                /**
                 * The unselected focused and pressed opacities are 0.56f, and the selected and
                 * locked ones are 1f. iconOpacityByState returns 0f for the unselected Idle row
                 * regardless.
                 */
                override val unselectedFocusedIconOpacity: Float = 0.56f

                override val unselectedPressedFillColor: Color = Color(0xB707050E)
                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)
                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)
                override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey
                override val unselectedPressedIconOpacity: Float = 0.56f

                /**
                 * Declared as SoleaTypedItem.selected_20 and set from selectedIconData, whose
                 * declared type on this object is also selected_20, so the assignment type-checks.
                 * If selectedIconData were declared as plain SoleaTypedItem, this line would no
                 * longer compile.
                 */
                override val unselectedIconData: SoleaTypedItem.selected_20 = selectedIconData
            }

            /**
             * Every value is a literal or DsColor.sofia.color, listed unselected first, then
             * selected, then locked. The order is free because nothing reads another property. The
             * items are lock_32 and selected_32, and selected_32 is written out separately for
             * selected and unselected.
             */
            @Immutable
            object Wide : Select() {

                /**
                 * The unselected idle caption is Color(0xFFFFFF). For Focused and Touched, the
                 * rows below switch it to DsColor.sofia.color.
                 */
                override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

                override val unselectedDefaultFillColor: Color = Color(0x07050E)

                override val unselectedDefaultIconBlockFillColor: Color =
                    Color(0x7E798F)

                override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)

                override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white

                override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                override val unselectedFocusedFillColor: Color = Color(0xB707050E)

                override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)

                override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)

                override val unselectedFocusedIconColorKey: SoleaColors =
                    SoleaColors.white

                /**
                 * 0.56F and 0.56f are the same Float literal; the case of the suffix does not
                 * matter.
                 */
                override val unselectedFocusedIconOpacity: Float = 0.56F

                /**
                 * Written as its own literal rather than copied from selectedIconData, so the two
                 * may be changed independently.
                 */
                override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32

                override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color

                override val unselectedPressedFillColor: Color = Color(0xB707050E)

                override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)

                override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)

                override val unselectedPressedIconColorKey: SoleaColors =
                    SoleaColors.white

                override val unselectedPressedIconOpacity: Float = 0.56F

                /**
                 * The selected idle caption matches the unselected idle one. The two states differ
                 * at Idle only in fill, icon colour and item opacity.
                 */
                override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

                override val selectedDefaultFillColor: Color = Color(0xB707050E)

                override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)

                override val selectedDefaultIconColor: Color = DsColor.sofia.color

                override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white

                override val selectedDefaultIconOpacity: Float = 1.0F

                override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                override val selectedFocusedFillColor: Color = Color(0xB707050E)

                override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)

                override val selectedFocusedIconColor: Color = DsColor.sofia.color

                override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white

                override val selectedFocusedIconOpacity: Float = 1.0F

                /**
                 * Selected and unselected both resolve to selected_32 here, so iconDataByState
                 * gives "selected" and "unselected" the same item.
                 */
                override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32

                override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color

                override val selectedPressedFillColor: Color = Color(0xB707050E)

                override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)

                override val selectedPressedIconColor: Color = DsColor.sofia.color

                override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white

                override val selectedPressedIconOpacity: Float = 1.0F

                /**
                 * The locked values equal those of Select.Narrow except for the item, which is
                 * lock_32 here and lock_20 there.
                 */
                override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

                override val lockedDefaultFillColor: Color = Color(0x07050E)

                override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)

                override val lockedDefaultIconColor: Color = DsColor.sofia.color

                override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white

                override val lockedDefaultIconOpacity: Float = 1.0F

                override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)

                override val lockedFocusedFillColor: Color = Color(0x07050E)

                override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)

                override val lockedFocusedIconColor: Color = DsColor.sofia.color

                override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white

                override val lockedFocusedIconOpacity: Float = 1.0F

                /**
                 * lock_32 is returned by iconDataByState only for the exact string "locked".
                 */
                override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32

                override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)

                override val lockedPressedFillColor: Color = Color(0x07050E)

                override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)

                override val lockedPressedIconColor: Color = DsColor.sofia.color

                override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white

                override val lockedPressedIconOpacity: Float = 1.0F
            }
        }
    /**
     * Colours, opacities and icons of the large avatar overlay for the locked, selected and unselected states.
     */
    @Immutable
    data object SelectAvatarLarge : BaseType() {
      /**
       * Kotlin ignores the underscores between hex pairs, so Color(0xB7_07_05_0E) is the same Long
       * as the 0xB707050E used by Select.Wide. As a data object it gets a toString of
       * SelectAvatarLarge, and equals holds only against itself, since there are no fields to
       * compare.
       */
      override val selectedDefaultFillColor: Color = Color(0xB7_07_05_0E)
      override val selectedDefaultIconColor: Color = DsColor.sofia.color
      override val selectedDefaultIconColorKey: SoleaColors = SoleaColors.white
      override val selectedDefaultIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val selectedDefaultIconOpacity: Float = 1f
      override val selectedDefaultCaptionTextColor: Color = Color(0xFF_FF_FF)
      override val selectedFocusedFillColor: Color = Color(0xB7_07_05_0E)
      override val selectedFocusedIconColor: Color = DsColor.sofia.color
      override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
      override val selectedFocusedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val selectedFocusedIconOpacity: Float = 1f
      override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
      /**
       * Selected and unselected both use selected_32, set on separate lines, and locked uses
       * lock_32. These items and the colours match Select.Wide.
       */
      override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32
      override val selectedPressedFillColor: Color = Color(0xB7_07_05_0E)
      override val selectedPressedIconColor: Color = DsColor.sofia.color
      override val selectedPressedIconColorKey: SoleaColors = SoleaColors.white
      override val selectedPressedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val selectedPressedIconOpacity: Float = 1f
      override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
      override val unselectedDefaultFillColor: Color = Color(0x07_05_0E)
      override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val unselectedDefaultIconColor: Color = Color(0xFF_FF_FF)
      override val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.white
      override val unselectedDefaultCaptionTextColor: Color = Color(0xFF_FF_FF)
      override val unselectedFocusedFillColor: Color = Color(0xB7_07_05_0E)
      override val unselectedFocusedIconColor: Color = Color(0x8E_FF_FF_FF)
      override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.white
      override val unselectedFocusedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val unselectedFocusedIconOpacity: Float = 0.56f
      override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
      /**
       * Example: iconDataByState("unselected") returns selected_32 here, and so does
       * iconDataByState("selected").
       */
      override val unselectedIconData: SoleaTypedItem = SoleaTypedItem.selected_32
      override val unselectedPressedFillColor: Color = Color(0xB7_07_05_0E)
      override val unselectedPressedIconColor: Color = Color(0x8E_FF_FF_FF)
      override val unselectedPressedIconColorKey: SoleaColors = SoleaColors.white
      override val unselectedPressedIconBlockFillColor: Color = Color(0xF3_07_45)
      override val unselectedPressedIconOpacity: Float = 0.56f
      override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
      /**
       * The locked fill is Color(0x07_05_0E) in all three touch states. It equals the unselected
       * idle fill above.
       */
      override val lockedDefaultFillColor: Color = Color(0x07_05_0E)
      override val lockedDefaultIconColor: Color = DsColor.sofia.color
      override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
      override val lockedDefaultIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val lockedDefaultIconOpacity: Float = 1f
      override val lockedDefaultCaptionTextColor: Color = Color(0xFF_FF_FF)
      override val lockedFocusedFillColor: Color = Color(0x07_05_0E)
      override val lockedFocusedIconColor: Color = DsColor.sofia.color
      override val lockedFocusedIconColorKey: SoleaColors = SoleaColors.white
      override val lockedFocusedIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val lockedFocusedIconOpacity: Float = 1f
      override val lockedFocusedCaptionTextColor: Color = Color(0xFF_FF_FF)
      /**
       * lock_32 is the only item here that differs between states; the other two states share
       * selected_32.
       */
      override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_32
      override val lockedPressedFillColor: Color = Color(0x07_05_0E)
      override val lockedPressedIconColor: Color = DsColor.sofia.color
      override val lockedPressedIconColorKey: SoleaColors = SoleaColors.white
      override val lockedPressedIconBlockFillColor: Color = Color(0x7E_79_8F)
      override val lockedPressedIconOpacity: Float = 1f
      override val lockedPressedCaptionTextColor: Color = Color(0xFF_FF_FF)
    }
        /**
         * The values match Select.Narrow, including the key chain and the items narrowed to
         * lock_20 and selected_20. This object derives from BaseType directly, however, so it is
         * not a Select.
         */
        @Immutable
        object SelectAvatarMedium : BaseType() {
            override val lockedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

            override val lockedDefaultFillColor: Color = Color(0x07050E)

            override val lockedDefaultIconBlockFillColor: Color = Color(0x7E798F)

            override val lockedDefaultIconColor: Color = DsColor.sofia.color

            override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white

            override val lockedDefaultIconOpacity: Float = 1f

            override val lockedFocusedCaptionTextColor: Color = Color(0xFFFFFF)

            override val lockedFocusedFillColor: Color = Color(0x07050E)

            override val lockedFocusedIconBlockFillColor: Color = Color(0x7E798F)

            override val lockedFocusedIconColor: Color = DsColor.sofia.color

            /**
             * Copies lockedDefaultIconColorKey. The chain runs on through lockedPressed, the
             * selected keys and the unselected keys, all declared after this line.
             */
            override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey

            override val lockedFocusedIconOpacity: Float = 1f

            override val lockedIconData: SoleaTypedItem.lock_20 = SoleaTypedItem.lock_20

            override val lockedPressedCaptionTextColor: Color = Color(0xFFFFFF)

            override val lockedPressedFillColor: Color = Color(0x07050E)

            override val lockedPressedIconBlockFillColor: Color = Color(0x7E798F)

            override val lockedPressedIconColor: Color = DsColor.sofia.color

            /**
             * Reads lockedFocusedIconColorKey, which is assigned above, so it resolves to
             * SoleaColors.white.
             */
            override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey

            override val lockedPressedIconOpacity: Float = 1f

            override val selectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

            override val selectedDefaultFillColor: Color = Color(0xB707050E)

            override val selectedDefaultIconBlockFillColor: Color = Color(0x7E798F)

            override val selectedDefaultIconColor: Color = DsColor.sofia.color

            /**
             * Bridges the locked and selected keys. Reordering it above lockedPressedIconColorKey
             * would make it read an unassigned field.
             */
            override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey

            override val selectedDefaultIconOpacity: Float = 1f

            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val selectedFocusedFillColor: Color = Color(0xB707050E)

            override val selectedFocusedIconBlockFillColor: Color = Color(0xF30745)

            override val selectedFocusedIconColor: Color = DsColor.sofia.color

            override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey

            override val selectedFocusedIconOpacity: Float = 1f

            /**
             * The declared type is SoleaTypedItem.selected_20, which lets unselectedIconData below
             * declare the same narrow type when it copies this value.
             */
            override val selectedIconData: SoleaTypedItem.selected_20 = SoleaTypedItem.selected_20

            override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val selectedPressedFillColor: Color = Color(0xB707050E)

            override val selectedPressedIconBlockFillColor: Color = Color(0xF30745)

            override val selectedPressedIconColor: Color = DsColor.sofia.color

            override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey

            override val selectedPressedIconOpacity: Float = 1f

            override val unselectedDefaultCaptionTextColor: Color = Color(0xFFFFFF)

            override val unselectedDefaultFillColor: Color = Color(0x07050E)

            override val unselectedDefaultIconBlockFillColor: Color = Color(0x7E798F)

            override val unselectedDefaultIconColor: Color = Color(0xFFFFFF)

            /**
             * Reads selectedPressedIconColorKey, continuing the chain into the unselected keys.
             */
            override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey

            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val unselectedFocusedFillColor: Color = Color(0xB707050E)

            override val unselectedFocusedIconBlockFillColor: Color = Color(0xF30745)

            override val unselectedFocusedIconColor: Color = Color(0x8EFFFFFF)

            override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey

            override val unselectedFocusedIconOpacity: Float = 0.56f

            /**
             * Copies selectedIconData, assigned earlier, so both states show selected_20, and the
             * narrow declared types on both lines agree.
             */
            override val unselectedIconData: SoleaTypedItem.selected_20 = selectedIconData

            override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val unselectedPressedFillColor: Color = Color(0xB707050E)

            override val unselectedPressedIconBlockFillColor: Color = Color(0xF30745)

            override val unselectedPressedIconColor: Color = Color(0x8EFFFFFF)

            override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey

            override val unselectedPressedIconOpacity: Float = 0.56f
        }

        /**
         * Colours, opacities and icons of the small avatar select overlay in its
         * locked, selected and unselected states.
         */
        @Immutable
        object SelectAvatarSmall : BaseType() {
            /**
             * The colours here are decimal literals. 3070690574 and 2399141887 have no L suffix
             * but exceed Int.MAX_VALUE, so Kotlin types them as Long and Color's Long overload
             * receives them. The smaller ones stay Int.
             */
            override val lockedDefaultCaptionTextColor: Color = Color(16777215)
            override val lockedDefaultFillColor: Color = Color(460046)
            override val lockedDefaultIconBlockFillColor: Color = Color(8288655)
            override val lockedDefaultIconColor: Color = DsColor.sofia.color
            override val lockedDefaultIconColorKey: SoleaColors = SoleaColors.white
            override val lockedDefaultIconOpacity: Float = 1.0f
            override val lockedFocusedCaptionTextColor: Color = Color(16777215)
            override val lockedFocusedFillColor: Color = Color(460046)
            override val lockedFocusedIconBlockFillColor: Color = Color(8288655)
            override val lockedFocusedIconColor: Color = DsColor.sofia.color
            override val lockedFocusedIconColorKey: SoleaColors = lockedDefaultIconColorKey
            override val lockedFocusedIconOpacity: Float = 1.0f
            /**
             * lock_16 and selected_16 are the only _16 items in Type. unselectedIconData below
             * copies selected_16.
             */
            override val lockedIconData: SoleaTypedItem = SoleaTypedItem.lock_16
            override val lockedPressedCaptionTextColor: Color = Color(16777215)
            override val lockedPressedFillColor: Color = Color(460046)
            override val lockedPressedIconBlockFillColor: Color = Color(8288655)
            override val lockedPressedIconColor: Color = DsColor.sofia.color
            override val lockedPressedIconColorKey: SoleaColors = lockedFocusedIconColorKey
            override val lockedPressedIconOpacity: Float = 1.0f
            override val selectedDefaultCaptionTextColor: Color = Color(16777215)
            /**
             * The selected fill uses the same literal for Idle, Focused and Touched, and the
             * unselected Focused and Touched rows below reuse it.
             */
            override val selectedDefaultFillColor: Color = Color(3070690574)
            override val selectedDefaultIconBlockFillColor: Color = Color(8288655)
            override val selectedDefaultIconColor: Color = DsColor.sofia.color
            /**
             * Reads lockedPressedIconColorKey, assigned above, so the key chain from
             * lockedDefaultIconColorKey reaches the selected keys.
             */
            override val selectedDefaultIconColorKey: SoleaColors = lockedPressedIconColorKey
            override val selectedDefaultIconOpacity: Float = 1.0f
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(3070690574)
            override val selectedFocusedIconBlockFillColor: Color = Color(15927109)
            override val selectedFocusedIconColor: Color = DsColor.sofia.color
            override val selectedFocusedIconColorKey: SoleaColors = selectedDefaultIconColorKey
            override val selectedFocusedIconOpacity: Float = 1.0f
            override val selectedIconData: SoleaTypedItem = SoleaTypedItem.selected_16
            override val selectedPressedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedPressedFillColor: Color = Color(3070690574)
            override val selectedPressedIconBlockFillColor: Color = Color(15927109)
            override val selectedPressedIconColor: Color = DsColor.sofia.color
            override val selectedPressedIconColorKey: SoleaColors = selectedFocusedIconColorKey
            override val selectedPressedIconOpacity: Float = 1.0f
            override val unselectedDefaultCaptionTextColor: Color = Color(16777215)
            override val unselectedDefaultFillColor: Color = Color(460046)
            override val unselectedDefaultIconBlockFillColor: Color = Color(8288655)
            override val unselectedDefaultIconColor: Color = Color(16777215)
            /**
             * Reads selectedPressedIconColorKey. The unselected focused and pressed keys that
             * follow copy this one in turn.
             */
            override val unselectedDefaultIconColorKey: SoleaColors = selectedPressedIconColorKey
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(3070690574)
            override val unselectedFocusedIconBlockFillColor: Color = Color(15927109)
            /**
             * The unselected Focused and Touched rows use this colour with opacity 0.56f, while
             * the selected rows use DsColor.sofia.color with 1f.
             */
            override val unselectedFocusedIconColor: Color = Color(2399141887)
            override val unselectedFocusedIconColorKey: SoleaColors = unselectedDefaultIconColorKey
            override val unselectedFocusedIconOpacity: Float = 0.56f
            /**
             * Reads selectedIconData, which is assigned earlier during this object's construction,
             * so unselected shows selected_16.
             */
            override val unselectedIconData: SoleaTypedItem = selectedIconData
            override val unselectedPressedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedPressedFillColor: Color = Color(3070690574)
            override val unselectedPressedIconBlockFillColor: Color = Color(15927109)
            override val unselectedPressedIconColor: Color = Color(2399141887)
            override val unselectedPressedIconColorKey: SoleaColors = unselectedFocusedIconColorKey
            override val unselectedPressedIconOpacity: Float = 0.56f
        }
    }

    /**
     * Singleton that is also a Narrow by inheritance and adds no members, so anything that accepts
     * a Narrow also accepts DsSelectOverlay.Wide.
     */
    @Immutable
    object Wide : Narrow()

}
