/*
 * Renders the family management screen body as a column holding a crossfade keyed on the
 * child/adult toggle, inside which one lazy list shows a header and then the rows for the chosen
 * mode. The header gets the same isChild state and the coroutine scope, so a change it makes to
 * isChild switches the crossfade target here. Profile, acceptor and invitation data is read from
 * the passed State objects during composition, so changes to them recompose the list. Clicks and
 * test tags are routed through screen.
 */
package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.R
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Content of the family management screen: a header followed by either the child profiles
 * or the adult profiles, acceptors and active invitations.
 */
class FamilyManagementContentLambda(
    private val state: LazyListState,
    private val isChild: MutableState<Boolean>,
    private val horizontalPadding: Dp,
    private val profilesState: State<ProfileListState>,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val isShareActionVisible: Boolean,
    private val isTurkdizi: Boolean,
    private val screen: FamilyManagementScreen,
    private val scope: CoroutineScope,
) {
  @Composable
  operator fun invoke(
    innerPadding: PaddingValues,
  ) {
    // Scrolling is enabled only when the list can move in at least one direction. If all rows fit,
    // both flags are false and user scrolling is turned off.
    val isScrollEnabled = state.canScrollForward || state.canScrollBackward
    Column(
      modifier = Modifier
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The content is capped at 536dp wide and centred, so on wide screens the list does not
      // stretch edge to edge.
      CrossfadeIfSupported(
        targetState = isChild.value,
        modifier = Modifier
          .widthIn(max = 536.dp)
          .align(Alignment.CenterHorizontally),
      ) { isChildState ->
        val itemAndHeaderModifier = Modifier
          .padding(horizontal = horizontalPadding)
          .fillMaxSize()
          .align(Alignment.CenterHorizontally)
        // Both crossfade branches use the same LazyListState, so isScrollEnabled is derived from
        // whichever list that state is currently tracking.
        LazyColumn(
          modifier = itemAndHeaderModifier,
          state = state,
          contentPadding = innerPadding,
          userScrollEnabled = isScrollEnabled,
        ) {
          // The header is always the first item in both modes. It receives the mutable isChild so
          // it can switch between them.
          item(
            content = { OptionSelectorItem(isTurkdizi, isChild, screen, scope)(this) },
          )
          // The branch follows isChildState, the value handed in by the crossfade, rather than
          // isChild.value. This lets the outgoing content keep its old rows while it fades.
          if (isChildState) {
            val childProfiles = profilesState.value.childProfiles
            items(
              count = childProfiles.size,
              itemContent = { index ->
                @Suppress("UNCHECKED_CAST")
                ChildProfilePlankItem(childProfiles as Array<Any>, screen)(this, index)
              },
            )
            // The PIN item follows the child rows only when there is at least one child profile.
            // With zero children the list holds just the header.
            if (profilesState.value.childProfiles.isNotEmpty()) {
              item(content = { PinItem(screen)(this) })
            }
          } else {
            // sortedBy on a Boolean puts profiles with isMaster false first and the master profile
            // last, because false orders before true. The sort is stable, so the other profiles
            // keep their relative order.
            val adultProfiles = profilesState.value.adultProfiles.sortedBy { it.isMaster }
            items(
              count = adultProfiles.size,
              itemContent = { index ->
                AdultProfilePlankItem(adultProfiles, userAccountInfoState, screen)(this, index)
              },
            )
            // A null acceptor array is treated as empty, so no acceptor rows are added.
            val acceptors = userAccountInfoState.value.acceptors ?: emptyArray()
            items(
              count = acceptors.size,
              itemContent = { index ->
                val currentItem = acceptors[index]
                val avatarInfo = currentItem.avatar_info
                DsKitAccountPlank(
                  size = DsAccountPlank.Size.Verbena,
                  style = DsAccountPlank.Style.Akode,
                  testTag = screen.formatTestTag("AcceptorAccountPlank_$index"),
                  modifier = Modifier
                    .padding(top = 4.dp, bottom = 4.dp)
                    .fillMaxWidth(),
                  isClickable = true,
                  title = currentItem.nick,
                  subtitle = stringResource(R.string.family_management_content_subtitle),
                  // Without avatar info the avatar is drawn as a solid one
                  avatarProfile = DsKitAvatarProfile(
                    avatarInfo?.image?.url,
                    text = currentItem.nick,
                    isSolid = avatarInfo?.let { it.type == "SOLID" } ?: true,
                  ),
                  trailingItem = SoleaItem(item = SoleaTypedItem.arrowRight_6x16,
                    soleaColors = SoleaColors.axum),
                  onClick = AccountPlankClick(screen, currentItem),
                )
              },
            )
            // A null invitation list likewise yields no invitation rows. These rows come after the
            // acceptors.
            val activeInvitations = userAccountInfoState.value.activeInvitations ?: emptyArray()
            items(
              count = activeInvitations.size,
              itemContent = { index ->
                @Suppress("UNCHECKED_CAST")
                InvitationPlankItem(activeInvitations as Array<Any>, screen)(this, index)
              },
            )
            // The bottom spacer is the last item and appears only in adult mode while the share
            // button covers the bottom of the list.
            if (isShareActionVisible) {
              item(content = ComposableSingletonsFamilyManagementScreenKt.lambda1)
            }
          }
        }
      }
    }
  }
}
