/*
 * Draws a multiple-choice quiz slide: a top image or a spacer, an info block, then one labeled
 * checkbox per option. Each checkbox keeps its own remembered checked flag. Toggling a checkbox
 * flips that flag and adds the option object to checkBoxSet or removes it, so the set follows the
 * options the user has checked. The image, the spacer and the wide-screen sizing follow the same
 * rules as the single-choice slide, but spacing below the info block comes from each checkbox's
 * top padding instead of a bottom padding.
 */
package ru.valvonex.client.screensimpl.supervpkquiz.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsCheckbox
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkSlide
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.ds.DsKitCheckBox
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.isWideScreen

@Composable
fun QuizCheckbox(
    slide: VpkSlide,
    locals: ScreenLocals,
    checkBoxSet: SnapshotStateSet<Any?>,
    bmpPainter: LoadableBmpPainter,
    screenWidthModifier: Modifier,
) {
    if (!slide.backgroundUrl?.url.isNullOrEmpty()) {
        Image(
            bmpPainter,
            "top_image",
            screenWidthModifier,
            if (slide.backgroundUrl?.backgroundImgType === SuperVpkImageType.PROMO) Alignment.TopCenter else Alignment.Center,
            ContentScale.Crop
        )
    } else {
        Spacer(Modifier.recomposeTrafficLight().height(76.dp))
    }
    val title = slide.title ?: ""
    val subtitle = slide.subtitle
    val size = if (isWideScreen()) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
    val align = DsInfoBlock.Align.Twin
    // No bottom padding is added here, because the first checkbox's 32 dp top padding supplies
    // that gap.
    val paddedModifier = Modifier.recomposeTrafficLight()
        .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
    val infoBlockModifier = if (isWideScreen()) paddedModifier.fillMaxWidth() else paddedModifier
    // Arguments are positional: the test tag, modifier, title and subtitle come first, the size
    // and align come further down, and the rest are left null, false or zero.
    DsKitInfoBlock(
        locals.format("InfoBlockCheckBox"),
        infoBlockModifier,
        title,
        subtitle,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        size,
        align,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0.0f,
        0.0f,
        false,
        null
    )
    val options = slide.options
    val ourOptions = if (options.isNullOrEmpty()) null else options
    if (ourOptions != null) {
        var index = 0
        for (option in ourOptions) {
            // checkboxId is the 0-based position; it sets the test tag and gives the first
            // checkbox 32 dp top padding and each later one 24 dp.
            val checkboxId = index++
            val checkedState = remember { mutableStateOf(false) }
            // A null option text becomes an empty label.
            val text = option.text ?: ""
            val checkboxModifier = Modifier.recomposeTrafficLight()
                .padding(horizontal = if (isWideScreen()) 24.dp else 16.dp)
                .padding(top = if (checkboxId == 0) 32.dp else 24.dp)
            // Keeps the set of chosen options in step with the checkbox state
            val onCheckedChange: () -> Unit = remember(option) {
                {
                    // The flag is flipped first, so the branch below sees the new value: checking
                    // adds the option and unchecking removes it.
                    checkedState.value = !checkedState.value
                    if (checkedState.value) {
                        // Adding an option that the set already holds leaves the set unchanged.
                        checkBoxSet.add(option)
                    } else {
                        checkBoxSet.remove(option)
                    }
                }
            }
            // checkedState is passed as the state object rather than its current value, and clicks
            // reach the state only through onCheckedChange.
            DsKitCheckBox(
                onCheckedChange,
                locals.format("CheckBox_$checkboxId"),
                checkboxModifier,
                DsCheckbox.Style.Jimu,
                DsCheckbox.Sizing.Escoto,
                DsCheckbox.Mode.WithLabel,
                text,
                null,
                checkedState,
                false,
                false,
                false,
                false,
                null,
                null
            )
        }
    }
}
