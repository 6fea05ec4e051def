/*
 * Renders the profile screen in Compose: ProfileComposeScreen turns one flow per state type into
 * Compose State with a default value and hands them all, with an onEvent callback that forwards to
 * fireEvent, to Screen. The top-level composables below draw pieces of the profile header, and
 * several take State objects instead of plain values, so the value is read inside the child rather
 * than by its caller. Layout choices that depend on screen width are cached per branch with
 * remember, and fixed button texts are wrapped in an AnnotatedString once per call site.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.FeatureToggleState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.models.screen.state.ScrollScreenState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.models.screen.state.TurkDiziState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import ru.valvonex.uikit.compose.isWideScreen

/**
 * ProfileScreenPresenter is handed to BaseComposeScreen as a Class object; this class keeps the
 * scroll-to-top flag and collects the state flows.
 */
class ProfileComposeScreen : BaseComposeScreen(ProfileScreenPresenter::class.java) {

    /**
     * Held as a field rather than remembered in composition, so onScrollToTop can change it from
     * outside ScreenContent; any composable that reads it recomposes when it turns true.
     */
    private val scrollToTop = mutableStateOf(false)

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // Each collectAsState call yields its default until the matching flow emits, so the first
        // frame uses OnStartStopScreenState(0, 0), no loading overlay and empty defaults
        // elsewhere.
        val onStartStopState = provider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(OnStartStopScreenState(0, 0))
        val screenLoadingOverlayState = provider.ofType(ScreenLoadingOverlayState::class.java)
            .collectAsState(ScreenLoadingOverlayState(false))
        val authDependentProfileState = provider.ofType(AuthDependentProfileState::class.java)
            .collectAsState(AuthDependentProfileState())
        val loginButtonState = provider.ofType(LoginButtonState::class.java)
            .collectAsState(LoginButtonState())
        val contactsState = provider.ofType(ContactsState::class.java)
            .collectAsState(ContactsState())
        val balanceState = provider.ofType(BalanceState::class.java)
            .collectAsState(BalanceState())
        val profileListState = provider.ofType(ProfileListState::class.java)
            .collectAsState(ProfileListState())
        // Unlike the other defaults, the account info starts with isLoading set to true, so until
        // the first real UserAccountInfoState arrives the screen gets a loading account rather
        // than an empty one.
        val userAccountInfoState = provider.ofType(UserAccountInfoState::class.java)
            .collectAsState(UserAccountInfoState().apply { isLoading = true })
        val turkDiziState = provider.ofType(TurkDiziState::class.java)
            .collectAsState(TurkDiziState())
        val subscriptionsTileState = provider.ofType(SubscriptionsTileState::class.java)
            .collectAsState(SubscriptionsTileState())
        val referralProgramTileState = provider.ofType(ReferralProgramTileState::class.java)
            .collectAsState(ReferralProgramTileState())
        val profileNotificationsAndPromotionsState = provider.ofType(ProfileNotificationsAndPromotionsState::class.java)
            .collectAsState(ProfileNotificationsAndPromotionsState())
        val onboardingTileState = provider.ofType(OnboardingTileState::class.java)
            .collectAsState(OnboardingTileState())
        val tileListState = provider.ofType(TileListState::class.java)
            .collectAsState(TileListState())
        val scrollScreenState = provider.ofType(ScrollScreenState::class.java)
            .collectAsState(ScrollScreenState())
        val profileNotificationsState = provider.ofType(ProfileNotificationsState::class.java)
            .collectAsState(ProfileNotificationsState())
        val featureToggleState = provider.ofType(FeatureToggleState::class.java)
            .collectAsState(FeatureToggleState())

