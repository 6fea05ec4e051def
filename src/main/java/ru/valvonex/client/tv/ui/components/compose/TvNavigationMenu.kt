/*
 * Draws the TV top navigation bar in Compose, in two layouts. In `NewTvNavigationMenu`, a logo
 * sits at the start and a translucent pill of `MenuElement` items sits between two weighted
 * spacers. Notification and profile elements follow at the end. In `TvNavigationMenu`, every item
 * is a `MenuCompatCardView` embedded through `AndroidView` in a horizontally scrolling row. Both
 * layouts read a `MenuScreenState` held in a `State`, ask the caller for a `DpadFocusRequester`
 * per item and report clicks by index. `MenuElement` keeps its own focused and selected flags, and
 * these pick its background, text color and bulb style.
 */
package ru.valvonex.client.tv.ui.components.compose

import ru.valvonex.client.R

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Locale
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.tv.ui.components.card.menu.MenuCompatCardView
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.uikit.compose.DPadKeyListener
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.dpadFocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitBulb
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Translucent `varna` at 32% alpha. It is shared by the pill behind the central items and by the
 * default background of the notification and profile elements.
 */
private val backgroundColor = DsColor.varna.color.copy(alpha = 0.32f)

@Composable
fun MenuElement(
    menuModel: LocalMenuModel,
    roundedCornerShape: RoundedCornerShape,
    onMenuClick: () -> Unit,
    dpadFocusRequester: DpadFocusRequester,
    modifier: Modifier = Modifier,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    defaultBackgroundColor: Color? = null,
    isProfile: Boolean = false,
    isNotification: Boolean = false,
    showIcon: Boolean = false,
    isFlow: Boolean = false,
    testTag: String = "",
) {
    // Starts as focused only when the requester already reports focus and the model is selected,
    // so an unselected item always starts unfocused. After that, only the `onFocusChanged`
    // callback of `combinedClickable` changes it.
    var isItemFocused by remember { mutableStateOf(dpadFocusRequester.mIsFocused.get() && menuModel.isSelected) }
    // Taken from the model inside `remember` and never reassigned here. It drives the icon and
    // text color, the background choice and whether a click is forwarded.
    var isItemSelected by remember { mutableStateOf(menuModel.isSelected) }
    val iconColor = (if (isItemSelected) DsColor.sofala else DsColor.sofia).color
    val padding = 12.dp
    val paddingProfile = 4.dp
    // The test tag gets the rocket id with its first letter in upper case
    val tag = menuModel.rocketId?.let { rocketId ->
        testTag + rocketId.replaceFirstChar { it.uppercase(Locale.ROOT) }
    } ?: testTag
    // Focus wins over selection, and selection wins over the default. A selected item shows
    // `madrid` while focused and `sofala_low` after focus leaves. An unselected, unfocused item
    // shows `defaultBackgroundColor`, or is transparent when none is passed.
    val selectedItemBackgroundColor = when {
        isItemFocused -> DsColor.madrid.color
        isItemSelected -> DsColor.sofala_low.color
        else -> defaultBackgroundColor ?: Color.Transparent
    }
    val screenWidth = screenWidthDp()
    // Copies the element's tag onto its focus requester, so the requester carries the same name as
    // the element.
    dpadFocusRequester.aTestTag = tag

    // Every element fills the parent height. The profile element is capped at 144dp wide, while
    // other elements size to their content.
    var modifier = modifier.fillMaxHeight(1f)
    modifier = if (isProfile) {
        modifier.widthIn(max = 144.dp)
    } else {
        modifier.wrapContentWidth()
    }
    // The background is drawn before the padding, so the rounded shape also covers the padded
    // area. End padding is 0dp for notifications, 4dp for flow or profile items whose bulb flag is
    // set, and 12dp otherwise. Start padding is 4dp for the profile and 12dp otherwise.
    modifier = modifier
        .background(
            color = selectedItemBackgroundColor,
            shape = roundedCornerShape,
        )

        .padding(
            start = if (isProfile) paddingProfile else padding,
            top = 0.dp,
            end =
                if (isNotification) 0.dp
                else if ((isFlow || isProfile) && menuModel.isBulbVisible) 4.dp
                else padding,
            bottom = 0.dp,
        )
    // A click on an already selected item does nothing. A focus change updates the local flag
    // first, so the background recomputes, and is then passed on to the caller.
    modifier = modifier.combinedClickable(
        onClick = { if (!isItemSelected) onMenuClick() },
        requester = dpadFocusRequester,
        onFocusChanged = {
            isItemFocused = it
            onFocusChanged?.invoke(it)
        },
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The profile element gets an avatar. Other elements get a 16dp icon tinted with
        // `iconColor`, but only when `showIcon` is set.
        if (isProfile || showIcon) {
            val tintColor = ColorFilter.tint(iconColor)
            if (isProfile) {
                // The avatar is tinted only when it has no URL (null or blank), so a loaded image
                // keeps its own colors and the fallback icon takes `iconColor`.
                val tint = if (!menuModel.avatarUrl.isNullOrBlank()) null else tintColor
                DsKitAvatar(
                    screenWidth = screenWidth,
                    parameters =
                        DsKitAvatarParameters(
                            profile =
                                DsKitAvatarProfile(
                                    imageUrl = menuModel.avatarUrl,
                                    imageSrcId = menuModel.icon,
                                    // The first letter of the name is drawn only on a solid avatar.
                                    text = menuModel.title,
                                    isSolid = menuModel.isNeedShowAvatarText,
                                ),
                            settings = DsKitAvatarSettings(isEnabled = true, isClickable = false, isFocusable = false)
                        ),
                    testTag = "NewTvNavigationMenuAvatarImage",
                    avatarSize = DsAvatar.Size.Judd,
                    imageColorFilter = tint,
                )
            } else {
                Image(
                    painter = painterResource(menuModel.icon ?: 0),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(16.dp),
                    colorFilter = tintColor
                )
            }
            // The gap after the icon is 4dp for a notification with its bulb shown, 12dp for a
            // notification without it, and 8dp for every other element.
            Spacer(
                modifier =
                    Modifier.width(
                        if (menuModel.id == MenuTypes.NOTIFICATIONS && menuModel.isBulbVisible) 4.dp
                        else if (menuModel.id == MenuTypes.NOTIFICATIONS) 12.dp
                        else 8.dp
                    )
            )
        }
        // A null title becomes empty text, as for the preview notification model, which has no
        // title.
        DsKitTextView(
            typo = DsTypo.amphiris,
            color = iconColor,
            text = menuModel.title ?: "",
            testTag = tag + "Text",
            modifier = Modifier.wrapContentWidth(),
            maxLines = 1,
            singleLine = true,
        )
        // A bulb is drawn only for notification or flow elements whose bulb flag is set. Aligned
        // to the top and shifted 4dp left and 4dp down, it overlaps the end of the row. While the
        // element is focused it switches to the `Lusik` style.
        if ((isNotification || isFlow) && menuModel.isBulbVisible) {
            DsKitBulb(
                testTag = tag + "Bulb",
                modifier =
                    Modifier
                        .align(Alignment.Top)
                        .offset(x = (-4).dp, y = 4.dp),
                size = DsBulb.Size.Niblin,
                style =
                    if (isItemFocused) DsBulb.Style.Lusik
                    else DsBulb.Style.Dwafa,
            )
        }
    }
}

