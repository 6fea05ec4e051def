/*
 * Builds and maintains the list models for a filter screen: genre, country, year and sort entries
 * are flagged checked from a saved Filter, regrouped so each type stays together with its checked
 * items first, condensed to a compact view with a show-all button per type, and summarised as
 * text. The constructor fills the sort-key map and the nine preset year ranges once. Those shared
 * tables back getSortFilterList, getPairYears and the year matching in fillAllFiltersList. Static
 * helpers change the checked flags of the FiltersListModel objects passed in, in place, and
 * transformFromCatalogInfoToFilter turns a Filter into a CatalogInfo request.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.filter;

import androidx.core.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Filter;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.modelutils.CountriesHolder;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

/**
 * Типы фильтров: 1 — жанры, 2 — страны, 3 — годы, 4 — сортировка.
 * Типы отображения: 2 — радиокнопка, 3 — кнопка "показать все".
 */
public final class FilterUtils extends BaseFilterUtils {

    private static final Comparator<FiltersListModel> PRIORITY_COMPARATOR = (lhs, rhs) -> Integer.valueOf(lhs.priority).compareTo(rhs.priority);

    /**
     * Checked items sort before unchecked ones; two checked items are ordered by title, while two
     * unchecked ones compare equal and keep their earlier relative order.
     */
    private static final Comparator<FiltersListModel> CHECKED_COMPARATOR = (lhs, rhs) -> {
        if (lhs.checked && rhs.checked) {
            return lhs.title.compareTo(rhs.title);
        }
        return Boolean.valueOf(rhs.checked).compareTo(lhs.checked);
    };

    /**
     * Ascending type puts genres (1), countries (2), years (3) and sort (4) in that order.
     */
    private static final Comparator<FiltersListModel> TYPE_COMPARATOR = (lhs, rhs) -> Integer.valueOf(lhs.type).compareTo(rhs.type);

    public final StringResourceWrapper mResourcesWrapper;
    /**
     * Sort keys mapped to localized labels; LinkedHashMap keeps insertion order, so
     * getSortFilterList always lists "pop" first and uses it as the default.
     */
    private final Map<String, String> mFiltersSort = new LinkedHashMap<>();

    /**
     * Preset year ranges keyed 0 to 8 in table order; getPairYears reads them with get(i) for i
     * below size(), which works only because the keys are exactly 0..size-1.
     */
    final SparseArray<LocalYear> mYearsMap = new SparseArray<>();

    FilterUtils(final StringResourceWrapper resourcesWrapper, final YearsProvider provider) {
        mResourcesWrapper = resourcesWrapper;

        mFiltersSort.put("pop", mResourcesWrapper.getString(R.string.filters_sort_by_popular));
        mFiltersSort.put("kp", mResourcesWrapper.getString(R.string.filters_sort_by_kinopoisk));
        mFiltersSort.put("boxoffice", mResourcesWrapper.getString(R.string.filters_sort_by_box_office));
        mFiltersSort.put("new", mResourcesWrapper.getString(R.string.filters_sort_by_date));
        mFiltersSort.put("imdb", mResourcesWrapper.getString(R.string.filters_sort_by_imdb));
        mFiltersSort.put("year", mResourcesWrapper.getString(R.string.filters_sort_by_year));
        mFiltersSort.put("ivi", mResourcesWrapper.getString(R.string.filters_sort_by_ivi_rating));
        mFiltersSort.put("budget", mResourcesWrapper.getString(R.string.filters_sort_by_budget));

        // The current year comes from server time rather than the device clock, read in the
        // default time zone (YearsProvider takes it from the TimeProvider when it is built).
        final int currentYear = provider.getMCurrentYear();

        // Each row is {startYear, endYear}, and a zero bound is treated as unset elsewhere, so row
        // 0 has no year limit and row 8 covers everything up to 1980. With currentYear = Y, rows 1
        // to 3 are Y alone, Y-1 alone and Y-1 through Y.
        final int[][] yearRangeFilter = {
                {0, 0},
                {currentYear, currentYear},
                {currentYear - 1, currentYear - 1},
                {currentYear - 1, currentYear},
                {2010, currentYear},
                {2000, 2010},
                {1990, 2000},
                {1980, 1990},
                {0, 1980}
        };
        for (int i = 0; i < yearRangeFilter.length; i++) {
            final LocalYear localFilter = new LocalYear();
            localFilter.startYear = yearRangeFilter[i][0];
            localFilter.endYear = yearRangeFilter[i][1];
            // fillAllFiltersList later matches saved ranges against this title, so both must come
            // from the same getYearsTitle call.
            localFilter.title = getYearsTitle(localFilter.startYear, localFilter.endYear, mResourcesWrapper);
            mYearsMap.put(i, localFilter);
        }
    }

