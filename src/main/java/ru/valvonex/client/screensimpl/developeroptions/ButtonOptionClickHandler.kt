/*
 * Turns a click on a developer-options button into the action tied to that option. Most branches
 * build a dialog state and pass it to the presenter's fireState. Others open screens through the
 * navigator, call cache-clearing listeners, write preferences or cause a deliberate hang or
 * exception. The handler keeps no state of its own: every interactor, navigator and string source
 * it uses comes from the presenter given to its constructor. handle() first looks up the event key
 * as a DeveloperOption and stops early if there is none. A when expression then reports whether
 * the option was handled, and any option without a branch is passed to failWithOption.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.R

import com.android.tools.r8.RecordTag
import kotlin.enums.enumEntries
import ru.valvonex.appcore.benchmark.MeasurerConfig
import ru.valvonex.client.screensimpl.developeroptions.factory.EditTextDialogFactory
import ru.valvonex.client.screensimpl.developeroptions.factory.SendPushDialogStateFactory
import ru.valvonex.client.screensimpl.developeroptions.factory.SingleSelectDialogFactory
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.modelrepository.exception.DeveloperOptionManualException
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.initdata.ForeignCountryInitData
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.RateAppPopupScreenInitData
import ru.valvonex.models.screen.state.developer.AbTestsDialogState
import ru.valvonex.models.screen.state.developer.EditTextDialogState
import ru.valvonex.models.screen.state.developer.LogcatDialogState
import ru.valvonex.models.screen.state.developer.SendLogsDialogState
import ru.valvonex.models.screen.state.developer.SingleSelectDialogState
import ru.valvonex.models.screen.state.developer.TogglesDialogState
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.QuantitativeRestrictionsDialogState
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlKind
import ru.valvonex.models.screen.state.developer.sendpushdialog.SendPushDialogState
import ru.valvonex.tools.imagefetcher.ImageCacheStats
import ru.valvonex.utils.ThreadUtils

/**
 * Holds only the presenter; each branch of handle reaches its collaborators through it, so this
 * class works only as long as the presenter exposes those interactors.
 */
