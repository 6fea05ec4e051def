/*
 * Drives a person screen on PersonView. initialize shows a placeholder title and five loading
 * stubs; loadData then starts two use cases with the same version, one for the person and one for
 * the person's video blocks. Their observers fill shared state: mPerson for the title and
 * analytics page, and mTabContents plus mSelectedTabPosition for the tabs and the visible
 * catalogue. onTabClick and rocketAction read that same state, so they depend on the blocks having
 * arrived, and initialize must run before the blocks arrive for the requested person type to pick
 * the first tab.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.person;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.person.GetPersonVideosBlockUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.PersonView;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public final class PersonPresenterImpl extends PersonPresenter {

    private final VersionInfoProvider.Runner mRunner;
    private final StringResourceWrapper mStrings;
    private final UserController mUserController;
    private final Navigator mNavigator;
    private final Rocket mRocket;

    final GetPersonInfoUseCase mGetPersonInfoUseCase;
    final GetPersonVideosBlockUseCase mGetPersonVideosBlockUseCase;

    /**
     * One shared zero-length array, passed to the view when the person has no video blocks.
     */
    private static final CardlistContent[] EMPTY_CARDLIST_CONTENTS = new CardlistContent[0];

    /**
     * Blocks in the order received, so index i here is tab i in the view.
     */
    private final List<VideoPersonBlock> mTabContents = new ArrayList<>();

    /**
     * Requested person type from initialize; -1 means none is pending, and it returns to -1 once a
     * block with that id is found.
     */
    private int mDefaultSelectedPersonType = -1;
    /**
     * Index into mTabContents of the tab shown now; used by onTabClick, rocketAction and the next
     * blocks delivery.
     */
    private int mSelectedTabPosition = 0;

    /**
     * Null until PersonInfoObserver delivers, and rocketAction does nothing while it is null.
     */
    private Person mPerson;

    public PersonPresenterImpl(final VersionInfoProvider.Runner runner,
                               final StringResourceWrapper stringResourceWrapper,
                               final UserController userController,
                               final Navigator navigator,
                               final GetPersonInfoUseCase getPersonInfoUseCase,
                               final GetPersonVideosBlockUseCase getPersonVideosBlockUseCase,
                               final Rocket rocket) {
        mRunner = runner;
        mStrings = stringResourceWrapper;
        mUserController = userController;
        mNavigator = navigator;
        mGetPersonInfoUseCase = getPersonInfoUseCase;
        mGetPersonVideosBlockUseCase = getPersonVideosBlockUseCase;
        mRocket = rocket;
    }

    @Override
    public final void initialize(final Integer personType) {
        // Unboxing means a null personType throws NullPointerException here.
        mDefaultSelectedPersonType = (int) personType;
        // Single-space placeholders fill the title row until PersonInfoObserver adds the real name
        // and caption.
        mView.addTitleRow(" ", " ");
        final List<LoadingModel> loadingModels = new ArrayList<>();
        // Five COLLECTION placeholders with ids 0 to 4 stand in for content while loading.
        for (int i = 0; i < 5; i++) {
            loadingModels.add(new LoadingModel(i, BlockType.COLLECTION));
        }
        mView.addStubRow(loadingModels);
    }

    @Override
    public final void loadData(final int personId) {
        // Subscription state is sent before any request starts, so it does not wait on the
        // network.
        mView.setHasSubscription(mUserController.hasActiveSubscription());
        // Both requests use the same version from the runner; neither waits on the other here, and
        // each observer updates the view by itself.
        mRunner.withVersion((version, info) -> {
            mGetPersonInfoUseCase.execute(new PersonInfoObserver()
                    , new GetPersonInfoUseCase.Params(version, personId));
            mGetPersonVideosBlockUseCase.execute(new VideoPersonBlocksObserver()
                    , new GetPersonVideosBlockUseCase.Params(version, personId));
        });
    }

    @Override
    public final void onTabClick(final int position) {
        // Position indexes mTabContents directly; one outside the received blocks throws
        // IndexOutOfBoundsException.
        mSelectedTabPosition = position;
        mView.clear();
        mView.addContentRow(mTabContents.get(position).catalogue);
    }

    @Override
    public final void onItemClick(final Object item) {
        // Items of any other type are ignored; matching ones are handed to the navigator as
        // IContent.
        if (item instanceof CardlistContent) {
            final IContent content = (IContent) item;
            mNavigator.showContentScreen(content);
        }
    }

    @Override
    public final void dispose() {
        // Both use cases are disposed together, ending any request still running.
        mGetPersonInfoUseCase.dispose();
        mGetPersonVideosBlockUseCase.dispose();
    }

    @Override
    public final void rocketAction(RocketViewEvent event) {
        if (mPerson == null) {
            return;
        }
        // The section always describes the tab that is selected now, not the one the event came
        // from.
        VideoPersonBlock block = mTabContents.get(mSelectedTabPosition);
        int id = block.id;
        String title = block.title;
        RocketUiFlyweight rocketSection = RocketUiFlyweight.of(UIType.catalogue.name());
        rocketSection.mUiId = String.valueOf(id);
        rocketSection.mUiTitle = title;
        // A click reports the one element that was clicked, and any other event reports an
        // impression of the visible horizontal items.
        if (event.isClick) {
            final RocketUIElement clickInitiator = RocketHelper.getRocketUiElement(event.currentItem, event.horizontalPosition, -1);
            mRocket.click(clickInitiator, rocketPage(), rocketSection);
        } else {
            RocketUIElement[] items = RocketHelper.getItemsForBlock(event.firstHorizontalVisiblePosition, event.visibleHorizontalList, -1);
            mRocket.sectionImpression(rocketSection, items, RocketEvent.Details.EMPTY, rocketPage());
        }
    }

    /**
     * Built fresh on each call from mPerson, so callers must first make sure mPerson is set.
     */
    private RocketUIElement rocketPage() {
        return RocketUiFactory.personPage(mPerson.id, mPerson.name);
    }

    final class PersonInfoObserver extends DefaultObserver<Person> {

        @Override
        public final void onNext(final Person person) {
            // Stored before rocketPage is called, since rocketPage reads mPerson.
            mPerson = person;
            mRocket.pageImpression(rocketPage());
            mView.addTitleRow(person.name, mStrings.getString(R.string.person_title));
        }
    }

    final class VideoPersonBlocksObserver extends DefaultObserver<VideoPersonBlock[]> {

        @Override
        public final void onNext(final VideoPersonBlock[] videoBlocks) {
            final VideoPersonBlock[] blocks = videoBlocks;

            // Cleared so a repeated delivery replaces the tabs instead of adding to them.
            mTabContents.clear();
            for (int i = 0; i < blocks.length; i++) {
                final VideoPersonBlock vpb = blocks[i];
                mTabContents.add(vpb);

                // The requested person type selects its tab only on the first load
                if (mDefaultSelectedPersonType >= 0 && mDefaultSelectedPersonType == vpb.id) {
                    mSelectedTabPosition = i;
                    mDefaultSelectedPersonType = -1;
                }
            }

            // Example: ids [3, 7, 9] with requested type 7 select position 1; with no match and an
            // earlier position of 4, 4 >= 3 resets it to 0.
            if (blocks.length > 0) {
                // Uses the requested type's tab if one matched. Otherwise it keeps the earlier
                // position while it is still valid, else 0.
                if (mSelectedTabPosition >= blocks.length) {
                    mSelectedTabPosition = 0;
                }
                mView.setDefaultSelectedPosition(mSelectedTabPosition);
                // Titles keep block order, so the tab at position i maps to mTabContents.get(i) in
                // onTabClick.
                mView.addTabsRow(ArrayUtils.flatMap(blocks, block -> block.title));
                mView.addContentRow(mTabContents.get(mSelectedTabPosition).catalogue);
            } else {
                // With no blocks no tabs row is added and mSelectedTabPosition is left as it was.
                mView.addContentRow(EMPTY_CARDLIST_CONTENTS);
            }
        }
    }
}
