/*
 * Builds the click handlers and pick-list dialogs that change a catalog's year, country, sort,
 * genre and category filters, and the labels describing the current filter. Each setClickListener*
 * method returns a View listener that, when tapped, builds a DialogBuilder list; the chosen item
 * edits the CatalogInfo passed to the constructor, then hands the listener a new CatalogInfo built
 * from it along with a ChooseCatalogType telling which filter changed. Because getCatalogInfo
 * returns that same shared object, every choice also stays on the helper's own state, which the
 * getCurrent* label methods read. Category and country lists come from ContentUtils and get an
 * "all" entry at index 0 carrying id 0.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.CatalogInfo;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.value.Category;
import ru.valvonex.framework.model.value.Country;
import ru.valvonex.framework.view.DialogBuilder;

public class SortHelper {

    public static final String KEY_CATALOG_IS_IVI_PLUS = "sort_key_catalog_is_ivi_plus";

    private final Activity mActivity;
    private final OnFilterChangeListener mListener;
    private final CatalogInfo mCatalogInfo;


    /**
     * Tells the listener which dialog produced the change; the genre dialog reports LISTENER
     * rather than a genre-specific value.
     */
    public enum ChooseCatalogType {LISTENER, YEAR, COUNTRY, SORT, CATEGORY}

    public interface OnFilterChangeListener {
        void onFilterChanged(ChooseCatalogType type, CatalogInfo catalogInfo);
    }

    public SortHelper(Activity activity, OnFilterChangeListener listener, CatalogInfo catalogInfo) {
        mActivity = activity;
        mListener = listener;
        mCatalogInfo = catalogInfo;
    }

    /**
     * Id 0 means no category filter and maps to the localized "all categories" string; an id not
     * in ContentUtils.getCategories yields an empty string.
     */
    private String getCategoryName(int categoryId) {
        if (categoryId == 0) return mActivity.getString(R.string.all_categories);
        for (Category category : ContentUtils.getCategories()) {
            if (category.id == categoryId) {
                return category.title;
            }
        }
        return "";
    }

    /**
     * The reverse lookup is by exact title match; an unknown title returns 0, the same id as "all
     * categories".
     */
    public static int getCategoryId(String title) {
        for (Category category : ContentUtils.getCategories()) {
            if(category.title.equals(title))
                return category.id;
        }
        return 0;
    }

    public static int getYear() {
        // Date.getYear counts years since 1900, so adding 1900 gives the calendar year.
        return new Date().getYear() + 1900;
    }

    /**
     * The positions here are the which indexes handled in getItemsYear and returned by
     * getCurrentYearFilterText, so entries must not be reordered on their own.
     */
    public static final String[] SORT_YEARS = {"Все года", "До 1980", "От 1980 до 2000", "От 2000 до 2012", "От 2012"};

    public View.OnClickListener setClickListenerYear() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogBuilder(mActivity).setTitle(R.string.choise_years).
                        setItems(SORT_YEARS, getItemsYear(mListener))
                        .build().show();

            }
        };
    }

    private DialogInterface.OnClickListener getItemsYear(final OnFilterChangeListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final CatalogInfo tempInfo = getCatalogInfo();

                // Each index sets a start/end pair; 0 in either bound is used for an open side, so
                // index 0 clears both and index 4 keeps only the start year 2012.
                switch (which) {
                    case 0:
                        tempInfo.startYear = 0;
                        tempInfo.endYear = 0;
                        break;
                    case 1:
                        tempInfo.startYear = 1;
                        tempInfo.endYear = 1980;
                        break;
                    case 2:
                        tempInfo.startYear = 1980;
                        tempInfo.endYear = 2000;
                        break;
                    case 3:
                        tempInfo.startYear = 2000;
                        tempInfo.endYear = 2012;
                        break;
                    case 4:
                        tempInfo.startYear = 2012;
                        tempInfo.endYear = 0;
                        break;
                }

                // A copy is passed so the receiver holds its own CatalogInfo separate from the one
                // this helper keeps editing.
                listener.onFilterChanged(ChooseCatalogType.YEAR, new CatalogInfo(tempInfo));
                dialog.dismiss();
            }
        };
    }

    public String getCurrentYearFilterText() {
        // Checks run in a fixed order and match single bounds: endYear 1980 picks index 1 whatever
        // the start, and start 1980, 2000 or 2012 picks 2, 3 or 4; e.g. start 0 and end 0 falls
        // through to "all years".
        if (mCatalogInfo.endYear == 1980)
            return SORT_YEARS[1];
        if (mCatalogInfo.startYear == 1980)
            return SORT_YEARS[2];
        if (mCatalogInfo.startYear == 2000)
            return SORT_YEARS[3];
        if (mCatalogInfo.startYear == 2012)
            return SORT_YEARS[4];
        return SORT_YEARS[0];
    }

    public View.OnClickListener setClickListenerCountry() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<Country> countries = ContentUtils.getCountries();
                final int count = countries.size();
                // Sorting by name fixes the order of both the titles array and the countries list,
                // so a dialog index can be mapped back to a country.
                Collections.sort(countries, new Comparator<Country>() {
                    @Override
                    public int compare(Country lhs, Country rhs) {
                        return lhs.name.compareTo(rhs.name);
                    }
                });
                // One extra slot holds the "all countries" entry at index 0, shifting every
                // country up by one.
                final String[] countryTitles = new String[count + 1];
                countryTitles[0] = mActivity.getString(R.string.all_countries);
                for (int i = 0; i < count; i++) {
                    countryTitles[i + 1] = countries.get(i).name;
                }
                new DialogBuilder(mActivity).setTitle(R.string.select_countries_title).
                        setItems(countryTitles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final CatalogInfo tempInfo = getCatalogInfo();
                                // Index 0 clears the filter with id 0; any other index subtracts
                                // one to undo the shift, e.g. which 3 picks countries.get(2).
                                tempInfo.countryId = which == 0 ? 0 : countries.get(which - 1).id;
                                mListener.onFilterChanged(ChooseCatalogType.COUNTRY, new CatalogInfo(tempInfo));
                                dialog.dismiss();
                            }
                        }).build().show();

            }
        };
    }

    /**
     * SORT_KEYS and SORT_TITLES are parallel arrays: the title at index i names the key at index
     * i, and both methods below rely on that pairing.
     */
    public static final String[] SORT_KEYS = {"pop", "new", "kp", "boxoffice"};
    private static final String[] SORT_TITLES = {"По популярности", "По новизне", "По рейтингу Кинопоиска", "По сборам"};

    public View.OnClickListener setClickListenerSort() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity == null) return;
                new DialogBuilder(mActivity).setTitle("Сортировать по").
                        setItems(getSorts(), getItemsSort())
                        .build().show();
            }
        };
    }

    public String[] getSorts() {
        return SORT_TITLES;
    }

    /**
     * A sort value that matches no key, including null, is labelled with the first title.
     */
    public String getCurrentSortFilterTitle() {
        for (int i = 0; i < SORT_KEYS.length; i++) {
            if (SORT_KEYS[i].equals(mCatalogInfo.sort))
                return SORT_TITLES[i];
        }
        return SORT_TITLES[0];
    }

    public DialogInterface.OnClickListener getItemsSort() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final CatalogInfo tempInfo = getCatalogInfo();
                // The dialog shows SORT_TITLES, so which indexes straight into the parallel key
                // array.
                tempInfo.sort = SORT_KEYS[which];
                mListener.onFilterChanged(ChooseCatalogType.SORT, new CatalogInfo(tempInfo));
                dialog.dismiss();
            }
        };
    }

    public View.OnClickListener setClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CatalogInfo catalogInfo = getCatalogInfo();
                final int currentCategoryId;
                // With no catalog or a category id of zero or less, genres are loaded for category
                // id 14 instead.
                if (catalogInfo == null || catalogInfo.category <= 0) {
                    currentCategoryId = 14;
                } else {
                    currentCategoryId = catalogInfo.category;
                }
                // first holds the genre titles shown in the dialog and second the genre ids at the
                // same indexes.
                final Pair<String[], Integer[]> genresInfo = ContentUtils.getGenresInfo(mActivity, currentCategoryId);
                new DialogBuilder(mActivity).setTitle(R.string.select_genres_title).
                        setItems(genresInfo.first, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 is treated as "all genres" and maps to genre 0; other
                                // indexes read the id at the same position in the ids array.
                                final int genre = which == 0 ? 0 : genresInfo.second[which];
                                // Picking the genre already set, or having no catalog, just closes
                                // the dialog without any callback.
                                if (catalogInfo != null && genre != catalogInfo.genre) {
                                    final int genreId = genre;
                                    // The genre is applied and the listener called only inside the
                                    // callback and only when access is granted; a refused check
                                    // leaves the genre unchanged.
                                    DialogUtils.showAccessRestrictedDialogIfNeeded(mActivity, new AccessToSectionCheckListener() {
                                        @Override
                                        public void onChecked(boolean isGranted) {
                                            if (isGranted) {
                                                catalogInfo.genre = genreId;
                                                mListener.onFilterChanged(ChooseCatalogType.LISTENER, new CatalogInfo(catalogInfo));
                                            }
                                        }
                                    }, new int[]{genre});

                                }
                                // The dialog closes right away, before the access check reports
                                // back.
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        };
    }

    public View.OnClickListener setClickListenerCategory() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<Category> tempCategories = ContentUtils.getCategories();
                Collections.sort(tempCategories, new Comparator<Category>() {
                    @Override
                    public int compare(Category lhs, Category rhs) {
                        return lhs.title.compareTo(rhs.title);
                    }
                });
                // The default "all" entry goes first so index 0 always clears the category, and
                // the filtered categories follow in title order.
                final List<Category> categories = new ArrayList<Category>();
                categories.add(createDefaultCategory());
                for (Category category : tempCategories) {
                    // Only categories allowed by the catalog's plus type are listed; with a type
                    // other than 1 or 2 just the default entry remains.
                    if (isIviPlusCategory(category, mCatalogInfo.iviPlusType)) {
                        categories.add(category);
                    }
                }
                final String[] categoryTitles = new String[categories.size()];
                for (int i = 0; i < categories.size(); i++) {
                    categoryTitles[i] = categories.get(i).title;
                }

                new DialogBuilder(mActivity).setTitle(R.string.select_category_title).
                        setItems(categoryTitles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final CatalogInfo tempInfo = getCatalogInfo();
                                tempInfo.category = categories.get(which).id;
                                // Changing the category also resets the genre to 0, since the
                                // genre list depends on the category chosen.
                                tempInfo.genre = 0;
                                mListener.onFilterChanged(ChooseCatalogType.CATEGORY, new CatalogInfo(tempInfo));
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        };
    }

    private boolean isIviPlusCategory(Category category, int iviPlusType) {
        // Type 2 allows category ids 14 and 17, type 1 allows 14, 15 and 17, and any other type
        // allows none.
        return (iviPlusType == 2 && (category.id == 14 || category.id == 17))
                || (iviPlusType == 1 && (category.id == 14 || category.id == 15 || category.id == 17));
    }

    private Category createDefaultCategory() {
        final Category category = new Category();
        category.id = 0;
        category.title = getCategoryName(category.id);
        return category;
    }

    /**
     * Returns the shared instance itself, not a copy, so edits made through it change this
     * helper's mCatalogInfo.
     */
    private CatalogInfo getCatalogInfo() {
        return mCatalogInfo;
    }
}