    /**
     * Получение списка, который показывается в компактном состоянии фильтров.
     * На входе дается полный список всех фильтров, на выходе - первые фильтры каждого типа
     * и кнопки для показа всех фильтров этого типа.
     *
     * @param allFilters полный список
     * @param categoryID идентификатор категории, по которой фильтруется список жанров
     */
    public final List<FiltersListModel> getCompactFiltersForAdapter(final List<FiltersListModel> allFilters, final int categoryID) {
        final List<FiltersListModel> filtersList = new ArrayList<>();

        // The genre count depends on categoryID, so the show-all label can differ per category.
        final Pair<String[], int[]> genreInfo = CategoriesGenresHolder.getGenresInfo(categoryID);
        final Pair<String[], int[]> countriesInfo = CountriesHolder.getCountriesInfo();
        final Pair<String[], int[]> yearsInfo = getPairYears();

        // Each section copies the four models starting at the first element of that type, so
        // allFilters must already be sorted with each type contiguous and hold at least four
        // positions from that index; a type with no element is skipped entirely.
        final int genreFirstIndex = getFirstPositionElementForType(1, allFilters);
        if (genreFirstIndex != -1) {
            filtersList.addAll(allFilters.subList(genreFirstIndex, genreFirstIndex + 4));

            final FiltersListModel genresButton = new FiltersListModel();
            // viewType 3 makes this row a show-all button; additionalInfo carries the total number
            // of entries of the type, taken from the holder arrays rather than from allFilters.
            genresButton.viewType = 3;
            genresButton.type = 1;
            genresButton.title = mResourcesWrapper.getString(R.string.filters_show_all_genres);
            genresButton.additionalInfo = String.valueOf(genreInfo.first.length);
            filtersList.add(genresButton);
        }

        final int countriesFirstIndex = getFirstPositionElementForType(2, allFilters);
        if (countriesFirstIndex != -1) {
            filtersList.addAll(allFilters.subList(countriesFirstIndex, countriesFirstIndex + 4));

            final FiltersListModel countriesButton = new FiltersListModel();
            countriesButton.viewType = 3;
            countriesButton.type = 2;
            countriesButton.title = mResourcesWrapper.getString(R.string.filters_show_all_countries);
            countriesButton.additionalInfo = String.valueOf(countriesInfo.first.length);
            filtersList.add(countriesButton);
        }

        final int yearsFirstIndex = getFirstPositionElementForType(3, allFilters);
        if (yearsFirstIndex != -1) {
            filtersList.addAll(allFilters.subList(yearsFirstIndex, yearsFirstIndex + 4));

            final FiltersListModel yearsButton = new FiltersListModel();
            yearsButton.viewType = 3;
            yearsButton.type = 3;
            yearsButton.title = mResourcesWrapper.getString(R.string.filters_show_all_years);
            // For years the count is the size of the preset table, nine entries.
            yearsButton.additionalInfo = String.valueOf(yearsInfo.first.length);
            filtersList.add(yearsButton);
        }

        return filtersList;
    }

    /**
     * @return позиция в списке убранного селекта или -1, если ничего не произошло
     */
    public static int findAndDisableSelectedElementForType(final List<FiltersListModel> filtersList, final int type) {
        // Only the first checked model of the given type is cleared; with several checked items of
        // one type, further calls are needed to clear the rest.
        for (int i = 0; i < filtersList.size(); i++) {
            final FiltersListModel model = filtersList.get(i);
            if (model.type == type && model.checked) {
                model.checked = false;
                return i;
            }
        }
        return -1;
    }

