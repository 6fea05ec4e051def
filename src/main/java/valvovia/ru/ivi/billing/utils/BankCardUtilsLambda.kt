/*
 * Provides a no-argument function object whose invoke runs one of many small actions, chosen by
 * the caseId given at construction and applied to the target stored with it. invoke casts target
 * to the type its case expects, so pairing a caseId with a target of another type throws
 * ClassCastException when it runs. Cases either return a computed value (a string, shader,
 * listener, UI element, number or new object) or perform a side effect and return Unit or null.
 * Both fields are fixed at construction, so an instance always runs the same branch.
 */
package valvovia.ru.ivi.billing.utils

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.fragment.app.Fragment

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.record.AudioRecordView

import valvovia.yads.RecyclerLongClickLambda

import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.devmode.DevModeController
import ru.valvonex.client.devmode.DevModeControllerComponent
import ru.valvonex.client.player.informer.SvpkInformerControllerImpl
import ru.valvonex.client.player.informer.SvpkInformerControllerImplLambda
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screensimpl.accountmanagement.interactor.AccountManagementRocketInteractor
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatSwitchToSmsHolder
import ru.valvonex.client.screensimpl.chat.holders.payment.ChatChoosePaymentMethodHolder
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatAuthNewState
import ru.valvonex.client.screensimpl.contentcard.holder.MedallionsBlockViewHolderSnapHelperListener
import ru.valvonex.client.screensimpl.contentcard.holder.WatchAlsoBlockViewHolder
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.interactor.SubscriptionRenewResultRocketInteractor
import ru.valvonex.client.screensimpl.supervpkfullscreen.interactor.SuperVpkFullScreenRocketInteractor
import ru.valvonex.client.screensimpl.supervpkquiz.interactor.SuperVpkQuizRocketInteractor
import ru.valvonex.client.screensimpl.svpkinputs.interactor.SvpkInputsRocketInteractor
import ru.valvonex.client.utils.RocketUiElementUtils
import ru.valvonex.exodownloader.ExoDownloadManager
import ru.valvonex.exodownloader.SingleExoDownloadJob
import ru.valvonex.models.content.BrandingImage
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultType
import ru.valvonex.pages.holder.SearchCollectionBlockViewHolder
import ru.valvonex.pages.holder.modernpagesgrid.BaseCollectionBlockViewHolder
import ru.valvonex.pages.holder.modernpagesgrid.ModernUnfinishedBlockViewHolderV2
import ru.valvonex.pages.holder.modernpagesgrid.ModernUnfinishedBlockViewHolderV2RecyclerLongClickListener
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screen.databinding.ContentCardMedallionsBlockLayoutBinding
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ViewUtils
import ru.welsavia.channelone.tv1player.di.component.ValvoroDIAppComponent
import ru.welsavia.channelone.tv1player.di.module.DbModuleImpl
import ru.welsavia.channelone.tv1player.di.module.ViewModelModuleImpl

