/*
 * Drives the tablet "my movies" screen: a left list of panel items where selecting a row swaps a
 * child fragment into the activity's container. It subscribes to the Presenter and reacts to
 * numbered model messages, rebuilding the list when the balance or subscription state changes and
 * showing subscription dialogs from the model's answers. Each tab's child arguments are saved
 * inside this fragment's own arguments, so reopening a tab restores them.
 */
package ru.valvonex.client.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.OnPurchased;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.model.value.ActivationInfo;
import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.client.model.value.SubscripeStatus;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.mymovie.LeftPanelItem;
import ru.valvonex.client.view.widget.mymovie.LeftPanelSeparator;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.client.view.widget.mymovie.PanelItem;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.FragmentsHelper;
import ru.valvonex.framework.view.IListItem;

public class FragmentMyMoviesTablet extends MainFragment implements Handler.Callback, 
AdapterView.OnItemClickListener, OnPurchased {
    public static final String KEY_CURRENT_TAB = "key_current_item";
    
    /**
     * -1 matches no panel item type, so the first selection always builds a fragment.
     */
    private int mCurrentTab = -1;
    private int mCurrentItem = 0;
    private BaseFragment mCurrentFragment;
    
    private ListItemAdapter adapter = null;
    /**
     * A single list reused by every getItems call: it is cleared and refilled, and the same
     * instance is handed to the adapter.
     */
    private List<PanelItem> items = new ArrayList<PanelItem>();

    /**
     * Chooses the label and state of the subscription row; it is set true by
     * updateSubscirptionInfo once an active subscription's end date parses.
     */
    private boolean isSubscriptionEnable = false;
    private ActiveSubscription[] activeSubscriptions;

    @Override
    public int getName() {
        return 35;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops model messages from reaching a fragment that is being torn
        // down.
        Presenter.getInst().unsubscribe(this);
        if (mCurrentFragment != null) {
            FragmentsHelper.deactivateFragment(mCurrentFragment);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing before sending 1127 lets this fragment receive the reply through
        // handleMessage.
        Presenter.getInst().subscribe(this);
        Presenter.getInst().sendModelMessage(1127);
        adapter = new ListItemAdapter(getItems(), getLayoutInflater());
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_my_movies_tablet_base, null);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setDividerHeight(0);
        listView.setSelector(R.drawable.menu_list_my_movie_selector);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        // Reapplies the tab from the KEY_CURRENT_TAB argument on every start, defaulting to type
        // 0; the arguments bundle must be set because it is read without a null check.
        setSelectedItem(view);
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {
        setSelected(position);
    }
    
    private void setSelectedItem(final View view) {
        final int type;
        type = getArguments().getInt(KEY_CURRENT_TAB, 0);
        setSelectedTab(type);
    }
    
    private void setSelected(final int position) {
        mCurrentItem = position;
        // setFragment has no case for a separator's type 7, so clicking a separator leaves the
        // shown fragment unchanged.
        final IListItem iListItem = adapter.getItem(position);
        PanelItem.itemSelected = iListItem;
        adapter.notifyDataSetChanged();
        setFragment(iListItem.getType());
    }
    
    private void setSelectedTab(final int tab) {
        // Every item is checked; types are unique except for the two separators, so a real tab is
        // selected once.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == tab) {
                setSelected(i);
            }
        }
    }
    
    private void setFragment(final int fragmentType) {
        // Re-selecting the shown tab does nothing. Type 3 creates no fragment and never becomes
        // mCurrentTab, so each tap on it runs manageSubscription again.
        if (mCurrentTab != fragmentType) {
            BaseFragment fragment = null;
            switch (fragmentType) {
            case 1:
                fragment = new FragmentPaidMovies();
                break;
            case 0:
                GAHelper.trackMenuEvent(GAHelper.MenuEvent.left_queue_tap);
                fragment = new FragmentQuery();
                break;
            case 2:
                fragment = new FragmentWatchHistory();
                break;
            case 3:
                manageSubscription();
                break;
            case 4:
                fragment = new FragmentActivation();
                break;
            case 5:
                fragment = new FragmentProfileTablet();
                break;
            case 6:
                fragment = new FragmentSocialTablet();
                break;
            default:
                break;
            }
            if (fragment != null) {
                updateTab(fragmentType, fragment);
            }
        }
    }
    
    private void updateTab(final int fragmentType, final BaseFragment fragment) {
        if (fragmentType >= 0) {
            // Each tab's arguments are kept under its type number as a string, for example key "2"
            // for watch history, and a fresh Bundle is used on the first visit.
            Bundle b = getArguments().getBundle(String.valueOf(fragmentType));
            if (b == null) {
                b = new Bundle();
            }
            b.putString("source_fragment",
                    getArguments().getString("source_fragment"));
            fragment.setArguments(b);
            final FragmentsHelper fragmentsHelper = getActivity().getFragmentHelper();
    
            final ViewGroup container = (ViewGroup) getActivity()
                    .findViewById(R.id.container);
            if (mCurrentFragment != null) {
                FragmentsHelper.deactivateFragment(mCurrentFragment);
                    // Saved under mCurrentTab before it is overwritten below, so the old tab's
                    // arguments land under that tab's own key.
                    getArguments().putBundle(String.valueOf(mCurrentTab),
                            mCurrentFragment.getArguments());
            }
            // Clearing the container before the new view is added leaves the new fragment's view
            // as its only child.
            container.removeAllViews();
            fragmentsHelper.activateFragment(fragment, getActivity()
                    .getLayoutInflater(), container);
            container.addView(fragment.getView());
            fragment.onStart();
            // The current fragment and tab change only after the swap, so setFragment's check sees
            // the new tab next time.
            mCurrentFragment = fragment;
            mCurrentTab = fragmentType;
        }
    }
    
    private void manageSubscription() {
        // With no subscriptions or a null first entry the purchase flow starts; otherwise the
        // first active subscription is sent with message 1170 behind a spinner.
        if (activeSubscriptions == null || activeSubscriptions.length == 0
                || activeSubscriptions[0] == null){
            buySubscription();
        } else {
            showSpinner();
            final ActiveSubscription activeSubscription = activeSubscriptions[0];
            Presenter.getInst().sendModelMessage(1170,
                    activeSubscription);
        }
    }

    private void buySubscription() {
        GAHelper.trackProfile(GAHelper.Profile.profile_buy_svod_tap);
        // This fragment is the OnPurchased callback, so a completed purchase reaches onPurchased.
        getBillingHelper().purchaseSubscription(this);
    }

    private void updateList() {
        // Needs PanelItem.itemSelected to be set, which setSelected does. The rebuild replaces
        // every item object, so the highlight moves to the new item of the same type; for example,
        // with tab 4 selected, a balance change rebuilds row 4 with the new text and re-selects
        // it.
        final int type = PanelItem.itemSelected.getType();
        adapter.setData(getItems(isSubscriptionEnable));
        for (int i = 0; i < adapter.getCount(); i++) {
            final IListItem listItem = adapter.getItem(i);
            if (type == listItem.getType()) {
                PanelItem.itemSelected = listItem;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private List<? extends IListItem> getItems() {
        return getItems(isSubscriptionEnable);
    }

    private List<? extends IListItem> getItems(final boolean subscribeEnable) {
        // Builds nine rows in a fixed order: types 0, 1, 2, separator 7, subscription 3,
        // activation 4 with the balance text, separator 7, then 5 and 6. With subscriptions
        // enabled, row 3 gets the management label and true as its extra argument.
        items.clear();
        items.add(new LeftPanelItem(0, R.string.queue, this));
        items.add(new LeftPanelItem(1,
                R.string.paid_movies, this));
        items.add(new LeftPanelItem(2,
                R.string.profile_history_watch, this));
        items.add(new LeftPanelSeparator(7));
        final int textRes;
        if (subscribeEnable) {
            textRes = R.string.subscirption_management;
        } else {
            textRes = R.string.button_issue_subscr;
        }
        items.add(new LeftPanelItem(3, textRes, this,
                subscribeEnable));
        items.add(new LeftPanelItem(4,
                R.string.activation_button_text, this, getUserBalance()));
        items.add(new LeftPanelSeparator(7));
        items.add(new LeftPanelItem(5,
                R.string.movie_personal_data, this));
        items.add(new LeftPanelItem(6, R.string.movie_social,
                this));
        return items;
    }
    
    @Override
    public boolean handleMessage(final Message msg) {
        // Returning false, per the Handler.Callback contract, lets the Handler's own handleMessage
        // process the message.
        boolean handled = true;
        switch (msg.what) {
        case 1054:
            final User user = UserController.getInstance().getCurrentUser();
            if (user != null) {
                GAHelper.trackUserScopeAuth(GAHelper.Auth.True);
                // The age in years between the birthday and now goes to the analytics scope, while
                // sex is reported as unknown in both places this runs.
                int age = Utils.getDifferenceYears(user.birthday,
                        System.currentTimeMillis());
                GAHelper.trackUserScopeAge(GAHelper.getAge(age));
                GAHelper.trackUserScopeSex(GAHelper.Sex.Unknown);
            }
            break;
        case 1155:
            final Appearance appearance = (Appearance) msg.obj;
            setAppearance(appearance);
            updateAppearance();
            break;
        case 1125:
            final ActivationInfo activationInfo = (ActivationInfo) msg.obj;
            // Copying the activation balance into the current user lets the rebuilt activation row
            // show it through getUserBalance.
            User u = UserController.getInstance().getCurrentUser();
            u.basic = activationInfo.balance.balance;
            updateList();
            break;
        case 1128:
            u = UserController.getInstance().getCurrentUser();
            activeSubscriptions = (ActiveSubscription[]) msg.obj;
            if (u != null) {
                GAHelper.trackUserScopeAuth(GAHelper.Auth.True);
                int age = Utils.getDifferenceYears(u.birthday,
                        System.currentTimeMillis());
                GAHelper.trackUserScopeAge(GAHelper.getAge(age));
                GAHelper.trackUserScopeSex(GAHelper.Sex.Unknown);
            }
            if (activeSubscriptions != null && activeSubscriptions.length != 0
                    && activeSubscriptions[0] != null) {
                updateSubscirptionInfo(activeSubscriptions);
            }
            // setData and updateList both rebuild the items; updateList then moves the highlight
            // to the rebuilt row.
            adapter.setData(getItems());
            updateList();
            break;
        case 6000:
            dismissSpinner();
            break;
        case 1169:
            handleAnswerCancelSubscription(msg);
            break;
        case 1171:
            handleAnswerSubscriptionStatus(msg);
            break;
        default:
            handled = false;
            break;
        }
        return handled;
    }
    
    private String getUserBalance() {
        String balance;
        final User u = UserController.getInstance().getCurrentUser();
        // Gives null when there is no current user; otherwise u.basic is formatted with
        // R.string.price_rub.
        if (u != null) {
            final Resources resources = getResources();
            balance = resources.getString(R.string.price_rub, u.basic);
        } else {
            balance = null;
        }
        return balance;
    }
    
    private void updateSubscirptionInfo(
            final ActiveSubscription[] activeSubscriptions) {
        if (activeSubscriptions != null && activeSubscriptions.length != 0
                && activeSubscriptions[0] != null) {
            try {
                // The end date is parsed to milliseconds and compared with the current time; a
                // ParseException is logged and leaves the flag unchanged.
                final long expires = Utils.parseSubscriptionDate(activeSubscriptions[0].realEnd);
                // Days left, at least one while time remains
                final long days = Math.max(1L,
                        (expires - System.currentTimeMillis()) / 1000L / 60L / 60L / 24L);
                // Example: 2.5 days left is 216000000 ms, which integer division turns into 2
                // days; 5 hours left gives 0, which Math.max raises to 1.
                if (days >= 0) {
                    isSubscriptionEnable = true;
                    updateList();
                }
            } catch (ParseException e) {
                L.e(e);
            }
        }
    }

    private void handleAnswerCancelSubscription(final Message msg) {
        dismissSpinner();
        // msg.obj is unboxed as a Boolean, so it must not be null.
        final boolean isCanceled = (Boolean) msg.obj;
        if (isCanceled) {
            String date;
            try {
                // The list is rebuilt before the dialog, and the dialog date here comes from
                // dateEnd while the status dialogs use realEnd.
                updateList();
                date = MyMovieUtils
                        .getSubscriptionDate(activeSubscriptions[0].dateEnd);
                MyMovieUtils.showDialogSubscriptionCanceled(getActivity(), date);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            Toast.makeText(getActivity(), R.string.subscribe_cancel_error,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void handleAnswerSubscriptionStatus(final Message msg) {
        dismissSpinner();
        final SubscripeStatus subscripeStatus = (SubscripeStatus) msg.obj;
        // Auto-renewal counts as on only for the exact string "enabled"; any other value, such as
        // "disabled", counts as off.
        final boolean isEnabledProlong = subscripeStatus.status
                .equals("enabled");
        final String date;
        try {
            date = MyMovieUtils
                    .getSubscriptionDate(activeSubscriptions[0].realEnd);
        } catch (ParseException e) {
            L.e(e);
            return;
        }
        // Three cases by paymentSystems: null picks one of two dialogs by renewal status, an empty
        // array shows the active dialog with the balance, and a non-empty one shows the cancelable
        // dialog after passing a non-null balance to the payment systems.
        if (subscripeStatus.paymentSystems == null) {
            if (isEnabledProlong) {
                MyMovieUtils.showDialogSubscriptionCanceled(getActivity(),
                        date);
            } else {
                MyMovieUtils.showDialogSubscriptionWithoutAutoprolongation(
                        getActivity(), date);
            }
        } else if (subscripeStatus.paymentSystems.length == 0) {
            final String balance = MyMovieUtils
                    .getBalance(subscripeStatus.balance);
            MyMovieUtils.showDialogSubscribeActive(getActivity(), date, balance);
        } else {
            final String balance = MyMovieUtils
                    .getBalance(subscripeStatus.balance);
            if (subscripeStatus.balance != null) {
                MyMovieUtils.setBalanceToPaymentSystems(
                        subscripeStatus.paymentSystems, subscripeStatus.balance);
            }
            MyMovieUtils.showDialogSubscribeActiveCancelable(getActivity(),
                    activeSubscriptions, date, subscripeStatus, balance);
        }
    }
    
    private void updateAppearance() {
        final Bundle b = getArguments();
        // Stores the current tab under the same key that onStart reads, in the bundle passed to
        // replaceFragTwo.
        b.putInt(KEY_CURRENT_TAB, mCurrentTab);
        getActivity().replaceFragTwo(b, 8,
                getLevel());
    }

    @Override
    public void onPurchased(final IPurchaseItem item) {
        // Only an SVOD purchase repeats the 1127 message that onCreate sends.
        if (item.getType() == IPurchaseItem.PurchaseItemType.SVOD) {
            Presenter.getInst().sendModelMessage(1127);
        }
    }

    @Override
    public void onPurchaseFailed(final IPurchaseItem item, final PurchaseError error) {
    }
}
