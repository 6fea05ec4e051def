/*
 * A RecyclerView adapter that draws a list of FiltersListModel items, choosing for each item a
 * checkbox, a radio button or a plank button from the model's viewType. Checkbox and radio toggles
 * are reported through FiltersChangeItemListener together with the bound model. Plank clicks are
 * reported through FiltersButtonListener with the model's type. At bind time each widget's tag
 * stores its position, so the listeners look up the model in mFiltersList when the event fires.
 * The list and both listeners are package fields that the fragment sets directly.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.filters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitRadioButton;
import ru.valvonex.utils.ViewUtils;

public final class FiltersGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Shared by reference and replaced directly by the fragment; item count, view type, id and
     * every bind read from it, so it must not be null.
     */
    List<FiltersListModel> mFiltersList;
    /**
     * Optional; toggles are dropped while it is null.
     */
    FiltersChangeItemListener mFiltersChangeItemListener;
    /**
     * Optional; clicks are ignored while it is null.
     */
    FiltersButtonListener mFiltersButtonListener;

    FiltersGridAdapter(final Context context, final List<FiltersListModel> data) {
        this.mInflater = LayoutInflater.from(context);
        mFiltersList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // If viewType matches none of the three constants, the holder stays null and RecyclerView
        // cannot use it, so every model's viewType must be one of them.
        RecyclerView.ViewHolder holder = null;
        final View view;

        switch (viewType) {
            case FiltersListModel.VIEWTYPE_CHECKBOX:
                // The parent is passed so the layout params resolve, but the view is not attached,
                // because RecyclerView attaches it itself.
                view = mInflater.inflate(R.layout.uikit_item_filters_checkbox, parent, false);
                holder = new CheckBoxViewHolder(view);
                break;
            case FiltersListModel.VIEWTYPE_RADIOBUTTON:
                view = mInflater.inflate(R.layout.uikit_item_filters_radiobutton, parent, false);
                holder = new RadioButtonViewHolder(view);
                break;
            case FiltersListModel.VIEWTYPE_FILTER_BUTTON:
                view = mInflater.inflate(R.layout.uikit_item_filters_button, parent, false);
                holder = new ButtonViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        switch (holder.getItemViewType()) {
            case FiltersListModel.VIEWTYPE_CHECKBOX:

                final CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
                // The tag records the position this recycled holder now shows, so the listener
                // below finds the current model instead of an earlier one.
                checkBoxViewHolder.mUiKitCheckBox.setTag(position);

                final String itemTitle = mFiltersList.get(position).title;
                checkBoxViewHolder.mUiKitCheckBox.setTitle(itemTitle);

                // The old listener is detached before setChecked, so setting the model's stored
                // state while binding cannot reach a listener tied to an earlier bind.
                checkBoxViewHolder.mUiKitCheckBox.setOnCheckChangeListener(null);
                final boolean isChecked = mFiltersList.get(position).checked;
                checkBoxViewHolder.mUiKitCheckBox.setChecked(isChecked);

                // isCurrentItemChecked is the widget's new state; the model itself is not updated
                // here, only passed to the listener.
                checkBoxViewHolder.mUiKitCheckBox.setOnCheckChangeListener((checkedView, isCurrentItemChecked) -> {
                    final FiltersListModel filtersListModel = mFiltersList.get((Integer) checkBoxViewHolder.mUiKitCheckBox.getTag());
                    if (null != mFiltersChangeItemListener) {
                        mFiltersChangeItemListener.onChangeItem(isCurrentItemChecked, filtersListModel);
                    }
                });
                break;
            case FiltersListModel.VIEWTYPE_RADIOBUTTON:
                final RadioButtonViewHolder radioButtonViewHolder = (RadioButtonViewHolder) holder;
                radioButtonViewHolder.mUiKitRadioButton.setTag(position);
                final String itemTitleRadioButton = mFiltersList.get(position).title;
                radioButtonViewHolder.mUiKitRadioButton.setTitle(itemTitleRadioButton);
                radioButtonViewHolder.mUiKitRadioButton.setOnCheckChangeListener(null);
                final boolean isCheckedRadioButton = mFiltersList.get(position).checked;
                radioButtonViewHolder.mUiKitRadioButton.setChecked(isCheckedRadioButton, isCheckedRadioButton);

                radioButtonViewHolder.mUiKitRadioButton.setOnCheckChangeListener((checkedView, isCurrentItemChecked) -> {
                    final FiltersListModel radioButtonListModel = mFiltersList.get((Integer) radioButtonViewHolder.mUiKitRadioButton.getTag());
                    if (null != mFiltersChangeItemListener) {
                        mFiltersChangeItemListener.onChangeItem(isCurrentItemChecked, radioButtonListModel);
                    }
                });
                break;
            case FiltersListModel.VIEWTYPE_FILTER_BUTTON:
                final ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                final String itemTitleButton = mFiltersList.get(position).title;
                buttonViewHolder.mUiKitPlank.setTitle(itemTitleButton);
                // The click handler reads this tag to find which model's type to report.
                buttonViewHolder.mUiKitPlank.setTag(position);
                final String itemAdditionalInfo = mFiltersList.get(position).additionalInfo;
                buttonViewHolder.mUiKitPlank.setAside(itemAdditionalInfo);
                buttonViewHolder.mUiKitPlank.setOnClickListener(v -> {
                    if (null != mFiltersButtonListener) {
                        // The listener gets the model's type field, not the position; for example,
                        // a plank at position 4 whose model has type 7 reports 7.
                        final int buttonType = mFiltersList.get((Integer) buttonViewHolder.mUiKitPlank.getTag()).type;
                        mFiltersButtonListener.onButtonClick(buttonType);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // The model's viewType feeds straight into the switch in onCreateViewHolder.
        return mFiltersList.get(position).viewType;
    }

    @Override
    public long getItemId(final int position) {
        // FiltersListModel does not override hashCode, so the id follows object identity: the same
        // instance keeps its id, while a new list of equal-looking models gets new ids.
        return mFiltersList.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mFiltersList.size();
    }

    public static final class CheckBoxViewHolder extends RecyclerView.ViewHolder {

        final UiKitCheckBox mUiKitCheckBox;

        private CheckBoxViewHolder(final View view) {
            super(view);
            // Looks up the checkbox widget by id inside the inflated item layout.
            mUiKitCheckBox = (UiKitCheckBox) ViewUtils.findView(view, R.id.checkBox);
        }
    }

    public static final class RadioButtonViewHolder extends RecyclerView.ViewHolder {

        final UiKitRadioButton mUiKitRadioButton;

        private RadioButtonViewHolder(final View view) {
            super(view);
            mUiKitRadioButton = (UiKitRadioButton) ViewUtils.findView(view, R.id.radioButton);
        }
    }

    public static final class ButtonViewHolder extends RecyclerView.ViewHolder {

        final UiKitPlank mUiKitPlank;

        private ButtonViewHolder(final View view) {
            super(view);
            // The item layout's root view is itself the plank, so that root must be a UiKitPlank
            // or this cast fails.
            mUiKitPlank = (UiKitPlank) view;
        }
    }

    public interface FiltersChangeItemListener {

        /**
         * model is the adapter's own list element, not a copy.
         */
        void onChangeItem(boolean isChecked, FiltersListModel model);
    }

    public interface FiltersButtonListener {

        /**
         * type is the clicked model's type field.
         */
        void onButtonClick(int type);
    }

}
