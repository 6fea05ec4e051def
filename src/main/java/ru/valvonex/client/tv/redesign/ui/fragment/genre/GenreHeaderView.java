/*
 * A focusable leanback title view for the genre screen, inflating a header that holds a title, a
 * subtitle, a sort button and a filter button, with setters the fragment uses to fill them. Its
 * TitleViewAdapter returns no search affordance view. Setting a click listener also shows that
 * button, and focus coming into the header goes to the filter button whenever it is visible.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.genre;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import androidx.leanback.widget.TitleViewAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitGenreHeaderBinding;
import ru.valvonex.utils.ViewUtils;

public class GenreHeaderView extends FrameLayout implements TitleViewAdapter.Provider {

    /**
     * Returning null from getSearchAffordanceView gives the adapter no search view to manage.
     */
    private final TitleViewAdapter mTitleViewAdapter = new TitleViewAdapter() {
        @Override
        public View getSearchAffordanceView() {
            return null;
        }
    };

    private UikitGenreHeaderBinding mBinding;

    public GenreHeaderView(final Context context) {
        this(context, null);
    }

    public GenreHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenreHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this FrameLayout as root, so its views become children of this
        // view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.uikit_genre_header, this, true);
        // Children get the first chance at focus, through onRequestFocusInDescendants, and the
        // frame takes focus itself only if none of them accepts it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Exposed so the fragment can post a task on the title view's message queue.
     */
    public TextView getTitle() {
        return mBinding.genreTitle;
    }

    public void setTitle(final CharSequence title) {
        mBinding.genreTitle.setText(title);
    }

    public void setSubtitle(final CharSequence subtitle) {
        mBinding.genreSubtitle.setText(subtitle);
    }

    public void setSortButtonText(final CharSequence title) {
        mBinding.genreSortButton.setTitle(title);
    }

    public void setSortButtonIndicatorVisible(boolean isVisible){
        mBinding.genreSortButton.setBulbVisible(isVisible);
    }

    public void setFilterButtonIndicatorVisible(boolean isVisible){
        mBinding.genreFilterButton.setBulbVisible(isVisible);
    }

    @Override
    public TitleViewAdapter getTitleViewAdapter() {
        return mTitleViewAdapter;
    }

    public void setSortButtonClickListener(final OnClickListener onClickListener) {
        ViewUtils.showView(mBinding.genreSortButton);
        mBinding.genreSortButton.setOnClickListener(onClickListener);
    }

    public void setFiltersButtonClickListener(final OnClickListener onClickListener) {
        ViewUtils.showView(mBinding.genreFilterButton);
        mBinding.genreFilterButton.setOnClickListener(onClickListener);
    }

    /**
     * When the filter button is visible it takes focus whatever the direction, so entering the
     * header from the grid below lands on it. Otherwise the default search among the children
     * applies.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return ViewUtils.isVisible(mBinding.genreFilterButton)
                ? mBinding.genreFilterButton.requestFocus()
                : super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
