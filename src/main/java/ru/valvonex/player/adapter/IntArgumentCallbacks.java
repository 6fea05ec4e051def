/*
 * Implements small int-parameterised callbacks for unrelated features through one pair of target
 * and value. Suggestion taps on the live search and search catalog screens first navigate by
 * suggestion type, then report the click together with the current query. The landing screen's
 * transaction opens a subscription payment, and download progress stops a preload after a fixed
 * byte count. Timed text is filtered by subtitle, and an accessibility command moves a side sheet
 * to a state. The interface method that is invoked decides how target is cast, so an instance
 * works only through the interface its target fits.
 */
package ru.valvonex.player.adapter;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.exoplayer.offline.Downloader;

import com.google.android.material.sidesheet.SideSheetBehavior;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.player.preload.VideoPreloaderImpl;
import ru.valvonex.client.screensimpl.screenlanding.LandingScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchScreenPresenter;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.LiveSearchCatalogPresenter;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor;
import ru.valvonex.factories.ContentCardScreenInitDataFactory;
import ru.valvonex.models.AutoCompleteObjectType;
import ru.valvonex.models.LightAutoComplete;
import ru.valvonex.models.content.SearchResultSemanticQuery;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.PaymentInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.Action;

/**
 * One class backs several callbacks. classId chooses which body doAction runs; each callback
 * works on target with the int value. The other interface methods ignore classId and read
 * target and value directly.
 */