        // Only State objects are passed, none of their values are read here, so this function
        // itself does not read any of these states; the reads happen inside Screen and its
        // children.
        Screen(
            onStartStopState = onStartStopState,
            screenLoadingOverlayState = screenLoadingOverlayState,
            scrollToTopState = scrollToTop,
            scrollScreenState = scrollScreenState,
            authDependentProfileState = authDependentProfileState,
            featureToggleState = featureToggleState,
            loginButtonState = loginButtonState,
            contactsState = contactsState,
            balanceState = balanceState,
            profileListState = profileListState,
            turkDiziState = turkDiziState,
            userAccountInfoState = userAccountInfoState,
            subscriptionsTileState = subscriptionsTileState,
            referralProgramTileState = referralProgramTileState,
            profileNotificationsAndPromotionsState = profileNotificationsAndPromotionsState,
            onboardingTileState = onboardingTileState,
            tileListState = tileListState,
            profileNotificationsState = profileNotificationsState,
            onEvent = { fireEvent(it) },
        )
    }

    /**
     * Only raises the flag; nothing in this class sets it back to false.
     */
    override fun onScrollToTop() {
        scrollToTop.value = true
    }
}

/**
 * Fixes the height when the size gives a nonzero height, otherwise only enforces heightMin; a size
 * with height 0.dp and heightMin 120.dp gets at least 120.dp and may grow.
 */
@Composable
fun BlinkingStub(
    size: DsBrickTile.Size.BaseSize,
) = DsKitStub(
    aspectRatio = null,
    modifier = if (size.height != 0.dp) Modifier.requiredHeight(size.height) else Modifier.heightIn(min = size.heightMin),
    roundingMode = DsStub.RoundingMode.Vila,
)

/**
 * Shows the email on one line, or an empty string when the email is null.
 */
@Composable
fun EmailText(
    state: State<ContactsState>,
    modifier: Modifier = Modifier,
) = DsKitTextView(
    token = DsTypo.kleodora,
    colorToken = DsColor.axum.color,
    testId = "ProfileCompose-Email",
    modifier = modifier,
    text = state.value.email.orEmpty(),
    maxLines = 1,
)

@Composable
fun ConfirmButton(
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The AnnotatedString below is created once per call site and reused on recomposition instead
    // of being rebuilt each time.
    val confirmText = stringResource(R.string.dskt_profile_mobile_confirm)
    val text = remember { AnnotatedString(confirmText) }

    DsKitTextView(
        typo = DsTypo.kleodora,
        color = DsColor.hanoi.color,
        text = text,
        testTag = "ProfileCompose-ConfirmButton",
        modifier = modifier,
        maxLines = 1,
        onClick = onClick,
    )
}

/**
 * The text State is read here, inside this button's composition, rather than by the caller; the
 * icon is always the white edit_16 item.
 */
@Composable
fun EditProfileButton(
    onClick: () -> Unit,
    text: State<AnnotatedString?>,
    textAlign: DsButton.TextAlign.BaseTextAlign,
    size: DsButton.Size.BaseSize,
    style: DsButton.Style.BaseStyle,
    modifier: Modifier = Modifier,
) = DsKitButton(
    onClick = onClick,
    testId = "ProfileCompose-EditProfileButton",
    text = text.value,
    icon = SoleaItem(
        item = SoleaTypedItem.edit_16,
        tokenColor = SoleaColors.white,
    ),
    iconMode = DsButton.IconMode.WithIcon,
    textAlign = textAlign,
    size = size,
    style = style,
    modifier = modifier,
)

/**
 * Bundles the layout choices for the edit button: a null width leaves the caller's modifier
 * unchanged and a null textId gives a button without text.
 */
private data class EditButtonStyle(
    val width: Dp?,
    val textAlign: DsButton.TextAlign.BaseTextAlign,
    val size: DsButton.Size.BaseSize,
    val textId: Int?,
    val icon: SoleaItem?,
)

@Composable
fun EditProfileButtonBlock(
    callback: ProfileInfoCallback,
    modifier: Modifier = Modifier,
) {
    // Narrow screens get a compact left-aligned button without text
    val style = if (screenWidthDp() < 880.dp) {
        // Each branch remembers its own style, so while the width stays on one side of 880.dp the
        // same instance is reused; 600.dp gives 56.dp and Left, 1024.dp gives 256.dp, Center and
        // the dskt_profile_edit text.
        remember {
            EditButtonStyle(56.dp, DsButton.TextAlign.Left, DsButton.Size.Taven, null, null)
        }
    } else {
        remember {
            EditButtonStyle(256.dp, DsButton.TextAlign.Center, DsButton.Size.Taven, R.string.dskt_profile_edit, null)
        }
    }
    // A null textId gives null buttonText, so the narrow button gets null text while its icon mode
    // stays WithIcon.
    val buttonText = style.textId?.let { stringResource(it) }
    // rememberUpdatedState keeps one State instance and updates its value on each recomposition,
    // so EditProfileButton sees the new text when the width branch changes.
    val text = rememberUpdatedState(buttonText?.let { AnnotatedString(it) })

    // Both styles set a width, so here the width modifier is always appended to the caller's
    // modifier.
    EditProfileButton(
        onClick = callback.onProfileEditClick,
        text = text,
        textAlign = style.textAlign,
        size = style.size,
        style = DsButton.Style.Makoto,
        modifier = style.width?.let { modifier.width(it) } ?: modifier,
    )
}

