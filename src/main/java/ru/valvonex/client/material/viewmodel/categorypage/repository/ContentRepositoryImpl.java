/*
 * Loads categories, countries and localizations through Requester backed by the shared
 * PersistCache. Each stream drops emissions it cannot use, then feeds each accepted array into
 * ContentUtils lookup tables as a side effect before subscribers receive it.
 */
package ru.valvonex.client.material.viewmodel.categorypage.repository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.Language;

public final class ContentRepositoryImpl implements ContentRepository {

    @Override
    public final Observable<Category[]> loadCategories(int appVersion) {
        // Only successful results with a non-null payload pass. distinct then suppresses any later
        // emission whose array hash equals one already seen in this subscription, so an identical
        // repeat reaches subscribers once.
        return Requester.getCategoriesRx(appVersion, PersistCache.getInstance())
                .filter(requestResult -> requestResult instanceof SuccessResult
                        && requestResult.get() != null)
                .distinct(requestResult -> Arrays.hashCode(requestResult.get()))
                .map(RequestResult::get)
                .doOnNext(categories -> {
                    //исключаем жанры 18+
                    for (Category category : categories) {
                        // Categories with null genres are left untouched. The others get a rebuilt
                        // array holding only genres for which Genre.isEro is false, which changes
                        // the emitted objects in place.
                        if (category.genres != null) {
                            Collection<Genre> genres = new ArrayList<>(category.genres.length);
                            for (Genre genre : category.genres) {
                                if (!Genre.isEro(genre.id)) {
                                    genres.add(genre);
                                }
                            }
                            category.genres = genres.toArray(new Genre[genres.size()]);
                        }
                    }
                    // Runs after the genre filtering, so the map is built only from the genres
                    // that were kept.
                    ContentUtils.fillCategoriesGenresMap(categories);
                });
    }

    @Override
    public final Observable<Country[]> loadCountries(int appVersion) {
        return Requester.getCountriesRx(appVersion, PersistCache.getInstance())
                .filter(countries -> countries.length != 0)
                .doOnNext(ContentUtils::fillCountriesMap);
    }

    @Override
    public final Observable<Language[]> loadLocalizations(int appVersion) {
        return Requester.getLocalizationsRx(appVersion, PersistCache.getInstance())
                .filter(localizations -> localizations.length != 0)
                .doOnNext(ContentUtils::fillLocalizations);
    }

}
