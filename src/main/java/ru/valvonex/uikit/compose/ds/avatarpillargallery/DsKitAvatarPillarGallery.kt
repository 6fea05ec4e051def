/*
 * Renders a horizontally scrolling, snapping row of avatar pillars sized and styled from a gallery
 * size and style, and binds each item to a D-pad focus requester and to directional key handlers.
 * Data flows from the parameters' avatar array through a LazyRow, where each element becomes a
 * DsKitAvatarPillar with its own focus requester, key and modifiers. Gaining focus on an item
 * reports the same index to onClick as a real click does. A preview composable renders every model
 * from a preview provider in a bordered column and supplies its own focus getter.
 */
package ru.valvonex.uikit.compose.ds.avatarpillargallery

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.dskt.generated.group.DsAvatarPillarGallery
import ru.valvonex.dskt.generated.organism.DsAvatarPillar
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.onPreDpadEvent
import ru.valvonex.uikit.compose.rememberFocusRequesterLambdaInt
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAvatarPillarGalleryPreviewProvider
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillar
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters

@Composable
fun DsKitAvatarPillarGallery(
    params: DsKitAvatarPillarGalleryParameters,
    sizeIn: DsAvatarPillarGallery.Size.BaseSize,
    styleIn: DsAvatarPillarGallery.Style.BaseStyle,
    testTag: String,
    modifier: Modifier = Modifier,
    focusGetter: (Int) -> DpadFocusRequester = rememberFocusRequesterLambdaInt(),
    onAvatarDownPressed: ((Int) -> Boolean)? = null,
    onAvatarUpPressed: ((Int) -> Boolean)? = null,
    onAvatarLeftPressed: ((Int) -> Boolean)? = null,
    onAvatarRightPressed: ((Int, isLastElement: Boolean) -> Boolean)? = null,
    onClick: (Int) -> Unit = {},
) {
    // When the gallery size or style carries no item data, the avatar pillar's default size and
    // style are used instead.
    val avatarSize = sizeIn.itemSizeData ?: DsAvatarPillar.Size.BaseSize()
    val avatarStyle = styleIn.itemStyleData ?: DsAvatarPillar.Style.BaseStyle()

    val screenWidth = screenWidthDp()
    // The same list state is shared by the LazyRow and the snapper fling, so the snapping reads
    // the row's own layout and scroll position.
    val listState = rememberLazyListState()
    val appGalleryModifier = modifier.testTag(testTag)
    val itemGap = sizeIn.itemGapX
    val horizontalArrangement = Arrangement.spacedBy(itemGap)

    // The snap offset lambda returns 0 for every item, so a fling settles with an item's start
    // edge on the list start. The end content padding is zero. The spring has damping ratio 1, so
    // the settle does not overshoot.
    val snapperParams = rememberSnapperFlingBehavior(
        listState,
        { _, _ -> 0 },
        0.dp,
        exponentialDecay(),
        spring(dampingRatio = 1f, stiffness = 200f),
        SnapperFlingBehaviorDefaults.SnapIndex
    )

    // Builds the LazyRow item key. Avatar keys combine text, image URL, image resource id and the
    // solid flag, with null text and URL turned into empty text and a null resource id into 0.
    // Every variant ends with the index, so two identical blocks still get distinct keys; for
    // example, AddMore at index 3 gives "avatar_pillar_AddMore_3".
    fun getMenuKey(parameter: DsKitAvatarPillarParameters, index: Int): String {
        return "avatar_pillar_" + when (val avBlock = parameter.avatarBlock) {
            is AvatarBlock.Avatar -> "Avatar_${avBlock.text ?: ""}_${avBlock.imageUrl ?: ""}_${avBlock.imageSrcId ?: 0}_${avBlock.isSolid}_$index"
            is AvatarBlock.AddMore -> "AddMore_${index}"
            is AvatarBlock.Stub -> "Stub_${index}"
        }
    }

    LazyRow(modifier = appGalleryModifier, state = listState, horizontalArrangement = horizontalArrangement, flingBehavior = snapperParams) {
        // The focus requester for each index comes from focusGetter, and it is made unfocusable
        // when the item is a Stub.
        itemsIndexed(items = params.avatarPillarParams.array, key = { idx, item -> getMenuKey(item, idx) }) { index, item ->
            val activeFocusRequester = focusGetter(index).apply { setCanFocus(item.avatarBlock != AvatarBlock.Stub) }

            // Width starts at the content's minimum intrinsic width and is then clamped to the
            // size's minimum and maximum. Each direction handler gets false when no callback was
            // given. For the right key, items [Avatar, AddMore, Stub] give a non-stub count of 2,
            // so the last-element flag is true only at index 1.
            val itemModifier = Modifier
                .height(sizeIn.itemHeight)
                .width(IntrinsicSize.Min)
                .widthIn(sizeIn.itemWidthMin, sizeIn.itemWidthMax)
                .onPreDpadEvent(
                    onEventLeft = { onAvatarLeftPressed?.invoke(index) ?: false },
                    // the flag tells whether this is the last avatar that is not a stub
                    onEventRight = { onAvatarRightPressed?.invoke(index, params.avatarPillarParams.array.count { it.avatarBlock !is AvatarBlock.Stub } - 1 == index) ?: false },
                    onEventUp = { onAvatarUpPressed?.invoke(index) ?: false },
                    onEventDown = { onAvatarDownPressed?.invoke(index) ?: false }
                )

            // Because onFocusChanged calls onClick whenever the item becomes focused, moving D-pad
            // focus onto an avatar fires onClick for that index, not only pressing it.
            DsKitAvatarPillar(
                parameters = item,
                size = avatarSize,
                style = avatarStyle,
                screenWidth = screenWidth.value,
                focusRequester = activeFocusRequester,
                aTestTag = "Avatar_$index",
                modifier = itemModifier.onFocusChanged { if (it.isFocused) onClick(index) },
                onClick = { onClick(index) }
            )
        }
    }
}

