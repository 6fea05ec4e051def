/*
 * Renders the downloads part of the settings screen as a series of composables placed into
 * whatever layout the caller provides: a header, a free-space caption, a storage usage bar, a
 * Wi-Fi-only switch plank and two action planks. Every value comes from the two State holders, so
 * a change to either one recomposes the section. User actions go out only through the three
 * callbacks, and nothing is drawn while the downloads state is marked invisible.
 */
package ru.valvonex.client.screensimpl.settings.sections

import ru.valvonex.client.R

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

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.DownloadViaWiFiOnlyState
import ru.valvonex.models.screen.state.DownloadsState
import ru.valvonex.uikit.compose.custom.PlankWithSwitcher
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitStorageBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation

/**
 * itemsWidth goes only to the planks so that they share one width, while the header, caption box
 * and storage block use fillMaxWidth instead.
 */
@Composable
fun DownloadSection(
    itemsWidth: Dp,
    downloadState: State<DownloadsState>,
    downloadViaWiFiOnly: State<DownloadViaWiFiOnlyState>,
    onDownloadViaWiFiOnlyClick: () -> Unit,
    onDownloadLocationClick: () -> Unit,
    onRemoveAllDownloadsClick: () -> Unit,
) {
    // Returning before any child is emitted hides the whole section, header included. Because
    // downloadState.value is read here, setting isVisible back to true recomposes the section and
    // shows it again.
    if (!downloadState.value.isVisible) return
    SectionHeader(
        text = stringResource(R.string.settings_header_downloads),
        testTag = "DownloadSectionHeader"
    )
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = 7.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // A null freeSpace is shown as an empty string, so the caption box is still laid out.
        DsKitTextView(
            typo = DsTypo.metioche,
            color = DsColor.axum.color,
            testTag = "FreeSpaceText",
            text = downloadState.value.freeSpace ?: "",
        )
    }
    // The three percentages go to the bar exactly as the state holds them, and nothing here checks
    // that they add up to any total.
    DsKitStorageBlock(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = 16.dp)
            .wrapContentHeight(),
        barFreePercent = downloadState.value.freeSizePercent,
        barIviPercent = downloadState.value.iviSizePercent,
        barUsedPercent = downloadState.value.usedSizePercent,
        freeCaptionText = stringResource(R.string.settings_storage_free_space_label),
        iviCaptionText = stringResource(R.string.settings_storage_in_app_label),
        usedCaptionText = stringResource(R.string.settings_storage_in_other_applications_label),
        testTag = "StorageBlock"
    )
    // isChecked is read from downloadViaWiFiOnly on each recomposition, and the tap itself is
    // passed on to onDownloadViaWiFiOnlyClick.
    PlankWithSwitcher(
        title = stringResource(R.string.settings_download_via_wifi_only),
        maxWidth = itemsWidth,
        switcherSize = DsSwitcher.Size.Mig,
        isChecked = downloadViaWiFiOnly.value.downloadViaWiFiOnly,
        modifier = Modifier.padding(top = 24.dp),
        textVariation = TextVariation.TitleOnly,
        testTag = "DownloadViaWiFiOnlyPlank",
        onClick = onDownloadViaWiFiOnlyClick
    )
    DsKitPlank(
        itemsWidth = itemsWidth,
        modifier = Modifier.padding(top = 2.dp),
        text = stringResource(R.string.settings_download_location),
        size = DsPlank.Size.Frank,
        style = DsPlank.Style.Sultan,
        testTag = "DownloadLocationPlank",
        switcherSize = DsSwitcher.Size.Mig,
        rightVariation = RightVariation.ProceedIcon,
        textVariation = TextVariation.TitleOnly,
        onClick = onDownloadLocationClick
    )
    // When hasDownloads is false, the plank is disabled and its aside text is empty. The onClick
    // lambda checks hasDownloads again at tap time, so onRemoveAllDownloadsClick is not called
    // even if the plank reports a click. For example, with hasDownloads false, asideText is "",
    // enabled is false and a tap does nothing.
    DsKitPlank(
        itemsWidth = itemsWidth,
        modifier = Modifier.padding(top = 2.dp),
        text = stringResource(R.string.settings_remove_all_downloads),
        size = DsPlank.Size.Frank,
        style = DsPlank.Style.Sultan,
        testTag = "RemoveAllDownloadsPlank",
        switcherSize = DsSwitcher.Size.Mig,
        rightVariation = RightVariation.AsideText,
        textVariation = TextVariation.TitleOnly,
        asideText = if (downloadState.value.hasDownloads) downloadState.value.downloadsSizeTitle
        else "",
        enabled = downloadState.value.hasDownloads,
        onClick = { if (downloadState.value.hasDownloads) onRemoveAllDownloadsClick() }
    )
}
