/*
 * Sets the app language at startup in two stages. When subscribed, it applies a saved language if
 * it differs from the current default. If nothing is saved and the system language is not Russian,
 * it forces Russian. It then waits for the first version info. If still nothing is saved, it uses
 * the system language when the server's ui_langs list contains it, and otherwise forces and saves
 * Russian. It finishes by signalling FINISHED_APP_START and then AppLangStateChangeEvent.
 */
package ru.valvonex.appcore.usecase

import android.content.Context
import android.content.res.Resources
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.events.applang.AppLangStateChangeEvent
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.preference.PreferenceType
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.utils.LocaleUtils

class UseCaseAppLangInitState @Inject constructor(
    aliveRunner: AliveRunner,
    val appStatesGraph: AppStatesGraph,
    val context: Context,
    val preferencesManager: PreferencesManager,
    val runner: VersionInfoProvider.Runner,
) : BaseUseCase() {

    init {
        // The subscription is added to aliveRunner's disposable, so it is tied to that lifetime
        // rather than to this object.
        aliveRunner._aliveDisposable.add(
            // Apply the saved language right away; without one, fall back to Russian until the server's list is known
            Observable.fromCallable {
                val applicationContext = context
                val preferences = preferencesManager

                var forceLanguage = preferences.getStringOrNull(LanguageManager.PREF_LANGUAGE_KEY, PreferenceType.Default)

                // The locale is only switched when the saved key differs from the current default,
                // so a matching saved language causes no change.
                if (forceLanguage != null && LocaleUtils.getDefaultLanguage() != forceLanguage) {
                    LanguageUtils.setForceLocale(applicationContext, forceLanguage, preferences)
                }
                // With no saved key, the Russian locale here is only provisional; the map step
                // below checks the preference again once the server's language list has arrived.
                if (forceLanguage == null) {
                    val systemLang = Resources.getSystem().configuration.locales[0].language
                    if (systemLang != Language.Russian.key) {
                        LanguageUtils.setForceRuLocale(applicationContext)
                    }
                }
            }
                .switchMap { runner.getVersionObservable().take(1) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map {
                    val appStatesGraph = appStatesGraph
                    val appLanguages = it.versionInfo.parameters.ui_langs
                    val appContext = context
                    val preferences = preferencesManager
                    // The preference is read again because the first stage may have left it unset;
                    // when it is already set, this whole block is skipped.
                    if (preferences.getStringOrNull(LanguageManager.PREF_LANGUAGE_KEY, PreferenceType.Default) == null) {
                        val systemLang = Resources.getSystem().configuration.locales[0].language
                        // For example, a system language of "kk" with ui_langs containing "kk" is
                        // adopted; "de", or a null list, falls through to Russian.
                        if (appLanguages != null && appLanguages.indexOf(systemLang) >= 0) {
                            if (LocaleUtils.getDefaultLanguage() != systemLang) {
                                LanguageUtils.setForceLocale(appContext, systemLang, preferences)
                                // A UI restart is requested only when the locale actually changed.
                                appStatesGraph.notifyEvent(AppStatesGraph.Type.RESTART_UI)
                            } else {
                                // The locale already matches, so the choice is only persisted.
                                preferences.put(LanguageManager.PREF_LANGUAGE_KEY, systemLang, PreferenceType.Default, null)
                            }
                        } else {
                            LanguageUtils.setForceRuLocale(appContext)
                            preferences.put(
                                LanguageManager.PREF_LANGUAGE_KEY,
                                Language.Russian.key,
                                PreferenceType.Default,
                                null
                            )
                        }
                    }

                    // Sent on every path, including when a language was already saved.
                    appStatesGraph.notifyEvent(AppStatesGraph.Type.FINISHED_APP_START)
                }
                .subscribe(
                    Consumer<Unit> {
                        // Because of take(1) upstream, this fires once, after FINISHED_APP_START.
                        appStatesGraph.notifyEvent(AppLangStateChangeEvent)
                    },
                    RxUtils.assertOnError(),
                )
        )
    }
}
