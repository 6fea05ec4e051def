/*
 * Applies a language choice: pairs each language event with a feature-toggle update and forces
 * Russian unless SWITCH_TO_TURKDIZI is on. It drops languages whose key matches the current
 * default locale. Otherwise it switches the base version keys and waits for the matching
 * app-version update. Then, on the main thread, it forces the locale and restarts the UI. The
 * subscription lives in the alive runner's disposable, and an error in any step ends it through
 * assertOnError.
 */
package ru.valvonex.appcore.usecase

import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.AppStatesGraph.Type
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.events.language.SetDefaultLanguageEvent
import ru.valvonex.appcore.events.version.SwitchBaseVersionInfo
import ru.valvonex.appcore.events.version.UpdateAppVersionComplete
import ru.valvonex.appcore.utils.AppKeysUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.RxUtils
import ru.valvonex.utils.LocaleUtils

class UseCaseSetDefaultLanguage @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    context: Context
) : BaseUseCase() {
    init {
        // zip pairs the n-th language event with the n-th toggle update, not the latest one. If
        // two toggle updates arrive before any language event, the first language event gets the
        // flag read at the first update, and the second update waits for the next language event.
        aliveRunner.mAliveDisposable.add(
            Observable.zip(
                appStatesGraph.eventsOfTypeWithData(
                    Type.ON_SET_LANGUAGE,
                    SetDefaultLanguageEvent::class.java
                )
                    .doOnNext(l("UseCaseSetDefaultLanguage#ON_LANGUAGE_CHANGE")),
                appStatesGraph.eventsOfType(Type.ON_UPDATE_FEATURE_TOGGLES)
                    .map { AppConfiguration.FeatureToggles.Toggle.SWITCH_TO_TURKDIZI.isOn },
                { event, isTurkdizi ->
                    if (!isTurkdizi) Language.Russian
                    else event
                }
            )
                .filter { locale -> locale.key != Locale.getDefault().language }
                .flatMap { locale ->
                    val appKeysInfo =
                        when (locale) {
                            // Russian, English, Uzbek and Kazakh all use the default keys, and
                            // only Turkish uses the TurkDizi keys. The when is an expression, so
                            // every Language value needs a branch here.
                            Language.Russian -> AppKeysUtils.getDefaultKeys(context)
                            Language.Turkish -> AppKeysUtils.getTurkDiziKeys(context)
                            // The other languages run on the main app's keys.
                            Language.English, Language.Uzbek, Language.Kazakh -> AppKeysUtils.getDefaultKeys(context)
                        }

                    // This inner stream keeps only completions whose keys equal the ones just
                    // chosen. getOrThrow turns a failed result into a stream error, and take(1)
                    // finishes on the first match. If no match arrives within 30 seconds, the
                    // timeout raises an error, and flatMap passes that error to the outer
                    // subscription.
                    appStatesGraph.eventsOfTypeWithData(
                        Type.UPDATE_APP_VERSION,
                        UpdateAppVersionComplete::class.java
                    )
                        .doOnLifecycle(
                            {
                                // This notification fires when the inner stream is subscribed,
                                // once for each language that passed the filter.
                                appStatesGraph.notifyEvent(SwitchBaseVersionInfo(appKeysInfo))
                            },
                            {}
                        )
                        .filter { (baseKeysInfo, _) -> baseKeysInfo == appKeysInfo }
                        .doOnNext { (_, result) ->
                            result.getOrThrow()
                        }
                        .take(1)
                        .timeout(30, TimeUnit.SECONDS, Schedulers.computation())
                        .map { locale.key }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { locale: String ->
                        LocaleUtils.setForceLocale(context, locale) {
                            // RESTART_UI is sent only from the callback given to setForceLocale,
                            // so it follows the locale change.
                            appStatesGraph.notifyEvent(Type.RESTART_UI)
                        }
                    },
                    RxUtils.assertOnError()
                )
        )
    }
}
