/*
 * Shows a chat item that lists discovered TV devices, using Compose content hosted inside a
 * view-binding layout. bindState saves the snapped flag that isSnapped reports, then sets new
 * Compose content. That content is a grid-aligned block with an optional title and one TvPlank per
 * device. Each plank takes its look from the device icon and from whether it is a trailing stub. A
 * tap on a real device sends a device-clicked event on the bus. A tap on the trailing stub first
 * shows a chip-drop hint and sends the stub event only when that hint returns a click result.
 */
package ru.valvonex.client.screensimpl.chat.holders.mobiletotv

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.GlobalResult
import ru.valvonex.client.screens.event.UiEvent
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatCompactableHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.mobiletotv.ChatFoundTvPlankState
import ru.valvonex.client.screensimpl.chipdrop.ChipDropDsScreen
import ru.valvonex.client.screensimpl.chipdrop.ChipDropResultClick
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.cast.CastDeviceData
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.isTablet
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

class ChatFoundTvHolder(
    layoutBinding: ChatComposeViewLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatComposeViewLayoutBinding, ChatFoundTvPlankState>(
    layoutBinding,
    chatRecyclerItemAnimator
), ChatCompactableHolder {

    /**
     * Backing value for isSnapped. It is copied from the state on every bind, so it always matches
     * the last bound state.
     */
    private var _isSnapped = false

    override fun bindState(binding: ChatComposeViewLayoutBinding, state: ChatFoundTvPlankState) {
        val compactable = state.isCompact

        if (_isSnapped != state.isSnapped) {
            _isSnapped = state.isSnapped
        }
        // setContent replaces the composition on each bind, so the Compose tree is rebuilt from
        // the newly bound state.
        binding.composeView.setContent {
            val context = LocalContext.current
            val density = LocalDensity.current
            val screenWidth = screenWidthDp()
            val gridType = UiKitGridType.EVEN

            // Maps the showcase grid's start column and span onto a narrower modal grid by halving
            // and adding one, using integer division. For example, a resource value of 5 gives 5 /
            // 2 + 1 = 3.
            val modalColumnStart = intResource(R.integer.showcase_template_start_column_block) / 2 + 1
            val modalItemSpanSize = intResource(R.integer.showcase_template_itemSpanSize) / 2 + 1

            // GridHelper's results are converted with toDp. Keying remember on density and screen
            // width redoes the conversion when either changes, for example after rotation.
            val startItemPos = remember(density, screenWidth) {
                with(density) { (GridHelper.getColumnStartPosition(context, gridType.value, modalColumnStart)).toDp() }
            }
            val modalWidth = remember(density, screenWidth) {
                with(density) { (GridHelper.getItemWidth(context, gridType.value, modalItemSpanSize)).toDp() }
            }

            // The same start offset is applied on both sides. Merged semantics and a traversal
            // group make accessibility services treat the block as one unit.
            Box(
                modifier = Modifier
                    .padding(horizontal = startItemPos)
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = if (isTablet()) 0.dp else 56.dp)
                        .width(modalWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When the title is null, no text is shown and the planks start at the top.
                    state.title?.let {
                        DsKitTextView(
                            DsTypo.kleodora,
                            DsColor.dublin.color,
                            "",
                            Modifier.padding(bottom = 12.dp),
                            text = it
                        )
                    }
                    // The index is passed so that TvPlank can tell whether a stub is the last
                    // entry.
                    state.devices.forEachIndexed { i, it ->
                        TvPlank(it, i, state)
                    }
                }
            }
        }
        binding.executePendingBindings()
    }

    @Composable
    fun TvPlank(
        data: CastDeviceData,
        index: Int,
        state: ChatFoundTvPlankState,
        modifier: Modifier = Modifier,
    ) {
        // Stub styling and the hint click apply only to a stub in the last position. With three
        // devices and a stub at index 2, 3 - 1 == 2 is true. A stub anywhere else still shows the
        // stub label but looks and clicks like a real device.
        val stubbed = data.isStub && state.devices.size - 1 == index
        // A device with no icon falls back to the tvPlus_16 icon.
        val typedItem = data.icon
            ?.let(SoleaItem::iconOf)
            ?: SoleaItem(SoleaTypedItem.tvPlus_16)
        // This is true when the resolved icon has the same nameAndSize as the fallback, either
        // because there is no icon or because the icon resolves to it. Such a device shows its
        // icon on the right with a graphic plate. Any other device shows its icon as an avatar
        // instead.
        val isOtherTv = typedItem.item.nameAndSize == SoleaTypedItem.tvPlus_16.nameAndSize

        val deviceName = if (data.isStub) {
            stringResource(R.string.chat_stubbed_tv_label)
        } else {
            data.deviceName
        }
        val modelName = data.modelName

        DsKitAccountPlank(
            DsAccountPlank.Size.Hosta,
            DsAccountPlank.Style.Anii,
            "",
            modifier.padding(bottom = 8.dp),
            isEnabled = !state.isDisabled,
            primaryText = deviceName,
            secondaryText = modelName,
            arrowIcon = SoleaItem(
                SoleaTypedItem.arrowRight_8x20,
                SoleaColors.white
            ),
            rightSolea = typedItem.takeIf { isOtherTv },
            avatarProfile = if (!isOtherTv) {
                // Resolves the icon with the same expression as typedItem, so it gives the same
                // result here.
                DsKitAvatarProfile(
                    imageUrl = null,
                    icon = data.icon?.let(SoleaItem::iconOf) ?: SoleaItem(SoleaTypedItem.tvPlus_16),
                    isSolid = false
                )
            } else {
                null
            },
            rightGraphicPlateType = DsGraphicPlate.Size.Oskea.takeIf { isOtherTv },
            graphicPlateStyle = if (stubbed) {
                DsGraphicPlate.Style.Kairat
            } else if (isOtherTv) {
                DsGraphicPlate.Style.Nargiza
            } else {
                null
            },
            graphicPlateColorStrategy = if (stubbed) {
                DsGraphicPlate.Composition.Genre
            } else if (isOtherTv) {
                DsGraphicPlate.Composition.Flair
            } else {
                null
            },
            onClick = remember(this, stubbed, data) {
                {
                    if (stubbed) {
                        // The stub event is sent only from the ChipDropResultClick result
                        // callback, not when the hint first appears.
                        ChipDropDsScreen.forChipStyle(
                            ChipDropDsScreen.ChipsType.FOUND_TV_DEVICES_HINT
                        ).showForResult(
                            GlobalResult(ChipDropResultClick::class.java) {
                                getBus().sendEvent(UiEvent.Chats.OnMobileToTvStubbedDeviceClicked)
                            }
                        )
                    } else {
                        getBus().sendEvent(UiEvent.Chats.OnMobileToTvDeviceClicked(data))
                    }
                }
            },
        )
    }

    override fun provideViewForFocus(): View? = null

    override fun recycleViews(binding: ChatComposeViewLayoutBinding) {
    }

    /**
     * Reports the snapped flag stored by the most recent bindState.
     */
    override fun isSnapped(): Boolean = _isSnapped
}
