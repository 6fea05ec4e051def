/*
 * Recompose callbacks for several composables: each holds the arguments of one call and, when
 * invoked with a composer as its first argument, calls that composable again with them. The second
 * argument is ignored. The stored changed flags get bit 1 set through updateChangedFlags before
 * they are passed on.
 */
package ru.valvonex.client.screensimpl.onboarding

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screenchoosecontentquality.ChooseContentQualityScreen
import ru.valvonex.client.screensimpl.screensharingonboarding.SharingOnboardingScreen
import ru.valvonex.client.screensimpl.screensharingonboardingfromstb.SharingOnboardingFromStbScreen
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.reusablecomponents.collection.CollectionNewItem_osbwsH8
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The screen is held as the base type and cast to SharingOnboardingScreen at call time, so any
 * other screen type throws ClassCastException.
 */
class SharingOnboardingLayoutRecompose(@JvmField val screen: BaseComposeScreen, @JvmField val state: State<*>, @JvmField val context: Context, @JvmField val density: Density, @JvmField val figmaOnboardingSharingMaxWidthDp: Float, @JvmField val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        (screen as SharingOnboardingScreen).Layout600Dp_gwO9Abs(state, context, density, figmaOnboardingSharingMaxWidthDp, p1 as Composer, updateChangedFlags(changed or 1))
    }
}
/**
 * Same shape as the class above, but the screen is cast to SharingOnboardingFromStbScreen and its
 * `Layout600Dp_gwO9Abs$1` is called.
 */
class SharingOnboardingFromStbLayoutRecompose(@JvmField val screen: BaseComposeScreen, @JvmField val state: State<*>, @JvmField val context: Context, @JvmField val density: Density, @JvmField val figmaOnboardingSharingMaxWidthDp: Float, @JvmField val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        (screen as SharingOnboardingFromStbScreen).`Layout600Dp_gwO9Abs$1`(state, context, density, figmaOnboardingSharingMaxWidthDp, p1 as Composer, updateChangedFlags(changed or 1))
    }
}
/**
 * Calls OptionsHeader_DzVHIIc on the content quality screen with the resources, horizontal
 * padding, option type and modifier.
 */
class OptionsHeaderRecompose(@JvmField val screen: ChooseContentQualityScreen, @JvmField val resources: Resources, @JvmField val paddingHorizontalDp: Float, @JvmField val qualityOptionType: QualityOption.Type, @JvmField val modifier: Modifier, @JvmField val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        screen.OptionsHeader_DzVHIIc(resources, paddingHorizontalDp, qualityOptionType, modifier, p1 as Composer, updateChangedFlags(changed or 1))
    }
}
/**
 * The captured values go out in a different order than they are stored: corner radius and flags
 * first, then the composer, modifier, text and progress states.
 */
class OnboardingRecomposeLambda(@JvmField val screen: OnboardingScreen, @JvmField val progressStates: ImmutableArray<*>, @JvmField val successText: String, @JvmField val cornerRadius: Float, @JvmField val modifier: Modifier, @JvmField val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        screen.SuccessAnimation_942rkJo(cornerRadius, updateChangedFlags(changed or 1), p1 as Composer, modifier, successText, progressStates)
    }
}
/**
 * The item's state, index, radius, both callbacks and the modifier are passed straight through to
 * CollectionNewItem_osbwsH8.
 */
class CollectionNewItemRecompose(@JvmField val state: CollectionItemState, @JvmField val index: Int, @JvmField val radius: Float, @JvmField val isVisible: Function1<*, *>, @JvmField val onClick: Function2<*, *, *>, @JvmField val modifier: Modifier, changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        CollectionNewItem_osbwsH8(state, index, radius, isVisible, onClick, modifier, p1 as Composer, updateChangedFlags(1))
    }
}