    /**
     * Получение имен фильтров, которые выбраны в списке всех фильтров.
     */
    public final String getSelectedElementsText(final List<FiltersListModel> allFilters) {
        final StringBuilder genreText = new StringBuilder();
        final StringBuilder countriesText = new StringBuilder();
        final StringBuilder yearsText = new StringBuilder();
        // Sort entries (type 4) are ignored; each checked title is followed by ", " and that
        // trailing separator is removed afterwards.
        for (int i = 0; i < allFilters.size(); i++) {
            final FiltersListModel filter = allFilters.get(i);
            if (filter.checked) {
                switch (filter.type) {
                    case 1:
                        genreText.append(filter.title).append(", ");
                        break;
                    case 2:
                        countriesText.append(filter.title).append(", ");
                        break;
                    case 3:
                        yearsText.append(filter.title).append(", ");
                        break;
                }
            }
        }
        // An empty section gets its placeholder instead. Example: checked genres A and B and
        // nothing else give "A, B", then the all-countries and all-years placeholders, all joined
        // by ", ".
        if (genreText.length() == 0) genreText.append(mResourcesWrapper.getString(R.string.filters_all_genres));
        if (countriesText.length() == 0) countriesText.append(mResourcesWrapper.getString(R.string.filters_all_countries));
        if (yearsText.length() == 0) yearsText.append(mResourcesWrapper.getString(R.string.filters_all_years));

        removeLastCommaIfNeeded(genreText);
        removeLastCommaIfNeeded(countriesText);
        removeLastCommaIfNeeded(yearsText);

        return genreText + ", " + countriesText + ", " + yearsText;
    }

    /**
     * Обновить компактный список всех отображаемых фильтров из полного списка.
     *
     * @param allFilters  текущие (компактные) отображаемые фильтры
     * @param fullFilters полный список фильтров
     */
    public static void updateCompactFiltersFromFullList(final List<FiltersListModel> allFilters, final List<FiltersListModel> fullFilters) {
        // A match needs both id and type equal; compact models with no match in the full list keep
        // their current flag. Sorting afterwards moves newly checked items to the front of their
        // type.
        for (int i = 0; i < allFilters.size(); i++) {
            for (int j = 0; j < fullFilters.size(); j++) {
                final FiltersListModel first = allFilters.get(i);
                final FiltersListModel second = fullFilters.get(j);
                if (first.id == second.id && first.type == second.type) {
                    first.checked = second.checked;
                    break;
                }
            }
        }
        sort(allFilters);
    }

    /**
     * Функция, которая убирает все выделения в списке фильтров, оставляя выбранными только элементы с id 0.
     */
    public static void clearSelectedItems(final Iterable<FiltersListModel> filtersList) {
        // Every flag is reassigned, so models with a non-zero id end unchecked whatever their
        // previous state.
        for (final FiltersListModel model : filtersList) {
            model.checked = model.id == 0;
        }
    }

    /**
     * Функция заполняющая переданный набор фильтров выбранными с указанием порядка.
     */
    public final void fillAllFiltersList(final Filter filterModel, final List<FiltersListModel> allFilters) {
        // Flags are only ever set to true here, never cleared, so any earlier selection in
        // allFilters stays checked.
        if (filterModel == null || allFilters == null) {
            return;
        }

        // With no genre ids the id-0 genre entry is checked; otherwise each genre model whose id
        // appears in the array is checked, and ids that have no model are ignored.
        if (filterModel.genre == null || filterModel.genre.length == 0) {
            for (final FiltersListModel model : allFilters) {
                if (model.id == 0 && model.type == 1) {
                    model.checked = true;
                    break;
                }
            }
        } else {
            for (final FiltersListModel model : allFilters) {
                for (final int genreID : filterModel.genre) {
                    if (model.type == 1 && model.id == genreID) {
                        model.checked = true;
                        break;
                    }
                }
            }
        }

        // Countries follow the same rule as genres: the id-0 country entry when none are saved,
        // otherwise every listed id.
        if (filterModel.country == null || filterModel.country.length == 0) {
            for (final FiltersListModel model : allFilters) {
                if (model.id == 0 && model.type == 2) {
                    model.checked = true;
                    break;
                }
            }
        } else {
            for (final FiltersListModel model : allFilters) {
                for (final int countryID : filterModel.country) {
                    if (model.type == 2 && model.id == countryID) {
                        model.checked = true;
                        break;
                    }
                }
            }
        }
        // Years are matched by title, not by range: the saved bounds are rendered with the same
        // getYearsTitle used for the presets, and only the first equal title is checked, so a
        // range that is not one of the presets checks nothing.
        final String year = getYearsTitle(filterModel.year_from, filterModel.year_to, mResourcesWrapper);
        for (final FiltersListModel model : allFilters) {
            if (model.type == 3 && model.title.equals(year)) {
                model.checked = true;
                break;
            }
        }

        // Sorting puts the newly checked models at the front of their type group.
        sort(allFilters);
    }

