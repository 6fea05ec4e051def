/*
 * Turns one View click into one of many screen, holder or widget actions, picked by the classId
 * fixed at construction. Each branch casts target to the one type it expects, so a classId paired
 * with the wrong target throws ClassCastException on click. Holder branches read adapterPosition
 * at click time and fire an event carrying that position on the holder's bus. Screen branches fire
 * a back, close or cancel event on the screen itself. Nothing is kept between clicks beyond the
 * two constructor values.
 */
package ru.valvonex.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.event.PurchasesPosterClickEvent
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreen
import ru.valvonex.client.screensimpl.screenpurchases.adapter.PurchasesAdapter
import ru.valvonex.client.screensimpl.screenrateapppopup.RateAppPopupScreen
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.DetailRateItemClickEvent
import ru.valvonex.client.screensimpl.screenratecontentpopup.holders.DetailRateItemHolder
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter.MetaGenresAdapter
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter.RecommendsAdapter
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter.SuggestionsAdapter
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingItemClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogComposeScreen
import ru.valvonex.client.screensimpl.searchcatalog.adapter.LiveSearchHorizontalAdapter
import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.sharecontent.ShareContentScreen
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreen
import ru.valvonex.client.screensimpl.supervpkmodern.SuperVpkModernScreen
import ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreen
import ru.valvonex.client.screensimpl.supportphones.adapter.holder.SupportPhonesItemStateViewHolder
import ru.valvonex.client.screensimpl.supportphones.event.PhoneItemClickEvent
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.pages.holder.BaseHeaderBlockViewHolder
import ru.valvonex.pages.holder.BrandingBlockViewHolder
import ru.valvonex.pages.holder.LandingButtonsBlockViewHolder
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.uikit.tipguide.UiKitTipGuideDismissedOnTouchPopupView

/**
 * Click handler for many screens and holders. classId picks the type held in target; any
 * unlisted id dismisses a tip-guide popup.
 */
