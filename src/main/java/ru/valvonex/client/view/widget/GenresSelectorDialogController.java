/*
 * Shows a dialog listing genres or categories, lets the user check entries through
 * GenresSelectorDialogAdapter, and reports the result through FilterAppBarCallBack. The two static
 * entry points build the controller in multi- or single-choice mode and hand it to
 * showDialogFragment. bindLayout later creates the adapter over the caller's SparseBooleanArray,
 * so checks are written straight into that array. Cancel and accept both dismiss the dialog before
 * calling back, and accept passes that same array on.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.utils.ViewUtils;

public class GenresSelectorDialogController extends BaseDialogController implements View.OnClickListener {

    private GenresSelectorDialogAdapter mAdapter;
    private final String[] mGenres;
    private final SparseBooleanArray mCheckedItems;
    private final FilterAppBarCallBack mOnItemClickListener;

    /**
     * Holds -1 for the category selector; any other value picks the genre title.
     */
    private final int mCategoryId;
    private final boolean mIsMultiplyChoice;

    private GenresSelectorDialogController(String[] genres, int categoryId, SparseBooleanArray checkedItems, FilterAppBarCallBack clickListener, boolean isMultiplyChoice) {
        super(true, true, null, null);
        mGenres = genres;
        mCategoryId = categoryId;
        mOnItemClickListener = clickListener;
        mCheckedItems = checkedItems;
        mIsMultiplyChoice = isMultiplyChoice;
    }

    /**
     * Genre selection allows several checked entries; nothing is shown for an activity that is not
     * a FragmentActivity or is already finishing.
     */
    public static void showGenresSelector(Activity activity, String[] genres, int categoryId, SparseBooleanArray checkedItems, FilterAppBarCallBack clickListener) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            GenresSelectorDialogController genresSelectorDialogController = new GenresSelectorDialogController(genres, categoryId, checkedItems, clickListener, true);
            genresSelectorDialogController.showDialogFragment(activity.getFragmentManager());
        }
    }

    /**
     * Categories use single choice and the -1 category id, which later selects the category title.
     */
    public static void showCategoriesSelector(Activity activity, String[] categories, SparseBooleanArray checkedItems, FilterAppBarCallBack clickListener) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            GenresSelectorDialogController genresSelectorDialogController = new GenresSelectorDialogController(categories, -1, checkedItems, clickListener, false);
            genresSelectorDialogController.showDialogFragment(activity.getFragmentManager());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genres_selector_layout;
    }

    @Override
    protected void bindLayout(@NonNull View layoutView, Context context, LayoutInflater inflater) {
        final RecyclerView recyclerView = ViewUtils.findView(layoutView, R.id.genres_list_recycler_view);
        final TextView titleTextView = ViewUtils.findView(layoutView, R.id.genres_selector_title);
        // Checked rows are drawn in corporate_pink and the rest in corporate_deep_blue.
        mAdapter = new GenresSelectorDialogAdapter(mGenres, mCheckedItems, context.getResources().getColor(R.color.corporate_pink), context.getResources().getColor(R.color.corporate_deep_blue), mIsMultiplyChoice);
        final View cancelButtonView = ViewUtils.findView(layoutView, R.id.genres_selector_button_cancel);
        final View acceptButtonView = ViewUtils.findView(layoutView, R.id.genres_selector_button_accept);

        if(mCategoryId == -1){
            titleTextView.setText(context.getString(R.string.category_selector_title));
        } else {
            int contentTypeResId = 0;
            // Only ids 14, 15 and 17 are mapped to a content-type name, which fills the format
            // argument of the genre title.
            switch (mCategoryId) {
                case 14:
                    contentTypeResId = R.string.genres_selector_title_movies;
                    break;
                case 15:
                    contentTypeResId = R.string.genres_selector_title_series;
                    break;
                case 17:
                    contentTypeResId = R.string.genres_selector_title_cartoons;
                    break;
            }
            titleTextView.setText(context.getString(R.string.genres_selector_title, context.getString(contentTypeResId)));
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Clicks on the list view itself reach onClick but match no case, so they are ignored; row
        // clicks are handled by the adapter's holders.
        recyclerView.setOnClickListener(this);
        cancelButtonView.setOnClickListener(this);
        acceptButtonView.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return super.handleMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // Both buttons drop the adapter and dismiss the dialog before notifying the callback;
        // accept passes on the array the adapter has been editing.
        switch (v.getId()){
            case R.id.genres_selector_button_cancel:
                mAdapter = null;
                dismiss();
                mOnItemClickListener.onCancelFilter();
                break;
            case R.id.genres_selector_button_accept:
                mAdapter = null;
                dismiss();
                mOnItemClickListener.onApplyFilter(mCheckedItems);
                break;
        }
    }

    /**
     * Receives the outcome of the dialog: cancel with no data, or apply with the checked positions
     * as keys.
     */
    public interface FilterAppBarCallBack {
        void onCancelFilter();

        void onApplyFilter(SparseBooleanArray checkedItems);
    }
}