/**
 * Lays out the logo, the central pill of items and the end group with notification and profile. It
 * maps each element to a requester index and a click index.
 */
@Composable
fun NewTvNavigationMenu(
    menu: State<MenuScreenState>,
    focusGetter: (Int) -> DpadFocusRequester,
    onMenuClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "",
) {
    // Order matters here. The outer bottom padding of 8dp and horizontal padding of 68dp come
    // before the fixed 56dp height. The 16dp top padding comes after it and sits inside that
    // height, which leaves 40dp for the content.
    val modifier =
        modifier
            .padding(bottom = 8.dp)
            .padding(horizontal = 68.dp)
            .testTag(testTag)
            .requiredHeight(56.dp)
            .fillMaxWidth(1f)
            .padding(top = 16.dp)
    // A 10dp corner shape for the pill background and for the notification and profile elements.
    val selectedItemRoundedCorner = remember { RoundedCornerShape(10.dp) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.compose_tv_ivi_logo),
            contentDescription = null,
            modifier =
                Modifier
                    .testTag("logo")
                    .wrapContentSize(),
            alignment = Alignment.CenterStart,
        )
        // This spacer and the one after the pill share the free width equally, so the pill stays
        // between the logo and the end group.
        Spacer(
            modifier =
                Modifier
                    .weight(1f, true),
        )
        val menuItems = menu.value
        // The offset moves the pill 24dp to the end without changing the space it takes in layout.
        // The 2dp padding keeps each item's 8dp-cornered highlight inside the pill's 10dp-cornered
        // background.
        Row(
            modifier =
                Modifier
                    .offset(x = 24.dp)
                    .background(backgroundColor, selectedItemRoundedCorner)
                    .padding(2.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Shadows the outer 10dp shape, so only items inside the pill get 8dp corners.
            val selectedItemRoundedCorner = remember { RoundedCornerShape(8.dp) }
            // Indexes here are positions in `itemsWithoutProfile`, and the same index goes to
            // `focusGetter` and `onMenuClick`. Only the search item shows an icon, and only the
            // flow item uses the flow padding and bulb rules.
            menuItems.itemsWithoutProfile.forEachIndexed { index, menuItem ->
                val focusRequester = focusGetter(index)
                MenuElement(
                    menuModel = menuItem,
                    roundedCornerShape = selectedItemRoundedCorner,
                    dpadFocusRequester = focusRequester,
                    onMenuClick = { onMenuClick(index) },
                    showIcon = menuItem.id == MenuTypes.SEARCH,
                    isFlow = menuItem.id == MenuTypes.FLOW,
                    testTag = testTag,
                )
            }
        }
        Spacer(
            modifier = Modifier.weight(1f, true),
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The notification element is drawn only when the state has one. Its index comes from
            // `notificationsItemIdx`, not from its position in a list.
            menuItems.notificationItem?.let {
                val index = menuItems.notificationsItemIdx
                val focusRequester = focusGetter(index)
                MenuElement(
                    modifier = Modifier,
                    menuModel = it,
                    roundedCornerShape = selectedItemRoundedCorner,
                    defaultBackgroundColor = backgroundColor,
                    dpadFocusRequester = focusRequester,
                    onMenuClick = { onMenuClick(index) },
                    isProfile = false,
                    showIcon = true,
                    isNotification = true,
                    testTag = testTag,
                )
            }
            // Likewise, the profile uses `profileItemIdx`, with an 8dp start padding that
            // separates it from the notification.
            menuItems.profileItem?.let {
                val index = menuItems.profileItemIdx
                val focusRequester = focusGetter(index)
                MenuElement(
                    modifier = Modifier.padding(start = 8.dp),
                    menuModel = it,
                    roundedCornerShape = selectedItemRoundedCorner,
                    defaultBackgroundColor = backgroundColor,
                    dpadFocusRequester = focusRequester,
                    isProfile = true,
                    onMenuClick = { onMenuClick(index) },
                    testTag = testTag,
                )
            }
        }
    }
}

