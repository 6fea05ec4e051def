/*
 * Replays either TvChannelScreen.Player or the TopPanel composable on recomposition by holding
 * every argument of the original call and passing them back in the same order. The secondary
 * constructor that runs fixes kind, and with it the types held in the shared Any slots, so the
 * casts in invoke match the constructor that filled them. Both paths ignore the changed argument
 * they receive and pass the stored dirty flags with bit 0 set, the stored dirty1 flags and the
 * defaults mask unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda shared by TvChannelScreen.Player (kind 0) and TopPanel (kind 1);
// both share the captured slots, so some slots hold different types per kind
internal class TvChannelScreenLambda4 : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: 1 for the TopPanel constructor, 0 for the Player constructor;
     * invoke switches on it.
     */
    private val kind: Int
    /**
     * Holds the TvChannelScreen for kind 0 and the focused category MutableIntState for kind 1.
     */
    private val screenOrFocusedCategory: Any
    private val firstState: State<*>
    private val secondState: State<*>
    private val thirdState: State<*>
    /**
     * For kind 0, this slot and the next three hold the fourth to seventh State arguments of
     * Player; for kind 1 they hold the click callback, the category tab callback, the channel
     * click callback and the Modifier.
     */
    private val stateOrOnClick: Any
    private val stateOrOnChangeCategoryTab: Any
    private val stateOrOnChannelClick: Any
    private val stateOrModifier: Any
    /**
     * Typed as State, which fits both the eighth Player state and the selected category
     * MutableIntState of TopPanel; invoke casts it only for kind 1.
     */
    private val stateOrSelectedCategory: State<*>
    private val firstMutableState: MutableState<*>
    private val secondMutableState: MutableState<*>
    private val thirdMutableState: MutableState<*>
    private val fourthMutableState: MutableState<*>
    private val mutableStateOrListState: Any
    /**
     * Flag words saved from the original call; defaults is the mask of parameters that took their
     * default values, and it is passed back untouched.
     */
    private val dirty: Int
    private val dirty1: Int
    private val defaults: Int

    /**
     * TopPanel constructor: stores each argument in its slot and sets kind to 1, putting
     * focusedCategory in the slot that kind 0 uses for the screen.
     */
    constructor(
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        firstMutableState: MutableState<*>,
        focusedCategory: MutableIntState,
        secondMutableState: MutableState<*>,
        onClick: () -> Unit,
        onChangeCategoryTab: (Int, Int) -> Unit,
        onChannelClick: (Int, String, Boolean, Int) -> Unit,
        modifier: Modifier,
        thirdMutableState: MutableState<*>,
        fourthMutableState: MutableState<*>,
        selectedCategory: MutableIntState,
        listState: LazyListState,
        dirty: Int,
        dirty1: Int,
        defaults: Int,
    ) {
        this.kind = 1
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.firstMutableState = firstMutableState
        this.screenOrFocusedCategory = focusedCategory
        this.secondMutableState = secondMutableState
        this.stateOrOnClick = onClick
        this.stateOrOnChangeCategoryTab = onChangeCategoryTab
        this.stateOrOnChannelClick = onChannelClick
        this.stateOrModifier = modifier
        this.thirdMutableState = thirdMutableState
        this.fourthMutableState = fourthMutableState
        this.stateOrSelectedCategory = selectedCategory
        this.mutableStateOrListState = listState
        this.dirty = dirty
        this.dirty1 = dirty1
        this.defaults = defaults
    }

    /**
     * Player constructor: takes the screen first, then eight states and five mutable states, and
     * sets kind to 0; the extra states fill the slots that kind 1 uses for callbacks and the list
     * state.
     */
    constructor(
        screen: TvChannelScreen,
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        fourthState: State<*>,
        fifthState: State<*>,
        sixthState: State<*>,
        seventhState: State<*>,
        eighthState: State<*>,
        firstMutableState: MutableState<*>,
        secondMutableState: MutableState<*>,
        thirdMutableState: MutableState<*>,
        fourthMutableState: MutableState<*>,
        fifthMutableState: MutableState<*>,
        dirty: Int,
        dirty1: Int,
        defaults: Int,
    ) {
        this.kind = 0
        this.screenOrFocusedCategory = screen
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.stateOrOnClick = fourthState
        this.stateOrOnChangeCategoryTab = fifthState
        this.stateOrOnChannelClick = sixthState
        this.stateOrModifier = seventhState
        this.stateOrSelectedCategory = eighthState
        this.firstMutableState = firstMutableState
        this.secondMutableState = secondMutableState
        this.thirdMutableState = thirdMutableState
        this.fourthMutableState = fourthMutableState
        this.mutableStateOrListState = fifthMutableState
        this.dirty = dirty
        this.dirty1 = dirty1
        this.defaults = defaults
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // This cast succeeds because only the Player constructor sets kind 0, and it
                // always stores a TvChannelScreen in this slot.
                val screen = screenOrFocusedCategory as TvChannelScreen
                screen.Player(
                    firstState,
                    secondState,
                    thirdState,
                    stateOrOnClick as State<*>,
                    stateOrOnChangeCategoryTab as State<*>,
                    stateOrOnChannelClick as State<*>,
                    stateOrModifier as State<*>,
                    stateOrSelectedCategory,
                    firstMutableState,
                    secondMutableState,
                    thirdMutableState,
                    fourthMutableState,
                    mutableStateOrListState as MutableState<*>,
                    composer,
                    updateChangedFlags(dirty or 1),
                    updateChangedFlags(dirty1),
                    defaults
                )
            }
            else -> {
                // TopPanel is called without a receiver. At runtime the function-type casts check
                // only arity, not parameter types, so they depend on the TopPanel constructor
                // having stored matching lambdas.
                TopPanel(
                    firstState,
                    secondState,
                    thirdState,
                    firstMutableState,
                    screenOrFocusedCategory as MutableIntState,
                    secondMutableState,
                    stateOrOnClick as () -> Unit,
                    stateOrOnChangeCategoryTab as (Int, Int) -> Unit,
                    stateOrOnChannelClick as (Int, String, Boolean, Int) -> Unit,
                    stateOrModifier as Modifier,
                    thirdMutableState,
                    fourthMutableState,
                    stateOrSelectedCategory as MutableIntState,
                    mutableStateOrListState as LazyListState,
                    composer,
                    updateChangedFlags(dirty or 1),
                    updateChangedFlags(dirty1),
                    defaults
                )
            }
        }
    }
}
