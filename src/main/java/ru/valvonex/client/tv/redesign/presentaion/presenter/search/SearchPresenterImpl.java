/*
 * Drives the search screen, which switches between a presets panel and a suggestions panel. Each
 * non-blank text change starts a SearchUseCase request. Its SearchObserver turns the content and
 * person results into highlighted suggestion models and passes each list to the view separately.
 * It also merges them into one interleaved list, used for click positions, and reports an
 * impression of the quick results. Clicks on presets or suggestions navigate and log to Rocket,
 * and showResults opens the full results screen for the last query. The mQuery field and the three
 * suggestion lists are the state shared by the input handlers, the observer and the click
 * handlers.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.search.SearchUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalPresetModel;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalSuggestModel;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.ISearchResultItem;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.SearchResultContentItem;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Presenter для формирования и отображения пресетов, подсказок по поиску, переключения рабочих окон.
 * <p>
 * UI содержит в себе клавиатуру и поле ввода.
 * Рабочее окно может быть 2-х типов:
 * 1) Панель пресетов, содержащая в себе список заранее заданных категорий поиска(топ, новинки, подборки и тд).
 * 2) Панель с подсказками, отображающая результаты поиска по текстовому запросу
 */
public final class SearchPresenterImpl extends SearchPresenter {

    private final Navigator mNavigator;
    private final ColorResourceWrapper mColors;
    private final StringResourceWrapper mStrings;
    private final PermissionManager mPermissionManager;
    final Rocket mRocket;
    private final SearchUseCase mSearchUseCase;

    /**
     * Last text passed to onTextChanged while bound. It starts empty, so showResults before any
     * typing uses "". The observer reads this field when results arrive, not the query the request
     * was started with.
     */
    String mQuery = "";
    /**
     * Content and person suggestions interleaved in display order; a suggestion's index here plus
     * one is the position sent with its click.
     */
    final List<LocalSuggestModel> mAllSuggests = new ArrayList<>();
    /**
     * Content and person suggestions from the latest response, kept apart so onNext can interleave
     * them; all three lists are cleared together on each response or error.
     */
    final List<LocalSuggestModel> mContentSuggests = new ArrayList<>();
    final List<LocalSuggestModel> mPersonSuggests = new ArrayList<>();

    /**
     * Logs the page impression first and then shows the presets panel.
     */
    @Override
    public void initialize(Void arguments) {
        mRocket.pageImpression(getPage());
        mView.showPresets(SearchUtils.createPresets(mStrings));
    }

    SearchPresenterImpl(Navigator navigator,
                        StringResourceWrapper stringResourceWrapper,
                        ColorResourceWrapper colorResourceWrapper,
                        PermissionManager permissionManager,
                        Rocket rocket,
                        SearchUseCase searchUseCase) {
        mNavigator = navigator;
        mStrings = stringResourceWrapper;
        mColors = colorResourceWrapper;
        mPermissionManager = permissionManager;
        mRocket = rocket;
        mSearchUseCase = searchUseCase;
    }

    /**
     * Only the search use case is owned here, so disposing it is the only teardown.
     */
    @Override
    public void dispose() {
        mSearchUseCase.dispose();
    }

    /**
     * Метод для поиска и отображения подсказок.
     *
     * @param query поисковый запрос
     */
    @Override
    public void onTextChanged(String query) {
        // Input that arrives while no view is bound is dropped, and mQuery keeps its old value.
        if (!isBinded()) return;

        mQuery = query;
        // A blank query shows the presets again and disables clearing, and it starts no search
        // request.
        if (StringUtils.isBlank(query)) {
            mView.showPresets(SearchUtils.createPresets(mStrings));
            mView.setEnabledClearButton(false);
        } else {
            mView.setEnabledClearButton(true);
            mView.hidePresets();
            // Each non-blank change starts a request with a new SearchObserver.
            mSearchUseCase.execute(new SearchObserver(), new SearchUseCase.Params(query));
        }
    }

