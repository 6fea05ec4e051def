/*
 * Builds the parental-control section from PincodeState. While isPincodeVisible is true it shows a
 * header, a line of explanatory text and a plank for setting the pin code. A second plank appears
 * only when pinEncoded holds a value. Both planks pass taps out through argument-free callbacks,
 * and the section keeps no state of its own.
 */
package ru.valvonex.client.screensimpl.settings.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.R
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.PincodeState
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation

@Composable
internal fun ParentalControlSection(
    itemsWidth: Dp,
    pincodeState: State<PincodeState>,
    onSetPincodeClick: () -> Unit,
    onEnablePincodeClick: () -> Unit,
) {

    // When pin code settings are hidden, the section emits nothing, including its header.
    if (pincodeState.value.isPincodeVisible) {

        SectionHeader(
            text = stringResource(2131954527),
            testTag = "ParentalControlSectionHeader"
        )

        // Unlike the planks, which take itemsWidth, this box fills the full available width. The
        // explanatory text therefore starts at the top-left and can run wider than the planks
        // below.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 8.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            DsKitTextView(
                text = stringResource(2131954526),
                style = DsTypo.kleodora,
                color = DsColor.axum.color,
                contentDescription = "ParentalGateText",
            )
        }

        // Null and empty pinEncoded both count as "no pin". For pinEncoded = "" the aside shows
        // the first string and the enable plank below stays hidden. For any non-empty value it
        // shows the second string.
        DsKitPlank(
            itemsWidth = itemsWidth,
            title = stringResource(R.string.parental_control_section_title),
            size = DsPlank.Size.Frank,
            style = DsPlank.Style.Sultan,
            testTag = "SetPincodePlank",
            modifier = Modifier.padding(top = 16.dp),
            sizeSwitch = DsSwitcher.Size.Mig,
            rightVariation = RightVariation.AsideText,
            textVariation = TextVariation.TitleOnTop,
            enabled = false,
            onClick = onSetPincodeClick,
            asideText = if (pincodeState.value.pinEncoded.isNullOrEmpty()) stringResource(2131954539) else stringResource(2131954512)
        )

        // Same null-or-empty test as the aside text above, so this plank appears exactly when the
        // first plank shows its "pin present" text.
        if (!pincodeState.value.pinEncoded.isNullOrEmpty()) {
            // The 2 dp top padding, against 16 dp above the set plank, keeps this plank close to
            // the one it follows. It does not pass enabled, so it takes whatever default
            // DsKitPlank defines.
            DsKitPlank(
                itemsWidth = itemsWidth,
                title = stringResource(2131954516),
                size = DsPlank.Size.Frank,
                style = DsPlank.Style.Sultan,
                testTag = "EnablePincodePlank",
                modifier = Modifier.padding(top = 2.dp),
                sizeSwitch = DsSwitcher.Size.Mig,
                rightVariation = RightVariation.AsideText,
                textVariation = TextVariation.TitleOnTop,
                onClick = onEnablePincodeClick,
                asideText = stringResource(R.string.parental_control_section_aside_text)
            )
        }

    }

}
