/*
 * Lists FAQ questions and shows answers from two parallel string-id arrays. When the layout
 * contains an answers pane, an answer fragment is put beside the list and updated in place on each
 * click. Without the pane, a click opens screen type 33 with the chosen position. The selected
 * position is kept for the list rows, and the adapter is notified after each change. An appearance
 * message (1155) reopens the screen with the same arguments.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemFaq;
import ru.valvonex.framework.view.IListItem;

public class FragmentFaq extends MainFragment implements AdapterView.OnItemClickListener, Handler.Callback {
    /**
     * Matched by index with ANSWERS. getItems makes one row per question index, so both arrays
     * must stay the same length and order.
     */
    public static final int[] QUESTIONS = {R.string.ask_advertising, R.string.ask_no_movie, R.string.ask_registration,
                                           R.string.ask_video_not_available, R.string.ask_loading_video, R.string.ask_paid_video,
                                           R.string.ask_buy_rent_difference, R.string.ask_watch_buying, R.string.ask_cancel_subscription
    };
    public static final int[] ANSWERS = {R.string.ask_advertising_answer, R.string.ask_no_movie_answer,
                                         R.string.ask_registration_answer, R.string.ask_video_not_available_answer,
                                         R.string.ask_loading_video_answer, R.string.ask_paid_video_answer,
                                         R.string.ask_buy_rent_difference_answer, R.string.ask_watch_buying_answer,
                                         R.string.ask_cancel_subscription_answer
    };

    private ListItemAdapter mAdapter = null;
    private ListView mListView;
    /**
     * Returned by getSelectedPosition; the adapter is notified after each change so the rows
     * redraw.
     */
    private int mCurrentSelectedPosition;
    private final static String FRAGMENT_ANSWER_TAG = "fragment_answer";
    public static final String KEY_SELECTED_POSITION = "selected_position";

    @Override
    public int getType() {
        return 32;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
        Presenter.getInst().subscribe(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(R.string.answers);
        View view = inflater.inflate(R.layout.fragment_faq, null);

        mListView = (ListView) view.findViewById(R.id.list_view);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setDivider(getDrawable(R.drawable.gray_white_divider));

        setRemoteControlNavigation();
        final ViewGroup answersLayout = (ViewGroup) view.findViewById(R.id.answers_layout);

        // Если в разметке есть панель ответа, ответ показываем в ней рядом со списком вопросов,
        // иначе по нажатию на вопрос открывается отдельный фрагмент.
        if (answersLayout != null) {
            // Defaults to the first question when no arguments were passed.
            int selectedPosition = 0;
            Bundle bundle = getArgs();
            if (bundle != null) {
                selectedPosition = bundle.getInt(KEY_SELECTED_POSITION);
            }

            final FragmentFaqAnswer fragment = new FragmentFaqAnswer();
            Bundle args = new Bundle();
            args.putInt(KEY_SELECTED_POSITION, selectedPosition);
            fragment.setArgs(args);
            mCurrentSelectedPosition = selectedPosition;
            mAdapter.notifyDataSetChanged();
            mListView.setSelection(selectedPosition);
            getActivity().getFragmentHelper().replaceFragment(fragment, FRAGMENT_ANSWER_TAG, answersLayout);
        }
        return view;
    }

    @Override
    protected void onDestroyView() {
        // Removes the answer fragment while its pane still exists, and only if a fragment with the
        // answer tag is present.
        removeChildFragment();
        super.onDestroyView();
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    private void removeChildFragment() {
        ViewGroup answersLayout = (ViewGroup) getView().findViewById(R.id.answers_layout);
        if (answersLayout != null && getActivity().getFragmentHelper().findByTag(FRAGMENT_ANSWER_TAG) != null) {
            getActivity().getFragmentHelper().removeFragment(FRAGMENT_ANSWER_TAG, answersLayout);
        }
    }

    @Override
    protected void setUpActionButtons() {
    }

    private void setRemoteControlNavigation() {
        // Remote control focus: up from the title stays on the title, down goes to the list, and
        // up from the list returns to the title.
        View tv = getActionBarView().findViewById(R.id.main_title_text);
        tv.setNextFocusUpId(R.id.main_title_text);
        tv.setNextFocusDownId(R.id.list_view);
        mListView.setNextFocusUpId(R.id.main_title_text);
        mListView.requestFocus();
    }

    public int getSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        MainActivity activity = getActivity();
        FragmentFaqAnswer fragmentAnswer = (FragmentFaqAnswer) activity.getFragmentHelper().findByTag(FRAGMENT_ANSWER_TAG);
        // A tagged answer fragment means the two-pane layout, so the answer is swapped in place
        // rather than opening a new screen.
        if (fragmentAnswer != null) {
            mCurrentSelectedPosition = position;
            mAdapter.notifyDataSetChanged();
            fragmentAnswer.updateAnswer(position);
        } else {
            Bundle args = new Bundle();
            args.putInt(KEY_SELECTED_POSITION, position);
            activity.showFragTwo(args, 33);
        }
    }

    private List<IListItem> getItems() {
        List<IListItem> result = new ArrayList<>();
        for (int i = 0; i < QUESTIONS.length; ++i) {
            result.add(new ListItemFaq(this, i));
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1155:
                // Reopens this screen type with its current arguments. The method returns false
                // even after handling this case.
                replaceFragmentTwo(getArgs(), 32);
                break;
            default:
                break;
        }
        return false;
    }

}
