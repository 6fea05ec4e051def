/*
 * Holds restart callbacks for three composables. Each class stores the arguments of one call,
 * mostly as Any?. When the Composer invokes it with a new Composer, it casts the arguments back to
 * their parameter types and calls the composable again with that Composer. Dp values are stored as
 * raw Float and, except for InfoBlock, wrapped again with Dp. The stored changed mask gets its
 * lowest bit set and is passed through updateChangedFlags.
 */
package ru.valvonex.uikit.compose.ds

import android.icu.util.TimeUnit
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.reusablecomponents.popup.InfoBlock
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Лямбда перезапуска DsKitSeekbar при рекомпозиции
 */
internal class DsKitSeekbarLambda(
    private val state: Any?,
    private val text: Any?,
    private val onValueChange: Any?,
    private val modifier: Any?,
    private val timeUnit: Any?,
    private val onValueChangeFinished: Any?,
    private val style: Any?,
    private val timeLabelMode: Any?,
    private val pointMode: Any?,
    private val progressBarMode: Any?,
    private val dpValue: Float,
    private val kitStyle: Any?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The casts to non-null types here (state, onValueChange, timeUnit, kitStyle) throw if the
     * stored value is null or of another type; the other casts accept null. Casts to function
     * types check only the function arity, because type arguments are erased.
     */
    override fun invoke(composer: Composer, flags: Int) {
        DsKitSeekbar(
            (state as DsKitSeekbarState),
            text as String?,
            (onValueChange as Function1<Int, Unit>),
            (modifier as Modifier?),
            (timeUnit as TimeUnit),
            (onValueChangeFinished as Function1<Int, Unit>?),
            (style as DsSeekbar.Style.BaseStyle?),
            (timeLabelMode as DsSeekbar.TimelabelMode.BaseTimelabelMode?),
            (pointMode as DsSeekbar.PointMode.BasePointMode?),
            (progressBarMode as DsSeekbar.ProgressBarMode.BaseProgressBarMode?),
            Dp(dpValue),
            (kitStyle as DsKitSeekbarStyle),
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

/**
 * Лямбда перезапуска InfoBlock при рекомпозиции
 */
internal class InfoBlockLambda(
    private val title: Any?,
    private val subtitle: Any?,
    private val badgeText: Any?,
    private val badgeStyle: Any?,
    private val badgeSize: Any?,
    private val texts: Any?,
    private val caption: Any?,
    private val align: Any?,
    private val iconStyle: Any?,
    private val icon: Any?,
    private val dimension: Float,
    private val onClick: Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Every cast here is to a non-null type, so a null in any stored argument throws. texts is
     * checked as a String array at runtime, because the JVM keeps array element types.
     */
    override fun invoke(composer: Composer, flags: Int) {
        InfoBlock(
            title as String,
            subtitle as String,
            badgeText as String,
            (badgeStyle as DsTextBadge.Style.BaseStyle),
            (badgeSize as DsTextBadge.Size.BaseSize),
            (texts as Array<String>),
            caption as String,
            (align as DsInfoBlock.Align.BaseAlign),
            (iconStyle as DsIconContainer.Style.BaseStyle),
            (icon as SoleaItem),
            dimension,
            (onClick as () -> Unit),
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
    }
}

/**
 * Лямбда перезапуска DsKitPlainControlButton при рекомпозиции
 */
internal class DsKitPlainControlButtonLambda(
    private val style: Any?,
    private val title: Any?,
    private val subtitle: Any?,
    private val modifier: Any?,
    private val caption: Any?,
    private val description: Any?,
    private val startMode: Any?,
    private val endMode: Any?,
    private val state: Any?,
    private val stateHoister: Any?,
    private val onClick: Any?,
    private val dpValue: Float,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * All casts are to nullable types, so null is accepted for every argument, but a value of
     * another type still throws. state is cast to State<*> and keeps no type argument.
     */
    override fun invoke(composer: Composer, flags: Int) {
        DsKitPlainControlButton(
            (style as DsPlainControlButton.Style.BaseStyle?),
            title as String?,
            subtitle as String?,
            (modifier as Modifier?),
            caption as String?,
            description as String?,
            (startMode as LayoutStartMode?),
            (endMode as LayoutEndMode?),
            (state as State<*>?),
            (stateHoister as StateHoister?),
            (onClick as (() -> Unit)?),
            Dp(dpValue),
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