@Composable
fun AddPhoneButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same pattern as AddEmailButton: Sindel size, Ran style, centred text and no icon.
    val addPhoneText = stringResource(R.string.dskt_profile_add_phone)

    DsKitButton(
        onClick = onClick,
        testId = "ProfileCompose-ButtonAddPhone",
        text = remember { AnnotatedString(addPhoneText) },
        iconMode = DsButton.IconMode.NoIcon,
        textAlign = DsButton.TextAlign.Center,
        size = DsButton.Size.Sindel,
        style = DsButton.Style.Ran,
        modifier = modifier,
    )
}

@Composable
fun AddEmailButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val addEmailText = stringResource(R.string.dskt_profile_add_email)

    DsKitButton(
        onClick = onClick,
        testId = "ProfileCompose-ButtonAddEmail",
        text = remember { AnnotatedString(addEmailText) },
        iconMode = DsButton.IconMode.NoIcon,
        textAlign = DsButton.TextAlign.Center,
        size = DsButton.Size.Sindel,
        style = DsButton.Style.Ran,
        modifier = modifier,
    )
}

/**
 * Decorative only: a null contentDescription keeps it out of accessibility announcements, and
 * ContentScale.Inside shrinks the drawable to fit but never enlarges it.
 */
@Composable
fun AddEmailIcon(
    modifier: Modifier = Modifier,
) = Image(
    painter = painterResource(R.drawable.ic_mail),
    contentDescription = null,
    modifier = modifier,
    contentScale = ContentScale.Inside,
)

/**
 * Pairs the name typography with the end padding applied to the name text.
 */
private class ProfileNameStyle(
    val typo: DsTypo,
    val paddingEnd: Dp
)

@Composable
fun ProfileNameBlock(
    state: State<ProfileListState>,
    modifier: Modifier = Modifier,
) {
    // Stacks the name above the account-type line, both start-aligned from the top.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isWideScreen = isWideScreen()

        // When isWideScreen() is true the name uses menippe with 24.dp end padding, otherwise
        // thebe with 16.dp; each branch remembers its style separately.
        val style = if (isWideScreen) remember {
            ProfileNameStyle(
                typo = DsTypo.menippe,
                paddingEnd = 24.dp
            )
        } else remember {
            ProfileNameStyle(
                typo = DsTypo.thebe,
                paddingEnd = 16.dp
            )
        }
        // An empty name is shown when there is no current profile or its title is null, and the
        // text is held to a single line.
        DsKitTextView(
            text = state.value.getCurrentProfile()?.title.orEmpty(),
            style = style.typo,
            color = DsColor.sofia.color,
            autogenTag = "ProfileCompose-Name",
            modifier = Modifier.padding(end = style.paddingEnd),
            maxLines = 1,
            singleLine = true
        )

        // The checks run in order: a profile marked master gets the master label even if it is
        // also marked child, a child profile gets the child label, and anything else, including no
        // current profile, falls to the children-account label.
        val currentProfile = state.value.getCurrentProfile()
        DsKitTextView(
            text = when {
                currentProfile?.isMaster == true -> stringResource(id = R.string.profile_master_account)
                currentProfile?.isChild == true -> stringResource(id = R.string.profile_child_account)
                else -> stringResource(id = R.string.profile_children_account)
            },
            style = DsTypo.kleodora,
            color = DsColor.axum.color,
            autogenTag = "",
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 1,
            singleLine = true
        )
    }
}