    /**
     * Функция формирует пару данных в которых находятся массив с годами и массив с идентификаторами годов.
     */
    final Pair<String[], int[]> getPairYears() {
        // Position i in both arrays describes preset i, so the id array is simply 0..8 and the
        // titles follow table order.
        final List<String> yearsList = new ArrayList<>();
        final List<Integer> idsList = new ArrayList<>();
        for (int i = 0; i < mYearsMap.size(); i++) {
            yearsList.add(mYearsMap.get(i).title);
            idsList.add(i);
        }
        return new Pair<>(yearsList.toArray(new String[yearsList.size()]), ArrayUtils.toPrimitive(idsList));
    }

    /**
     * Метод, который формирует список фильтров сортировки по тому значению, которое присуствует в сохраненном фильтре.
     */
    public final List<FiltersListModel> getSortFilterList(final Filter filter) {
        final List<FiltersListModel> list = new ArrayList<>();
        for (final String key : mFiltersSort.keySet()) {
            final FiltersListModel model = new FiltersListModel();
            model.viewType = 2;
            model.type = 4;
            model.title = mFiltersSort.get(key);
            // The sort model's id is derived from its key; additionalInfo keeps the key itself for
            // getSelectedSortKey.
            model.id = key.hashCode();
            model.additionalInfo = key;
            if (filter.sort != null && key.equals(filter.sort)) {
                model.checked = true;
            }
            list.add(model);
        }
        // A null sort checks the first entry, "pop"; a non-null key that is not in the map leaves
        // every sort entry unchecked.
        if (filter.sort == null) {
            list.get(0).checked = true;
        }
        return list;
    }

    /**
     * Возвращает ключ выбранной сортировки или null, если сортировка не выбрана.
     */
    public static String getSelectedSortKey(final Iterable<FiltersListModel> adapterFilterList) {
        // Returns the key of the first checked sort model, as stored in additionalInfo by
        // getSortFilterList.
        for (final FiltersListModel model : adapterFilterList) {
            if (model.type == 4 && model.checked) {
                return model.additionalInfo;
            }
        }
        return null;
    }