    /**
     * Presets navigate and log as a default search preset button. Suggestions navigate to a person
     * or content screen and log the click inside the quick results section for mQuery. Other model
     * types are ignored.
     */
    @Override
    public void onSuggestClick(Object model) {
        if (model instanceof LocalPresetModel) {
            final LocalPresetModel presetModel = (LocalPresetModel) model;
            mNavigator.showSearchPresetScreen(presetModel.mPresetType);
            mRocket.click(RocketUiFactory.otherButton("default_search_preset", presetModel.mTitle), RocketEvent.Details.EMPTY, getPage());
        } else if (model instanceof LocalSuggestModel) {
            final LocalSuggestModel searchModel = (LocalSuggestModel) model;
            // If the model is not in mAllSuggests, indexOf gives -1, so the reported position is
            // 0.
            final int uiPosition = mAllSuggests.indexOf(searchModel);
            if (searchModel.mModel instanceof SearchResultPersonItem) {
                final Person person = (Person) searchModel.mModel;
                // The position sent is 1-based; for example, the third interleaved suggestion has
                // index 2 and reports 3.
                mRocket.click(RocketUiFactory.personPoster(person.id, person.name, uiPosition + 1), RocketEvent.Details.EMPTY, getPage(), RocketUiFactory.searchQuickResults(mQuery));
                mNavigator.showPersonScreen(person);
            } else if (searchModel.mModel instanceof SearchResultContentItem) {
                final IContent content = (IContent) searchModel.mModel;
                mRocket.click(RocketUiFactory.posterContent(uiPosition + 1, content.getTitle(), content.getId()), RocketEvent.Details.EMPTY, getPage(), RocketUiFactory.searchQuickResults(mQuery));
                mNavigator.showContentScreen(content);
            }
        }
    }

    /**
     * Only the view input is cleared here; mQuery and the suggestion lists are left unchanged by
     * this method.
     */
    @Override
    public void onClearButtonClick() {
        mView.clearInput();
    }

    /**
     * A search button click is logged only for typed searches, with the query as the title; voice
     * searches skip it, and both open the results screen for mQuery.
     */
    @Override
    public void showResults(boolean isVoiceSearch) {
        if (!isBinded()) return;

        if (!isVoiceSearch) {
            final RocketUiFlyweight flyweight = RocketUiFlyweight.of(UIType.search_button.name());
            flyweight.mUiTitle = mQuery;
            mRocket.click(flyweight, getPage());
        }
        mNavigator.showSearchResultScreen(mQuery, isVoiceSearch);
    }

    /**
     * The granted callback calls permissionGranted, and the other two callbacks both call
     * permissionDenied.
     */
    @Override
    public void checkAudioPermission() {
        mPermissionManager.checkPermission("android.permission.RECORD_AUDIO",
                () -> mView.permissionGranted(),
                () -> mView.permissionDenied(),
                () -> mView.permissionDenied());
    }