class ButtonOptionClickHandler(
    private val presenter: DeveloperOptionsScreenPresenter,
) {

    /**
     * Suspends because it is called as a suspend function, but no branch shown here waits on a
     * coroutine itself; exceptions from getOrThrow or the manual assert leave this method
     * unhandled.
     */
    suspend fun handle(event: DeveloperOptionsScreenEvents.ButtonOptionClickEvent) {
        val key = event.key
        val eventClass = DeveloperOptionsScreenEvents.ButtonOptionClickEvent::class
        val option = DeveloperOption.findByName(key)
        if (option == null) {
            RecordTag.m("Event: ", eventClass.qualifiedName, ". Key='", key, "'. Message: Option not found by the key.")
            // An unknown key ends here, so failWithOption below is only reached for keys that do
            // resolve to an option.
            return
        }

        // Each branch evaluates to true once it has acted, and only the else branch gives false.
        val handled = when (option) {
            DeveloperOption.ABTEST_BUTTON -> {
                // Using with() brings the interactor's preferencesManager, abTestsManager and
                // strings into scope for the lines below.
                with(presenter.abTestDialogInteractor) {
                    val selectedBucket = preferencesManager.getString("pref_developer_options_abtest_group", "") as String
                    // The !! asserts that the stored set is non-null; a null result would throw
                    // NullPointerException out of handle.
                    val checkedTests = preferencesManager.get("pref_developer_options_abtest", emptySet<String>())!!
                    // Joins each group's test and group with a single space, so test "x" with
                    // group "b" becomes "x b".
                    val allTestNames = abTestsManager.allGroups.map { "${it.test} ${it.group}" }.toTypedArray()
                    val title = strings.getString(DeveloperOption.ABTEST_BUTTON.preferenceKey)
                    val dialogState = AbTestsDialogState().apply {
                        optionKey = title
                        isOpened = true
                        bucket = selectedBucket
                        testNames = allTestNames
                        checkedTestNames = checkedTests.toTypedArray()
                    }
                    presenter.fireState(dialogState, AbTestsDialogState::class.java)
                }
                true
            }

            DeveloperOption.SHOW_PULL_NOTIFICATION_BUTTON -> {
                with(presenter.testPullNotificationDialogInteractor) {
                    val pullMessage = "{\n" +
                            "\"id\": \"56b35c52978cee1aa1af136e\",\n" +
                            "\"action\": \"/movie/open\",\n" +
                            "\"action_params\": { \"id\": 151929 },\n" +
                            "\"read\": false,\n" +
                            "\"url\": \"\",\n" +
                            "\"img\": \"\",\n" +
                            "\"delivery_types\": [ 54 ],\n" +
                            "\"message_type\": 15,\n" +
                            "\"title\": \"Title\",\n" +
                            "\"text\": \"Text\",\n" +
                            "\"start_datetime\": 2324512512,\n" +
                            "\"valid_until\": 2325515125\n" +
                            "}"
                    // The second argument is true in every dialog factory call in this file; the
                    // text field starts filled with the sample message above.
                    val dialogState =
                        EditTextDialogFactory.createDialogState(
                            strings.getString(DeveloperOption.SHOW_PULL_NOTIFICATION_BUTTON.preferenceKey),
                            true,
                            text = pullMessage,
                            confirmButtonText = strings.getString(R.string.developer_ok)
                        )
                    presenter.fireState(dialogState, EditTextDialogState::class.java)
                }
                true
            }

            DeveloperOption.FEATURE_TOGGLES_BUTTON -> {
                with(presenter.featureTogglesDialogInteractor) {
                    // Assigned first, so anything showDialogState() reads from this field sees the
                    // set just read from preferences.
                    cachedCheckedToggles = preferencesManager.get("pref_developer_options_feature_toggles", emptySet<String>())!!
                    presenter.fireState(showDialogState(), TogglesDialogState::class.java)
                }
                true
            }

            DeveloperOption.ENABLED_RESTRICTIONS -> {
                presenter.fireState(presenter.restrictionTogglesDialogInteractor.showDialogState(), TogglesDialogState::class.java)
                true
            }

            DeveloperOption.QUALITATIVE_RESTRICTIONS -> {
                presenter.fireState(presenter.qualitativeRestrictionTogglesDialogInteractor.showDialogState(), TogglesDialogState::class.java)
                true
            }

            DeveloperOption.SELECT_PLATFORM_PARAMETER -> {
                with(presenter.selectPlatformParameterDialogInteractor) {
                    val items = GeneralConstants.MOBILE_PLATFORM_PARAMETERS
                    val title = strings.getString(DeveloperOption.SELECT_PLATFORM_PARAMETER.preferenceKey)
                    val text = strings.getString(R.string.developer_front_choose_label)
                    val selectedItem = DeveloperOption.CUSTOM_PLATFORM_PARAMETER.getStringValueOrNull()
                    // Each platform parameter is cast to String; selectedItem may be null when no
                    // custom value is stored.
                    val dialogState = SingleSelectDialogFactory.createDialogState(title, text, items.map { it as String }, selectedItem, true)
                    presenter.fireState(dialogState, SingleSelectDialogState::class.java)
                }
                true
            }

            DeveloperOption.CLEAR_PLATFORM_PARAMETER -> {
                with(presenter.selectPlatformParameterDialogInteractor) {
                    val key = strings.getString(DeveloperOption.CUSTOM_PLATFORM_PARAMETER.preferenceKey)
                    // Stores an empty string under the resolved key, then refreshes the matching
                    // option from preferences and redraws the options screen.
                    preferencesManager.put(key, "")
                    DeveloperOption.findByName(key)?.update(preferencesManager)
                    presenter.updateDeveloperOptionsState()
                }
                true
            }

            DeveloperOption.SET_USER_SESSION_BUTTON -> {
                // getOrThrow rethrows a failed Result, so a failure to request the dialog
                // propagates out of handle.
                presenter.setUserSessionsInteractor.requestShowSetUserSessionDialog().getOrThrow()
                true
            }

            DeveloperOption.CLEAR_CACHE_BUTTON -> {
                // The listener is nullable; if none is registered the click does nothing but still
                // counts as handled.
                DeveloperOption.clearCacheRequestedListener?.invoke()
                true
            }

            DeveloperOption.CLEAR_CACHE_IMAGES_BUTTON -> {
                DeveloperOption.clearCacheImagesRequestedListener?.invoke()
                true
            }

            DeveloperOption.CLEAR_CACHE_PERSIST_BUTTON -> {
                DeveloperOption.clearCachePersistRequestedListener?.invoke()
                true
            }

            DeveloperOption.LOGCAT_BUTTON -> {
                presenter.tryFireUseCase(presenter.logcatDialogInteractor.showLogcatDialog(), LogcatDialogState::class, null)
                true
            }

            DeveloperOption.REPLACEMENT_BASE_API_URL_K8S -> {
                presenter.fireState(presenter.replacementBaseApiUrlK8sDialogInteractor.showDialogState())
                true
            }

            DeveloperOption.ANR_TEST -> {
                // A fresh monitor is created on each click, so repeated clicks each start a new
                // sleeping thread.
                val anrLock = Any()

                // A background thread holds the lock, so the UI thread blocks on it and an ANR follows
                Thread {
                    synchronized(anrLock) {
                        // Sleeping for Long.MAX_VALUE milliseconds keeps the monitor held for as
                        // long as the process lives.
                        Thread.sleep(Long.MAX_VALUE)
                    }
                }.start()

                // The posted block tries to enter the same monitor and waits on it on the UI
                // thread.
                ThreadUtils.runOnUiThread {
                    synchronized(anrLock) {
                    }
                }
                true
            }

            DeveloperOption.IMAGE_CACHE_STATS -> {
                ImageCacheStats
                true
            }

            DeveloperOption.SEND_LOGS_BUTTON -> {
                presenter.fireState(presenter.sendLogsDialogInteractor.showDialogState(), SendLogsDialogState::class.java)
                true
            }

            DeveloperOption.SEND_BUTTON -> {
                with(presenter.sendLogsDialogInteractor) {
                    // Logs are sent only for a non-empty EMAIL value; null or "" skips sending
                    // without any message.
                    val email = DeveloperOption.EMAIL.getStringValue()
                    if (!email.isNullOrEmpty()) {
                        sendLogsInteractor.sendLogs(email)
                    }
                    // This state is fired whether or not logs were sent, so the dialog state is
                    // replaced in both cases.
                    presenter.fireState(createOptionsState(emptyList(), false), SendLogsDialogState::class.java)
                }
                true
            }

            DeveloperOption.QUANTITATIVE_RESTRICTIONS -> {
                presenter.fireState(presenter.quantitativeRestrictionsDialogInteractor.showDialogState(), QuantitativeRestrictionsDialogState::class.java)
                true
            }

            DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON -> {
                with(presenter.sendPushDialogInteractor) {
                    val enableButtonTitle = strings.getString(DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON.preferenceKey)
                    val availableQualities = Quality.entries
                    val availableDeeplinkTypes = OwnershipType.entries
                    val availableUrlOpenMethods = UrlOpenMethod.entries
                    // Each of the three ControlKind slots is read separately; a slot with nothing
                    // stored comes back as an empty control.
                    val clickControl = readControlOrCreateEmpty(ControlKind.CLICK)
                    val control1 = readControlOrCreateEmpty(ControlKind.CONTROL1)
                    val control2 = readControlOrCreateEmpty(ControlKind.CONTROL2)
                    // The UI-test flag chooses which of the two image URL hints is shown in the
                    // push dialog.
                    val imageUrlHint = if (GeneralConstants.DevelopOptions.sIsUiTests)
                        "http://image-stubber.example/Image/7700cc/1e2832/400x200???.jpg"
                    else
                        "https://support.example/s/attachments/15170/0/0/project_logo_XPge4Ne.png"
                    val newState = SendPushDialogStateFactory.createDialogState(
                        enableButtonTitle,
                        true,
                        clickControl,
                        control1,
                        control2,
                        enumEntries(),
                        availableQualities,
                        availableDeeplinkTypes,
                        availableUrlOpenMethods,
                        "Content Title",
                        "Message",
                        "Subtext",
                        imageUrlHint
                    )
                    presenter.fireState(newState, SendPushDialogState::class.java)
                }
                true
            }

            DeveloperOption.CLEAR_DOWNLOADS_BUTTON -> {
                presenter.clearDownloadsInteractor.run {
                    try {
                        // The title refresh is posted to the UI thread before the clearing starts,
                        // and the catch posts the same refresh again.
                        ThreadUtils.runOnUiThread(Runnable {
                            DeveloperOption.CLEAR_DOWNLOADS_BUTTON.showTitle(
                                presenter.strings
                            )
                        })

                        // Only exceptions thrown by this call itself reach the catch below; they
                        // are printed and not rethrown, so the branch still returns true.
                        clearAndDeleteDownloadDirectoryAsync(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ThreadUtils.runOnUiThread(Runnable {
                            DeveloperOption.CLEAR_DOWNLOADS_BUTTON.showTitle(
                                presenter.strings
                            )
                        })
                    }
                }
                true
            }

            // Throwing here gives this branch the type Nothing, so handle exits through the
            // exception and never reaches the handled check.
            DeveloperOption.CREATE_ASSERT_BUTTON -> throw DeveloperOptionManualException("Manual assert!")

            DeveloperOption.DEVICE_SHOW_RATE_APP_POPUP -> {
                // Each navigation branch passes a fresh init-data object; the foreign-country
                // screen also gets a fixed country name.
                presenter.navigator.showRateApp(RateAppPopupScreenInitData())
                true
            }

            DeveloperOption.SHOW_FOREIGN_COUNTRY_SCREEN -> {
                presenter.navigator.showForeignCountry(ForeignCountryInitData().apply { countryName = "Зимбабве" })
                true
            }

            DeveloperOption.SHOW_FLOW_KIDS_ACCOUNT -> {
                presenter.navigator.showFlowKidsAccount(PopupScreenInitData())
                true
            }

            DeveloperOption.FPS_BENCHMARKS_BUTTON -> {
                with(presenter.fpsBenchmarkConfigDialogInteractor) {
                    val presentation = MeasurerConfig.createDisplayItemsSequence()
                        .map { it.text }
                        .toList()
                    // The stored index is kept only if it lies within displayItems; otherwise it
                    // falls back to 0. With 3 display items, a stored 5 or -1 both become 0, while
                    // 2 stays 2.
                    val selectedItemIndex = preferencesManager.get(0, "pref_developer_options_fps_benchmark").let {
                        if (it < MeasurerConfig.displayItems.size && it > -1) it else 0
                    }
                    // The selected item is passed to the dialog as its text taken from the
                    // presentation list, not as its index.
                    val selectedItemName = presentation[selectedItemIndex]
                    val title = strings.getString(DeveloperOption.FPS_BENCHMARKS_BUTTON.preferenceKey)
                    val text = strings.getString(R.string.developer_fps_benchmark_choose_label)
                    val dialogState = SingleSelectDialogFactory.createDialogState(title, text, presentation.toList(), selectedItemName, true)
                    presenter.fireState(dialogState, SingleSelectDialogState::class.java)
                }
                true
            }

            DeveloperOption.RUN_CHANNEL_ROW -> {
                presenter.channelsRuntimeUpdater
                true
            }

            else -> false
        }

        // Reached only for a resolved option that none of the branches above covers; the event
        // class, key and option are passed to failWithOption.
        if (!handled) {
            failWithOption(
                "Event: ${eventClass.qualifiedName}. Key='$key'. Found option by key=",
                option,
                ". Message: Attempt to handle an event with an unexpected key."
            )
        }
    }
}