public final /* synthetic */ class IntArgumentCallbacks implements AccessibilityViewCommand, Downloader.ProgressListener, NavigatorTransaction, Action, OnTimedTextListener {
    /**
     * Read only by doAction: 4 means target is a LiveSearchScreenPresenter, anything else a
     * LiveSearchCatalogPresenter.
     */
    public final /* synthetic */ int classId;
    /**
     * Cast according to the method called: a search presenter in doAction, LandingScreenPresenter
     * in doAll, VideoPreloaderImpl in onProgress, BaseMediaAdapter in onTimedText,
     * SideSheetBehavior in perform; a mismatch throws ClassCastException.
     */
    public final /* synthetic */ Object target;
    /**
     * The int each callback uses: the suggestion argument for mapSuggestToRocketItem, the
     * subscription id in doAll, the argument to terminate in onProgress, the value compared with
     * mSelectedSubtitle in onTimedText, and the side sheet state in perform.
     */
    public final /* synthetic */ int value;

    public /* synthetic */ IntArgumentCallbacks(Object target, int value, int classId) {
        this.classId = classId;
        this.target = target;
        this.value = value;
    }

    @Override // ru.valvonex.tools.Action
    public final void doAction(Object obj) {
        // value is passed to mapSuggestToRocketItem together with the tapped suggestion.
        int i = this.value;
        Object obj2 = this.target;
        switch (this.classId) {
            case 4:
                // obj must be the tapped LightAutoComplete; its object_type alone picks the
                // navigation branch.
                LightAutoComplete lightAutoComplete = (LightAutoComplete) obj;
                AutoCompleteObjectType autoCompleteObjectType = lightAutoComplete.object_type;
                int i3 = clickCase(autoCompleteObjectType);
                LiveSearchScreenPresenter liveSearchScreenPresenter = (LiveSearchScreenPresenter) obj2;
                // For example a PERSON suggestion maps to 4 and is converted with toPerson for the
                // navigation interactor. A null or unlisted type maps to -1, matches no case and
                // navigates nowhere, yet the click is still reported below.
                switch (i3) {
                    case 1:
                    case 2:
                        // Video and compilation suggestions open the content card through the
                        // navigator directly; every other type goes through
                        // mSearchCatalogNavigationInteractor.
                        liveSearchScreenPresenter.navigator.showContentScreen(ContentCardScreenInitDataFactory.create(lightAutoComplete.toContent()));
                        break;
                    case 3:
                        liveSearchScreenPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete.toTvCast());
                        break;
                    case 4:
                        liveSearchScreenPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete.toPerson());
                        break;
                    case 5:
                        BaseNavigationInteractor baseNavigationInteractor = liveSearchScreenPresenter.mSearchCatalogNavigationInteractor;
                        // The semantic query is built new with only the suggestion title copied
                        // in.
                        SearchResultSemanticQuery searchResultSemanticQuery = new SearchResultSemanticQuery();
                        searchResultSemanticQuery.title = lightAutoComplete.title;
                        baseNavigationInteractor.doBusinessLogic(searchResultSemanticQuery);
                        break;
                    case 6:
                        liveSearchScreenPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete.toCollectionInfo());
                        break;
                    case 7:
                        liveSearchScreenPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete.toTvChannel());
                        break;
                }
                // Reporting runs after whichever navigation branch was taken, including none.
                LiveSearchRocketInteractor liveSearchRocketInteractor = liveSearchScreenPresenter.mRocketInteractor;
                String str = liveSearchScreenPresenter.mInputQuery;
                liveSearchRocketInteractor.getClass();
                RocketUIElement mapSuggestToRocketItem = LiveSearchRocketInteractor.mapSuggestToRocketItem(lightAutoComplete, i);
                // The click's parent chain is the current page followed by the quick results
                // element for the query typed so far.
                RocketUIElement[] rocketUIElementArr = {liveSearchRocketInteractor.getPage(), RocketUiFactory.searchQuickResults(str)};
                liveSearchRocketInteractor.rocket.click(mapSuggestToRocketItem, rocketUIElementArr);
                break;
            // Any classId other than 4 lands here, so target must be a
            // LiveSearchCatalogPresenter. The routing is the same as case 4, but reporting goes
            // through the SearchCatalogRocketInteractor held inside that presenter's rocket
            // interactor.
            default:
                LightAutoComplete lightAutoComplete2 = (LightAutoComplete) obj;
                AutoCompleteObjectType autoCompleteObjectType2 = lightAutoComplete2.object_type;
                int i5 = clickCase(autoCompleteObjectType2);
                LiveSearchCatalogPresenter liveSearchCatalogPresenter = (LiveSearchCatalogPresenter) obj2;
                switch (i5) {
                    case 1:
                    case 2:
                        liveSearchCatalogPresenter.navigator.showContentScreen(ContentCardScreenInitDataFactory.create(lightAutoComplete2.toContent()));
                        break;
                    case 3:
                        liveSearchCatalogPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete2.toTvCast());
                        break;
                    case 4:
                        liveSearchCatalogPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete2.toPerson());
                        break;
                    case 5:
                        BaseNavigationInteractor baseNavigationInteractor2 = liveSearchCatalogPresenter.mSearchCatalogNavigationInteractor;
                        SearchResultSemanticQuery searchResultSemanticQuery2 = new SearchResultSemanticQuery();
                        searchResultSemanticQuery2.title = lightAutoComplete2.title;
                        baseNavigationInteractor2.doBusinessLogic(searchResultSemanticQuery2);
                        break;
                    case 6:
                        liveSearchCatalogPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete2.toCollectionInfo());
                        break;
                    case 7:
                        liveSearchCatalogPresenter.mSearchCatalogNavigationInteractor.doBusinessLogic(lightAutoComplete2.toTvChannel());
                        break;
                }
                ru.valvonex.client.screensimpl.searchcatalog.LiveSearchRocketInteractor liveSearchRocketInteractor2 = liveSearchCatalogPresenter.mRocketInteractor;
                String str2 = liveSearchCatalogPresenter.mInputQuery;
                // Here the page and rocket are reached through getters of the nested
                // SearchCatalogRocketInteractor rather than through fields.
                SearchCatalogRocketInteractor searchCatalogRocketInteractor = liveSearchRocketInteractor2.getMRocketInteractor();
                searchCatalogRocketInteractor.getClass();
                RocketUIElement mapSuggestToRocketItem2 = SearchCatalogRocketInteractor.mapSuggestToRocketItem(lightAutoComplete2, i);
                RocketUIElement[] rocketUIElementArr2 = {searchCatalogRocketInteractor.getPage(), RocketUiFactory.searchQuickResults(str2)};
                searchCatalogRocketInteractor.getRocket().click(mapSuggestToRocketItem2, rocketUIElementArr2);
                break;
        }
    }

    /**
     * The branch a suggestion's type takes, numbered as the presenters' when over it numbers them
     * (its WhenMappings): 1 and 2 open the content card, 3 a broadcast, 4 a person, 5 a semantic
     * query, 6 a collection, 7 a channel; -1 for a null or any other type.
     */
    private static int clickCase(AutoCompleteObjectType type) {
        if (type == null) {
            return -1;
        }
        switch (type) {
            case VIDEO: return 1;
            case COMPILATION: return 2;
            case TELECAST: return 3;
            case PERSON: return 4;
            case SEMANTIC_QUERY: return 5;
            case COLLECTION: return 6;
            case TVCHANNEL: return 7;
            default: return -1;
        }
    }

    @Override // ru.valvonex.client.appcore.entity.NavigatorTransaction
    public final void doAll(Navigator navigator) {
        // target is the landing presenter and value the subscription id for the payment.
        LandingScreenPresenter landingScreenPresenter = (LandingScreenPresenter) this.target;
        int i = this.value;
        // The landing screen is closed on the navigator before the payment subscription screen is
        // shown with the data built below.
        navigator.closeCurrentFragment();
        PaymentInitData paymentInitData = new PaymentInitData();
        paymentInitData.setType(PaymentInitData.Type.SUBSCRIPTION);
        paymentInitData.setNavigationContext(landingScreenPresenter.getNavigationContextForPayment());
        paymentInitData.setSubscriptionId(i);
        ScreenInitData screenInitData = landingScreenPresenter.initData;
        if (screenInitData == null) {
            screenInitData = null;
        }
        // initData must be a non-null LandingInitData; its tvWaitingTrial and tvRenewPeriod become
        // the payment's trial flag and duration.
        paymentInitData.setTrial(((LandingInitData) screenInitData).tvWaitingTrial);
        ScreenInitData screenInitData2 = landingScreenPresenter.initData;
        paymentInitData.setDuration(((LandingInitData) (screenInitData2 != null ? screenInitData2 : null)).tvRenewPeriod);
        navigator.showPaymentSubscription(paymentInitData);
    }

    /**
     * Only the second argument, the bytes downloaded so far, is checked; the total length and the
     * percentage are ignored.
     */
    @Override // androidx.media3.exoplayer.offline.Downloader.ProgressListener
    public final void onProgress(long j, long j2, float f) {
        // 5242880 is 5 × 1024 × 1024, so preload value is terminated once 5 MiB are downloaded.
        // Every later progress call past that size calls terminate again.
        if (j2 >= 5242880) {
            ((VideoPreloaderImpl) this.target).terminate(this.value);
        }
    }

    // The timed text callback of BaseMediaAdapter.
    public final void onTimedText(CharSequence charSequence) {
        BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) this.target;
        // Text passes only if value still equals the selected subtitle at call time: with value 2
        // and mSelectedSubtitle 1 the text is dropped.
        if (this.value == baseMediaAdapter.mSelectedSubtitle) {
            baseMediaAdapter.processSubtitles(charSequence);
        }
    }

    /**
     * Sets the side sheet to the stored state and returns true, reporting the command as handled;
     * the view and arguments are ignored.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) this.target).setState(this.value);
        return true;
    }
}
