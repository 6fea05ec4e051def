/*
 * Decides whether Turkish localisation is available, which language to apply, and swaps the app
 * icon by language when the app stops. The first subscription zips feature-toggle updates with
 * WhoAmI check results and takes a country code from either the WhoAmI or its error object. It
 * checks that code, or the last stored one, against BuildConfig.supportedCountries together with
 * the SWITCH_TO_TURKDIZI toggle. From this it requests a default-language change or forces the
 * locale, then emits TurkDiziStateChangeEvent. The second subscription reacts to
 * LifecycleEventStop and switches between the TURKISH icon and the icon remembered under
 * "LastIconKey".
 */
package ru.valvonex.appcore.usecase

import android.content.Context
import android.preference.PreferenceManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.BuildConfig
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.AppIconController
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.events.language.SetDefaultLanguageEvent
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStop
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.auth.UserController
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.IconType
import ru.valvonex.storage.cache.ConfigurationsDao
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.LocaleUtils
import ru.valvonex.utils.StringUtils

/**
 * Use-case, который специфичен для страновых версий: определяет доступность турецкой
 * локализации и сообщает о её состоянии
 */
class UseCaseTurkDiziInitState @Inject constructor(
    aliveRunner: AliveRunner,
    appIconController: AppIconController,
    appStatesGraph: AppStatesGraph,
    configurations: ConfigurationsDao,
    context: Context,
    userController: UserController
) : BaseUseCase() {

    init {
        // Captured by the subscriber below, it counts how many TurkDiziStateChangeEvent emissions
        // have happened.
        var emitCounter = 0
        // zip pairs the n-th toggle update with the n-th WhoAmI result, so an event only goes
        // through once both streams have produced their n-th item.
        aliveRunner.mAliveDisposable.add(
            Observable.zip(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES),
                appStatesGraph.eventsOfTypeWithData(
                    AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT,
                    WhoAmICheckResult::class.java
                )
            ) { _: AppStatesGraph.StateEvent<*>?, event: WhoAmICheckResultData ->
                val whoAmI = event.mWhoAmI
                // The country code is taken from the error object too, so a failed WhoAmI can
                // still decide availability.
                val errorContainer = event.mErrorContainer

                (whoAmI?.country_code ?: errorContainer.mErrorObject?.country_code)?.let {
                    // A missing code becomes a failure whose message joins userMessage and the
                    // error message with ","; downstream only getOrNull is used, so a failure
                    // simply means no fresh code.
                    kotlin.Result.success(it)
                } ?: kotlin.Result.failure(IllegalStateException(
                    StringUtils.concat(
                        ",",
                        errorContainer.userMessage,
                        errorContainer.mErrorObject?.message
                    )
                ))
            }
                .doOnNext(l("UseCaseIsTurkDizi#refresh"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { code ->
                    val countryCode = code.getOrNull()

                    // When true, this blocks the automatic switch to Turkish in the first branch
                    // below.
                    val isCurrentUserIvi = userController.isCurrentUserIvi()
                    val isEnabledByFeatureToggle =
                        AppConfiguration.FeatureToggles.Toggle.SWITCH_TO_TURKDIZI.isOn

                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
                    // Null means no default language has been saved yet.
                    val sLang = sharedPreferences.getString(
                        "DefaultLanguageKey",
                        null
                    )

                    // The develop option skips the country check and makes the country always
                    // count as valid.
                    val isValidCountryCode = if (GeneralConstants.DevelopOptions.sIsIgnoreCountryCode) {
                        true
                    } else {
                        // A fresh code is persisted for later runs; without one, the last stored
                        // code is used, e.g. a failed WhoAmI with no code but stored "TR" still
                        // checks "TR".
                        val countryCodeLowercase = countryCode
                            ?.also { configurations.insertLastCountryCode(it) }
                            ?: configurations.getEntity().lastCountryCode
                        // The match ignores case, so "tr" matches "TR"; a null supportedCountries
                        // list counts as no match.
                        countryCodeLowercase != null && BuildConfig.supportedCountries?.any {
                            it.equals(countryCodeLowercase, ignoreCase = true)
                        } ?: false
                    }

                    val isTurkishAvailable = isEnabledByFeatureToggle && isValidCountryCode
                    // This is computed from the saved language before any SetDefaultLanguageEvent
                    // below, so in the first branch it is false.
                    val isTurkishLanguage = Language.Turkish.key == sLang

                    // For example, with the toggle on, a supported country, no saved language and
                    // a user who is not isCurrentUserIvi, Turkish becomes the default. If Turkish
                    // is unavailable but saved, the default returns to Russian. Otherwise the
                    // saved locale, or Russian, is forced.
                    if (isTurkishAvailable && sLang == null && !isCurrentUserIvi) {
                        appStatesGraph.notifyEvent(SetDefaultLanguageEvent(Language.Turkish))
                    } else if (!isTurkishAvailable && isTurkishLanguage) {
                        appStatesGraph.notifyEvent(SetDefaultLanguageEvent(Language.Russian))
                    } else {
                        LocaleUtils.setForceLocale(context, sLang ?: Language.Russian.key)
                    }
                    // First is whether Turkish is available, second is whether Turkish is the
                    // saved language.
                    isTurkishAvailable to isTurkishLanguage
                }
                .doOnNext(l("UseCaseIsTurkDizi#onData"))
                .subscribe(
                    { it: Pair<Boolean, Boolean> ->
                        val (isEnabled, isTurkishLanguage) = it
                        // The check uses the value before the increment, so emissions with counter
                        // 0 and 1 pass and the third and later reach Assert.fail.
                        if (emitCounter++ > 1)
                            Assert.fail("Локализация не будет применена на стек вью после события activityViewController::hideSplashImmediately!!!")
                        // The event's first flag is true only when Turkish is both available and
                        // selected; the second is availability alone.
                        appStatesGraph.notifyEvent(
                            TurkDiziStateChangeEvent(
                                isEnabled && isTurkishLanguage,
                                isEnabled
                            )
                        )
                    },
                    RxUtils.assertOnError(),
                )
        )

        //При остановке приложения меняем иконку в соответствии с языком
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(
                AppStatesGraph.Type.LIFECYCLE,
                LifecycleEventStop::class.java
            )
                .doOnNext(l("trying to change icon for language"))
                .subscribe({
                    val preferencesManager = PreferencesManager.sInstance
                    // IconType.valueOf needs the stored name to match a constant exactly;
                    // "APPICON" is used when nothing is stored.
                    val currentIconType = IconType.valueOf(
                        preferencesManager.get(
                            "PREF_SELECTED_APPLICATION_ICON",
                            "APPICON"
                        ) ?: "APPICON"
                    )
                    if (LanguageUtils.isTurkish) {
                        if (currentIconType != IconType.TURKISH) {
                            // The current icon is remembered before switching to TURKISH so it can
                            // be restored when the language is no longer Turkish.
                            preferencesManager.put("LastIconKey", currentIconType.name)
                            appIconController.setIcon(IconType.TURKISH, true)
                        }
                    } else if (currentIconType == IconType.TURKISH) {
                        // Restores the remembered icon, falling back to "APPICON" when none was
                        // saved.
                        val aliasName =
                            preferencesManager.get("LastIconKey", "APPICON") ?: "APPICON"
                        appIconController.setIcon(IconType.valueOf(aliasName), true)
                    }
                }, RxUtils.assertOnError())
        )
    }
}
