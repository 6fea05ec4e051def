/*
 * Installs Extractor provisions into the dependency holders of the requester and Pivi requester
 * components, and in the full variant into the AB tests holder as well. Each provision is a lambda
 * that the Extractor runs to build the component's Dependencies object. The light variant resolves
 * the user controller, navigator and AB tests manager with blockingGet or the app holder inside
 * each provider call. The full variant suspends until the AB tests component is extracted, then
 * shares one RequesterUserAwaiter between session and age restriction lookups.
 */
package ru.valvonex.client.appcore.wiring

import ru.valvonex.abtest.di.AbTestsManagerComponent
import ru.valvonex.abtest.di.AbTestsManagerComponentHolder
import ru.valvonex.auth.di.UserControllerComponentHolder
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.entity.BlacklistNavigatorImpl
import ru.valvonex.client.appcore.entity.RequesterUserAwaiter
import ru.valvonex.client.appcore.usecase.MapiErrorCheckerImpl
import ru.valvonex.client.di.Extractor
import ru.valvonex.client.di.blockingGet
import ru.valvonex.di.AppStatesGraphComponentHolder
import ru.valvonex.di.LifecycleComponentHolder
import ru.valvonex.mapi.AsyncAgeRestrictionProvider
import ru.valvonex.mapi.AsyncUserSessionProvider
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.di.RequesterDependenciesComponent
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.mapi.navigation.BlacklistNavigator
import ru.valvonex.pivi.di.PiviRequesterDependenciesComponent
import ru.valvonex.pivi.di.PiviRequesterDependenciesComponentHolder

/**
 * Wires the requester dependencies with a single combined provider object whose
 * members look up the needed components on every call.
 */
fun wireLightRequesterForwardProvisions() {
    // The extractor builds one object that implements four of the provider interfaces, which their
    // getters below return; the error checker is built per call, as the full wiring builds it. Every
    // member looks up its component when it is called.
    RequesterDependenciesComponentHolder.dependencies._provision = Extractor {
        // This one instance backs blacklistNavigator, userSessionProvider, abBucketProvider and
        // ageRestrictionProvider, so all four getters hand out the same object for the life of
        // this extraction.
        val channelsWorkerUserAwaiter = object : AsyncUserSessionProvider, AsyncAgeRestrictionProvider, Requester.AbBucketProvider, BlacklistNavigator {
            // Reads the user that is current when the call is made; with no current user it falls
            // back to an empty string.
            override suspend fun awaitForMasterSession(): String {
                val user = UserControllerComponentHolder.blockingGet().controller.currentUserNow
                return user?.masterSession ?: ""
            }

            override suspend fun awaitForSession(): String {
                val user = UserControllerComponentHolder.blockingGet().controller.currentUserNow
                return user?.session ?: ""
            }

            override suspend fun provideId(): Int {
                return 0
            }

            // The navigator is looked up on every call, and the show flag is passed through
            // unchanged.
            override fun showCaptcha(show: Boolean) {
                AppComponentHolder.getInstance().mMainComponent.navigator().showCaptchaScreen(show)
            }

            // The AB tests component is resolved with blockingGet on every bucket request, so the
            // bucket is read at the moment it is requested.
            override fun provideAbBucket(): String? {
                return AbTestsManagerComponentHolder.blockingGet().abTestsManager().userAbBucket
            }
        }
        object : RequesterDependenciesComponent.Dependencies {
            override fun blacklistNavigator(): BlacklistNavigator {
                return channelsWorkerUserAwaiter
            }

            override fun mapiErrorChecker(): IviHttpRequester.MapiErrorChecker {
                // A new checker is built on each call. Its components are resolved at that moment,
                // not when the extractor runs (the checker the session errors are handed to).
                return MapiErrorCheckerImpl(
                    AppComponentHolder.getInstance().mMainComponent.aliveRunner(),
                    LifecycleComponentHolder.blockingGet().activityCallbacksProvider(),
                    AppStatesGraphComponentHolder.blockingGet().appStatesGraph,
                    AppComponentHolder.getInstance().mMainComponent.loginRepository(),
                    UserControllerComponentHolder.blockingGet().controller,
                    AppComponentHolder.getInstance().mMainComponent.auth(),
                    AppComponentHolder.getInstance().mMainComponent.connectionAwareResultRetrier()
                )
            }

            override fun userSessionProvider(): AsyncUserSessionProvider {
                return channelsWorkerUserAwaiter
            }

            override fun abBucketProvider(): Requester.AbBucketProvider {
                return channelsWorkerUserAwaiter
            }

            override fun ageRestrictionProvider(): AsyncAgeRestrictionProvider {
                return channelsWorkerUserAwaiter
            }
        }
    }
    // The Pivi provision does not share the requester's combined object; it builds its own session
    // reader.
    PiviRequesterDependenciesComponentHolder.dependencies._provision = Extractor {
        object : PiviRequesterDependenciesComponent.Dependencies {
            /**
             * A new anonymous provider is created on each call, but it reads sessions the same way
             * the combined object does.
             */
            override fun sessionProvider(): AsyncUserSessionProvider {
                return object : AsyncUserSessionProvider {
                    override suspend fun awaitForMasterSession(): String {
                        val user = UserControllerComponentHolder.blockingGet().controller.currentUserNow
                        return user?.masterSession ?: ""
                    }

                    override suspend fun awaitForSession(): String {
                        val user = UserControllerComponentHolder.blockingGet().controller.currentUserNow
                        return user?.session ?: ""
                    }
                }
            }
        }
    }
}

