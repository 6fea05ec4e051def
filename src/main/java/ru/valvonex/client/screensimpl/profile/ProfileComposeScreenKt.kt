package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.group.DsAvatarPillarGallery
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.detectVerticalVisibilityInRoot
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.compat.Linear
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarPillarState
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters
import ru.valvonex.uikit.compose.ds.avatarpillargallery.DsKitAvatarPillarGallery
import ru.valvonex.uikit.compose.ds.avatarpillargallery.DsKitAvatarPillarGalleryParameters
import ru.valvonex.utils.Assert

// Shows the login button row when it is visible, otherwise the list of profiles.
@Composable
fun LoginButtonOrProfilesBlock(
    isLoginButtonVisible: MutableState<Boolean>,
    loginTitleState: State<String>,
    isEmbedded: Boolean,
    language: Language,
    locale: Locale,
    loginButtonState: State<LoginButtonState>,
    isProfileListVisible: MutableState<Boolean>,
    profileListState: State<ProfileListState>,
    pillarPosition: State<Int>,
    horizontalNavKeyPadding: Dp,
    verticalNavKeyPadding: Dp,
    modifier: Modifier = Modifier,
    onPillarItemClick: (Int) -> Unit,
) {
    // The background is drawn only when the login button is hidden and the screen is not embedded,
    // which is exactly when the profile list branch below is the one shown.
    Column(
        modifier = if (!loginButtonState.value.isVisible && !isEmbedded) modifier.background(colorResource(2131102343), RectangleShape) else modifier,
        verticalArrangement = Arrangement.Center,
        content = {
            val density = LocalDensity.current
            val isWideScreen = isWideScreen()
            if (loginButtonState.value.isVisible) {
                // The same top padding feeds both the visibility detector (converted to pixels)
                // and the padding modifier. Keep them as one value so the detected edge matches
                // the drawn edge.
                val topPadding = if (isEmbedded && isWideScreen()) 52.dp else 24.dp
                // Narrow screens get tighter button spacing. For example, a 600dp-wide screen uses
                // 8dp, while 880dp or wider uses 24dp.
                val horizontalArrangement = Arrangement.spacedBy(if (screenWidthDp() < 880.dp) 8.dp else 24.dp)
                Linear(
                    0,
                    Modifier
                        .detectVerticalVisibilityInRoot(
                            pillarPosition.value,
                            with(density) { topPadding.toPx() },
                            verticalNavKeyPadding,
                            remember(isLoginButtonVisible) {
                                { isVisible: Boolean -> isLoginButtonVisible.value = isVisible }
                            }
                        )
                        .padding(
                            start = horizontalNavKeyPadding,
                            top = topPadding,
                            end = horizontalNavKeyPadding
                        )
                        .conditional(
                            isEmbedded,
                            remember(isWideScreen) {
                                { current: Modifier -> if (isWideScreen) current.align(Alignment.CenterHorizontally) else current }
                            },
                            null
                        ),
                    horizontalArrangement,
                    Alignment.CenterEnd,
                    isWideScreen,
                ) {
                    ProfilesButtons(
                        isWideScreen,
                        onPillarItemClick,
                        isEmbedded,
                        language,
                        locale,
                        loginTitleState
                    )
                }
            } else if (!isEmbedded) {
                // This is shared by the visibility offset and the padding for the same reason as
                // the login row, so both must change together.
                val topPadding = 8.dp
                val bottomPadding = dimenResource(R.dimen.avatar_top_padding)
                val listModifier = Modifier
                    .detectVerticalVisibilityInRoot(
                        pillarPosition.value,
                        with(density) { topPadding.toPx() },
                        verticalNavKeyPadding,
                        remember(isProfileListVisible) {
                            { isVisible: Boolean -> isProfileListVisible.value = isVisible }
                        }
                    )
                    .padding(
                        start = horizontalNavKeyPadding,
                        top = topPadding,
                        end = horizontalNavKeyPadding,
                        bottom = bottomPadding,
                    )
                // This is keyed on the callback, so the lambda passed down keeps its identity
                // across recompositions until onPillarItemClick itself changes.
                val onAvatarClick = remember(onPillarItemClick) {
                    { position: Int -> onPillarItemClick(position) }
                }
                ProfileList(
                    profileListState,
                    onAvatarClick,
                    listModifier
                )
            }
        }
    )
}

