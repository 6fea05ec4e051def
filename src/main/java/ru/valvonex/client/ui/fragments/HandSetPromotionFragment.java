/*
 * Builds the handset start screen: a header with four category buttons above a list or grid of
 * promotions, whichever the layout provides. The promotions are fetched once through the data
 * loader and saved in the instance state, so recreating the fragment reuses them. Tapping a
 * promotion opens its video info, and tapping a category button logs a page view and opens that
 * category.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Promotion;
import ru.valvonex.client.ui.BaseFragmentActivity;
import ru.valvonex.client.ui.HandSetCategoryActivity;
import ru.valvonex.client.ui.HandSetVideoInfoActivity;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.adapters.PromotionAdapter;
import ru.valvonex.client.ui.controls.HeaderGridView;
import ru.valvonex.client.ui.controls.PromotionItem;
import ru.valvonex.client.utils.IviConnectException;

public class HandSetPromotionFragment extends BaseFragment implements IViewable,
                                                                      AdapterView.OnItemClickListener,
                                                                      View.OnClickListener {

    /**
     * Bundle key under which the promotion list is saved across recreation.
     */
    private static final String PROMO_CONTENT = "PROMO_CONTENT";

    private List<Promotion> mContent;
    private PromotionAdapter mAdapter;
    private AdapterView<PromotionAdapter> mListView;
    private Button mFilmsBtn;
    private Button mSerialsBtn;
    private Button mProgramsBtn;
    private Button mAnimeBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout variants hold either a ListView or a HeaderGridView; the header is added to
        // whichever one is present.
        View view = inflater.inflate(R.layout.handset_promotion, container, false);

        View lvView = view.findViewById(R.id.handset_promotion_list_view);
        // Inflated with no parent because addHeaderView attaches it. The buttons below are looked
        // up in this header, not in the root view.
        View header = inflater.inflate(R.layout.handset_promotion_header, null);
        if (lvView != null) {
            mListView = (AdapterView<PromotionAdapter>)lvView;
            ((ListView)lvView).addHeaderView(header, null, false);
        } else {
            View gvView = view.findViewById(R.id.handset_promotion_grid_view);
            if (gvView != null) {
                mListView = (AdapterView<PromotionAdapter>)gvView;
                ((HeaderGridView)gvView).addHeaderView(header);
            } else {
                // A layout with neither view ends the hosting activity.
                getActivity().finish();
            }
        }

        mFilmsBtn = (Button)header.findViewById(R.id.handset_promotion_btn_film);
        mFilmsBtn.setOnClickListener(this);

        mSerialsBtn = (Button)header.findViewById(R.id.handset_promotion_btn_serials);
        mSerialsBtn.setOnClickListener(this);

        mProgramsBtn = (Button)header.findViewById(R.id.handset_promotion_btn_programs);
        mProgramsBtn.setOnClickListener(this);

        mAnimeBtn = (Button)header.findViewById(R.id.handset_promotion_btn_anime);
        mAnimeBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setOnItemClickListener(this);
        mAdapter = new PromotionAdapter(this, mUiContext);
        mListView.setAdapter(mAdapter);

        // Restores a saved list before deciding whether to load, and only a null list triggers a
        // request.
        if (savedInstanceState != null) {
            mContent = (List<Promotion>)savedInstanceState.getSerializable(PROMO_CONTENT);
        }
        if (mContent == null) {
            doLoadData();
        } else {
            mAdapter.setDataList(mContent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved as one Serializable value under PROMO_CONTENT and read back in
        // onActivityCreated.
        outState.putSerializable(PROMO_CONTENT, (Serializable)mContent);
    }

    private void doLoadData() {
        // The request goes to the UI context's task manager with arguments 0 and 6, and its result
        // comes back through mDataListener.
        mUiContext.taskManager.manage(mDataLoader.requestPromotion(0, 6, mDataListener));
    }

    @Override
    public IBindable newView() {
        PromotionItem view = new PromotionItem(getActivity());
        // The fragment's hashCode is the priority id for each promotion cell's image loading.
        view.setPriorityId(hashCode());
        return view;
    }

    /**
     * On success it replaces mContent and rebinds the adapter. On error it shows the message
     * through the hosting activity, which must be a BaseFragmentActivity.
     */
    private DataService.OnListDataRecieved<Promotion> mDataListener = new DataService.OnListDataRecieved<Promotion>() {

        @Override
        public void onRecieved(List<Promotion> data) {
            mContent = data;
            mAdapter.setDataList(mContent);
        }

        @Override
        public void onError(IviConnectException exception) {
            ((BaseFragmentActivity)getActivity()).showConnectionErrorMessage(exception.message);
        }

    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header
        Promotion promo = mContent.get(position - 1);
        // Opens video info for the promotion's content id and serial flag, passing 0 as the last
        // argument.
        HandSetVideoInfoActivity.runActivity(getActivity(), promo.contentId, promo.isSerial, 0);
    }

    @Override
    public void onClick(View view) {
        // -1 marks a view that matches no button, so nothing is opened; a null page means no page
        // view is tracked.
        int category = -1;
        String page = null;
        switch (view.getId()) {
        case R.id.handset_promotion_btn_film:
            // Each button maps to a fixed category id and a page path that is sent to the tracker.
            category = 14;
            page = "/movies";
            break;
        case R.id.handset_promotion_btn_serials:
            category = 15;
            page = "/series";
            break;
        case R.id.handset_promotion_btn_programs:
            category = 16;
            page = "/shows";
            break;
        case R.id.handset_promotion_btn_anime:
            category = 17;
            page = "/animation";
            break;
        }
        if (category > -1) {
            if (page != null) {
                ((BaseFragmentActivity)getActivity()).mTracker.trackPageView(page);
            }
            // Opens the category activity after tracking, using the id chosen in the switch.
            HandSetCategoryActivity.runActivity(getActivity(), category);
        }
    }

}
