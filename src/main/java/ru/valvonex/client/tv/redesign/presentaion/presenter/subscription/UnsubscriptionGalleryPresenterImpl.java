/*
 * Runs the gallery step of the unsubscription dialog. initialize picks one title and collection
 * pair from A/B test membership, shows the title and a loading state, then starts
 * CollectionUseCase. CollectionObserver saves the result in mCollection and mContentList and hands
 * the list to the view. onItemSelected and onCollectionImpression read those two fields, so they
 * expect a collection to have arrived first. Every click, back press and impression goes to Rocket
 * under the same page and section elements. Proceed passes the poll result received in initialize
 * on to the confirmation dialog, and clicking a content card opens it and dismisses the dialog.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase;
import ru.valvonex.client.tv.presentation.model.LocalCollectionInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionGalleryView;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;

public final class UnsubscriptionGalleryPresenterImpl extends UnsubscriptionGalleryPresenter {

    private final AbTestsManager mAbTestsManager;
    private final Navigator mNavigator;
    private final DialogNavigator mDialogNavigator;
    private final StringResourceWrapper mResources;
    private final Rocket mRocket;
    private final CollectionUseCase mCollectionUseCase;

    /**
     * Only CollectionObserver.onNext assigns these, and each emission replaces both, including the
     * emission from the full-list reload.
     */
    CollectionInfo mCollection;
    List<CardlistContent> mContentList;

    /**
     * Holds the resolved gallery title, which rocketSection uses as the section title for every
     * analytics event; it stays null if initialize returns early.
     */
    private String mRocketTitle;

    /**
     * Kept only so onProceedClicked can pass the poll answers on to the confirmation dialog.
     */
    private UnsubscriptionDialogResult mDialogResult;

    /**
     * Each pair holds a string resource id for the title (first) and the collection id handed to
     * loadCollection (second); initialize uses exactly one of them.
     */
    private final Pair<Integer, Integer> DATA_GROUP_1 = Pair.create(R.string.unsubscribe_gallery_coming_soon_title, 4979);
    private final Pair<Integer, Integer> DATA_GROUP_2 = Pair.create(R.string.unsubscribe_gallery_best_films_title, 4623);
    private final Pair<Integer, Integer> DATA_GROUP_3 = Pair.create(R.string.unsubscribe_gallery_new_films_title, 5265);

    @Override
    public void initialize(UnsubscriptionDialogResult extra) {
        mDialogResult = (UnsubscriptionDialogResult) extra;

        final Pair<Integer, Integer> collectionData;
        // Group 1 is checked first, so a user in both group 1 and group 2 gets DATA_GROUP_1.
        if (mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.AB_SVOD_UNSUBSCRIBE_CONTENT_GROUP1)) {
            collectionData = DATA_GROUP_1;
        } else if (mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.AB_SVOD_UNSUBSCRIBE_CONTENT_GROUP2)) {
            collectionData = DATA_GROUP_2;
        } else { // any other test group or none
            collectionData = DATA_GROUP_3;
        }

        final int titleId = collectionData.first;
        final int collectionId = collectionData.second;

        // If either id is zero, initialization stops before the view is touched or anything is
        // loaded, and mRocketTitle stays null.
        if (titleId == 0 || collectionId == 0) return;

        // The title is stored before any load starts because rocketSection reads it for every
        // later event.
        mRocketTitle = mResources.getString(titleId);
        mView.setTitle(mRocketTitle);
        mView.showLoading();

        loadCollection(collectionId, false);
    }

    UnsubscriptionGalleryPresenterImpl(final AbTestsManager abTestsManager,
                                       final Navigator navigator,
                                       final DialogNavigator dialogNavigator,
                                       final StringResourceWrapper resources,
                                       final Rocket rocket,
                                       final CollectionUseCase collectionUseCase) {
        super();
        mAbTestsManager = abTestsManager;
        mNavigator = navigator;
        mDialogNavigator = dialogNavigator;
        mResources = resources;
        mRocket = rocket;
        mCollectionUseCase = collectionUseCase;
    }

    /**
     * withFullList is false for the first load from initialize and true for the reload from
     * onItemSelected. Each call gets a new CollectionObserver, and the sort key is always
     * "relevance".
     */
    private void loadCollection(final int collectionId,
                                final boolean withFullList) {
        mCollectionUseCase.execute(new CollectionObserver(),
                new CollectionUseCase.Params(collectionId, null, withFullList, "relevance"));
    }

    @Override
    public void onStart() {
        // Reports the popup section with no items, nested under the profile page.
        mRocket.sectionImpression(rocketSection(),
                RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY,
                rocketPage());
    }

    @Override
    public void dispose() {
        // Releases the collection use case, which is the only asynchronous work this presenter
        // starts.
        mCollectionUseCase.dispose();
    }

    @Override
    public void onProceedClicked(final String fromScreen) {
        // The click is logged before navigation, and mDialogResult is forwarded unchanged.
        mRocket.click(RocketUiFactory.otherButton("disable_autorenew", fromScreen), rocketPage(), rocketSection());
        mDialogNavigator.showUnsubscriptionConfirmDialog(mDialogResult);
    }

    @Override
    public void onItemClicked(final int selectedItem, final Object item) {
        // The analytics click is logged for any item, including items that are not IContent.
        final RocketUIElement rocketUIElement = RocketHelper.getRocketUiElement(item, selectedItem, -1);

        mRocket.click(rocketUIElement, rocketPage(), rocketSection());

        // Only IContent items open a content screen; the unsubscription dialog is dismissed after
        // the screen is shown.
        if (item instanceof IContent) {
            final IContent content = (IContent) item;
            mNavigator.showContentScreen(content);
            mDialogNavigator.dismissDialog("unsubscription");
        }
    }

    /**
     * With totalCount 20 the threshold is 20 - 5 - 1 = 14, so selecting any index from 14 to 19
     * calls loadCollection again with the full-list flag, once per such selection.
     */
    @Override
    public void onItemSelected(final int selectedIndex, final int totalCount) {
        // load the next page when the selection nears the end of the list
        if (selectedIndex >= totalCount - 5 - 1) {
            loadCollection(mCollection.id, true);
        }
    }

    @Override
    public void onBackPressed() {
        mRocket.back(rocketSection(), RocketEvent.Details.EMPTY, rocketPage());
    }

    @Override
    public void onCollectionImpression(final int firstVisibleItemPosition,
                                       final int lastVisibleItemPosition) {
        final RocketUIElement[] items;
        // A negative position means nothing is visible, so the impression is sent with an empty
        // item array.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            items = RocketUIElement.EMPTY_ARRAY;
        } else {
            // subList excludes its end index, so the +1 keeps the last visible item. For example,
            // positions 2 to 5 give four items. Both positions must lie inside mContentList.
            final List<CardlistContent> lastVisibleContent = mContentList.subList(firstVisibleItemPosition, lastVisibleItemPosition + 1);
            items = RocketHelper.getItemsForBlock(firstVisibleItemPosition, lastVisibleContent, -1);
        }

        // The collection element carries the loaded collection's title and id, and the visible
        // items are reported under it.
        final RocketUiFlyweight collectionElement = RocketUiFlyweight.of(UIType.collection.name());
        collectionElement.mUiTitle = mCollection.title.toString();
        collectionElement.mCollectionId = mCollection.id;

        mRocket.sectionImpression(collectionElement, items, RocketEvent.Details.EMPTY,
                rocketPage(), rocketSection());
    }

    /**
     * Built fresh on each call, so it uses whatever mRocketTitle holds at that moment.
     */
    private RocketUIElement rocketSection() {
        return RocketUiFactory.subscriptionCancelPopup("collection_gallery", mRocketTitle);
    }

    /**
     * The same page element is used by the poll presenter, so both steps report under one page.
     */
    private RocketUIElement rocketPage() {
        return RocketUiFactory.profilePage("gup", mResources.getString(R.string.subscription_screen_title));
    }

    // region observers
    final class CollectionObserver extends DefaultObserver<LocalCollectionInfo> {
        /**
         * Hides the loading state only after data arrives. The cast assumes the attached view is
         * an UnsubscriptionGalleryView.
         */
        @Override
        public void onNext(LocalCollectionInfo next) {
            super.onNext(next);

            mCollection = next.mCollectionInfo;
            // Arrays.asList returns a fixed-size list backed by the array, which
            // onCollectionImpression slices with subList.
            mContentList = Arrays.asList(next.mContents);

            mView.hideLoading();
            ((UnsubscriptionGalleryView) mView).showCollection(mContentList);
        }
    }
    // endregion
}