/**
 * Five preview models, with TV+ as the selected one. The notification has an icon and a bulb but
 * no title, and the profile has a bulb and an avatar URL.
 */
private fun createLocalMenuModels(): List<LocalMenuModel> =
    listOf(
        LocalMenuModel().apply {
            id = MenuTypes.SEARCH
            isSelected = false
            title = "Search"
            icon = R.drawable.navbar_search_ico
        },
        LocalMenuModel().apply {
            id = MenuTypes.CATALOG
            isSelected = false
            title = "Catalog"
        },
        LocalMenuModel().apply {
            id = MenuTypes.TV_PLUS
            isSelected = true
            title = "TV+"
        },
        LocalMenuModel().apply {
            id = MenuTypes.NOTIFICATIONS
            isSelected = false
            icon = R.drawable.notifications
            isBulbVisible = true
        },
        LocalMenuModel().apply {
            id = MenuTypes.PROFILE
            isSelected = false
            title = "Profile"
            isBulbVisible = true
            avatarUrl = "https://unsplash.com/photos/71ELp9brQ0E"
        },
    )

/**
 * Each element gets its own requester. Focus is requested for the search element, but search is
 * not selected, so by the rule in `MenuElement` it still starts unfocused.
 */
@Composable
@Preview(name = "Menu element | 5.2.1 Компоненты | Frontlauncher DSM")
private fun MenuElementPreview() {
    Row(
        modifier = Modifier.height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        val selectedItemRoundedCorner = RoundedCornerShape(8.dp)
        createLocalMenuModels().forEach {
            val focusRequester = rememberFocusRequester()
            if (it.id == MenuTypes.SEARCH) {
                focusRequester.requestFocus()
            }
            MenuElement(
                menuModel = it,
                roundedCornerShape = selectedItemRoundedCorner,
                dpadFocusRequester = focusRequester,
                showIcon = it.id == MenuTypes.SEARCH || it.id == MenuTypes.NOTIFICATIONS,
                isProfile = it.id == MenuTypes.PROFILE,
                onFocusChanged = {},
                onMenuClick = {},
            )
        }
    }
}

