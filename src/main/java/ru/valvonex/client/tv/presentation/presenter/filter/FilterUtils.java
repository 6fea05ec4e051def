/*
 * Builds text and list rows for the TV catalog filter UI. getShortFilterDescription turns a
 * Filter's genre, country and year selections into one comma-separated summary, resolving ids
 * through CategoriesGenresHolder and CountriesHolder, and getFilterDescription reuses it. The
 * indicator check and the catalog request are delegated to static methods of the redesign
 * package's FilterUtils. getCompactAdapterList flattens a FilterModel into adapter rows and uses
 * the injected string wrapper for the button titles.
 */
package ru.valvonex.client.tv.presentation.presenter.filter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.modelutils.CountriesHolder;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

@Singleton
public class FilterUtils extends BaseFilterUtils {
    /**
     * Used both for the years title and for the expand-button labels; it is injected once because
     * the class is a singleton.
     */
    public final StringResourceWrapper mResourcesWrapper;

    @Inject
    public FilterUtils(StringResourceWrapper mResourcesWrapper) {
        this.mResourcesWrapper = mResourcesWrapper;
    }

    /**
     * Parts are joined in a fixed order: genres, countries, years. For example, genre titles
     * "Drama" and "Comedy", one country "France" and no year bounds give "Drama, Comedy, France",
     * and nothing set gives "". The filter must not be null.
     */
    public final String getShortFilterDescription(Filter filter) {
        List<String> descParts = new ArrayList<>();

        String genres = null;
        // A positive category selects the category genre list; otherwise meta genres are used, so
        // while a category is set any meta_genre values are ignored even if genre is empty.
        if (filter.category > 0) {
            if (!ArrayUtils.isEmpty(filter.genre)) {
                StringBuilder genresBuilder = new StringBuilder();
                for (int i = 0; i < filter.genre.length; i++) {
                    final Genre genre = CategoriesGenresHolder.getGenre(filter.genre[i]);
                    // Ids that resolve to no genre, or to one without a title, are skipped, and
                    // the separator goes in only before a later title, so no leading or doubled
                    // commas appear.
                    if (genre != null && genre.title != null) {
                        if (genresBuilder.length() > 0) genresBuilder.append(", ");
                        genresBuilder.append(genre.title);
                    }
                }
                // Stays null when no id resolved, so a selection of only unknown ids adds no empty
                // part.
                if (genresBuilder.length() > 0) genres = genresBuilder.toString();
            }
        } else if (!ArrayUtils.isEmpty(filter.meta_genre)) {
            StringBuilder genresBuilder = new StringBuilder();
            for (int i = 0; i < filter.meta_genre.length; i++) {
                final Genre genre = CategoriesGenresHolder.getMetaGenre(filter.meta_genre[i]);
                if (genre != null && genre.title != null) {
                    if (genresBuilder.length() > 0) genresBuilder.append(", ");
                    genresBuilder.append(genre.title);
                }
            }
            if (genresBuilder.length() > 0) genres = genresBuilder.toString();
        }
        if (genres != null) descParts.add(genres);

        String countries = null;
        if (!ArrayUtils.isEmpty(filter.country)) {
            StringBuilder countriesBuilder = new StringBuilder();
            for (int i = 0; i < filter.country.length; i++) {
                final Country country = CountriesHolder.getCountry(filter.country[i]);
                if (country != null && country.title != null) {
                    if (countriesBuilder.length() > 0) countriesBuilder.append(", ");
                    countriesBuilder.append(country.title);
                }
            }
            if (countriesBuilder.length() > 0) countries = countriesBuilder.toString();
        }
        if (countries != null) descParts.add(countries);

        String years = BaseFilterUtils.getYearsTitleIfExist(
                filter.year_from,
                filter.year_to,
                mResourcesWrapper);
        // A null result means no years part is added to the summary.
        if (years != null) descParts.add(years);

        // String.join would also give "" for an empty list; the early return only makes the empty
        // case explicit.
        if (descParts.isEmpty()) return "";
        else return String.join(", ", descParts);
    }

    /**
     * The subtitle under a TV catalog title: the same summary as getShortFilterDescription.
     */
    public final String getFilterDescription(Filter filter) {
        return getShortFilterDescription(filter);
    }

    /**
     * True when any genre, country, year bound, localization, subtitles or paid type is set, so
     * the filter button shows its indicator. Sort and category do not count; null gives false.
     */
    public final boolean isNotEmptyFilter(Filter filter) {
        return ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils.isNeedToChowFilterIndicator(filter);
    }

    /**
     * The catalog request for a filter, as the TV grid screens load it.
     */
    public final CatalogInfo createCatalogInfo(Filter filter, boolean isPaywall, boolean hasSubscription) {
        return ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils.transformFromCatalogInfoToFilter(filter, isPaywall, hasSubscription);
    }

    /**
     * The compact filters screen: the first four genres, countries and years of the model, each
     * group followed by its "show all" button, which carries the group's full count.
     */
    public final List<CheckableFilterItemState> getCompactAdapterList(FilterModel model) {
        final List<CheckableFilterItemState> list = new ArrayList<>();
        addCompactGroup(list, model.genresFilters, FilterType.GENRES, R.string.filters_show_all_genres);
        addCompactGroup(list, model.countriesFilters, FilterType.COUNTRIES, R.string.filters_show_all_countries);
        addCompactGroup(list, model.yearsFilters, FilterType.YEARS, R.string.filters_show_all_years);
        return list;
    }

    /**
     * Null or empty arrays add nothing, not even the button. Otherwise at most four items are
     * copied and then one EXPAND_BUTTON row is appended. For example, 10 genres give four genre
     * rows plus a button with stringValue "10", and 2 genres give both rows plus a button with
     * "2".
     */
    private void addCompactGroup(List<CheckableFilterItemState> list, CheckableFilterItemState[] items, FilterType type, int titleId) {
        if (items == null || items.length == 0) {
            return;
        }
        for (int i = 0; i < Math.min(4, items.length); i++) {
            list.add(items[i]);
        }
        final CheckableFilterItemState button = new CheckableFilterItemState();
        button.viewType = CheckableFilterItemState.ViewType.EXPAND_BUTTON;
        button.type = type;
        button.title = mResourcesWrapper.getString(titleId);
        button.stringValue = String.valueOf(items.length);
        list.add(button);
    }
}