/**
 * Wires the requester dependencies using a [RequesterUserAwaiter] for sessions and
 * age restrictions and the asynchronously extracted AB tests component for the bucket.
 */
fun wireRequesterForwardProvisions() {
    // The AB tests component that the requester provision awaits takes the main component's sabacc requester.
    AbTestsManagerComponentHolder.dependencies._provision = Extractor { AbTestsManagerForwardDependencies() }
    // This provision is a suspending lambda; it cannot finish until the AB tests component has
    // been extracted.
    RequesterDependenciesComponentHolder.dependencies._provision = Extractor {
        // The component is captured once per extraction, while the bucket itself is still read
        // from it each time a provider is asked.
        val abBucketProviderComponent: AbTestsManagerComponent = asyncExtract(AbTestsManagerComponentHolder).await()
        // A single awaiter serves both userSessionProvider and ageRestrictionProvider within this
        // extraction.
        val userAwaiter = RequesterUserAwaiter()
        object : RequesterDependenciesComponent.Dependencies {
            override fun blacklistNavigator(): BlacklistNavigator {
                // A new navigator wrapper is built on each call; its lambda defers the navigator
                // lookup until the wrapper actually uses it.
                return BlacklistNavigatorImpl { AppComponentHolder.getInstance().mMainComponent.navigator() }
            }

            override fun mapiErrorChecker(): IviHttpRequester.MapiErrorChecker {
                // A new checker is built on each call, with the same seven dependencies as the
                // light wiring, resolved at call time.
                return MapiErrorCheckerImpl(
                    AppComponentHolder.getInstance().mMainComponent.aliveRunner(),
                    LifecycleComponentHolder.blockingGet().activityCallbacksProvider(),
                    AppStatesGraphComponentHolder.blockingGet().appStatesGraph,
                    AppComponentHolder.getInstance().mMainComponent.loginRepository(),
                    UserControllerComponentHolder.blockingGet().controller,
                    AppComponentHolder.getInstance().mMainComponent.auth(),
                    AppComponentHolder.getInstance().mMainComponent.connectionAwareResultRetrier()
                )
            }

            override fun userSessionProvider(): AsyncUserSessionProvider {
                return userAwaiter
            }

            override fun abBucketProvider(): Requester.AbBucketProvider {
                // Each call returns a new lambda provider; it reads userAbBucket from the captured
                // manager on every invocation.
                return Requester.AbBucketProvider { abBucketProviderComponent.abTestsManager().userAbBucket }
            }

            override fun ageRestrictionProvider(): AsyncAgeRestrictionProvider {
                return userAwaiter
            }
        }
    }
    PiviRequesterDependenciesComponentHolder.dependencies._provision = Extractor {
        // This awaiter is separate from the one in the requester provision, so the two components
        // never share an instance.
        val userAwaiter = RequesterUserAwaiter()
        object : PiviRequesterDependenciesComponent.Dependencies {
            override fun sessionProvider(): AsyncUserSessionProvider {
                return userAwaiter
            }
        }
    }
}