@Composable
@Preview(name = "New Navigation tv element | 5.2 Компоненты MENU | Frontlauncher")
private fun NewTvNavigationItemPreview() {
    // Kept in `remember`, so the preview state survives recomposition. The full model list goes
    // into `items`.
    val menuItems = remember {
        val list = createLocalMenuModels()
        mutableStateOf(MenuScreenState().apply { items = list })
    }
    val focusManager = LocalFocusManager.current
    // The remembered lambda creates a new requester on every call, keyed on the current focus
    // manager.
    val focusGetter: (Int) -> DpadFocusRequester = remember(focusManager) { { DpadFocusRequester(focusManager) } }
    NewTvNavigationMenu(
        menu = menuItems,
        focusGetter = focusGetter,
        onMenuClick = {},
    )
}

/**
 * Renders each item as a view-based card in a scrollable row. Down on the D-pad from any card
 * calls `onFocusDown`.
 */
@Composable
fun TvNavigationMenu(
    spacingStartEnd: Dp,
    menu: State<MenuScreenState>,
    spacingBetween: Dp,
    onFocusDown: () -> Unit,
    selfFocus: () -> DpadFocusRequester,
    onMenuClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passed to each card's constructor and used as the key below. When the item count changes,
    // the keyed block is recreated and the factory builds the cards again with the new count.
    val itemsCount = menu.value.items.size

    // The scroll is applied before the padding, so the padding scrolls with the items. The 56dp
    // height applies inside the 24dp top and 8dp bottom padding.
    val modifier = modifier
        .horizontalScroll(rememberScrollState())
        .padding(start = spacingStartEnd, top = 24.dp, end = spacingStartEnd, bottom = 8.dp)
        .height(56.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A gap goes before every item except the first, so three items get two gaps of
        // `spacingBetween`.
        menu.value.items.forEachIndexed { index, item ->
            if (index > 0) {
                Spacer(
                    modifier = Modifier
                        .width(spacingBetween)
                )
            }
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // A local requester is remembered for every item, so the remember calls stay in
                // the same order. For the selected item it is replaced by the caller's requester
                // from `selfFocus`.
                var focusRequester = rememberFocusRequester()
                if (item.isSelected) {
                    focusRequester = selfFocus()
                }
                // Starts from the requester's focus flag and is then updated by the
                // `dpadFocusRequester` callback.
                var itemFocused by remember { mutableStateOf(focusRequester.mIsFocused.get()) }
                key(itemsCount) {
                    val modifier = Modifier
                        .dpadFocusRequester(focusRequester, false) { itemFocused = it }
                        // Only DPAD_DOWN is consumed, as in the view's own key listener below.
                        .onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                onFocusDown()
                                true
                            } else false
                        }
                    // The factory sets the icon, caption, bulb, checked state and listeners from
                    // `item` and `index` only when the view is created. Changing those values
                    // later needs a new view, for example through the count key.
                    AndroidView(
                        factory = { context ->
                            MenuCompatCardView(context, itemsCount).apply {
                                setIcon(item.icon)
                                setCaption(item.title)
                                setHasBulb(item.isBulbVisible)
                                setChecked(item.isSelected)
                                setContentDescription(item.rocketId)

                                // Only unselected cards get a click listener, so clicking the
                                // selected card does nothing, as in `MenuElement`.
                                if (!item.isSelected) {
                                    setOnClickListener {
                                        onMenuClick(index)
                                    }
                                }

                                // Makes the card focusable so it can receive D-pad focus and key
                                // events.
                                isFocusable = true
                                setOnKeyListener(
                                    DPadKeyListener { keyCode ->
                                        when (keyCode) {
                                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                                onFocusDown()
                                                true
                                            }
                                            else -> false
                                        }
                                    }
                                )
                            }
                        },
                        modifier = modifier,
                        update = { view ->
                            if (focusRequester.mIsFocused.get()) {
                                // The two checks run in sequence, so the second one decides the
                                // final state. For example, if the requester reports focus but
                                // `itemFocused` is false, the view requests focus and then clears
                                // it, ending unfocused.
                                view.requestFocus()
                            } else view.clearFocus()
                            if (itemFocused) {
                                view.requestFocus()
                            } else view.clearFocus()
                        }
                    )
                }
            }
        }
    }
}
