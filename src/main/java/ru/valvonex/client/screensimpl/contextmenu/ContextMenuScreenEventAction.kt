/*
 * Picks one of 29 numbered handlers, or a fallback, by classId, casts target and argument to the
 * types that handler expects, and runs it. Ids 0 and 27 post screen events through ScreenLocals;
 * 1–16 report payment-method clicks and impressions through the provider's rocketInteractor, keyed
 * by its scenario's purchaseOption; 17–20 drive a trailer's embedded player; 21–25 send dialog
 * dismiss events to a callback; 26 fires a family-management event and 28 hands a notification
 * channel id to a callback. Any other id builds init data from the player interactor's bundle. If
 * classId and the actual types disagree, the cast in the chosen branch throws.
 */
package ru.valvonex.client.screensimpl.contextmenu

import android.graphics.SurfaceTexture

import androidx.compose.runtime.State

import dagger.Lazy

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekDpadEvent
import ru.valvonex.client.screensimpl.contentcard.event.TrailerSeekEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor
import ru.valvonex.client.screensimpl.developeroptions.EditTextDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.ReplacementBaseApiUrlK8sDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.SendLogsDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.SendPushDialogEvents
import ru.valvonex.client.screensimpl.developeroptions.SingleSelectDialogEvents
import ru.valvonex.client.screensimpl.familymanagement.FamilyManagementScreen
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenEvents
import ru.valvonex.client.screensimpl.player.PlayerRocketInteractor
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.initdata.VodPlayerScreenInitData
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.models.screen.state.developer.EditTextDialogState
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState
import ru.valvonex.models.screen.state.developer.SendLogsDialogState
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState
import ru.valvonex.models.screen.state.notificationsettings.NotificationChannelState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.player.toInitData
import ru.valvonex.storage.BundleArgsLinker

/**
 * Deferred action that runs one of several handlers, chosen by [classId], on [target] with [argument].
 */
