/*
 * Supplies the flatMap bodies of several use cases through a single Function. kind selects the
 * branch, and first and second hold the values captured for it. Some branches build later steps
 * from sibling operator classes, and two chain back into this class: kind 3 reads the version and
 * goes on with kind 2, and kind 5 does the same with kind 6. Kind 1 returns a plain String rather
 * than a stream.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData;
import ru.valvonex.models.CountryResult;

import kotlin.collections.CollectionsKt;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.CountryRepository;
import ru.valvonex.models.Action;
import ru.valvonex.models.FlowConfig;
import ru.valvonex.models.billing.referralprogram.ReferralProgramState;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.tools.RetryStrategy;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

/**
 * One Function shared by several use cases. kind picks the body that runs, and the types of
 * first and second depend on that id.
 */
public final /* synthetic */ class UseCaseFlatMapFunctions
        implements Function {
    /**
     * Picks the branch. Each branch casts first and second to its own types; for example, kind 8
     * expects a UserAccountsController and an Auth.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ UseCaseFlatMapFunctions(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                UseCaseRedirect.Redirect redirect = (UseCaseRedirect.Redirect) object;
                UseCaseRedirect useCaseRedirect = (UseCaseRedirect) this.first;
                AppStatesGraph appStatesGraph = useCaseRedirect.mAppStatesGraph;
                // zip waits for the first main-page event (type 3) and the first started-version
                // event, both from the use case's own graph. combineLatest then joins that result
                // with type 10 events from the graph in second that pass
                // UseCaseRedirectOperators(4), adding the redirect. take(1) ends the stream after
                // the first combined value.
                return Observable.combineLatest(Observable.zip(appStatesGraph.eventsOfType(3).take(1).doOnNext(BaseUseCase.l("main page loaded")), appStatesGraph.eventsOfTypeWithData(7, StartedVersionInfoEvent.class).take(1).doOnNext(BaseUseCase.l("started version")), new UseCaseRedirectOperators(5)).doOnNext(BaseUseCase.l("passed")), ((AppStatesGraph) this.second).eventsOfType(10).filter(new UseCaseRedirectOperators(4)).doOnNext(BaseUseCase.l("start")), new UseCaseCapturingOperators(redirect, 0)).doOnNext(BaseUseCase.l("combined!"))
                        .take(1);
            }
            case 1: {
                RequestResult result = (RequestResult)object;
                UseCaseMapiActionHandler handler = (UseCaseMapiActionHandler)this.first;
                // Stays empty when result is null, when the server answered with an error, or when
                // the landing has no first block.
                String string = "";
                if (result != null) {
                    if (result instanceof ServerAnswerError) {
                        // A server error also opens the no-connection screen before the empty
                        // string is returned.
                        handler.owner.mNavigator.showNoConnection();
                    } else {
                        LandingBlock landingBlock = ArrayUtils.get(0, ((Landing)result.get()).blocks);
                        if (landingBlock != null) {
                            LandingWidget landingWidget = landingBlock.getWidgetByHru("referral_sharing_text");
                            // A missing widget yields null rather than the empty string. Example:
                            // widget text "Join with [referral_code]" and code "AB12" give "Join
                            // with AB12"; every occurrence of the placeholder is replaced.
                            string = landingWidget != null
                                    ? landingWidget.text.replace("[referral_code]", ((ReferralProgramState)this.second).code)
                                    : null;
                        }
                    }
                }
                return string;
            }
            case 2: {
                VersionData versionData = (VersionData)object;
                FlowConfig flowConfig = versionData.second.parameters.flow_config;
                ProfilesUpdatedData profilesUpdatedData = (ProfilesUpdatedData)this.second;
                if (flowConfig != null) {
                    String string = flowConfig.getSegmentToShowFlowOnStart();
                    // A null flow_config or a blank segment name skips the check and falls through
                    // to a pair with an empty segment.
                    if (StringUtils.nonBlank(string)) {
                        CheckSegmentInteractor.Params params = new CheckSegmentInteractor.Params(string);
                        CheckSegmentInteractor interactor = (CheckSegmentInteractor)this.first;
                        // AuthImplLambda7(8) turns an interactor error into a value, so the stream
                        // still emits a pair holding profilesUpdatedData.
                        return ((Observable) interactor.doBusinessLogic(params)).onErrorReturn(new AuthImplLambda7(8)).map(segment -> new Pair<>(profilesUpdatedData, segment));
                    }
                }
                return Observable.just(new Pair<>(profilesUpdatedData, ""));
            }
            case 3: {
                ProfilesUpdatedData profilesUpdatedData = (ProfilesUpdatedData)object;
                // Reads the version data, then runs kind 2 with the interactor and the profiles
                // data it received as captures.
                return ((VersionInfoProvider.Runner)this.first).fromVersion().flatMap(new UseCaseFlatMapFunctions((CheckSegmentInteractor)this.second, profilesUpdatedData, 2));
            }
            case 4: {
                return ((VersionInfoProvider.Runner)this.first).fromVersion().filter(new UseCaseEventOperators(18)).flatMap(new UseCaseMapiActionLambda3((ContentRepository)this.second, 3));
            }
            case 5: {
                MapiActionEventData mapiActionEventData = (MapiActionEventData)object;
                // Hands the event and the graph in second to kind 6, which runs once for each
                // version value.
                return ((UseCaseMapiAction)this.first).mVersionInfoProvider.fromVersion().flatMap(new UseCaseFlatMapFunctions(mapiActionEventData, (AppStatesGraph)this.second, 6));
            }
            case 6: {
                VersionData versionData = (VersionData)object;
                MapiActionEventData mapiActionEventData = (MapiActionEventData)this.first;
                // Actions outside ACTIONS_WAIT_FIRST_PAGE are emitted as soon as version data
                // arrives. The rest wait for the first type 3 event, which kind 0 logs as the main
                // page being loaded.
                if (!Action.ACTIONS_WAIT_FIRST_PAGE.contains(mapiActionEventData.mAction)) return Observable.just(mapiActionEventData);
                return ((AppStatesGraph)this.second).eventsOfType(3).take(1).flatMap((Function) new UseCaseMapiActionLambda3(mapiActionEventData, 0));
            }
            case 7: {
                VersionData versionData = (VersionData)object;
                // Product options are requested with versionData.first and the content captured in
                // second.
                return ((BillingRepository)this.first).getContentProductOptions(versionData.first, (DownloadableContent)this.second);
            }
            case 8: {
                String[] stringArray = (String[])object;
                // An empty array is passed on unchanged; no account is touched and no login
                // starts.
                if (stringArray.length <= 0) return Observable.just(stringArray);
                UserAccountsController userAccountsController = (UserAccountsController)this.first;
                // Takes the first stored account, or null if there is none. It is removed and the
                // shorter list is saved under pref_user_accounts before the login call is made, so
                // it is gone from storage whatever the login returns.
                String string = CollectionsKt.firstOrNull(userAccountsController.getAccounts());
                userAccountsController.getAccounts().remove(string);
                userAccountsController.getPreferencesManager().put("pref_user_accounts", userAccountsController.getAccounts());
                // Logs in from the master session with -1L and the account just removed.
                return ((Auth)this.second).doLoginFromMasterSession(-1L, string);
            }
            default: {
                Pair pair = (Pair)object;
                // The country request is made with RetryStrategy.no(). The final map joins the
                // country's name with the who-am-I of the captured check result, the pair the foreign-country
                // consumer reads.
                return ((ConnectionAwareResultRetrier)this.first).tryOrRetryIfConnected(RetryStrategy.no(), ((CountryRepository)this.second).getCountry()).filter(new UseCaseRedirectOperators(16)).map(new UseCaseRedirectMappers(7)).map(country -> new Pair<>(((WhoAmICheckResultData) pair.first).getWhoAmIOrNull(), ((CountryResult) country).country_name));
            }
        }
    }
}
