/*
 * Builds suggest rows for a search query by running a content search and a person search together
 * and zipping their results into one array: up to three content rows followed by up to three
 * person rows, each titled with the query text highlighted. The rows for the last query are cached
 * in mContents, so a repeated call with the same query returns them without new requests. The
 * full, untrimmed arrays of each response are also kept in public fields. The cache fields are
 * plain mutable state shared across calls, with only mQuery marked volatile.
 */
package ru.valvonex.client.screensimpl.basesearch.interactor;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.basesearch.BaseSearchPresenter;
import ru.valvonex.client.screensimpl.search.repository.ContentSearchRepository;
import ru.valvonex.client.screensimpl.search.repository.PersonsSearchRepository;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.screensearch.R;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public final class GetAutoCompleteItemsInteractor {

    @NonNull
    private final DrawableResourceWrapper mDrawableResourceWrapper;

    @NonNull
    private final ColorResourceWrapper mColorResourceWrapper;

    @NonNull
    private final StringResourceWrapper mStringResourceWrapper;

    @NonNull
    private final PersonsSearchRepository mPersonsSearchRepository;

    @NonNull
    private final ContentSearchRepository mContentSearchRepository;

    /**
     * Query whose rows are in mContents or are being loaded into it.
     */
    public volatile String mQuery;
    /**
     * Rows from the last request pair that completed; null from the start of a new query until
     * both requests have emitted.
     */
    public SuggestItemState[] mContents;
    /**
     * Full person array from the latest response, not cut down to three like the rows.
     */
    public SearchResultPersonItem[] mPersonsFullCache;
    /**
     * Full content array from the latest response, not cut down to three like the rows.
     */
    public CardlistContent[] mContentsFullCache;

    /**
     * One ResourcesWrapper fills the drawable, color and string fields, so it has to implement all
     * three wrapper types.
     */
    GetAutoCompleteItemsInteractor(ResourcesWrapper resourcesWrapper,
                                   PersonsSearchRepository personsSearchRepository,
                                   ContentSearchRepository contentSearchRepository) {
        mDrawableResourceWrapper = resourcesWrapper;
        mColorResourceWrapper = resourcesWrapper;
        mStringResourceWrapper = resourcesWrapper;
        mPersonsSearchRepository = personsSearchRepository;
        mContentSearchRepository = contentSearchRepository;
    }

    public Observable<SuggestItemState[]> doBusinessLogic(ContentSearchRepository.Params searchParams) {
        // A cache hit needs both a non-empty cached array and an equal query, so a query whose
        // last result produced no rows is requested again.
        if (!ArrayUtils.isEmpty(mContents) && mQuery.equals(searchParams.query)) return Observable.just(mContents);
        else {
            // Set before the request runs; the previous rows are dropped here and mContents is
            // set again only when both requests have emitted.
            mQuery = searchParams.query;
            mContents = null;
        }
        // zip pairs one emission from each request, and concat puts content rows before person
        // rows; for example, 2 film rows and 3 person rows give 5 rows in that order.
        return Observable.zip(
                mContentSearchRepository.request(new ContentSearchRepository.Params(searchParams.query, 0, 19, searchParams.age))
                        .doOnNext(getContentsResult -> {
                            mContentsFullCache = getContentsResult.get();
                        })
                        .map(getContentsResult -> {
                            final CardlistContent[] contents = getContentsResult.get();
                            final List<SuggestItemState> tmp = new ArrayList<>();
                            // Only the first three results are considered; a blank title skips
                            // that result without pulling in a later one, so fewer than three rows
                            // may come out.
                            final int max = contents.length < 3 ? contents.length : 3;
                            for (int i = 0; i < max; i++) {
                                final CardlistContent content = contents[i];
                                if (StringUtils.nonBlank(content.title)) {
                                    // The title is built from the content title, the query and the
                                    // sofia color, producing a spannable that marks the query
                                    // inside the title.
                                    final SpannableStringBuilder title = new SpannableStringBuilder(StringUtils.createSpannableSelectedTextBySubText(content.title, searchParams.query, mColorResourceWrapper.getColor(R.color.sofia), false));
                                    final String meta = ContentUtils.getMetaInfoWithOneGenreString(mStringResourceWrapper, content);
                                    tmp.add(SuggestItemState.createContent(title, getIconForKind(1), content.kind, content.id, meta));
                                }
                            }
                            return tmp.toArray(new SuggestItemState[tmp.size()]);
                        }),
                mPersonsSearchRepository.request(new PersonsSearchRepository.Parameters(searchParams.query, 0, 19))
                        .doOnNext(getPersonsResult -> {
                            mPersonsFullCache = getPersonsResult.get();
                        })
                        .map(getPersonsResult -> {
                            final SearchResultPersonItem[] searchResultPersonItems = getPersonsResult.get();
                            final List<SuggestItemState> tmp = new ArrayList<>();
                            final int max = searchResultPersonItems.length < 3 ? searchResultPersonItems.length : 3;
                            for (int i = 0; i < max; i++) {
                                final SearchResultPersonItem person = searchResultPersonItems[i];
                                if (StringUtils.nonBlank(person.name)) {
                                    final SpannableStringBuilder title = new SpannableStringBuilder(StringUtils.createSpannableSelectedTextBySubText(person.name, searchParams.query, mColorResourceWrapper.getColor(R.color.sofia), false));
                                    // The person's subtitle is the first person type's title, or
                                    // an empty string when the types are empty or the first entry
                                    // is null.
                                    final String personType = ArrayUtils.isEmpty(person.person_types) ? "" : (person.person_types[0] != null ? person.person_types[0].title : "");
                                    tmp.add(SuggestItemState.createPerson(title, getIconForKind(3), person.id, person.images, personType));
                                }
                            }
                            return tmp.toArray(new SuggestItemState[tmp.size()]);
                        }),
                ArrayUtils::concat
        ).doOnNext(suggestItemStates -> mContents = suggestItemStates);
    }

    /**
     * Maps a kind code to an icon: 3 gives the person icon, 1 the film icon, and anything else the
     * default. Content rows always pass 1 here, whatever their own kind is.
     */
    private Drawable getIconForKind(int kind) {
        int drawable;
        switch (kind) {
            case 3:
                drawable =  BaseSearchPresenter.SuggestIcons.PERSON.mIcon;
                break;
            case 1:
                drawable =  BaseSearchPresenter.SuggestIcons.FILM.mIcon;
                break;
            default:
                drawable =  BaseSearchPresenter.SuggestIcons.DEFAULT.mIcon;
        }

        return mDrawableResourceWrapper.getDrawable(drawable);
    }

}
