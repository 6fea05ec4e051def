/*
 * Builds the request-layer helpers from an outside Dependencies set and a PreferencesManager. The
 * captcha and blacklist providers are properties made through lazyDependency, and the blacklist
 * provider is given the captcha provider plus the navigator from Dependencies. The two factory
 * methods build a new object on every call, and the FlowRequestWrapper reuses the
 * blacklistProvider property.
 */
package ru.valvonex.mapi.di

import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.AsyncAgeRestrictionProvider
import ru.valvonex.mapi.AsyncUserSessionProvider
import ru.valvonex.mapi.BaseRequestParamsFactory
import ru.valvonex.mapi.BlacklistProviderImpl
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.navigation.BlacklistNavigator
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.preference.PreferencesManager

class RequesterDependenciesComponent(
    val dependencies: Dependencies,
    val preferencesManager: PreferencesManager,
) : ExtractableComponent {
    val captchaProvider: CaptchaProvider by lazyDependency {
        CaptchaProvider(preferencesManager)
    }

    val blacklistProvider: Requester.BlacklistProvider by lazyDependency {
        BlacklistProviderImpl(captchaProvider, dependencies.blacklistNavigator())
    }

    /**
     * Each call asks Dependencies afresh for the session, bucket and age-restriction providers and
     * passes them in that order.
     */
    fun baseRequestParamsFactory(): BaseRequestParamsFactory =
        BaseRequestParamsFactory(
            dependencies.userSessionProvider(),
            dependencies.abBucketProvider(),
            dependencies.ageRestrictionProvider(),
        )

    fun flowRequestWrapper(): FlowRequestWrapper =
        FlowRequestWrapper(blacklistProvider)

    /**
     * The holder extracts this asynchronously before the component is constructed.
     */
    interface Dependencies {
        fun userSessionProvider(): AsyncUserSessionProvider
        fun abBucketProvider(): Requester.AbBucketProvider
        fun ageRestrictionProvider(): AsyncAgeRestrictionProvider
        fun blacklistNavigator(): BlacklistNavigator
        fun mapiErrorChecker(): IviHttpRequester.MapiErrorChecker
    }
}