// Several merged lambdas; caseId selects which body runs on target.
public class BankCardUtilsLambda(
    @JvmField public val target: Any?,
    @JvmField public val caseId: Int
) : () -> Any? {

    /**
     * The result is Any?, so callers must cast it to what the chosen case produces;
     * side-effect-only cases return Unit, except case 22, which returns null.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Resolves a string by a fixed resource id through the wrapper, not through a Context.
            0 -> (target as StringResourceWrapper).getString(2131951841)
            1 -> {
                val shaderBrushSpan = target as ShaderBrushSpan
                // A shader is only created for a specified, non-empty size
                if (shaderBrushSpan.size != Size.Unspecified && !shaderBrushSpan.size.isEmpty()) {
                    shaderBrushSpan.shaderBrush.createShader(shaderBrushSpan.size)
                } else {
                    // Callers get null here and must not assume a shader exists.
                    null
                }
            }
            2 -> {
                (target as AudioRecordView).cancelRecordHint.translationX = 0.0f
                Unit
            }
            3 -> {
                // Builds a diagnostic message that embeds the type's string form; the text reads
                // as an unknown-type error from getTitle.
                val paymentSuccessResultType = target as PaymentSuccessResultType
                "Неизвестный тип $paymentSuccessResultType в getTitle"
            }
            4 -> {
                // Cases 4, 8, 9 and 10 share this shape: ask the interactor's navigator for the
                // previous fragment and resolve its rocket parent, returning null when there is no
                // previous fragment.
                val previous: Fragment? = (target as AccountManagementRocketInteractor).navigator.getPrevious()
                if (previous != null) RocketUiElementUtils.getRocketParent(previous) else null
            }
            5 -> MedallionsBlockViewHolderSnapHelperListener(target as ContentCardMedallionsBlockLayoutBinding)
            6 -> {
                val holder = target as WatchAlsoBlockViewHolder
                // Wraps the holder's recycler view in a long-click listener whose callback is a
                // RecyclerLongClickLambda bound to the holder with case 4; cases 14, 15 and 17 do
                // the same with cases 13, 14 and 15.
                RecyclerLongClickListener(holder.recyclerView, RecyclerLongClickLambda(holder, 4))
            }
            7 -> {
                (target as DownloadStartScreenPresenter).mLoaderController.hide()
                Unit
            }
            8 -> {
                val previous: Fragment? = (target as SubscriptionRenewResultRocketInteractor).navigator.getPrevious()
                if (previous != null) RocketUiElementUtils.getRocketParent(previous) else null
            }
            9 -> {
                val previous: Fragment? = (target as SuperVpkFullScreenRocketInteractor).navigator.getPrevious()
                if (previous != null) RocketUiElementUtils.getRocketParent(previous) else null
            }
            10 -> {
                val previous: Fragment? = (target as SuperVpkQuizRocketInteractor).navigator.getPrevious()
                if (previous != null) RocketUiElementUtils.getRocketParent(previous) else null
            }
            11 -> {
                val previous: Fragment? = (target as SvpkInputsRocketInteractor).navigator.getPrevious()
                val rocketParent: RocketUIElement? =
                    if (previous != null) RocketUiElementUtils.getRocketParent(previous) else null
                // Unlike cases 4 and 8 to 10, this never returns null: with no previous fragment,
                // or no rocket parent for it, it falls back to an element of type main_page.
                rocketParent ?: RocketUiFactory.justType(UIType.main_page)
            }
            12 -> {
                val exoDownloadManager = target as ExoDownloadManager
                val currentExoDownloadJob: SingleExoDownloadJob? = exoDownloadManager.currentExoDownloadJob
                val allTasksManagers = exoDownloadManager.allTasksManagers
                // Halts the current job first, then every job in the task map, so each job is
                // stopped before the map loses its reference to it.
                currentExoDownloadJob?.halt()
                for (job in allTasksManagers.values) {
                    job.halt()
                }
                // Together with resetting the current job and clearing the pending queue, this
                // leaves the manager with no running, tracked or queued work.
                allTasksManagers.clear()
                exoDownloadManager.currentExoDownloadJob = null
                exoDownloadManager.pendingTaskQueue.clear()
                Unit
            }
            13 -> {
                val content_format = (target as BrandingImage).content_format
                // A null content_format stays null after the safe call and falls to the else
                // branch. Example: " banner-1216x230 " trims to "banner-1216x230" and yields 1;
                // any other format, or null, yields 2.
                val trim = content_format?.trim()
                when (trim) {
                    "banner-552x168" -> 0
                    "banner-1216x230" -> 1
                    else -> 2
                }
            }
            14 -> {
                val holder = target as SearchCollectionBlockViewHolder
                RecyclerLongClickListener(holder.recyclerView, RecyclerLongClickLambda(holder, 13))
            }
            15 -> {
                val holder = target as BaseCollectionBlockViewHolder
                RecyclerLongClickListener(holder.recyclerView, RecyclerLongClickLambda(holder, 14))
            }
            16 -> {
                val modernUnfinishedBlockViewHolderV2 = target as ModernUnfinishedBlockViewHolderV2
                // Same pattern as case 6, but the callback is a dedicated listener class bound to
                // the holder instead of a RecyclerLongClickLambda.
                RecyclerLongClickListener(
                    modernUnfinishedBlockViewHolderV2.recyclerView,
                    ModernUnfinishedBlockViewHolderV2RecyclerLongClickListener(modernUnfinishedBlockViewHolderV2)
                )
            }
            17 -> {
                // Fully qualified because a different class with the simple name
                // SearchCollectionBlockViewHolder is imported and used in case 14.
                val holder = target as ru.valvonex.pages.holder.modernpagesgrid.SearchCollectionBlockViewHolder
                RecyclerLongClickListener(holder.recyclerView, RecyclerLongClickLambda(holder, 15))
            }
            18 -> ScreenUtils.isWindowWidth600dp(target as ResourcesWrapper)
            // Cases 19 to 21 delegate to static helpers on the DI types, passing the target as
            // their only argument and returning whatever they produce.
            19 -> ValvoroDIAppComponent.createContentDatabaseLambda(target as ValvoroDIAppComponent)
            20 -> DbModuleImpl.provideOptionsDatabaseLambda(target as DbModuleImpl)
            21 -> ViewModelModuleImpl.provideUserCabinetViewModelLambda(target as ViewModelModuleImpl)
            22 -> {
                (target as DeviceSettingsProviderFlow).mContext = null
                null
            }
            23 -> {
                val devModeControllerComponent = target as DevModeControllerComponent
                // Builds a new controller on every invoke from the component's scope, user
                // controller and preferences manager, so repeated calls do not share one instance.
                DevModeController(
                    devModeControllerComponent.coroutineScope,
                    devModeControllerComponent.userController,
                    devModeControllerComponent.preferencesManager
                )
            }
            24 -> {
                val svpkInformerControllerImpl = target as SvpkInformerControllerImpl
                // Posts the work to the view's message queue, so it runs later rather than inside
                // this call.
                svpkInformerControllerImpl.view.post(SvpkInformerControllerImplLambda(svpkInformerControllerImpl, 1))
                Unit
            }
            25 -> {
                val chatAuthNewState = target as ChatAuthNewState
                val str = chatAuthNewState.inputText
                // Seeds the field with the state's current input text and a collapsed selection at
                // its end, placing the cursor after the last character; for "abc" the range is
                // 3..3, and for empty text 0..0.
                TextFieldState(str, TextRange(str.length, str.length))
            }
            26 -> {
                // Hides the soft keyboard using the compose view held by the chat binding.
                ViewUtils.hideSoftKeyboard((target as ChatComposeViewLayoutBinding).composeView)
                Unit
            }
            27 -> {
                (target as ChatSwitchToSmsHolder).bus.fireEvent(ChatEvents.SwitchToSmsEvent())
                Unit
            }
            28 -> {
                val chatChoosePaymentMethodHolder = target as ChatChoosePaymentMethodHolder
                // Sets the expanded flag before firing, so a handler that reads it during a
                // synchronous dispatch already sees true.
                chatChoosePaymentMethodHolder.isListExpanded = true
                chatChoosePaymentMethodHolder.bus.fireEvent(ChatEvents.ShowMorePaymentMethodsClickEvent())
                Unit
            }
            else -> {
                (target as ChatPaymentSubscriptionResultInteractor).navigatorInteractor.closeWithPrevious()
                // The else branch catches every caseId not listed above, including negatives and
                // values past 28, and treats target as a payment result interactor that closes
                // together with the previous screen.
                Unit
            }
        }
    }
}
