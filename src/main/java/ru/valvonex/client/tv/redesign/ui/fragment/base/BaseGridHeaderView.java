/*
 * FrameLayout that inflates the grid header layout into itself and exposes its title and subtitle
 * text views. As a TitleViewAdapter.Provider it hands Leanback an adapter whose search affordance
 * view is null, so no search view is offered.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.base;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.TitleViewAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitGridHeaderBinding;

public class BaseGridHeaderView extends FrameLayout implements TitleViewAdapter.Provider {

    /**
     * Returns null for the search affordance view, so there is no search view to display.
     */
    private final TitleViewAdapter mTitleViewAdapter = new TitleViewAdapter() {
        @Override
        public View getSearchAffordanceView() {
            return null;
        }
    };

    protected final UikitGridHeaderBinding mBinding;

    public BaseGridHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public BaseGridHeaderView(@NonNull Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGridHeaderView(@NonNull Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this view, so the binding's title and subtitle are children of
        // the header.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.uikit_grid_header, this, true);
    }

    public TextView getTitle() {
        return mBinding.title;
    }

    public void setTitle(CharSequence title) {
        mBinding.title.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        mBinding.subtitle.setText(subtitle);
    }

    @Override
    public TitleViewAdapter getTitleViewAdapter() {
        return mTitleViewAdapter;
    }
}
