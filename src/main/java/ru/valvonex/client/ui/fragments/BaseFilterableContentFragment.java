/*
 * Adds a header with genre, country and year filter buttons to the paged content list. Each button
 * opens a dialog, and the choice is written into the shared mFilter. reloadData then refreshes the
 * country list, the button captions and the first page. Integer.MIN_VALUE in a year field means no
 * bound, which is shown and offered as the range from 1920 to the current year. initFiltersView
 * must run before onActivityCreated, which sets the captions. The buttons react only once
 * mCategory has been found.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Category;
import ru.valvonex.client.data.YearPeriod;

public abstract class BaseFilterableContentFragment extends BaseContentFragment implements View.OnClickListener, ListDilaogFragment.IListDialogListener, YearDialogFragment.IOnYearsChanged {

    private static final String GENRE_DIALOG = "genreDialog";
    private static final String COUNTRY_DIALOG = "countryDialog";

    protected int mYear;
    protected Category mCategory;
    protected View mHeader;

    private Button mGenreFilterBtn;
    private Button mCountryFilterBtn;
    private Button mYearFilterBtn;

    /**
     * Date.getYear counts from 1900, so adding 1900 gives the current calendar year, which serves
     * as the upper year bound.
     */
    public BaseFilterableContentFragment() {
        super();
        Calendar cal = Calendar.getInstance();
        mYear = cal.getTime().getYear() + 1900;
    }

    /**
     * The header is inflated without a parent, so the subclass must attach mHeader itself. The
     * genre and year buttons are always wired up.
     */
    protected void initFiltersView(LayoutInflater inflater) {
        mHeader = inflater.inflate(R.layout.filters_view, null);

        mGenreFilterBtn = (Button) mHeader.findViewById(R.id.filters_view_genre_btn);
        mGenreFilterBtn.setOnClickListener(this);

        mCountryFilterBtn = (Button) mHeader.findViewById(R.id.filters_view_country_btn);
        mCountryFilterBtn.setOnClickListener(this);

        // the country filter is shown only for category 14
        if (mCategoryId != 14) {
            mHeader.findViewById(R.id.filters_view_country_label).setVisibility(View.GONE);
            mCountryFilterBtn.setVisibility(View.GONE);
        }

        mYearFilterBtn = (Button) mHeader.findViewById(R.id.filters_view_year_btn);
        mYearFilterBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The lookup needs mDataLoader, which BaseFragment sets in its onActivityCreated, so it
        // has to follow the super call.
        mCategory = mDataLoader.getCatgoryById(mCategoryId);

        updateCountriesList();
        updateFilterHeaders();
    }


    private void updateFilterHeaders() {
        if (mFilter.genreFilter != null)
            mGenreFilterBtn.setText(mFilter.genreFilter.Title);
        else
            mGenreFilterBtn.setText("Любой");

        if (mFilter.countryFilter != null)
            mCountryFilterBtn.setText(mFilter.countryFilter.Title);
        else
            mCountryFilterBtn.setText("Любая");

        // A range caption is shown only when both bounds are set; if only one bound is set, the
        // default 1920-to-current-year caption appears. The local mYear hides the field of the
        // same name.
        if (mFilter.yearFilterFrom > Integer.MIN_VALUE && mFilter.yearFilterTo > Integer.MIN_VALUE)
            mYearFilterBtn.setText(mFilter.yearFilterFrom + " - " + mFilter.yearFilterTo);
        else {
            Calendar cal = Calendar.getInstance();
            int mYear = cal.getTime().getYear() + 1900;

            mYearFilterBtn.setText("1920 - " + mYear);
        }
    }

    /**
     * The captions are refreshed before super.reloadData, which loads the first page and requests
     * the countries once more.
     */
    public void reloadData() {
        updateCountriesList();
        updateFilterHeaders();
        super.reloadData();
    }

    /**
     * Positions are shifted by one because item 0 in both dialogs is the no-filter entry, so
     * position 3 picks genres index 2. Both branches reload even when the same item is chosen
     * again. A genre change leaves the country filter as it was.
     */
    @Override
    public void onDialogItemClick(final String tag, final int position) {
        if (GENRE_DIALOG.equals(tag)) {
            if (position == 0)
                mFilter.genreFilter = null;
            else
                mFilter.genreFilter = mCategory.genres.get(position - 1);
            reloadData();
        } else if (COUNTRY_DIALOG.equals(tag)) {
            if (position == 0)
                mFilter.countryFilter = null;
            else
                mFilter.countryFilter = mCountries.get(position - 1);
            reloadData();
        }
    }

    /**
     * Reloads only when at least one bound actually changed.
     */
    @Override
    public void onSelected(final YearPeriod period) {

        if (mFilter.yearFilterFrom != period.startPeriod || mFilter.yearFilterTo != period.endPeriod) {
            mFilter.yearFilterFrom = period.startPeriod;
            mFilter.yearFilterTo = period.endPeriod;
            BaseFilterableContentFragment.this.reloadData();
        }
    }

    @Override
    public void onClick(final View v) {
        // Every button does nothing until the category has been found in onActivityCreated.
        if (mCategory != null) {
            switch (v.getId()) {
                case R.id.filters_view_genre_btn:
                    // One extra slot is reserved for the leading no-filter entry.
                    String[] opt = new String[mCategory.genres.size() + 1];
                    opt[0] = "Любой";
                    for (int i = 0; i < mCategory.genres.size(); i++) {
                        opt[i + 1] = mCategory.genres.get(i).Title;
                    }

                    ListDilaogFragment dialog = ListDilaogFragment.newInstance("Жанр");
                    dialog.setItems(opt, null, BaseFilterableContentFragment.this);
                    dialog.show(getFragmentManager(), GENRE_DIALOG);
                    break;

                case R.id.filters_view_country_btn:
                    // The country dialog opens only after a country list has arrived or been
                    // restored; before that the click does nothing.
                    if (mCountries != null) {
                        opt = new String[mCountries.size() + 1];
                        opt[0] = "Любая";
                        for (int i = 0; i < mCountries.size(); i++) {
                            opt[i + 1] = mCountries.get(i).Title;
                        }

                        dialog = ListDilaogFragment.newInstance("Страна");
                        dialog.setItems(opt, null, BaseFilterableContentFragment.this);
                        dialog.show(getFragmentManager(), COUNTRY_DIALOG);
                    }
                    break;

                case R.id.filters_view_year_btn:
                    YearPeriod period = new YearPeriod();
                    // Unset bounds open the dialog at 1920 and the current year, and the dialog's
                    // allowed range is also 1920 to mYear.
                    period.startPeriod = mFilter.yearFilterFrom > Integer.MIN_VALUE ? mFilter.yearFilterFrom : 1920;
                    period.endPeriod = mFilter.yearFilterTo > Integer.MIN_VALUE ? mFilter.yearFilterTo : mYear;

                    YearDialogFragment yearDialogFragment = YearDialogFragment.newInstance(period, 1920, mYear);
                    yearDialogFragment.setTargetFragment(BaseFilterableContentFragment.this, 0);
                    yearDialogFragment.setOnYearsChangeListener(this);
                    yearDialogFragment.show(getFragmentManager(), "yearDialog");
                    break;
            }
        }
    }
}