class SharedClickListener(@JvmField val target: Any?, @JvmField val classId: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; only target and classId decide the action, so one listener type
     * can sit on any view.
     */
    override fun onClick(view: View?) {
        // Each id matches exactly one case, so the descending order of the branches has no effect.
        when (classId) {
            // Id 22 runs any no-argument lambda and drops its return value.
            22 -> {
                (target as () -> Any?).invoke()
            }

            21 -> {
                // Every argument below is read from the controller at click time, so it reflects
                // the current trailer, quality and picture-in-picture state, not the state when
                // the listener was created.
                val flowController = (target as BasePlaybackFlowController<*>)
                // Cast statistics are sent only when a remote device controller exists. The
                // connected state is read from that controller.
                flowController.mRemoteDeviceController?.also {
                    // With no statistics listener the call is skipped, even when a remote
                    // controller exists.
                    flowController.mActionsStatisticsListener?.castButtonClick(
                            flowController.mTrailerId,
                            flowController.mVersionInfo.parameters.endscreen_variant,
                            flowController.mObjectType,
                            flowController.watchId,
                            flowController.currentQualityKeyForEvents,
                            flowController.mVideoForPlayer,
                            it.hasConnectedDevice(),
                            flowController.mIsPictureInPicture
                        )
                }
            }

            20 -> {
                // The fully qualified modernpagesgrid type is needed because the imported
                // LandingButtonsBlockViewHolder, used by id 18, is a different class with the same
                // simple name.
                val holder = target as ru.valvonex.pages.holder.modernpagesgrid.LandingButtonsBlockViewHolder
                // A landing-buttons block always reports item 0. A holder with no bus drops the
                // click.
                holder.bus?.fireEvent(BlockItemClickEvent(holder.adapterPosition, 0))
            }

            19 -> {
                // Qualified for the same reason: the imported BrandingBlockViewHolder belongs to
                // id 17.
                val holder = target as ru.valvonex.pages.holder.modernpagesgrid.BrandingBlockViewHolder
                holder.bus?.fireEvent(BlockClickEvent(holder.adapterPosition))
            }

            // Id 18 sends the same event as id 20, from the other LandingButtonsBlockViewHolder.
            18 -> {
                val holder = target as LandingButtonsBlockViewHolder
                holder.bus?.fireEvent(BlockItemClickEvent(holder.adapterPosition, 0))
            }

            // Id 17 sends a whole-block click with no item index, unlike the landing-buttons
            // branches.
            17 -> {
                val holder = target as BrandingBlockViewHolder
                holder.bus?.fireEvent(BlockClickEvent(holder.adapterPosition))
            }

            16 -> {
                // The star projection accepts any header holder, since only bus and
                // adapterPosition are used.
                val holder = target as BaseHeaderBlockViewHolder<*>
                holder.bus?.fireEvent(BlockClickEvent(holder.adapterPosition))
            }

            15 -> {
                // The position is passed unchecked, so a holder without a position sends
                // RecyclerView.NO_POSITION, which is -1.
                val holder = target as SupportPhonesItemStateViewHolder
                holder.bus.fireEvent(PhoneItemClickEvent(holder.adapterPosition))
            }

            14 -> {
                // The back button is sent to the screen as ToolBarBackClickEvent.
                val event = ToolBarBackClickEvent()
                (target as SuperVpkStoriesScreen).fireEvent(event)
            }

            // Id 13 sends the same back event as id 14, to the modern VPK screen.
            13 -> {
                val event = ToolBarBackClickEvent()
                (target as SuperVpkModernScreen).fireEvent(event)
            }

            // Id 12 sends the same back event to the statement popup.
            12 -> {
                val event = ToolBarBackClickEvent()
                (target as StatementPopupScreen).fireEvent(event)
            }

            11 -> {
                // The share screen gets a close event instead of a back event.
                val event = CloseButtonClickEvent()
                (target as ShareContentScreen).fireEvent(event)
            }

            10 -> {
                // Ids 10 and 9 send the same LiveSearchItemClickEvent from two holder types, so
                // the event carries only the position, not the kind of holder.
                val holder = target as LiveSearchHorizontalAdapter.LiveSearchViewHolder
                holder.bus.fireEvent(LiveSearchItemClickEvent(holder.adapterPosition))
            }

            9 -> {
                val holder = target as LiveSearchHorizontalAdapter.LiveSearchModernContentViewHolder
                holder.bus.fireEvent(LiveSearchItemClickEvent(holder.adapterPosition))
            }

            8 -> {
                // Cancelling search is fired on the compose screen itself, not on a holder bus.
                val event = CancelSearchEvent()
                (target as LiveSearchCatalogComposeScreen).fireEvent(event)
            }

            7 -> {
                val holder = target as SuggestionsAdapter.Holder
                // Nothing is sent until state is bound. The event carries the inverted check
                // state, so a checked item sends false.
                holder.LayoutBinding.mState?.also {
                    holder.bus.fireEvent(
                        SubscriptionOnboardingItemClickEvent(
                            holder.adapterPosition, !it.isChecked
                        )
                    )
                }
            }

            6 -> {
                // Id 6 follows id 7's rule for the recommendations holder: nothing until state is
                // bound, then the inverted check state.
                val holder = target as RecommendsAdapter.Holder
                holder.LayoutBinding.mState?.also {
                    holder.bus.fireEvent(
                        SubscriptionOnboardingItemClickEvent(
                            holder.adapterPosition, !it.isChecked
                        )
                    )
                }
            }

            5 -> {
                // Id 5 applies the same rule to the genre holder.
                val holder = target as MetaGenresAdapter.Holder
                holder.LayoutBinding.mState?.also {
                    // For example, a checked genre at position 3 fires the event with position 3
                    // and false.
                    holder.bus.fireEvent(
                        SubscriptionOnboardingItemClickEvent(
                            holder.adapterPosition, !it.isChecked
                        )
                    )
                }
            }

            4 -> {
                // Rating items fire their position unchecked, the same as the support-phone
                // holder.
                val holder = target as DetailRateItemHolder
                holder.bus.fireEvent(DetailRateItemClickEvent(holder.adapterPosition))
            }

            3 -> {
                // The rate-app popup reports this click as a toolbar back event.
                val event = ToolBarBackClickEvent()
                (target as RateAppPopupScreen).fireEvent(event)
            }

            2 -> {
                val holder = target as PurchasesAdapter.PurchaseViewHolder
                // Clicks are skipped while the holder has no adapter position.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    // adapterPosition is read again here; both reads happen in the same click,
                    // with no layout pass between them.
                    holder.bus.fireEvent(PurchasesPosterClickEvent(holder.adapterPosition))
                }
            }

            1 -> {
                // Id 1 sends the back event to the player errors screen.
                val event = ToolBarBackClickEvent()
                (target as PlayerErrorsScreen).fireEvent(event)
            }

            0 -> {
                val box = target as UiKitCheckBox
                // Flips the box's current checked state.
                box.setChecked(!box.mChecked, true)
            }

            else -> {
                (target as UiKitTipGuideDismissedOnTouchPopupView).mOnDismissRequestedListener.invoke()
            }
        }
    }
}
