package ru.valvonex.client.screensimpl.main.interactor;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.Block;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.models.content.Person;

/**
 * Navigation of the main pages screen: opens what PagesInteractor hands it (a last watched video,
 * a person, a genre or filter catalog, a collection, the filter screen of a category, or the
 * action of a block's first control). Its handlers are the Pages...Handler
 * classes beside it.
 */
@BasePresenterScope
public final class PagesNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public PagesNavigationInteractor(@NonNull Navigator navigator, @NonNull AppStatesGraph appStatesGraph,
                                     @NonNull DialogsController dialogsController) {
        super(navigator);
        registerInputHandler(LastWatchedVideo.class, new PagesContinuePlayHandler(this, dialogsController));
        registerInputHandler(Person.class, new PagesPersonClickHandler(this));
        registerInputHandler(Genre.class, new PagesGenreClickHandler(this));
        registerInputHandler(Filter.class, new PagesFilterClickHandler(this));
        registerInputHandler(CollectionInfo.class, mNavigator::showCollection);
        registerInputHandler(OpenSetFilterEvent.class, new PagesSetFilterEventHandler(this));
        registerInputHandler(Block.class, new PagesBlockActionHandler(appStatesGraph));
    }

    /**
     * Opens the filter screen of one category.
     */
    public static final class OpenSetFilterEvent {
        public final int categoryId;

        public OpenSetFilterEvent(int categoryId) {
            this.categoryId = categoryId;
        }
    }
}