    /**
     * при получении ошибки подсказки очищаются и пользователю ничего не отображается
     */
    final class SearchObserver extends DefaultObserver<SearchUseCase.SearchResultsPack> {
        /**
         * Rebuilds all suggestion state from one response; clearing first keeps results of an
         * earlier query from piling up.
         */
        @Override
        public void onNext(SearchUseCase.SearchResultsPack response) {
            mContentSuggests.clear();
            mPersonSuggests.clear();
            mAllSuggests.clear();

            // A null content array leaves mContentSuggests empty and skips setContentSuggests for
            // this response; the same holds for persons below.
            if (response.contentResults != null) {
                final List<LocalSuggestModel> localModels = new ArrayList<>();
                for (ISearchResultItem contentResul : response.contentResults) {
                    // The title is made spannable from the item's title text and the current
                    // mQuery, using the R.color.sofia colour.
                    final SpannableStringBuilder title = StringUtils.createSpannableSelectedTextBySubText(contentResul.getTitleText(),
                            mQuery, mColors.getColor(R.color.sofia));
                    // Content items show meta info with one genre, persons show their first person
                    // type, and any other result type has no info line.
                    final String infoString;
                    if (contentResul instanceof IContent) {
                        final IContent content = (IContent) contentResul;
                        infoString = ContentUtils.getMetaInfoWithOneGenreString(mStrings, content);
                    } else if (contentResul instanceof Person) {
                        infoString = ((Person) contentResul).getFirstPersonTypeString();
                    } else {
                        infoString = null;
                    }
                    // Items from the content array get the films icon, whatever their type; items
                    // from the person array get the person icon.
                    localModels.add(new LocalSuggestModel(contentResul, R.drawable.ui_kit_films_20_red, title, infoString));
                }
                mContentSuggests.addAll(localModels);
                mView.setContentSuggests(localModels);
            }

            if (response.personResults != null) {
                final List<LocalSuggestModel> localModels = new ArrayList<>();
                for (ISearchResultItem personResult : response.personResults) {
                    final SpannableStringBuilder title = StringUtils.createSpannableSelectedTextBySubText(personResult.getTitleText(),
                            mQuery, mColors.getColor(R.color.sofia));
                    final String infoString;
                    if (personResult instanceof IContent) {
                        final IContent content = (IContent) personResult;
                        infoString = ContentUtils.getMetaInfoWithOneGenreString(mStrings, content);
                    } else if (personResult instanceof Person) {
                        infoString = ((Person) personResult).getFirstPersonTypeString();
                    } else {
                        infoString = null;
                    }
                    localModels.add(new LocalSuggestModel(personResult, R.drawable.ui_kit_person_20_red, title, infoString));
                }

                mPersonSuggests.addAll(localModels);
                mView.setPersonsSuggests(localModels);
            }

            //Подсказки могут содержать в себе контент, персоны или и то и другое.
            //Необходимо отображать вперемешку, поэтому создается общий лист
            final int contentSize = mContentSuggests.size();
            // Interleaves by index, taking content before person at each step. With 3 content and
            // 1 person results, maxSize is 3 and the order is content0, person0, content1,
            // content2.
            final int personsSize = mPersonSuggests.size();
            final int maxSize = Math.max(contentSize, personsSize);

            for (int i = 0; i < maxSize; i++) {
                if (contentSize > i) {
                    mAllSuggests.add(mContentSuggests.get(i));
                }
                if (personsSize > i) {
                    mAllSuggests.add(mPersonSuggests.get(i));
                }
            }

            /* отправка статистики показа подсказок */
            final Collection<RocketUIElement> thumbs = new ArrayList<>();
            // Impression positions run from 1, all content results first and then persons. With 3
            // content and 2 person results, the poster thumbs are 1, 2 and 3 and the person
            // entries are 4 and 5.
            int position = 1;

            if (!ArrayUtils.isEmpty(response.contentResults)) {
                for (int i = 0; i < response.contentResults.length; i++) {
                    thumbs.add(RocketUiFactory.posterThumb(position++));
                }
            }
            if (!ArrayUtils.isEmpty(response.personResults)) {
                for (int i = 0; i < response.personResults.length; i++) {
                    thumbs.add(RocketUiFactory.personList(position++));
                }
            }

            // No impression is sent when both arrays are null or empty.
            if (!thumbs.isEmpty()) {
                mRocket.sectionImpression(RocketUiFactory.searchQuickResults(mQuery), ArrayUtils.toArray(thumbs), RocketEvent.Details.EMPTY, getPage());
            }
        }

        /**
         * On failure all suggestion lists and the view's suggestions are emptied, while mQuery is
         * kept.
         */
        @Override
        public void onError(Throwable exception) {
            mContentSuggests.clear();
            mPersonSuggests.clear();
            mAllSuggests.clear();
            mView.clearSuggests();
        }
    }

    /**
     * Built on each call from the localized search page title and used as the page for every
     * Rocket event here.
     */
    final RocketUIElement getPage() {
        return RocketUiFactory.searchPage(mStrings.getString(R.string.search_page_title));
    }
}
