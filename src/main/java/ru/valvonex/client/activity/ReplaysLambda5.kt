/*
 * Dispatches a view click to one of 27 handlers chosen by classId, each casting firstArg and
 * secondArg to the pair it was built with. Most handlers read data from a view holder, screen or
 * data binding at click time and fire a screen or bus event. Chat buttons usually hide the soft
 * keyboard first. Other handlers toggle the replay panel, open or download a previewed file, show
 * the logs, copy text or dismiss an informer. Any classId above 25 goes to WarningDialogBuilder.
 */
package ru.valvonex.client.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.file_preview.FilePreviewActivity
import com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.file_preview.FileViewModel
import ru.valvonex.client.screens.event.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screens.viewholder.AdditionalMaterialsItemStateViewHolder
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatActionButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAskPhoneNumberButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAuthHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatRegisterCallResultHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatRegisterResultHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatResetPasswordHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatCertificateInputHolder
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterCallResultState
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterResultState
import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreen
import ru.valvonex.client.screensimpl.downloadstartserial.event.BuySeasonClickEvent
import ru.valvonex.client.screensimpl.downloadstartserial.event.BuySubscriptionClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.adapter.FadedEpisodesViewHolder
import ru.valvonex.client.screensimpl.fadedcontent.adapter.FadingEpisodesViewHolder
import ru.valvonex.client.screensimpl.fadedcontent.adapter.UpcomingFadingEpisodesViewHolder
import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent
import ru.valvonex.client.screensimpl.modalinformer.ModalInformerScreen
import ru.valvonex.client.screensimpl.modalinformer.events.ReferralProgramAboutClickEvent
import ru.valvonex.client.screensimpl.screencollection.CollectionScreen
import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.client.screensimpl.screenreferralprogram.ReferralProgramScreen
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramHowItWorksClickEvent
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreen
import ru.valvonex.client.screensimpl.statementpopup.event.StatementConfirmButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreen
import ru.valvonex.client.screensimpl.tvchannels.adapter.TvChannelsListAdapter
import ru.valvonex.client.screensimpl.tvchannels.adapter.ValvoroQualityAdapter
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.client.screensimpl.userdevices.UserDevicesScreen
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetCancelClickEvent
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.BuyButtonType
import ru.valvonex.models.screen.state.UserDevicesLogoutState
import ru.valvonex.screen.databinding.EpisodeItemLayoutBinding
import ru.valvonex.screen.databinding.FadedEpisodeLayoutBinding
import ru.valvonex.screen.databinding.FadingEpisodeLayoutBinding
import ru.valvonex.screen.databinding.TvChannelPlayerLayoutItemBinding
import ru.valvonex.screen.databinding.UpcomingFadingEpisodeLayoutBinding
import ru.valvonex.screenchat.databinding.ChatAskPhoneNumberButtonLayoutBinding
import ru.valvonex.screenchat.databinding.ChatCertificateInputLayoutBinding
import ru.valvonex.screenchat.databinding.ChatResetPasswordLayoutBinding
import ru.valvonex.screendownloadstartserial.databinding.DownloadStartSerialScreenLayoutBinding
import ru.valvonex.screenmodalinformer.databinding.ModalInformerScreenLayoutBinding
import ru.valvonex.screenreferralprogram.databinding.ReferralProgramScreenLayoutBinding
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBinding
import ru.valvonex.uikit.informer.InformerAdapter
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.input.StyleableEditText
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.welsavia.channelone.tv1player.dialog.WarningDialogBuilder

/**
 * Click listeners with two captured values merged into one class; [classId] selects the action.
 */
