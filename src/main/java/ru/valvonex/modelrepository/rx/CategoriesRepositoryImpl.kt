/*
 * Requests categories from the general API through the cache for each app version, and derives
 * genre lists from them. Both genre methods reshape the category arrays and pass them through one
 * shared filter, which keeps popular genres, caps their count and can order them by title.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import java.util.Collections
import javax.inject.Inject
import kotlin.math.min
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.content.Category
import ru.valvonex.models.content.Genre
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

class CategoriesRepositoryImpl @Inject constructor(
        private val mAppVersionProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager
) : CategoriesRepository {

    @Suppress("UNCHECKED_CAST")
    override fun getAllCategories(): Observable<Array<Category>> =
            (mAppVersionProvider.fromVersion().flatMap { v ->
                val request = RxRequests.array(
                        Requester.GENERAL_API.getCategories(
                                JacksonJsoner.getFieldsParameter(Category::class.java),
                                DefaultParams(v.first)
                        ), mCache, Category::class.java)
                // An emission whose id hash was already seen is dropped for the rest of the
                // stream. For ids 2 then 5, the hash is (1*31+2)*31+5 = 1028, and a null array
                // hashes to 0.
                RxRequests.successValues(request)
                        // emissions are compared by a hash over the category ids
                        .distinct { categories -> categories?.fold(1) { hash, category -> hash * 31 + category.id } ?: 0 }
            })


    /**
     * A missing or unmatched id gives an empty Category. After the first emission for a category
     * id, later ones for that id are dropped even if their genres changed.
     */
    override fun getGenres(id: Int?, needToSort: Boolean) =
            getAllCategories().map { arr -> arr?.find { it?.id == id } ?: Category() }
                    .distinct { it.id }
                    .filter { it.genres != null }
                    .map { it.genres.toList() }
                    .compose { filterAndSortGenres(it, needToSort) }

    override fun getMetaGenres(needToSort: Boolean) =
            getAllCategories().map { it.map { cat -> cat.meta_genres.toList() } }
                    .map { it.flatten() }
                    .map { it.distinct() }
                    .compose { filterAndSortGenres(it, needToSort) }

    companion object {
        /**
         * Keeps genres with priority of at least 100 and a catalogue count of at least 10, then
         * orders them by priority and takes the first 21, so 9 of 30 qualifying genres are cut.
         * Only when needToSort is set are the kept genres then sorted by title.
         */
        private fun filterAndSortGenres(observable: Observable<List<Genre>>, needToSort: Boolean): Observable<Array<Genre>> =
                observable.map { it.filter { g -> g.priority >= 100 && g.catalogue_count >= 10 } }
                        .map { it.sortedWith(Genre.PRIORITY_COMPARATOR) }
                        .map { it.subList(0, min(21, it.size)) }
                        .doOnNext { if (needToSort) Collections.sort(it, Genre.TITLE_COMPARATOR) }
                        .map { it.toTypedArray<Genre>() }
    }
}
