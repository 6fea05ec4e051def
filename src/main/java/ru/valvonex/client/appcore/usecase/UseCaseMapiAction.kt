/*
 * Wires MAPI action events from the app states graph to their handlers for as long as the alive
 * disposable lasts. The singleton subscribes once, in its initializer, so injecting it is enough
 * to start handling, and there is no separate start call. Each event is logged and then expanded
 * by UseCaseFlatMapFunctions into a stream of results. Each result is passed on the Android main
 * thread to UseCaseMapiActionLambda1. Both helpers receive this instance and the graph. Every
 * other dependency is a public JVM field, so code that holds this instance can read them directly.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ReferralProgramController
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.entity.WatchLaterController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.appcore.interactor.AddPsAccountActionInteractor
import ru.valvonex.client.appcore.interactor.ChangePsAccountActionInteractor
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.appcore.interactor.OpenContentPageInteractor
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor
import ru.valvonex.client.appcore.interactor.OpenUrlInteractor
import ru.valvonex.client.appcore.interactor.SecretActivationInteractor
import ru.valvonex.client.appcore.interactor.SendSubscriptionInvitationInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionOneClickInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.BuySubscriptionTrialInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.GetSvpkInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenLandingInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.OpenSubscriptionsManagementInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.PurchaseDownsaleInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserAutoProlongCancelInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.UserSharingLeaveInteractor
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.LandingRepository

@Singleton
class UseCaseMapiAction @Inject constructor(@JvmField val mAliveRunner: AliveRunner,
                                            graph: AppStatesGraph,
                                            @JvmField val mNavigator: Navigator,
                                            @JvmField val mUserController: UserController,
                                            @JvmField val mVersionInfoProvider: VersionInfoProvider.Runner,
                                            @JvmField val mUserSettings: UserSettings,
                                            @JvmField val mSubscriptionController: SubscriptionController,
                                            @JvmField val mWatchLaterController: WatchLaterController,
                                            @JvmField val mOpenContentPageInteractor: OpenContentPageInteractor,
                                            @JvmField val mOpenTvChannelInteractor: OpenTvChannelInteractor,
                                            @JvmField val mIntentStarter: IntentStarter,
                                            @JvmField val mReferralProgramController: ReferralProgramController,
                                            @JvmField val mOpenUrlInteractor: OpenUrlInteractor,
                                            @JvmField val mLandingRepository: LandingRepository,
                                            @JvmField val mConfirmEmailInteractor: ConfirmEmailInteractor,
                                            @JvmField val mZenvirenChatController: ZenvirenChatController,
                                            @JvmField val mAppBuildConfiguration: AppBuildConfiguration,
                                            @JvmField val mSecretActivationInteractor: SecretActivationInteractor,
                                            @JvmField val mSubscriptionForceRenewInteractor: SubscriptionForceRenewInteractor,
                                            @JvmField val mPermissionManager: PermissionManager,
                                            @JvmField val mSuperVpkController: SuperVpkController,
                                            @JvmField val mSendSubscriptionInvitationInteractor: SendSubscriptionInvitationInteractor,
                                            @JvmField val mAbTestsManager: AbTestsManager,
                                            @JvmField val mAddPsAccountActionInteractor: AddPsAccountActionInteractor,
                                            @JvmField val mChangePsAccountActionInteractor: ChangePsAccountActionInteractor,
                                            @JvmField val mOpenLandingInteractor: OpenLandingInteractor,
                                            @JvmField val mBuySubscriptionInteractor: BuySubscriptionInteractor,
                                            @JvmField val mOpenSubscriptionInteractor: OpenSubscriptionInteractor,
                                            @JvmField val mOpenSubscriptionsManagementInteractor: OpenSubscriptionsManagementInteractor,
                                            @JvmField val mBuySubscriptionTrialInteractor: BuySubscriptionTrialInteractor,
                                            @JvmField val mBuySubscriptionOneClickInteractor: BuySubscriptionOneClickInteractor,
                                            @JvmField val mUserAutoProlongCancelInteractor: UserAutoProlongCancelInteractor,
                                            @JvmField val mUserSharingLeaveInteractor: UserSharingLeaveInteractor,
                                            @JvmField val mPurchaseDownsaleInteractor: PurchaseDownsaleInteractor,
                                            @JvmField val mGetSvpkInteractor: GetSvpkInteractor) : BaseUseCase() {
    // This block runs during construction, so the subscription is live by the time injection
    // returns. Kotlin initializes body members in declaration order, so any property added below
    // this block would still be unset while the block runs.
    init {
        // The AliveRunner's composite disposable owns the subscription. Nothing in this class
        // disposes it, so it ends only when that composite is disposed or cleared.
        val aliveDisposable: CompositeDisposable = mAliveRunner.mAliveDisposable
        // Only MAPI_ACTION_EVENT events are taken, with their data typed as MapiActionEvent.
        // flatMap sends each one through UseCaseFlatMapFunctions with id 5 on the thread the event
        // arrives on. Results may come out of event order if the inner streams finish at different
        // times. observeOn comes after flatMap, so only the subscriber is moved to the Android
        // main thread.
        val mapiActions = graph.eventsOfTypeWithData(AppStatesGraph.Type.MAPI_ACTION_EVENT, MapiActionEvent::class.java)
                .doOnNext(BaseUseCase.l("mapi action"))
                .flatMap { event -> UseCaseFlatMapFunctions(this, graph, 5).apply(event) as Observable<Any> }
                .observeOn(AndroidSchedulers.mainThread())
        // Under Rx rules, an error from any step ends the stream and is passed to assertOnError,
        // so this subscription handles no later MAPI action. Completion runs the empty action,
        // which does nothing.
        aliveDisposable.add(mapiActions
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(UseCaseMapiActionLambda1(this, graph, 0), RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
