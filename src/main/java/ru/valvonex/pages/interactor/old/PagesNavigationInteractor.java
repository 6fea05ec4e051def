package ru.valvonex.pages.interactor.old;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.Block;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.screen.initdata.FilterScreenInitData;

/**
 * Navigation of the pages screen: opens the screen that matches what PagesInteractor hands it
 * (a person, a genre or filter catalog, a collection, the filter screen of a category, or the
 * action of a block's first control).
 */
@BasePresenterScope
public final class PagesNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public PagesNavigationInteractor(@NonNull Navigator navigator, @NonNull AppStatesGraph appStatesGraph) {
        super(navigator);
        // The person opens on its first type, so a person without types cannot be opened.
        registerInputHandler(Person.class, person -> mNavigator.showPersonScreen(person, person.person_types[0].id));
        // A genre opens the catalog of the category it was loaded for, filtered by that genre.
        registerInputHandler(Genre.class, genre -> {
            final CatalogInfo catalogInfo = new CatalogInfo(genre.category_id);
            catalogInfo.genres = new int[]{genre.id};
            mNavigator.showGenresScreen(catalogInfo);
        });
        registerInputHandler(Filter.class, filter -> mNavigator.showGenresScreen(new CatalogInfo(filter)));
        registerInputHandler(CollectionInfo.class, mNavigator::showCollection);
        registerInputHandler(OpenSetFilterEvent.class, event -> {
            final FilterScreenInitData initData = new FilterScreenInitData();
            initData.catalogInfo = new CatalogInfo(event.categoryId);
            mNavigator.showFilterScreen(initData);
        });
        // Only the first control's action is sent.
        registerInputHandler(Block.class, block -> appStatesGraph.notifyEvent(new MapiActionEvent(
                new MapiActionEventData(block.controls[0].action, block.controls[0].action_params))));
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
