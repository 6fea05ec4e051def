/*
 * RecyclerView adapter that shows quality options as radio buttons and keeps at most one option
 * checked. It does this by writing the checked flag into the shared model list. Locked options are
 * disabled and show a motivation button instead. Only a newly checked option is reported to the
 * checked-item listener; the options it unchecks are not reported.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.settings;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCheckableView;
import ru.valvonex.uikit.UiKitRadioButton;
import ru.valvonex.utils.ViewUtils;

public final class SettingsQualityAdapter extends RecyclerView.Adapter<SettingsQualityAdapter.ViewHolder> {
    /**
     * The caller's list, kept by reference. The checked flags are written into these models.
     */
    final List<SettingsQualityModel> mQualityList;
    CheckedItemChangedListener mCheckedItemChangedListener;
    View.OnClickListener mMotivationButtonClickListener;

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        final SettingsQualityModel model = mQualityList.get(position);
        holder.radioButton.setTitle(model.mTitle);
        holder.radioButton.setSubtitle(model.mSubtitle);
        // A locked model gives a disabled, unfocusable radio button, so D-pad focus skips it.
        holder.radioButton.setEnabled(!model.mIsLocked);
        holder.radioButton.setFocusable(!model.mIsLocked);
        // The motivation button is visible exactly when the option is locked, because it depends
        // on the enabled state set two lines above.
        ViewUtils.setViewVisible(holder.motivationButton, !holder.radioButton.isEnabled());
        holder.radioButton.setChecked(model.mIsChecked, false);
        holder.radioButton.setOnCheckChangeListener(new UiKitCheckableView.OnCheckedChangeListener() {
            @Override
            public final void onCheckChanged(final UiKitCheckableView checkedView, final boolean isChecked) {
                // Any other checked model is cleared and its row is rebound. For example, with
                // three rows and row 0 checked, checking row 2 sets row 2 true, sets row 0 false,
                // calls notifyItemChanged(0), and then reports row 2's model. Unchecking does
                // nothing beyond updating this model.
                model.mIsChecked = isChecked;
                if (isChecked) {
                    for (int i = 0; i < mQualityList.size(); i++) {
                        final SettingsQualityModel item = mQualityList.get(i);
                        if (item != model) {
                            if (item.mIsChecked) {
                                item.mIsChecked = false;
                                //должно вызвать setChecked в onBindViewHolder
                                notifyItemChanged(i);
                            }
                        }
                    }
                    if (mCheckedItemChangedListener != null) {
                        mCheckedItemChangedListener.onCheckedItemChanged(model);
                    }
                }
            }
        });
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uikit_item_settings_quality, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is read once, when the holder is created. It may be null if it was not set
        // before the list began creating holders.
        viewHolder.motivationButton.setOnClickListener(mMotivationButtonClickListener);
        return viewHolder;
    }

    public interface CheckedItemChangedListener {
        void onCheckedItemChanged(SettingsQualityModel newData);
    }

    public SettingsQualityAdapter(final List<SettingsQualityModel> qualityList) {
        mQualityList = qualityList;
    }

    @Override
    public final int getItemCount() {
        return mQualityList.size();
    }

    /**
     * Holds the radio button and motivation button found by id in the inflated quality item
     * layout.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public UiKitRadioButton radioButton;
        public UiKitButton motivationButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            radioButton = (UiKitRadioButton) itemView.findViewById(R.id.radioButton);
            motivationButton = (UiKitButton) itemView.findViewById(R.id.motivationButton);
        }
    }
}
