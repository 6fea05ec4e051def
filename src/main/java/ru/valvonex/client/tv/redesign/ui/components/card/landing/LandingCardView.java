/*
 * Landing card that wraps one of two inner layouts, left or right, inside the container of the
 * root layout. The constructor picks the inner layout by viewType and copies its child views into
 * fields. It then appends the inner root to mBinding.container. Every setter writes to those
 * fields, so they work only after a matching viewType. The header, header icon, background image
 * and collection are public fields that callers fill directly. The image loader is only stored
 * here for callers to read back.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.landing;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemLandingLeftBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingRightBinding;
import ru.valvonex.client.appivi.databinding.UikitItemLandingRootBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.utils.ViewUtils;

@SuppressLint("ViewConstructor")
public final class LandingCardView extends BaseCardView<UikitItemLandingRootBinding> {

    public ImageView mBackgroundImage;
    public TextView mHeader;
    /**
     * Set through setLoadImageListener; the interface type is declared in LandingCardViewFirst and
     * shared with it.
     */
    public LandingCardViewFirst.LoadImageListener mLoadImageListener;
    public LinearLayout mCollection;

    private TextView mDescription;
    private TextView mSubHeader;
    private TextView mActionDescription;
    private CustomFontButton mActionButton;

    public ImageView mHeaderIcon;

    /**
     * width and height go to the two-size BaseCardView constructor. viewType 2 inflates the left
     * layout and 3 the right one. Any other value adds no inner layout and leaves every view field
     * null, so the setters below need viewType 2 or 3.
     */
    public LandingCardView(final Context context, int width, int height, int viewType) {
        super(context, width, height);

        // The card frame itself takes no focus, so focus goes to its children, such as the action
        // button.
        setFocusable(false);

        if (viewType == 2) {
            // The layout is inflated with a null parent and not attached, then added to the
            // container by hand at the end of the branch. The two branches differ only in layout
            // resource and binding class.
            final UikitItemLandingLeftBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.uikit_item_landing_left, null, false);
            mBackgroundImage = binding.backgroundImage;
            mHeaderIcon = binding.headerIcon;
            mHeader = binding.header;
            mSubHeader = binding.subHeader;
            mDescription = binding.description;
            mActionButton = binding.action;
            mActionDescription = binding.buttonDescription;
            mCollection = binding.collection;
            mBinding.container.addView(binding.getRoot());
        } else if (viewType == 3) {
            final UikitItemLandingRightBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.uikit_item_landing_right, null, false);
            mBackgroundImage = binding.backgroundImage;
            mHeaderIcon = binding.headerIcon;
            mHeader = binding.header;
            mSubHeader = binding.subHeader;
            mDescription = binding.description;
            mActionButton = binding.action;
            mActionDescription = binding.buttonDescription;
            mCollection = binding.collection;
            mBinding.container.addView(binding.getRoot());
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_landing_root;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. An empty subtitle therefore sets the
     * view gone instead of leaving a blank line.
     */
    public void setSubHeader(final CharSequence subtitle) {
        mSubHeader.setText(subtitle);
        ViewUtils.setViewVisible(mSubHeader, !TextUtils.isEmpty(subtitle));
    }

    public void setDescription(final CharSequence text) {
        mDescription.setText(text);
    }

    public void setButtonText(final CharSequence caption) {
        mActionButton.setText(caption);
    }

    /**
     * Despite the method name, true hides the button (GONE, so it takes no space) and false shows
     * it.
     */
    public void showButton(final boolean hide) {
        mActionButton.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Uses the same inverted flag as showButton: true sets the description GONE.
     */
    public void showButtonDescription(final boolean hide) {
        mActionDescription.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setButtonDescriptionText(final CharSequence text) {
        mActionDescription.setText(text);
    }

    public void setActionButtonClickListener(OnClickListener listener) {
        mActionButton.setOnClickListener(listener);
    }

    public void setLoadImageListener(final LandingCardViewFirst.LoadImageListener listener) {
        mLoadImageListener = listener;
    }
}