class ContextMenuScreenEventAction(
    private val target: Any,
    private val argument: Any?,
    private val classId: Int,
) : () -> Any? {

    /**
     * The suppression covers the casts of target to function types and of argument to
     * Lazy<BundleArgsLinker>, whose generic parameters are erased and cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Matching is on fixed ids only; any value not listed, including negatives and anything
        // above 28, falls through to the else branch instead of failing.
        return when (classId) {
            0 -> {
                val locals = target as ScreenLocals
                // Only the state's type reaches the SourceClick event; no other field of the state
                // is forwarded.
                val state = argument as ContextMenuInteractionSourceState
                locals.event(ContextMenuScreenEvents.SourceClick(state.type))
                Unit
            }
            1 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodExistingSberPayEvent
                // Ids 1–5 and 14–16 pass true as the last click argument, while ids 6–13 pass
                // false; payment type and adapter position are otherwise reported the same way.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.EXISTING_SBERPAY, event.adapterPos, true
                )
                // Branches for a saved method (SberPay, SBP or card), and ids 12–15, also log a
                // buy-button impression with the scenario's currentPaymentOption; branches for a
                // new method stop after the form impression.
                val rocketInteractor = provider.rocketInteractor
                // Saved-method branches add true as a third argument to the form impression;
                // new-method branches and ids 12–15 call the two-argument form.
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBERPAY, true)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            2 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodNewSbpEvent
                // The event supplies its own methodType, and the reported position is adapterPos +
                // innerIndex + 1, so adapterPos 3 with innerIndex 2 reports position 6.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    event.methodType, event.adapterPos + event.innerIndex + 1, true
                )
                // No third argument here, unlike the saved-SBP branch 3, and no buy-button
                // impression follows.
                provider.rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBP)
                Unit
            }
            3 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodExistingSbpEvent
                // The type is fixed to EXISTING_SBP regardless of the event, and the position is
                // the event's adapterPos with no offset.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.EXISTING_SBP, event.adapterPos, true
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBP, true)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            4 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                // A new bank card is reported as NEW_BANK_CARD at the event's adapterPos, with
                // PsKey.CARDS as the form key.
                val event = argument as ChatEvents.PaymentErrorMethodNewBankCardEvent
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.NEW_BANK_CARD, event.adapterPos, true
                )
                provider.rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.CARDS)
                Unit
            }
            5 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodExistingBankCardEvent
                // Saved and new bank cards share PsKey.CARDS; only the PaymentMethodType and the
                // extra true on the form impression tell them apart.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.EXISTING_BANK_CARD, event.adapterPos, true
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.CARDS, true)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            6 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodNewBankCardEvent
                // Same reporting as branch 4, except that the last click argument is false.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.NEW_BANK_CARD, event.adapterPos, false
                )
                provider.rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.CARDS)
                Unit
            }
            7 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodExistingBankCardEvent
                // Same calls as branch 5, except that the last click argument is false.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.EXISTING_BANK_CARD, event.adapterPos, false
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.CARDS, true)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            8 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodNewSbpEvent
                // Mirrors branch 2, including the adapterPos + innerIndex + 1 position and the
                // event-supplied methodType, but with false as the last click argument.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    event.methodType, event.adapterPos + event.innerIndex + 1, false
                )
                provider.rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBP)
                Unit
            }
            9 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodExistingSbpEvent
                // Same calls as branch 3 with false as the last click argument; the form
                // impression still gets true.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.EXISTING_SBP, event.adapterPos, false
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBP, true)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            10 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodNewSberPayEvent
                // Mirrors branch 16 with false, so a new SberPay logs no buy-button impression in
                // either case.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.NEW_SBERPAY, event.adapterPos, false
                )
                provider.rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBERPAY)
                Unit
            }
            11 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodExistingSberPayEvent
                // Same calls as branch 1 with false as the last click argument.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.EXISTING_SBERPAY, event.adapterPos, false
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBERPAY, true)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            12 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodAccountEvent
                // The account method is reported as IVI_ACCOUNT with PsKey.IVI as the form key;
                // branch 14 repeats this with true as the last click argument.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.IVI_ACCOUNT, event.adapterPos, false
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.IVI)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            13 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentMethodGooglePlayEvent
                // Google Play maps to PaymentMethodType.GOOGLE_PLAY but to PsKey.ANDROID for the
                // form impression; branch 15 does the same with true.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.GOOGLE_PLAY, event.adapterPos, false
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.ANDROID)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            14 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodIviAccountEvent
                // Unlike the saved-method error branches, the form impression here has no third
                // argument, though a buy-button impression is still logged.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.IVI_ACCOUNT, event.adapterPos, true
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.IVI)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            15 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodGooglePlayEvent
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.GOOGLE_PLAY, event.adapterPos, true
                )
                val rocketInteractor = provider.rocketInteractor
                rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.ANDROID)
                rocketInteractor.paymentBuyButtonImpression(
                    provider.scenario.purchaseOption,
                    provider.scenario.currentPaymentOption
                )
                Unit
            }
            16 -> {
                val provider = target as ChatPaymentSubscriptionScreenEventsProvider
                val event = argument as ChatEvents.PaymentErrorMethodNewSberPayEvent
                // Last payment branch; its position is the plain adapterPos, unlike the SBP
                // new-method branches that add innerIndex + 1.
                provider.rocketInteractor.paymentMethodSectionClick(
                    provider.scenario.purchaseOption,
                    PaymentMethodType.NEW_SBERPAY, event.adapterPos, true
                )
                provider.rocketInteractor.paymentFormSectionImpression(provider.scenario.purchaseOption, PsKey.SBERPAY)
                Unit
            }
            17 -> {
                val interactor = target as TrailerBlockInteractor
                // A null texture is accepted and passed to applySurface as is before the
                // pause-or-resume choice.
                val texture = argument as SurfaceTexture?
                val embeddedPlayer = interactor.mEmbeddedPlayer
                // applySurface runs before pause or resume, so the player already holds the new
                // surface, or none, when its playback state changes.
                embeddedPlayer.applySurface(texture)
                // Without a surface playback is paused; a new surface cancels the delayed start and resumes
                if (texture == null) {
                    embeddedPlayer.pause()
                } else {
                    // Only pending posts of that exact runnable on mHandler are removed; other
                    // queued callbacks are left alone.
                    interactor.mHandler.removeCallbacks(interactor.mDelayVideoStarter)
                    embeddedPlayer.resume()
                }
                Unit
            }

            18 -> {
                val interactor = target as TrailerBlockInteractor
                val model = argument as EmbeddedPlayerModel
                // The model goes to the embedded player with the second setPlayerModel argument
                // fixed to false.
                interactor.mEmbeddedPlayer.setPlayerModel(model, false)
                Unit
            }

            19 -> {
                val interactor = target as TrailerBlockInteractor
                val event = argument as TrailerSeekEvent
                // TrailerSeekEvent carries a target for seekTo, whereas branch 20 gives only a
                // direction.
                interactor.mEmbeddedPlayer.seekTo(event.seekTo)
                Unit
            }

            20 -> {
                val interactor = target as TrailerBlockInteractor
                val event = argument as TrailerSeekDpadEvent
                // Only the direction comes from the D-pad event through forward; the amount of the
                // seek is not set here.
                interactor.mEmbeddedPlayer.seek(event.forward)
                Unit
            }

            21 -> {
                // Ids 21–25 share one shape: target is a callback for that dialog's event type,
                // and the dismiss event carries only the state's optionKey.
                val function = target as (EditTextDialogEvents) -> Unit
                val state = argument as EditTextDialogState
                function.invoke(EditTextDialogEvents.DialogDismissedEvent(state.optionKey))
                Unit
            }

            22 -> {
                val function = target as (ReplacementBaseApiUrlK8sDialogEvents) -> Unit
                val state = argument as ReplacementBaseApiUrlK8sDialogState
                // Any field of the dialog state other than optionKey is not passed on.
                function.invoke(ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent(state.optionKey))
                Unit
            }

            23 -> {
                val function = target as (SendLogsDialogEvents) -> Unit
                val state = argument as SendLogsDialogState
                function.invoke(SendLogsDialogEvents.DialogDismissedEvent(state.optionKey))
                Unit
            }

            24 -> {
                val function = target as (SendPushDialogEvents) -> Unit
                val state = argument as SendPushDialogState
                function.invoke(SendPushDialogEvents.DialogDismissedEvent(state.optionKey))
                Unit
            }

            25 -> {
                val function = target as (SingleSelectDialogEvents) -> Unit
                val state = argument as SingleSelectDialogState
                function.invoke(SingleSelectDialogEvents.DialogDismissedEvent(state.optionKey))
                Unit
            }

            26 -> {
                val screen = target as FamilyManagementScreen
                // The argument is a Compose State read when the action runs, so shareAction comes
                // from whatever UserAccountInfoState it holds then, not from when the action was
                // created.
                val state = argument as State<*>
                screen.fireEvent(
                    FamilyManagementScreenEvents.AddAccountPlankClickEvent(
                        (state.value as UserAccountInfoState).shareAction
                    )
                )
                Unit
            }

            27 -> {
                val locals = target as ScreenLocals
                // A null FavouriteBlockType is allowed and is forwarded unchanged into the
                // MotivationButton event.
                val type = argument as FavouriteBlockType?
                locals.event(FavouriteScreenEvents.MotivationButton(type))
                Unit
            }

            28 -> {
                // The callback takes Any?, so it receives the raw channel id with no event
                // wrapper.
                val function = target as (Any?) -> Unit
                val state = argument as NotificationChannelState
                function.invoke(state.id)
                Unit
            }

            else -> {
                // Fallback for every unlisted id: initData must be a VodPlayerScreenInitData, and
                // its toInitData result becomes the return value, the only branch not ending in
                // Unit.
                val interactor = target as PlayerRocketInteractor
                // The linker is obtained through get(), which with Dagger's Lazy creates it on
                // first use and returns the same instance afterwards.
                val lazy = argument as Lazy<BundleArgsLinker>
                (interactor.initData as VodPlayerScreenInitData).initBundle.toInitData(lazy.get())
            }
        }
    }
}