/**
 * Preview that renders every model from a preview provider created with false as its argument.
 */
@Preview
@Composable
fun DsKitAvatarPillarGalleryPreview() {
    val scrollState = rememberScrollState()
    // The provider is remembered, so recomposition reuses the same instance and its values.
    val provider = remember { DsKitAvatarPillarGalleryPreviewProvider(false) }

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(provider.backgroundColor)
            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each model gets its own column with 6 dp top padding and a translucent white 1 dp
        // border, which separates the cases visually.
        provider.values.forEach { model ->
            val borderStroke = BorderStroke(1.dp, Color(0x66FFFFFF))
            Column(
                Modifier
                    .padding(top = 6.dp)
                    .border(border = borderStroke),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The model's comment is shown centred above its gallery only when the provider
                // enables text display.
                if (provider.displayText) {
                    Text(modifier = Modifier.align(Alignment.CenterHorizontally), text = model.comment, color = Color.White)
                }
                // Copies out the avatar pillar parameters of each model item, keeping their order,
                // to use as the gallery's item array.
                val avatarPillars: ImmutableArray<DsKitAvatarPillarParameters> = ImmutableArray(Array<DsKitAvatarPillarParameters>(model.items.array.size) { index -> model.items.array[index].avatarPillarParams })
                // The current focus manager is read here so the focus getter below can build
                // requesters bound to it.
                val focusManager = LocalFocusManager.current
                // Remembered on focusManager and the item array, so the getter lambda stays the
                // same while both are unchanged. Each index gets log tag "profileAvatarIndex#index",
                // and stubs are made unfocusable, matching the gallery's own rule.
                DsKitAvatarPillarGallery(
                    sizeIn = model.size,
                    styleIn = model.style,
                    testTag = "",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    params = DsKitAvatarPillarGalleryParameters(
                        avatarPillarParams = avatarPillars,
                        isDevice = true,
                    ),
                    focusGetter = remember(focusManager, avatarPillars) {{ index: Int ->
                        DpadFocusRequester(focusManager, logTag = "profileAvatarIndex#$index").apply { setCanFocus(avatarPillars.array[index].avatarBlock != AvatarBlock.Stub) }
                    }}
                )
            }
        }
    }

}