class ReplaysLambda5(
    val firstArg: Any,
    val secondArg: Any,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // toggles the replay panel and the microphone view
            0 -> {
                val container = firstArg as ViewGroup
                // Each view flips from its own visibility, so a visible container and a hidden
                // microphone become hidden and visible on one click.
                ViewUtils.setViewVisible(container, !ViewUtils.isVisible(container))

                val microphoneView = secondArg as View
                ViewUtils.setViewVisible(microphoneView, !ViewUtils.isVisible(microphoneView))
            }

            1 -> {
                val model = firstArg as FileViewModel
                // A local file is opened through ACTION_VIEW on its fileUri, while a remote one is
                // downloaded by the preview activity instead.
                if (model.isLocal) {
                    (secondArg as FilePreviewActivity).dispatchLocalFileAction(model.fileUri, Intent.ACTION_VIEW)
                } else {
                    (secondArg as FilePreviewActivity).startDownloadFile()
                }
            }

            // shows all logs and scrolls the view
            2 -> {
                // The whole log is loaded into the text view. The scroll is posted, so it runs
                // after the current message, once the new text is set.
                val logs = L.getAllLogs()
                (firstArg as TextView).text = logs
                val scrollView = secondArg as ScrollView
                scrollView.post(ScrollToBottomRunnable(scrollView, 0))
            }

            // copies the text to the clipboard
            3 -> {
                val activity = firstArg as DeveloperOptionsFragment
                val activity2 = activity.activity
                val textView = secondArg as TextView
                // The copy is posted to the UI thread inside a SafeRunnable, while the toast is
                // shown right away without waiting for it. Both activity!! calls throw if the
                // fragment is detached.
                ThreadUtils.runOnUiThread(
                    Assert.SafeRunnable(
                        Runnable { Assert.copyTextToClipboard(activity2!!, textView.text) })
                )
                DebugUtils.toast(
                    activity.activity!!.applicationContext,
                    "Скопировано в буфер обмена",
                    true
                )
            }

            4 -> {
                val viewHolder = firstArg as AdditionalMaterialsItemStateViewHolder
                val episode = (secondArg as EpisodeItemLayoutBinding).mEpisode
                // No event is fired while the binding has no episode. The position is the holder's
                // adapterPosition at click time.
                if (episode != null) {
                    viewHolder.bus.fireEvent(AdditionalMaterialItemClickEvent(episode.id, viewHolder.adapterPosition))
                }
            }

            5 -> {
                val holder = firstArg as ChatActionButtonHolder
                val data = secondArg as ChatActionButtonState
                ViewUtils.hideSoftKeyboard(view)
                holder.bus.fireEvent(ChatEvents.ActionData(data.index))
            }

            6 -> {
                val holder = firstArg as ChatAskPhoneNumberButtonHolder
                val vm = (holder.LayoutBinding as ChatAskPhoneNumberButtonLayoutBinding).mVm
                // The keyboard stays up only when a view model exists and reports triesLeft == 0;
                // a null view model hides it. The event carries the action button's current title
                // and the holder position.
                if (vm == null || vm.triesLeft != 0) {
                    ViewUtils.hideSoftKeyboard(view)
                }
                holder.bus.fireEvent(ChatEvents.ReSendPhoneCode((secondArg as ChatAskPhoneNumberButtonLayoutBinding).btnAction.getTitle().toString(), holder.adapterPosition))
            }

            7 -> {
                val authEmailOrPhone = firstArg as ChatAuthState
                val authType = authEmailOrPhone.authType
                ViewUtils.hideSoftKeyboard(view)
                // The event carries only the holder position, and a null bus drops it after the
                // keyboard has already been hidden.
                val holder = secondArg as ChatAuthHolder
                val bus = holder.bus
                bus?.fireEvent(ChatEvents.AuthEmailOrPhone(holder.adapterPosition))
            }

            8 -> {
                val buttonState = firstArg as ChatButtonState
                val holder = secondArg as ChatButtonHolder
                // Cases 8 to 10 share ChatButtonHolder.createButtonClickListener, passing the
                // clicked view, the state's buttonAction, the bus and the adapter position. They
                // differ only in their state and holder types.
                ChatButtonHolder.createButtonClickListener(view, buttonState.buttonAction, holder.bus, holder.adapterPosition)
            }

            9 -> {
                val state = firstArg as ChatRegisterCallResultState
                val holder = secondArg as ChatRegisterCallResultHolder
                ChatButtonHolder.createButtonClickListener(view, state.buttonAction, holder.bus, holder.adapterPosition)
            }

            10 -> {
                val state = firstArg as ChatRegisterResultState
                val holder = secondArg as ChatRegisterResultHolder
                ChatButtonHolder.createButtonClickListener(view, state.buttonAction, holder.bus, holder.adapterPosition)
            }

            11 -> {
                ViewUtils.hideSoftKeyboard(view)

                val state = firstArg as ChatResetPasswordLayoutBinding
                // Only RESET_PASSWORD and FORGET_PINCODE fire events; any other type just hides
                // the keyboard.
                when (state.mVm.type) {
                    ChatResetPasswordState.Type.RESET_PASSWORD -> {
                        (secondArg as ChatResetPasswordHolder).bus.fireEvent(ChatEvents.RetypePassword())
                    }

                    ChatResetPasswordState.Type.FORGET_PINCODE -> {
                        (secondArg as ChatResetPasswordHolder).bus.fireEvent(ChatEvents.ForgetPincode())
                    }

                    else -> {}
                }
            }

            // sends the preset certificate unless the user has edited the input
            12 -> {
                val holder = firstArg as ChatCertificateInputHolder
                val binding = secondArg as ChatCertificateInputLayoutBinding

                ViewUtils.hideSoftKeyboard(view)

                var code = holder.mPresetCertificate
                // The preset code is sent only when the preset and formatted values are both
                // non-blank and the input still equals the formatted text. For example, with
                // preset "ABC123" and formatted "ABC-123", input "ABC-123" sends "ABC123", but
                // input "ABC-124" sends the typed "ABC-124".
                if (code.isNullOrBlank() ||
                    holder.mFormattedCertificate.isNullOrBlank() ||
                    binding.certificateInput.editText.text.toString() != holder.mFormattedCertificate) {
                    code = binding.certificateInput.editText.text.toString()
                }

                holder.bus?.fireEvent(ChatEvents.CertificateContinueButtonClickEvent(code, holder.adapterPosition))
            }

            13 -> {
                val downloadStartSerialScreen = firstArg as DownloadStartSerialScreen
                val downloadStartSerialScreenLayoutBinding = secondArg as DownloadStartSerialScreenLayoutBinding
                // The pager's current item is sent as the season, so the event follows whichever
                // page is shown. Buy button types other than the two below do nothing.
                when (downloadStartSerialScreenLayoutBinding.mState
                    .buyButton.type) {
                    BuyButtonType.BUY_SEASON -> {
                        val season = downloadStartSerialScreenLayoutBinding.pager.currentItem
                        downloadStartSerialScreen.fireEvent(BuySeasonClickEvent(season))
                    }

                    BuyButtonType.BUY_SUBSCRIPTION -> {
                        downloadStartSerialScreen.fireEvent(BuySubscriptionClickEvent())
                    }

                    else -> {}
                }
            }

            14 -> {
                val episodesViewHolder = firstArg as FadedEpisodesViewHolder
                // Cases 14 to 16 build the same EpisodeItemClickEvent from the binding's episode
                // title and the holder's season position and episode id. They differ only in the
                // Type: FADED, WATCH or UPCOMING.
                episodesViewHolder.bus.fireEvent(
                    EpisodeItemClickEvent(
                        (secondArg as FadedEpisodeLayoutBinding).mEpisode.title,
                        episodesViewHolder.mSeasonPosition,
                        episodesViewHolder.mEpisodeId,
                        EpisodeItemClickEvent.Type.FADED
                    )
                )
            }

            15 -> {
                val episodesViewHolder = firstArg as FadingEpisodesViewHolder
                episodesViewHolder.bus.fireEvent(
                    EpisodeItemClickEvent(
                        (secondArg as FadingEpisodeLayoutBinding).mEpisode.title,
                        episodesViewHolder.mSeasonPosition,
                        episodesViewHolder.mEpisodeId,
                        EpisodeItemClickEvent.Type.WATCH
                    )
                )
            }

            16 -> {
                val episodesViewHolder = firstArg as UpcomingFadingEpisodesViewHolder
                episodesViewHolder.bus.fireEvent(EpisodeItemClickEvent((secondArg as UpcomingFadingEpisodeLayoutBinding).mEpisode.title, episodesViewHolder.mSeasonPosition, episodesViewHolder.mEpisodeId, EpisodeItemClickEvent.Type.UPCOMING))
            }

            17 -> {
                val modalInformerScreen = firstArg as ModalInformerScreen
                // The event carries the referral state's button title as bound in the layout at
                // click time.
                modalInformerScreen.fireEvent(ReferralProgramAboutClickEvent((secondArg as ModalInformerScreenLayoutBinding).mReferralState.buttonTitle))
            }

            // Long-press haptic feedback is performed before the filters event is fired.
            18 -> {
                (firstArg as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                (secondArg as CollectionScreen).fireEvent(FiltersButtonClickEvent)
            }

            19 -> {
                val referralProgramScreen = firstArg as ReferralProgramScreen
                // mState is read at click time, so the event carries the titles and the
                // how-it-works list currently bound.
                val referralProgramState = (secondArg as ReferralProgramScreenLayoutBinding).mState
                referralProgramScreen.fireEvent(
                    ReferralProgramHowItWorksClickEvent(
                        referralProgramState.howItWorksTitle,
                        referralProgramState.aboutButtonTitle,
                        referralProgramState.howList
                    ))

            }

            20 -> {
                val statementPopupScreen = firstArg as StatementPopupScreen
                // The statement text is taken from the input as typed at the moment of the click.
                statementPopupScreen.fireEvent(StatementConfirmButtonClickEvent((secondArg as StyleableEditText).text.toString()))
            }

            21 -> {
                val tvChannelPlayerScreen = firstArg as TvChannelPlayerScreen
                // The event carries the program button's current title from the bottom panel.
                tvChannelPlayerScreen.fireEvent(ProgramButtonClickEvent((secondArg as TvChannelPlayerScreenLayoutBinding).bottomPanel.showProgramLayout.getTitle().toString()))
            }

            22 -> {
                val holder = firstArg as TvChannelsListAdapter.Holder
                val channelItemState = (secondArg as TvChannelPlayerLayoutItemBinding).mTvChannelItemState
                // The channel id, title and paid flag come from the bound item state, and the
                // position is the holder's adapterPosition at click time.
                holder.bus.fireEvent(TvChannelClickEvent(channelItemState.id, channelItemState.title, channelItemState.isPaid, holder.adapterPosition))
            }

            23 -> {
                val adapter = firstArg as ValvoroQualityAdapter
                // The holder's item!! throws when no item is bound to the clicked quality row.
                adapter.onClick.invoke((secondArg as ValvoroQualityAdapter.QualityHolder).item!!)
            }

            24 -> {
                // The Compose State is read at click time, and its value must be a
                // UserDevicesLogoutState. Its device is sent with false.
                val currentItem = secondArg as State<*>
                (firstArg as UserDevicesScreen).fireEvent(
                    UserDevicesBottomSheetCancelClickEvent(
                    (currentItem.value as UserDevicesLogoutState).device, false)
                )
            }

            // dismisses the informer
            25 -> {
                val item = secondArg as InformerModel
                val adapter = firstArg as InformerAdapter

                // The dismiss listener runs, then the item's dismissEvent, each only if non-null,
                // and only then is the item removed from the adapter.
                adapter.mOnDismissItemListener?.onDismissItem(item)
                val dismissEvent = item.dismissEvent
                dismissEvent?.run()

                adapter.removeItem(item)
            }

            else -> WarningDialogBuilder.onButtonClick(
                (firstArg as Dialog),
                (secondArg as WarningDialogBuilder), view
            )
        }
    }
}
