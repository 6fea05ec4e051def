/*
 * Shows a list dialog for picking filter entries and reports the result through
 * FilterAppBarCallbacks. The genre entry point passes a category id, filter id 4 and multiple
 * choice. The category entry point passes -1, filter id 2 and single choice. bindLayout hands the
 * caller's SparseBooleanArray to a SelectorDialogAdapter, which edits it in place as rows are
 * tapped. OK passes that same array to onFilterSubmit, while Cancel calls onFilterCancel without
 * undoing those edits.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.utils.Assert;

/**
 * Custom dialog for category and genre selector on filter page
 */
public final class TopSelectorDialogController extends BaseDialogController implements View.OnClickListener {

    private final String[] mItems;
    private SelectorDialogAdapter mAdapter;
    private final int mCategoryId;
    /**
     * The same instance the caller passed in and the adapter edits; it is not copied here.
     */
    private final SparseBooleanArray mCheckedItems;
    private final FilterAppBarCallbacks mOnItemClickListener;
    private final int mFilterItemId;
    private final boolean mIsMultiplyChoice;

    public interface FilterAppBarCallbacks {
        void onFilterSubmit(SparseBooleanArray checkedItems, int filterItemId);

        void onFilterCancel();
    }

    private TopSelectorDialogController(String[] items, int categoryId, SparseBooleanArray positions, FilterAppBarCallbacks callbacks, int filterItemId, boolean isMultiplyChoice) {
        super(true, true, null);
        mItems = items;
        mCategoryId = categoryId;
        mOnItemClickListener = callbacks;
        mCheckedItems = positions;
        mFilterItemId = filterItemId;
        mIsMultiplyChoice = isMultiplyChoice;
    }

    public static void showGenresSelector(Activity activity, String[] genres, int categoryId, SparseBooleanArray records, FilterAppBarCallbacks callbacks) {
        // Nothing is shown unless the activity is a FragmentActivity that is not finishing; the
        // dialog still goes through the activity's framework fragment manager.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            final TopSelectorDialogController dialogController = new TopSelectorDialogController(genres, categoryId, records, callbacks, 4, true);
            dialogController.showDialogFragment(activity.getFragmentManager());
        }
    }

    public static void showCategoriesSelector(Activity activity, String[] categories, SparseBooleanArray records, FilterAppBarCallbacks callbacks) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            final TopSelectorDialogController dialogController = new TopSelectorDialogController(categories, -1, records, callbacks, 2, false);
            dialogController.showDialogFragment(activity.getFragmentManager());
        }
    }

    @Override
    protected void bindLayout(View view, Context context, LayoutInflater inflater) {
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.selector_list);
        final TextView title = (TextView) view.findViewById(R.id.selector_title);
        // The first color is used for checked rows and the second for unchecked ones, matching the
        // adapter's constructor order.
        mAdapter = new SelectorDialogAdapter(mItems, mCheckedItems,
                context.getResources().getColor(2131099776),
                context.getResources().getColor(2131099773),
                mIsMultiplyChoice);
        final View cancelBtn = view.findViewById(R.id.filter_selector_cancel);
        final View okBtn = view.findViewById(R.id.filter_selector_ok);

        //title
        if (mCategoryId == -1) {
            title.setText(context.getString(2131820799));
        } else {
            // Only category ids 14, 15 and 17 map to a content type string; any other id leaves 0
            // and fails the assertion before the title is formatted.
            int contentTypeResId = 0;
            switch (mCategoryId) {
                case 14:
                    contentTypeResId = 2131821298;
                    break;
                case 15:
                    contentTypeResId = 2131821299;
                    break;
                case 17:
                    contentTypeResId = 2131821297;
                    break;
            }
            Assert.assertFalse("contentTypeResId == 0", contentTypeResId == 0);
            title.setText(context.getString(2131821296, context.getString(contentTypeResId)));
        }

        RecyclerView.LayoutManager mLayoutManager = new WrapLinearLayoutManager(context);
        list.setLayoutManager(mLayoutManager);
        list.setAdapter(mAdapter);
        // The list's id matches neither case in onClick, so taps on the list itself do nothing
        // here; row taps are handled by the adapter's view holders.
        list.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_selector_cancel:
                // The adapter reference is dropped and dismiss is called before the callback runs.
                mAdapter = null;
                dismiss();
                mOnItemClickListener.onFilterCancel();
                break;

            case R.id.filter_selector_ok:
                mAdapter = null;
                dismiss();
                // The submitted array is the one the caller supplied, now holding every tap made
                // in the dialog.
                mOnItemClickListener.onFilterSubmit(mCheckedItems, mFilterItemId);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return super.handleMessage(msg);
    }

    @Override
    protected int getLayoutId() {
        return 2131558546;
    }
}
