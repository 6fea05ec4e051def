/*
 * Runs a singleton controller for a Compose tab bar hosted in the activity's content view, plus a
 * bottom spacer for screens not built with Compose. On each navigator fragment change it decides
 * whether the tab bar shows, keeps currentTab in step with the navigator's stack index, resizes
 * the spacer and decides whether blur is enabled. Auth, badge, app-state, version, banner and
 * preference flows are each collected in their own scope. All of them, and the tab-visit handling,
 * end in updateItems, which emits on updateTrigger for the Compose content to react to. The
 * Compose state fields and flows are shared with navigationContent, which is set on composeView at
 * the end of init.
 */
package ru.valvonex.client.controller

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.TabBarContainerController
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.model.TabBarItem
import ru.valvonex.constants.AppConfiguration.FeatureToggles.Toggle
import ru.valvonex.constants.AppConfiguration.Restrictions.Qualitative.QualitativeRestriction
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.VersionInfo
import ru.valvonex.preference.PrefConst
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@Singleton
class ComposeNavigationViewController @Inject constructor(
    val navigator: Navigator,
    val contentView: View,

    val appStatesGraph: AppStatesGraph,
    val aliveRunner: AliveRunner,
    val strings: StringResourceWrapper,
    private val notificationsController: NotificationsController,
    val userController: UserController,
    val preferencesManager: PreferencesManager,
    val rocket: Rocket,
    private val tabBarContainerController: TabBarContainerController,
    coreDataDao: CoreDataDao,
    lifecycleProvider: ActivityCallbacksProvider,
) {
    /**
     * Looked up by tag once at construction. When no view carries the tag, updateBottomSpacer
     * returns after computing visibility.
     */
    private val bottomSpacerView: View? = contentView.findViewWithTag("bottom_spacer")
    /**
     * Null when no view carries the tag, and then no Compose content is set in init.
     */
    private val composeView: ComposeView? = contentView.findViewWithTag("compose_navigation_view") as ComposeView?

    val isTabBarVisible = mutableStateOf(false)
    /**
     * isFullScreen being true hides the spacer in updateBottomSpacer whatever the other flags are.
     */
    val isFullScreen = mutableStateOf(false)
    val isBulbVisible = mutableStateOf(false)
    val isVpnVisible = mutableStateOf(false)
    val isAbzatsVisible = mutableStateOf(false)
    val isAudioTooltipVisible = mutableStateOf(false)

    /**
     * Its ordinal is compared with navigator.currentStackIndex, so the order of TabBarItem.Type
     * entries is treated as the order of the navigator's stacks.
     */
    val currentTab = mutableStateOf(TabBarItem.Type.MY_IVI)

    /**
     * Handed to tabBarContainerController.subscribeToContainerEvents in init.
     */
    internal val tabBarContainerEventsFlow = MutableSharedFlow<TabBarContainerEvent>()
    /**
     * replay = 1 keeps the latest trigger, so a collector that subscribes late still sees one
     * pending update.
     */
    internal val updateTrigger = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Starts at 0 and is written by TabBarHeightUpdateAction. A main-scope collector in init calls
     * updateBottomSpacer on every value.
     */
    val tabBarHeightPxStateFlow = MutableStateFlow(0)
    /**
     * Recomputed on every fragment change in onNewFragment.
     */
    val isBlurEnabled = MutableStateFlow(false)

    @Volatile
    var currentView: View? = null

    @Volatile
    var versionInfoPair: VersionInfo? = null

    /**
     * Runs on the main thread, which updateBottomSpacer asserts, and it also hosts the Compose
     * content.
     */
    val mainScope = aliveRunner.newAliveMainCoroutineScope()

    private val fragmentsChangedListener = object : Navigator.FragmentsChangedListener {
        override fun beforeNewFragment(currentFragment: Fragment?, newFragment: Fragment) {}

        override fun onNewFragment(newFragment: Fragment) {
            isTabBarVisible.value = navigator.hasNavigationView(newFragment)
            if (isTabBarVisible.value) {
                // When the tab bar is hidden, dismiss(false) removes the container. When it is
                // visible, showIfNeeded brings it back.
                tabBarContainerController.showIfNeeded()
            } else {
                tabBarContainerController.dismiss(false)
            }
            val newCurrentView = newFragment.view
            this@ComposeNavigationViewController.currentView = newCurrentView
            isTabBarVisible.value = navigator.hasNavigationView(newFragment)
            if (isTabBarVisible.value) {
                // A negative stack index leaves currentTab unchanged. An index past the enum falls
                // back to the default type. For example, index 2 with currentTab ordinal 0 sets
                // currentTab to entries[2].
                val currentStackIndex = navigator.currentStackIndex
                if (currentStackIndex >= 0) {
                    val currentItemTypeOrdinal = currentTab.value.ordinal
                    if (currentItemTypeOrdinal != currentStackIndex) {
                        currentTab.value = TabBarItem.Type.entries.getOrNull(currentStackIndex) ?: TabBarItem.Type.MY_IVI
                    }
                }
                // Opening the vertical-series or audio stack stores its clicked flag, then
                // triggers an item refresh.
                if (currentStackIndex == TabBarItem.Type.VERTICAL_SERIES.ordinal) {
                    preferencesManager.put("pref_vertical_series_item_clicked", true)
                    updateItems()
                } else if (currentStackIndex == TabBarItem.Type.AUDIO.ordinal) {
                    preferencesManager.put("pref_audio_item_clicked", true)
                    updateItems()
                }
            }
            // Runs after currentView is replaced, because the spacer decision depends on the new
            // view.
            updateBottomSpacer()

            // Blur needs API 31 or higher, both COMPOSE_BLUR switches on, and a new view that
            // hosts Compose as defined by containsCompose.
            isBlurEnabled.value = Build.VERSION.SDK_INT >= 31 &&
                QualitativeRestriction.COMPOSE_BLUR.isOn &&
                Toggle.COMPOSE_BLUR.isOn && currentView?.let { containsCompose(it) } == true
        }

        override fun beforeCloseFragment(fragment: Fragment, fragmentToShow: Fragment) {}
    }

    init {
        lifecycleProvider.register(object : SimpleActivityLifecycleListener() {
            override fun onResume() {
                super.onResume()
                // Re-applies the last visibility decision, since the activity is being resumed.
                if (isTabBarVisible.value) {
                    tabBarContainerController.showIfNeeded()
                } else {
                    tabBarContainerController.dismiss(false)
                }
            }

            // Removes both registrations so the singleton stops receiving navigator and lifecycle
            // callbacks.
            override fun onDestroy() {
                navigator.unRegisterFragmentChangedListener(fragmentsChangedListener)
                lifecycleProvider.unregister(this)
            }
        })

        navigator.registerFragmentChangedListener(fragmentsChangedListener)

        // Each source below gets its own IO scope, and each emission only asks for an item
        // refresh.
        aliveRunner.newAliveIOCoroutineScope().launch {
            userController.authChangeObservableFlow
                .collect {
                    updateItems()
                }
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            notificationsController.badgesUpdateFlow
                .collect {
                    updateItems()
                }
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            // Defaults to true when the state has not been published yet.
            appStatesGraph.observeStateOrDefaultFlow(CheckOnNewDaoState.NEW_DATA_VALUE, true)
                .collectLatest {
                    // isBulbVisible is true only when new data is flagged and the VPN flag is
                    // false.
                    isBulbVisible.value = it && !strings.getBoolean(BuilderConfig.display.isVpnNeeded)
                    if (BuildConfig.IVI_CUSTOM_WIDGET_ENABLED) {
                        updateItems()
                    }
                }
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            // Pairs each new VersionInfo with the VPN flag. Emissions whose newData is null are
            // dropped by filterNotNull.
            appStatesGraph.observeDaoStateFlow<VersionInfo>()
                .map { it.newData?.let { it to strings.getBoolean(BuilderConfig.display.isVpnNeeded) } }
                .filterNotNull()
                .collect {
                    versionInfoPair = it.first
                    val vpnNeeded = it.second
                    if (vpnNeeded) {
                        isVpnVisible.value = !vpnNeeded
                    }
                    // For example, with vpnNeeded true and hasVpnForGreece false, isAbzatsVisible
                    // becomes true.
                    isAbzatsVisible.value = vpnNeeded && !it.first.hasVpnForGreece
                    updateItems()
                }
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            // Checked once when the coroutine starts. If it returns false, the fact is never
            // observed.
            if (BuyBeeLine.isNeedShowFreeZonaV2Banner(strings)) {
                appStatesGraph.observeFactFlow<FreeZonaV2Fact>()
                    .map { it.banner?.text?.takeIf { it.isNotEmpty() } }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect {
                        updateItems()
                    }
            }
        }

        aliveRunner.newAliveIOCoroutineScope().launch {
            preferencesManager.prefsChangedFlow
                .filter {
                    listOf(
                        "pref_audio_item_clicked",
                        "pref_vertical_series_item_clicked",
                        PrefConst.PREF_MY_IVI_ITEM_CLICKED
                    ).contains(it)
                }
                .collect {
                    updateItems()
                }
        }

        mainScope.launch {
            tabBarHeightPxStateFlow.collect {
                updateBottomSpacer()
            }
        }
        // Each returned flow is driven by its own collector. collect() with no action only runs
        // the flow's own side effects.
        tabBarContainerController.subscribeToContainerEvents(tabBarContainerEventsFlow).forEach { flow ->
            aliveRunner.newAliveIOCoroutineScope().launch {
                flow.collect()
            }
        }

        mainScope.launch {
            // mainScope is passed into the content, so work it launches lives as long as mainScope.
            composeView?.setContent { navigationContent(this@ComposeNavigationViewController, mainScope) }
        }
    }

    // The spacer reserves room for the tab bar under screens that are not built with Compose
    fun updateBottomSpacer() {
        // Views are read and resized here, so this must run on the main thread.
        ThreadUtils.assertMainThread()

        val currentView = currentView
        // The spacer shows only when not full screen, the tab bar is visible, and a current view
        // exists that does not host Compose. A Compose view gets no spacer.
        val isTabBarShow = !isFullScreen.value &&
            isTabBarVisible.value &&
            currentView != null && !containsCompose(currentView)
        val bottomSpacerView = bottomSpacerView ?: return
        ViewUtils.setViewVisible(bottomSpacerView, isTabBarShow)
        // Layout is requested only when the height differs. For example, a spacer of 0 with a flow
        // value of 168 gets height 168.
        if (isTabBarShow && bottomSpacerView.height != tabBarHeightPxStateFlow.value) {
            val params = bottomSpacerView.layoutParams
            params.height = tabBarHeightPxStateFlow.value
            bottomSpacerView.layoutParams = params
            bottomSpacerView.requestLayout()
        }
    }

    internal fun updateItems() {
        // tryEmit does not suspend, so this can be called from the main-thread callback and from
        // the IO collectors alike.
        updateTrigger.tryEmit(Unit)
    }

    companion object {
        /**
         * Added to the measured bar height in TabBarHeightUpdateAction.
         */
        val TAB_BAR_TOP_PADDING = 16.dp

        @JvmStatic
        fun containsCompose(view: View): Boolean = when {
            view is ComposeView -> true
            view is ViewGroup && view.childCount == 1 && view.getChildAt(0) is ComposeView -> true
            else -> false
        }
    }
}
