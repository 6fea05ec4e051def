/*
 * Declares the three content lookups a category page needs, each delivered as an Observable of an
 * array for a given app version.
 */
package ru.valvonex.client.material.viewmodel.categorypage.repository;

import io.reactivex.Observable;

import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Language;

public interface ContentRepository {
    Observable<Category[]> loadCategories(int appVersion);

    Observable<Country[]> loadCountries(int appVersion);

    Observable<Language[]> loadLocalizations(int appVersion);
}
