/*
 * Contract for raw, untyped Observables of meta genres, genres by an optional id, and all
 * categories.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

public interface CategoriesRepository {
    Observable getMetaGenres(boolean startWithEmpty);

    Observable getGenres(Integer id, boolean startWithEmpty);

    Observable getAllCategories();
}
