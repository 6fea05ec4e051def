/*
 * Runs one of many deferred actions chosen by `classId`, casting the single `target` to the type
 * that case expects. A target that does not match its id fails with a `ClassCastException` when
 * run. The actions include releasing an `ActivityCallbacksProvider`'s cleaner, installing or
 * reusing an FPS measurement callback, showing and hiding loaders, informers and tabs, and
 * delegating to static helpers on the target's class. Case 17 schedules a new `DeferredDispatch`
 * with id 16 through `ThreadUtils.runOnUiNowOrIdle`.
 */
package ru.valvonex

import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint
import io.reactivex.rxjava3.android.MainThreadDisposable

import nsk.ads.sdk.library.adsmanagment.MainAdsManager
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll.PauserollAdsManager
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader

import okio.FileSystemOutline0

import ru.valvonex.appcore.benchmark.FpsMeasurementController
import ru.valvonex.appcore.benchmark.FpsMeasurementLogger
import ru.valvonex.appcore.benchmark.callbacks.EveryFrameCallback
import ru.valvonex.appcore.benchmark.measurers.DiffGreaterThanValueMeasurer
import ru.valvonex.appcore.benchmark.measurers.EveryFrameMeasurer
import ru.valvonex.appcore.benchmark.measurers.FpsDropPeriodMeasurer
import ru.valvonex.appcore.benchmark.measurers.FpsLessThanValueMeasurer
import ru.valvonex.appcore.benchmark.measurers.IntegerPartChangedMeasurer
import ru.valvonex.appcore.benchmark.measurers.IntervalMeasurer
import ru.valvonex.appcore.benchmark.measurers.common.Config
import ru.valvonex.appcore.usecase.UseCaseActionsAfterStart
import ru.valvonex.client.activity.ComposableSingletonsInfoTipControllerImplKt
import ru.valvonex.client.activity.ComposableSingletonsLoaderControllerImplKt
import ru.valvonex.client.activity.DebugGridViewController
import ru.valvonex.client.activity.LoaderControllerImpl
import ru.valvonex.client.activity.UiKitInformerControllerImpl
import ru.valvonex.client.activity.UiKitLoaderControllerImpl
import ru.valvonex.client.appcore.entity.DialRemoteController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenNewReplySubscriber
import ru.valvonex.client.appcore.providermodule.CastManageModule
import ru.valvonex.client.appcore.tipguide.TipGuideController
import ru.valvonex.client.appcore.tipguide.TipGuideOnBoardingController
import ru.valvonex.client.appcore.tipguide.TipGuideStrategy
import ru.valvonex.client.arch.screen.ScreenBackgroundBlurer
import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeDialogController
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screensimpl.chat.holders.ChatEmailRegisterHolder
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider
import ru.valvonex.client.screensimpl.contentcard.BackgroundColorFillViewController
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.TrailerBlockInteractor
import ru.valvonex.logging.L
import ru.valvonex.logging.LLambda8
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenbroadcast.databinding.BroadcastScreenLayoutBinding
import ru.valvonex.uikit.tabs.UiKitTabs
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/** Runnable shared by several call sites; [classId] selects the action. */
class DeferredDispatch(private val target: Any, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // A null cleaner means there is nothing to release, and the case does nothing.
                val activityCleaner = (target as ActivityCallbacksProvider).activityCleaner
                if (activityCleaner != null) {
                    // Locks on the cleaner while its listeners run and its references are dropped.
                    // The list is cleared and `refCleaner` is nulled after use, so a repeated run
                    // invokes no listener and calls `clean` no more times.
                    synchronized(activityCleaner) {
                        activityCleaner.destroyListeners.forEach { Assert.safelyRunTask { it.invoke() } }
                        activityCleaner.destroyListeners.clear()
                        activityCleaner.refCleaner?.clean()
                        activityCleaner.refCleaner = null
                    }
                }
            }
            1 -> ReporterExtensionClientModuleEntryPoint.`$r8$lambda$j6yjfqoiroW4d4XGy1NVpwnoE90`(target as ClientContext)
            2 -> (target as MainThreadDisposable).onDispose()
            3 -> MainAdsManager.`$r8$lambda$BO48U46jWB9GS2lim7TFeA_n84k`(target as MainAdsManager)
            4 -> StubPlayer.`$r8$lambda$AI9X_jbBbjvmCMgBnIL6BeI53bE`(target as StubPlayer)
            5 -> PauserollAdsManager.`$r8$lambda$1h6NnWr9rglmLNXvP14i4Kul6Nc`(target as PauserollAdsManager)
            6 -> VastLoader.`$r8$lambda$KEHSctugm8AXVf6EiWRMH7_cPFI`(target as VastLoader)
            7 -> {
                val config = target as Config
                if (FpsMeasurementLogger.isLoggingEnabled) {
                    L.d("FpsMeasurementController",
                        "FPS_MEASURER",
                        "CONTROLLER_STATE_CHANGE",
                        "setOrUpdateCallback",
                        FileSystemOutline0.m(" | ", "config=$config"))
                }
                // Decision trace: with no current callback, `isEnabled` stays false and a new
                // callback is built. With the same config (by `equals`), `LLambda8(5)` runs only
                // if the callback is disabled, and the method returns. With a different config and
                // an enabled callback, `LLambda8(4)` runs first, then the callback is rebuilt.
                val currentCallback = FpsMeasurementController.currentCallback
                val currentConfig = FpsMeasurementController.currentConfig
                var isEnabled = false
                if (currentCallback != null) {
                    isEnabled = currentCallback.isEnabled
                    if (currentConfig != null && currentConfig == config) {
                        // Same config: only re-enable the existing callback.
                        if (!isEnabled) {
                            ThreadUtils.runOnUiThread(LLambda8(5))
                        }
                        return
                    }
                }
                if (isEnabled) {
                    ThreadUtils.runOnUiThread(LLambda8(4))
                }
                val choreographer = FpsMeasurementController.choreographer
                // Used as an expression with no `else` branch, this `when` compiles only while its
                // branches cover every `Config` subtype.
                val measurer = when (config) {
                    is Config.Interval -> IntervalMeasurer(config)
                    is Config.FpsDropPeriod -> FpsDropPeriodMeasurer(config)
                    is Config.IntegerPartChanged -> IntegerPartChangedMeasurer(config)
                    is Config.FpsLessThanValue -> FpsLessThanValueMeasurer(config)
                    is Config.DiffGreaterThanValue -> DiffGreaterThanValueMeasurer(config)
                    is Config.EveryFrame -> EveryFrameMeasurer(config)
                }
                // Both fields are stored before `LLambda8(5)` is posted. The saved config is what
                // the next call compares against to decide whether to reuse the callback.
                FpsMeasurementController.currentCallback = EveryFrameCallback(choreographer, measurer)
                FpsMeasurementController.currentConfig = config
                ThreadUtils.runOnUiThread(LLambda8(5))
            }
            8 -> {
                val activity = (target as UseCaseActionsAfterStart).activity
                // The `WebView` is built with the activity as context and destroyed at once; no
                // reference is kept.
                val webView = WebView(activity)
                webView.destroy()
            }
            9 -> target as DebugGridViewController
            10 -> {
                val composeView = target as ComposeView
                // The content is set and then the view is hidden, so it stays composed while
                // invisible.
                composeView.setContent(ComposableSingletonsInfoTipControllerImplKt.infoTipContent)
                ViewUtils.setViewVisible(composeView, false)
            }
            11 -> {
                // `findViewById` returns null when `contentView` holds no such view. In that case
                // nothing is composed or shown.
                val loaderView = (target as LoaderControllerImpl).contentView.findViewById<ComposeView>(2131362802)
                if (loaderView != null) {
                    loaderView.setContent(ComposableSingletonsLoaderControllerImplKt.loaderContent)
                    ViewUtils.setViewVisible(loaderView, true)
                }
            }
            12 -> {
                val controller = target as UiKitInformerControllerImpl
                val hiders = controller.mHiders
                // Every pending hider is removed from the handler before the items are cleared, so
                // no queued hider runs after the adapter is emptied.
                for (i in 0 until hiders.size()) {
                    controller.mHandler.removeCallbacks(hiders.valueAt(i) as Runnable)
                }
                val informerAdapter = controller.mInformerAdapter
                informerAdapter.mItems.clear()
                informerAdapter.notifyDataSetChanged()
            }
            13 -> {
                val controller = target as UiKitLoaderControllerImpl
                val loadingView = controller.mLoadingView
                // The loading view is hidden and detached from the content view. The navigation
                // bar colour is then reapplied only if the navigator has a current fragment.
                // `mIsShowing` is reset last.
                ViewUtils.setViewVisible(loadingView, false)
                (controller.mContentView as ViewGroup).removeView(loadingView)
                val navigationBarColorController = controller.mNavigationBarColorController
                navigationBarColorController.navigator.currentFragment?.let {
                    navigationBarColorController.showWithFragment(it)
                }
                controller.mIsShowing = false
            }
            14 -> {
                val subscriber = target as ZenvirenNewReplySubscriber
                subscriber.mRocket.cancel(RocketUiFactory.generalInformer("support_chat", subscriber.mActivity.getString(2131954819)))
            }
            15 -> CastManageModule.handleDialRemoteController(target as DialRemoteController)
            16 -> target as TipGuideController
            17 -> {
                val controller = target as TipGuideOnBoardingController
                // Only when the LEARN action is available does it store the stage `LEARNT` under a
                // key built from the guide name, and then schedule case 16 for the guide
                // controller. Otherwise nothing is written or scheduled.
                if (controller.mTipGuideStrategy.isAvailable(TipGuideStrategy.TipGuideAction.LEARN)) {
                    val preferencesInteractor = controller.mTipGuidePreferencesInteractor
                    preferencesInteractor.mPreferencesManager.put(
                        preferencesInteractor.mTipGuidePreferenceKey.buildPrefKey(controller.mTipGuideName),
                        TipGuideStrategy.TipGuideStage.LEARNT.name
                    )
                    ThreadUtils.runOnUiNowOrIdle(DeferredDispatch(controller.mTipGuideController, 16))
                }
            }
            18 -> {
                val binding = target as ViewDataBinding
                ScreenBackgroundBlurer.Companion.setBackBlur(binding.mRoot)
            }
            19 -> (target as SpeechRecognizeDialogController).dismiss()
            20 -> (target as BaseSubscriableAdapter<*, *>).notifyDataSetChanged()
            21 -> {
                val binding = target as BroadcastScreenLayoutBinding
                // The offset is the toolbar's current height. Before the toolbar has been laid
                // out, `View.getHeight` returns 0, so the offset would be 0.
                binding.scrollView.setTopOffset(binding.toolbar.height)
            }
            22 -> (target as Navigator).showTvPlus(59)
            23 -> (target as ChatEmailRegisterHolder).setPasswordIsInvalid(true)
            24 -> (target as ChatCreateProfileAdvancedScreenEventsProvider).mNavigator.showOnboarding(ProfileOnBoardingScreenInitData.From.CREATE_PROFILE)
            25 -> (target as ChatCreateProfileScreenEventsProvider).mNavigator.showOnboarding(ProfileOnBoardingScreenInitData.From.CREATE_PROFILE)
            26 -> (target as BackgroundColorFillViewController).updateCurrentColor()
            // Resets the tabs to the first position.
            27 -> (target as UiKitTabs).setCurrentTabPosition(0)
            // When the cast button is null, nothing happens.
            28 -> (target as CastBlockInteractor).mCastButton?.setCustomBehaviourRunnable(null)
            else -> (target as TrailerBlockInteractor).mEmbeddedPlayer.start()
        }
    }
}