    /**
     * Получение текста для кнопки сортировки.
     */
    public final String getButtonSortTitle(final String sortKey) {
        final String title;
        // A null key falls back to the popular label, the same as "pop"; an unknown key yields an
        // empty string.
        if (sortKey == null) {
            title = mResourcesWrapper.getString(R.string.filters_sort_by_popular_button_title);
        } else {
            switch (sortKey) {
                case "pop":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_popular_button_title);
                    break;
                case "year":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_year_button_title);
                    break;
                case "new":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_date_button_title);
                    break;
                case "kp":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_kinopoisk_button_title);
                    break;
                case "imdb":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_imdb_button_title);
                    break;
                case "budget":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_budget_button_title);
                    break;
                case "boxoffice":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_box_office_button_title);
                    break;
                case "ivi":
                    title = mResourcesWrapper.getString(R.string.filters_sort_by_ivi_rating_button_title);
                    break;
                default:
                    title = "";
                    break;
            }
        }
        return title;
    }

    /**
     * Построение строки-описания для фильтра.
     */
    public final String getFilterDescription(final Filter filter) {
        // Sort, subtitles, localization and paid types are not part of the description.
        return getGenresTitle(filter.genre, mResourcesWrapper)
                + ", " + getCountriesTitle(filter.country, mResourcesWrapper)
                + ", " + getYearsTitle(filter.year_from, filter.year_to, mResourcesWrapper);
    }

    /**
     * True when genres, countries, a non-zero year bound, localization, subtitles or paid types
     * are set; a sort key alone does not count, and a null filter gives false.
     */
    public static boolean isNeedToChowFilterIndicator(final Filter filter) {
        boolean isNeedToShow = false;
        if (filter != null) {
            if (filter.genre != null && filter.genre.length != 0) {
                isNeedToShow = true;
            } else if (filter.country != null && filter.country.length != 0) {
                isNeedToShow = true;
            } else if (filter.year_to != 0 || filter.year_from != 0) {
                isNeedToShow = true;
            } else {
                if (filter.has_localization) {
                    isNeedToShow = true;
                } else if (filter.has_subtitles) {
                    isNeedToShow = true;
                } else if (filter.paid_types != null && filter.paid_types.length != 0) {
                    isNeedToShow = true;
                }
            }
        }
        return isNeedToShow;
    }

    /**
     * Функция для преобразования фильтров в catalogInfo
     */
    public static CatalogInfo transformFromCatalogInfoToFilter(final Filter filter, final boolean isPaywall, final boolean hasSubscription) {
        final CatalogInfo catalogInfo = new CatalogInfo();
        // Genres and category are exclusive: a non-empty genre list is sent instead of the
        // category, otherwise only the category is sent.
        if (filter.genre != null && filter.genre.length != 0) {
            catalogInfo.genres = filter.genre;
        } else {
            catalogInfo.category = filter.category;
        }
        // Unlike genres, countries are copied whenever the array is non-null, even when it is
        // empty.
        if (filter.country != null) {
            catalogInfo.countries = filter.country;
        }

        // Zero bounds leave startYear or endYear unset, matching the open bounds in the preset
        // table.
        if (filter.year_from != 0) {
            catalogInfo.startYear = filter.year_from;
        }
        if (filter.year_to != 0) {
            catalogInfo.endYear = filter.year_to;
        }
        if (filter.has_subtitles) {
            catalogInfo.allowSubtitles = true;
        }

        // Only whether paid_types is non-empty matters, not its values: the result is AVOD plus
        // SVOD when isPaywall or hasSubscription is true, else AVOD alone.
        if (filter.paid_types != null && filter.paid_types.length > 0) {
            if (isPaywall || hasSubscription) {
                catalogInfo.paidTypes = new ContentPaidType[]{ContentPaidType.AVOD, ContentPaidType.SVOD};
            } else {
                catalogInfo.paidTypes = new ContentPaidType[]{ContentPaidType.AVOD};
            }
        }
        if (filter.has_localization) {
            catalogInfo.allowLocalization = true;
        }
        if (filter.sort != null) {
            catalogInfo.sort = filter.sort;
        }
        return catalogInfo;
    }

    /**
     * Returns the same model objects in iteration order, so flag changes made through the result
     * show in the source list.
     */
    static List<FiltersListModel> getSelectedItemsForType(final int type, final Iterable<FiltersListModel> data) {
        final List<FiltersListModel> selectedItems = new ArrayList<>();
        for (final FiltersListModel model : data) {
            if (model.type == type && model.checked) {
                selectedItems.add(model);
            }
        }
        return selectedItems;
    }

    /**
     * Returns -1 when no element has the type, which getCompactFiltersForAdapter uses to skip a
     * section.
     */
    private static int getFirstPositionElementForType(final int type, final List<FiltersListModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    private static void removeLastCommaIfNeeded(final StringBuilder stringBuilder) {
        // When the builder contains ", " the last two characters are cut; since titles are
        // appended as "title, ", those are the trailing separator.
        final int commaPos = stringBuilder.lastIndexOf(", ");
        if (commaPos != -1) {
            stringBuilder.delete(stringBuilder.length() - ", ".length(), stringBuilder.length());
        }
    }

    private static void sort(final List<FiltersListModel> filters) {
        // Collections.sort is stable, so the last pass is the main key: the result is grouped by
        // type, then checked before unchecked (checked ones by title), then by priority. Example:
        // unchecked genre p1, checked genre B, checked genre A and a country end as A, B, p1,
        // country.
        Collections.sort(filters, PRIORITY_COMPARATOR);
        Collections.sort(filters, CHECKED_COMPARATOR);
        Collections.sort(filters, TYPE_COMPARATOR);
    }

    /**
     * One preset year range; a startYear or endYear of 0 means no bound on that side, and title is
     * the text the list models are matched against.
     */
    static final class LocalYear {
        String title;
        int startYear;
        int endYear;
    }
}
