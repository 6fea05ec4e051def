/*
 * Binds a list of FeatureLandingModel entries into RecyclerView rows, all built from one row
 * layout. getItemCount reads the size of the public mFeaturesData list. onCreateViewHolder
 * inflates a row, and its ViewHolder looks up the seven child views once. onBindViewHolder then
 * copies one model's icon, title, optional texts and side icons into those cached views.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.landing.table;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.FeatureLandingModel;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Shows landing features as table rows
 */
public final class LandingTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount and onBindViewHolder read this list directly, so callers fill or replace it
     * themselves. They must then notify the adapter, because RecyclerView only rereads items after
     * a notify call. An empty list yields no rows.
     */
    @NonNull
    public List<FeatureLandingModel> mFeaturesData = new ArrayList<>();
    /**
     * Turns drawable resource ids into drawables while binding.
     */
    private final Context mContext;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mInflater;

    public LandingTableAdapter(@NonNull Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. Passing false lets the parent
        // supply layout params while RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_table_landing_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        final FeatureLandingModel featureLandingModel = mFeaturesData.get(position);

        // set icon
        viewHolder.mIcon.setImageDrawable(ResourceUtils.getDrawable(mContext, featureLandingModel.mIcon));

        // set title
        viewHolder.mTitle.setText(featureLandingModel.mTitle);

        // set subtitle
        if (!TextUtils.isEmpty(featureLandingModel.mSubtitle)) {
            // Rows are recycled, so each optional view is set or hidden on every bind. Without the
            // else branches a row could keep the text and visibility of the entry it showed
            // before.
            viewHolder.mSubtitle.setText(featureLandingModel.mSubtitle);
            ViewUtils.setViewVisible(viewHolder.mSubtitle, true);
        } else {
            // An empty or null subtitle hides the view rather than leaving blank space with old
            // text.
            ViewUtils.setViewVisible(viewHolder.mSubtitle, false);
        }

        // left title
        if (!TextUtils.isEmpty(featureLandingModel.mLeftTitle)) {
            viewHolder.mAdvantagesTitle.setText(featureLandingModel.mLeftTitle);
            ViewUtils.setViewVisible(viewHolder.mAdvantagesTitle, true);
        } else {
            ViewUtils.setViewVisible(viewHolder.mAdvantagesTitle, false);
        }

        // right title
        if (!TextUtils.isEmpty(featureLandingModel.mRightTitle)) {
            viewHolder.mLimitationsTitle.setText(featureLandingModel.mRightTitle);
            ViewUtils.setViewVisible(viewHolder.mLimitationsTitle, true);
        } else {
            ViewUtils.setViewVisible(viewHolder.mLimitationsTitle, false);
        }

        // left icon
        if (featureLandingModel.mLeftIcon != 0) {
            // A zero icon id stands for no icon, since zero is never a valid resource id, and the
            // view is hidden in that case.
            viewHolder.mAdvantagesIcon.setImageDrawable(ResourceUtils.getDrawable(mContext, featureLandingModel.mLeftIcon));
            ViewUtils.setViewVisible(viewHolder.mAdvantagesIcon, true);
        } else {
            ViewUtils.setViewVisible(viewHolder.mAdvantagesIcon, false);
        }
        // right icon
        if (featureLandingModel.mRightIcon != 0) {
            // Same rule as the left icon: a non-zero id loads and shows the drawable, and zero
            // hides the view.
            viewHolder.mLimitationsIcon.setImageDrawable(ResourceUtils.getDrawable(mContext, featureLandingModel.mRightIcon));
            ViewUtils.setViewVisible(viewHolder.mLimitationsIcon, true);
        } else {
            ViewUtils.setViewVisible(viewHolder.mLimitationsIcon, false);
        }
    }

    @Override
    public int getItemCount() {
        return mFeaturesData.size();
    }

    /**
     * Holds references to internal item views
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIcon;
        private final TextView mTitle;
        private final TextView mSubtitle;
        private final TextView mAdvantagesTitle;
        private final TextView mLimitationsTitle;
        private final ImageView mAdvantagesIcon;
        private final ImageView mLimitationsIcon;

        private ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here, so binding does not search the row's hierarchy
            // each time.
            mIcon = ViewUtils.findView(itemView, R.id.icon);
            mTitle = ViewUtils.findView(itemView, R.id.title);
            mSubtitle = ViewUtils.findView(itemView, R.id.subtitle);
            mAdvantagesTitle = ViewUtils.findView(itemView, R.id.advantagesTitle);
            mLimitationsTitle = ViewUtils.findView(itemView, R.id.limitationsTitle);
            mAdvantagesIcon = ViewUtils.findView(itemView, R.id.advantagesIcon);
            mLimitationsIcon = ViewUtils.findView(itemView, R.id.limitationsIcon);
        }
    }
}
