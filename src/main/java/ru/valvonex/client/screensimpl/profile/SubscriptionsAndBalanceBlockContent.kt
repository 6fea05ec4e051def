/*
 * Lays out the profile's subscription tile plus an optional share-subscription tile and an
 * optional balance tile inside a LinearScope. Tile size and padding depend on orientation, screen
 * width and account state. Each invocation first works out whether the share tile is allowed,
 * whether it is shown and whether the subscription title is hidden, then fetches per-tile width
 * and top padding from remembered ProfileComposeScreenKt params. Tiles are emitted in a fixed
 * order: share tile and spacer, subscription tile and spacer, then balance tile. The share and
 * subscription tiles report vertical visibility into the shared subscriptionBlockVisible state,
 * and click handlers are cached in the composer and rebuilt only when their captured inputs
 * change.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.CustomModifiersKt
import ru.valvonex.uikit.compose.ResourceHelperKt
import ru.valvonex.uikit.compose.compat.LinearScope
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * Constructor fields are fixed for each instance, while every State holder's value is read again
 * on each invocation, so recomposition picks up new account, balance and tile state without a new
 * instance.
 */
internal class SubscriptionsAndBalanceBlockContent(
    private val isShareSubs: Boolean,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val orientation: Orientation,
    private val context: Context,
    private val gridType: UiKitGridType,
    private val loginButtonState: State<LoginButtonState>,
    private val rootContainerHeight: State<Int>,
    private val systemBarsPadding: Float,
    private val subscriptionBlockVisible: MutableState<Boolean>,
    private val fireEvent: (event: ScreenEvent) -> Unit,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val turkDiziState: State<TurkDiziState>,
    private val balanceState: State<BalanceState>,
    private val spacingBetweenColumns: Float,
) : (LinearScope, Composer, Int) -> Unit {

    /**
     * The unchecked-cast suppression covers the remembered callbacks, which come back from the
     * composer untyped and are cast to function types before use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(linearScope: LinearScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip the whole content
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Density is needed to convert dp paddings into pixels for the visibility detectors below.
        val density: Density = composer.consume(CompositionLocalsKt.LocalDensity)
        val isHorizontal = orientation == Orientation.Horizontal

        // Every startReplaceGroup in this method is paired with an endReplaceGroup on each path,
        // so the composer's group structure stays balanced whichever branches run.
        composer.startReplaceGroup(-1684647517)
        // In share-subs mode the share tile is allowed when the screen is at least 880 dp wide or
        // is not a wide screen. For example, 800 dp on a wide screen gives false, and 900 dp gives
        // true.
        val isShareTileAllowed = isShareSubs &&
                (ResourceHelperKt.screenWidthDp(composer).compareTo(880f) >= 0 ||
                        !ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1))
        composer.endReplaceGroup()

        // The tile is shown only when it is allowed and there is either a share action or a load
        // in progress, so it is already emitted while the account info is still loading.
        val isShareTileShown = isShareTileAllowed &&
                (userAccountInfoState.value.shareAction != null || userAccountInfoState.value.isLoading)

        // With a share action present, shown reduces to allowed. This is therefore true only in
        // share-subs mode on a wide screen narrower than 880 dp; for example, 800 dp, wide, with
        // an action present gives true.
        val isHiddenTitle = isShareSubs && !isShareTileShown && userAccountInfoState.value.shareAction != null

        // These are declared without values and assigned exactly once in each orientation branch.
        val tileSize: DsBrickTile.Size.BaseSize
        val shareSubsParams: TileParams
        val subscriptionsParams: TileParams
        val balanceParams: TileParams
        if (isHorizontal) {
            composer.startReplaceGroup(-684118614)
            // Horizontal share-subs mode uses Zati tiles, otherwise Phine; all three tiles share
            // this size.
            tileSize = if (isShareSubs) DsBrickTile.Size.Zati else DsBrickTile.Size.Phine
            shareSubsParams = ProfileComposeScreenKt.rememberShareSubsHorizTileParams(
                density, context, gridType, composer, 64
            )
            // The horizontal params receive the derived flags, so widths and paddings can differ
            // depending on whether the share tile is shown or the title is hidden.
            subscriptionsParams = ProfileComposeScreenKt.rememberSubscriptionHorizTileParams(
                density, context, gridType, isShareSubs, isShareTileShown, isHiddenTitle, composer, 64
            )
            balanceParams = ProfileComposeScreenKt.rememberBalanceHorizTileParams(
                density, context, gridType, isHiddenTitle, isShareTileShown, isShareSubs, composer, 64
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-683618801)
            tileSize = if (isShareSubs) DsBrickTile.Size.Grysho else DsBrickTile.Size.Elnasa
            // In the vertical layout the share tile reuses the subscription vertical params with
            // false in place of isShareTileShown, unlike the subscription tile below, which passes
            // the real flag.
            shareSubsParams = ProfileComposeScreenKt.rememberSubscriptionVerticalTileParams(
                density, context, gridType, false, composer, 3136
            )
            subscriptionsParams = ProfileComposeScreenKt.rememberSubscriptionVerticalTileParams(
                density, context, gridType, isShareTileShown, composer, 64
            )
            balanceParams = ProfileComposeScreenKt.rememberBalanceVerticalTileParams(
                density, context, gridType, isShareSubs, composer, 64
            )
            composer.endReplaceGroup()
        }

        composer.startReplaceGroup(-1684606505)
        val topPadding: Float
        // When share-subs mode also shows the login button, the top padding is fixed at 52 dp and
        // the width checks below are skipped entirely.
        if (isShareSubs && loginButtonState.value.isVisible) {
            topPadding = 52f
        } else {
            composer.startReplaceGroup(-1684604349)
            composer.startReplaceGroup(-1684604387)
            composer.startReplaceGroup(-1684604405)
            // Narrow here includes exactly 880 dp, while the share-allowed check above treats 880
            // dp as wide enough.
            val isNarrowScreen = isShareSubs && ResourceHelperKt.screenWidthDp(composer).compareTo(880f) <= 0
            composer.endReplaceGroup()
            val isNarrowWideScreen = isNarrowScreen && ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1)
            composer.endReplaceGroup()
            val isCompactPadding = isNarrowWideScreen && isHiddenTitle
            composer.endReplaceGroup()
            // Example: share-subs mode, an 800 dp wide screen, login button hidden and a share
            // action present give isHiddenTitle and a 24 dp top. Otherwise the subscription
            // params' own paddingTop is used. Only the horizontal layout applies this value.
            topPadding = if (isCompactPadding) 24f else subscriptionsParams.paddingTop
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1684598981)
        // The share tile and its trailing spacer are emitted only while the tile is shown;
        // otherwise this group stays empty.
        if (isShareTileShown) {
            val shareTileParentHeight = rootContainerHeight.value
            // Visibility detection works in pixels, so the dp padding is converted with the
            // current density.
            val shareTilePaddingPx = density.toPx_0680j_4(shareSubsParams.paddingTop)
            composer.startReplaceGroup(-1684585014)
            // The visibility callback is rebuilt only when the subscriptionBlockVisible holder
            // itself changes. Otherwise the remembered instance is reused, so the modifier sees
            // the same callback across recompositions.
            val isVisibleStateChanged = composer.changed(subscriptionBlockVisible)
            var onShareTileVisible = composer.rememberedValue()
            if (isVisibleStateChanged || onShareTileVisible === Composer.Empty) {
                onShareTileVisible = SubscriptionBlockVisibleChange(subscriptionBlockVisible)
                composer.updateRememberedValue(onShareTileVisible)
            }
            composer.endReplaceGroup()
            // The modifier is built from the inside out: visibility detection on the bare
            // Modifier, then the width from the params, then top padding only.
            val shareTileModifier = PaddingKt.padding_qDBjuR0(
                SizeKt.width_3ABfNKs(
                    CustomModifiersKt.detectVerticalVisibilityInRoot(
                        Modifier,
                        shareTileParentHeight,
                        shareTilePaddingPx,
                        systemBarsPadding,
                        onShareTileVisible as (Boolean) -> Unit,
                        composer,
                    ),
                    shareSubsParams.width,
                ),
                0f,
                shareSubsParams.paddingTop,
                0f,
                0f,
            )
            composer.startReplaceGroup(-1684580943)
            // The two changed calls are joined with or, not ||, so each argument is recorded in
            // the composer even when the first already reports a change.
            val isShareClickChanged = composer.changed(fireEvent) or composer.changed(userAccountInfoState)
            var onShareClick = composer.rememberedValue()
            if (isShareClickChanged || onShareClick === Composer.Empty) {
                onShareClick = ShareSubsTileAction(fireEvent, userAccountInfoState)
                composer.updateRememberedValue(onShareClick)
            }
            composer.endReplaceGroup()
            ProfileComposeScreenKt.ShareSubscriptionTile(
                userAccountInfoState,
                tileSize,
                DsBrickTile.Style.Burrow,
                onShareClick as () -> Unit,
                shareTileModifier,
                composer,
                384,
                0,
            )
            // In the vertical layout this spacer has zero height and no width. In the horizontal
            // layout it adds spacingBetweenColumns of width before the next tile.
            val shareSpacerModifier = SizeKt.height_3ABfNKs(Modifier, 0f)
            SpacerKt.Spacer(
                composer,
                if (isHorizontal) SizeKt.width_3ABfNKs(shareSpacerModifier, spacingBetweenColumns) else shareSpacerModifier
            )
        }
        composer.endReplaceGroup()

        // The subscription tile always gets its own visibility detector and writes to the same
        // subscriptionBlockVisible state as the share tile, so the latest report from either tile
        // sets it.
        val subscriptionParentHeight = rootContainerHeight.value
        // The horizontal layout measures from the computed topPadding (52, 24 or the params value)
        // and the vertical layout from the params padding, matching the padding applied below.
        val subscriptionPaddingPx = if (isHorizontal) {
            density.toPx_0680j_4(topPadding)
        } else {
            density.toPx_0680j_4(subscriptionsParams.paddingTop)
        }
        composer.startReplaceGroup(-1684556950)
        val isVisibleStateChanged = composer.changed(subscriptionBlockVisible)
        var onSubscriptionTileVisible = composer.rememberedValue()
        if (isVisibleStateChanged || onSubscriptionTileVisible === Composer.Empty) {
            onSubscriptionTileVisible = SubscriptionBlockVisibleChange(subscriptionBlockVisible)
            composer.updateRememberedValue(onSubscriptionTileVisible)
        }
        composer.endReplaceGroup()
        val subscriptionTileModifier = PaddingKt.padding_qDBjuR0(
            SizeKt.width_3ABfNKs(
                CustomModifiersKt.detectVerticalVisibilityInRoot(
                    Modifier,
                    subscriptionParentHeight,
                    subscriptionPaddingPx,
                    systemBarsPadding,
                    onSubscriptionTileVisible as (Boolean) -> Unit,
                    composer,
                ),
                subscriptionsParams.width,
            ),
            0f,
            if (isHorizontal) topPadding else subscriptionsParams.paddingTop,
            0f,
            0f,
        )
        composer.startReplaceGroup(-1684549266)
        // Only fireEvent is captured, so only a change to it recreates the handler.
        val isSubscriptionClickChanged = composer.changed(fireEvent)
        var onSubscriptionClick = composer.rememberedValue()
        if (isSubscriptionClickChanged || onSubscriptionClick === Composer.Empty) {
            onSubscriptionClick = SubscriptionTileClick(fireEvent)
            composer.updateRememberedValue(onSubscriptionClick)
        }
        composer.endReplaceGroup()
        ProfileComposeScreenKt.SubscriptionTile(
            subscriptionsTileState,
            tileSize,
            DsBrickTile.Style.Burrow,
            isShareSubs,
            onSubscriptionClick as () -> Unit,
            subscriptionTileModifier,
            composer,
            384,
            0,
        )
        val spacerModifier = SizeKt.height_3ABfNKs(Modifier, 0f)
        SpacerKt.Spacer(
            composer,
            if (isHorizontal) SizeKt.width_3ABfNKs(spacerModifier, spacingBetweenColumns) else spacerModifier
        )
        // In share-subs mode with turkDizi enabled the balance tile is omitted. Returning here
        // keeps the groups balanced because no replace group is open at this point.
        if (isShareSubs && turkDiziState.value.enabled) return

        composer.startReplaceGroup(-1684534039)
        val isBalanceClickChanged = composer.changed(fireEvent)
        var onBalanceClick = composer.rememberedValue()
        if (isBalanceClickChanged || onBalanceClick === Composer.Empty) {
            // A click on the balance tile is reported as a certificate click event.
            onBalanceClick = CertificateClick(fireEvent)
            composer.updateRememberedValue(onBalanceClick)
        }
        composer.endReplaceGroup()
        // Unlike the other two tiles, the balance tile has no visibility detection; it only gets a
        // width and a top padding.
        val balanceTileModifier = PaddingKt.padding_qDBjuR0(
            SizeKt.width_3ABfNKs(Modifier, balanceParams.width),
            0f,
            if (isHorizontal) topPadding else balanceParams.paddingTop,
            0f,
            0f,
        )
        ProfileComposeScreenKt.BalanceTile(
            balanceState,
            tileSize,
            DsBrickTile.Style.Burrow,
            isShareSubs,
            onBalanceClick as () -> Unit,
            balanceTileModifier,
            composer,
            384,
            0,
        )
    }
}
