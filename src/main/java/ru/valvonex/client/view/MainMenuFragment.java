/*
 * Hosts the side menu: it inflates a list and a purchase button, attaches a MainMenuAdapter in
 * onActivityCreated, and turns row clicks into menu actions and selection changes. Between
 * onCreate and onDestroy it is subscribed to the Presenter. Presenter messages arrive in
 * handleMessage and either rebuild the adapter's items or show or hide the button based on the
 * user's subscription options. Selection requests are filtered, so only selectable MainMenuItem
 * rows, or a clear, reach the adapter.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.MainMenuItem;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.view.BaseMainMenuFragment;
import ru.valvonex.framework.view.GrandActivity;
import ru.valvonex.framework.view.IListItem;

public class MainMenuFragment extends BaseMainMenuFragment implements Handler.Callback {
    public static final String TAG = MainMenuFragment.class.getSimpleName();
    private ListView mListView;

    private View mIviPlusButton;

    @Override
    public void setSelection(IListItem item) {
        // A null item is passed through unchanged; any other item must be a selectable
        // MainMenuItem, or the call is ignored.
        if (item == null || item instanceof MainMenuItem && ((MainMenuItem) item).isSelectable()) {
            mAdapter.setSelection(item);
        }
    }

    @Override
    public void setSelectedPosition(final int position) {
        // A negative position clears the selection with -1.
        if (position >= 0) {
            final IListItem item = mAdapter.getItem(position);
            if (item instanceof MainMenuItem && ((MainMenuItem) item).isSelectable()) {
                mAdapter.setSelectedPosition(position);
            }
        } else {
            mAdapter.setSelectedPosition(-1);
        }
    }

    @Override
    protected View createLayout(LayoutInflater inflater, ViewGroup container) {
        final View fragmentView = inflater.inflate(R.layout.main_menu_layout, container, false);
        mListView = (ListView) fragmentView.findViewById(R.id.main_menu_list_view);
        // The fragment itself handles the list's item clicks and scrolls.
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
        mListView.setItemsCanFocus(true);

        mIviPlusButton = fragmentView.findViewById(R.id.ivi_plus_button);
        // Does nothing unless the activity is a MainActivity with a current second fragment, which
        // is then asked to buy with the MENU source.
        mIviPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrandActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    MainFragment fragment = ((MainActivity) activity).getCurrentFragmentTwo();

                    if (fragment != null) {
                        fragment.buySubscription(GrootConstants.Source.MENU);
                    }
                }
            }
        });

        return fragmentView;
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unsubscribe in onDestroy, which runs before super.onDestroy, so messages
        // stop before teardown.
        Presenter.getInst().subscribe(this);
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        final IListItem item = mAdapter.getItem(position);
        if (item instanceof MainMenuItem) {
            final MainMenuItem menuItem = (MainMenuItem) item;
            // Tapping the row that is already selected toggles the main view instead of running
            // its action again.
            if (menuItem != mAdapter.getSelection()) {
                menuItem.onClick();
                // The music and kids rows run their action but keep the previous selection. The
                // casts rely on mAdapter being the MainMenuAdapter created in onActivityCreated.
                if (menuItem != ((MainMenuAdapter)mAdapter).MusicItem && menuItem != ((MainMenuAdapter)mAdapter).KidsItem)
                setSelection(menuItem);
            } else {
                ((MainActivity) getActivity()).toggleMain();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created here, after createLayout has set mListView, which getListView
        // returns.
        mAdapter = new MainMenuAdapter(this);
        final ListView listView = getListView();
        listView.setDividerHeight(0);
        listView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
        listView.setSelector(R.drawable.menu_list_selector);
        listView.setBackgroundResource(R.drawable.menu_bg);
        listView.setCacheColorHint(0);
        listView.setVerticalScrollBarEnabled(false);
        setListAdapter(mAdapter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, so none is reported as handled.
        switch (msg.what) {
            case 1010:
            case 1084:
            case 6206:
            case 6210:
                mAdapter.updateItems();
                break;

            case 1128:
                // A null msg.obj falls back to the current options from UserController.
                final User user = (User) msg.obj;
                final ProductOptions productOptions = (user != null
                        ? user.getSubscriptionOptions()
                        : UserController.getInstance().getSubscriptionOptions());
                updateIviPlusButton(productOptions);
                break;
        }
        return false;
    }

    /**
     * Функция переключает состояние кнопки покупки подписки в соответствии с текущим состоянием подписки пользователя
     * @param productOption продукт, отвечающий за пользовательские подписки
     */
    private void updateIviPlusButton(ProductOptions productOption) {
        // Null options leave the button as it is; GONE also removes the button's space from the
        // layout.
        if (productOption != null) {
            if (productOption.isPurchased()) {
                mIviPlusButton.setVisibility(View.GONE);
            } else {
                mIviPlusButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