@Composable
fun PhoneIcon(modifier: Modifier = Modifier) {
    // The icon is decorative, so a null contentDescription keeps it out of accessibility
    // announcements. ContentScale.Inside only scales the drawable down and never up.
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_iphone_passport),
        contentDescription = null,
        contentScale = ContentScale.Inside,
    )
}

@Composable
fun PhoneNumberText(
    contactsState: State<ContactsState>,
    modifier: Modifier = Modifier,
) {
    // A null phone shows as empty text instead of failing.
    val phone = contactsState.value.phone ?: ""
    // forceLtr keeps the number laid out left to right even in right-to-left locales, and it is
    // limited to a single line.
    DsKitTextView(
        DsTypo.kleodora,
        DsColor.axum.color,
        LocalScreen.current.format("PhoneNumberText"),
        modifier,
        text = phone,
        maxLines = 1,
        softWrap = true,
        forceLtr = true,
    )
}

@Composable
fun ProfileList(
    state: State<ProfileListState>,
    onAvatarClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty state renders nothing at all, including the header text, so no empty gallery or
    // lone caption appears.
    if (!state.value.isEmpty()) {
        Column(
            modifier = modifier,
            content = {
                DsKitTextView(
                    DsTypo.petraea,
                    DsColor.axum.color,
                    "",
                    text = stringResource(R.string.core_request_auth_profiles),
                    softWrap = false,
                )
                val avatarPillarGalleryParameters = remember(state.value) {
                    // This is rebuilt only when state.value changes. Recompositions with an equal
                    // state reuse the same parameters and avoid remapping every profile.
                    DsKitAvatarPillarGalleryParameters(
                        ImmutableArray(
                            state.value.profileStates.map { item ->
                                DsKitAvatarPillarParameters(
                                    state = if (item.isChosen) AvatarPillarState.PRIMARY else AvatarPillarState.SECONDARY,
                                    text = item.title ?: "",
                                    shouldAnimateStateChange = true,
                                    shouldAnimateBordersChange = true,
                                    avatarBlock = when (item.pillarType) {
                                        UiKitAvatarPillar.Type.Stub -> AvatarBlock.Stub
                                        UiKitAvatarPillar.Type.AddMore -> AvatarBlock.AddMore
                                        // An imgResourceId of -1 means no background resource. A
                                        // missing avatar is treated as transparent.
                                        UiKitAvatarPillar.Type.Image -> AvatarBlock.Avatar(
                                            text = item.title,
                                            uri = item.avatar?.image?.url,
                                            background = item.imgResourceId.takeIf { it != -1 },
                                            isTransparent = item.avatar?.isSolid() ?: true
                                        )
                                        // A null pillarType is reported through Assert.fail. If
                                        // that call returns, the item falls back to a stub so the
                                        // rest of the gallery still renders.
                                        null -> {
                                            Assert.fail("The parameter \"pillarType\" cannot be null. The parameter \"pillarType\" is null.")
                                            AvatarBlock.Stub
                                        }
                                    }
                                )
                            }.toTypedArray()
                        )
                    )
                }
                DsKitAvatarPillarGallery(
                    avatarPillarGalleryParameters,
                    DsAvatarPillarGallery.Size.Hozzu,
                    DsAvatarPillarGallery.Style.Chi,
                    LocalScreen.current.format("DsKitAvatarPillarGallery"),
                    Modifier.padding(top = 8.dp),
                    onAvatarClick = onAvatarClick
                )
            }
        )
    }
}
