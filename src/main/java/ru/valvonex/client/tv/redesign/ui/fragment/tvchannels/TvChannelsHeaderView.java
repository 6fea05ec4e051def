/*
 * A FrameLayout header that inflates a title text and a category tab layout into itself and
 * exposes them through getTabs, setTitle and setOnTabClickListener. It implements
 * TitleViewAdapter.Provider so leanback can use it as a browse title view, with no search
 * affordance.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.leanback.R;
import androidx.leanback.widget.TitleViewAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.databinding.UikitTvchannelsHeaderBinding;
import ru.valvonex.uikit.tabs.UiKitTabLayout;

public class TvChannelsHeaderView extends FrameLayout implements TitleViewAdapter.Provider {

    /**
     * Returning null for the search affordance means this title view offers leanback no search orb
     * to show or focus.
     */
    private final TitleViewAdapter mTitleViewAdapter = new TitleViewAdapter() {
        @Override
        public View getSearchAffordanceView() {
            return null;
        }
    };

    private UikitTvchannelsHeaderBinding mBinding;

    public TvChannelsHeaderView(Context context) {
        this(context, null);
    }

    public TvChannelsHeaderView(Context context, AttributeSet attrs) {
        // The two shorter constructors both end here, defaulting to leanback's
        // browseTitleViewStyle attribute.
        this(context, attrs, R.attr.browseTitleViewStyle);
    }

    public TvChannelsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated views become children of this FrameLayout itself.
        mBinding = DataBindingUtil.inflate(inflater, ru.valvonex.client.appivi.R.layout.uikit_tvchannels_header, this, true);

        // Lets child views draw outside this view's padding and bounds instead of being clipped.
        setClipToPadding(false);
        setClipChildren(false);

    }

    public UiKitTabLayout getTabs() {
        return mBinding.tvCategories;
    }

    public void setTitle(CharSequence title) {
        mBinding.title.setText(title);
    }

    public void setOnTabClickListener(UiKitTabLayout.OnTabClickListener onTabClickListener) {
        mBinding.tvCategories.setOnTabClickListener(onTabClickListener);
    }

    @Override
    public TitleViewAdapter getTitleViewAdapter() {
        return mTitleViewAdapter;
    }
}
