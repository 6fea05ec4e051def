/*
 * Shows a tablet screen with a left menu list and a content area to its right; the content is a
 * child fragment placed in the activity's container. Tapping a menu item, or restoring a tab from
 * the arguments in onStart, leads through setSelected to setFragment, which builds the child for
 * that item type. updateTab then swaps the child in, and first stores the outgoing child's
 * arguments in this fragment's arguments under its tab number, so the tab gets them back later.
 * updateSubscirptionInfo reads ActiveSubscriptionController to set isSubscriptionEnable, then
 * rebuilds the menu while keeping the selected item type. handleMessage reacts to numbered
 * messages by refreshing the menu, showing subscription dialogs or recreating the screen with a
 * new appearance.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.model.ActiveSubscriptionController;
import ru.valvonex.client.model.value.SubscribeStatus;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.VideoLine;
import ru.valvonex.client.view.widget.mymovie.LeftPanelBlankItem;
import ru.valvonex.client.view.widget.mymovie.LeftPanelItemTablet;
import ru.valvonex.client.view.widget.mymovie.LeftPanelSeparator;
import ru.valvonex.client.view.widget.mymovie.MyMovieAdapter;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.client.view.widget.mymovie.PanelItem;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.FragmentsHelper;
import ru.valvonex.framework.view.IListItem;

public class FragmentMyIviTablet extends BaseProfileFragment implements Handler.Callback, AdapterView.OnItemClickListener {

	/**
	 * Key for the tab type; setSelectedItem reads it from the arguments, and updateAppearance and
	 * onSaveInstanceState write mCurrentTab under it.
	 */
	public final static String KEY_CURRENT_TAB = "key_current_item";

	/**
	 * -1 matches no menu type (types are 0 to 9), so the first selection always passes the
	 * mCurrentTab check in setFragment.
	 */
	private int mCurrentTab = -1;
	/**
	 * The child now in the container; it is deactivated when replaced and when this fragment is
	 * destroyed.
	 */
	private BaseFragment mCurrentFragment;
    private MyMovieAdapter adapter = null;
    private List<PanelItem> items = new ArrayList<PanelItem>();
    private boolean isSubscriptionEnable = false;
    
    /**
     * Given to FragmentPaidMovies so that a D-pad left press inside it moves focus back to the
     * menu list.
     */
    private VideoLine.OnKeyListener keyListener = new VideoLine.OnKeyListener() {
		@Override
		public void onDPadLeftClick() {
			getView().findViewById(R.id.list_view_menu).requestFocus();
		}
	};

	@Override
	public int getName() {
		// The same number is passed to replaceFragTwo in updateAppearance to recreate this screen,
		// and FragmentProfilePhone opens it with showFragmentTwo(…, 35).
		return 35;
	}

    @Override
    public void onDestroy() {
        if (mCurrentFragment != null) {
            FragmentsHelper.deactivateFragment(mCurrentFragment);
        }
        super.onDestroy();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Built here, before onCreateView attaches it; isSubscriptionEnable is still false, so the
    	// menu starts with the "issue subscription" label and without reading activeSubscriptions.
    	adapter = new MyMovieAdapter(getItems(), getLayoutInflater());
	}

	@Override
	protected void onSaveInstanceState(Bundle args) {
		super.onSaveInstanceState(args);
		args.putInt(KEY_CURRENT_TAB, mCurrentTab);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_movies_tablet_base, null);
		final ListView listView = (ListView) view.findViewById(R.id.list_view_menu);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Starts with focus on the menu so D-pad input goes to the list first.
		listView.requestFocus();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The tab must be selected before updateSubscirptionInfo, because updateList reads
		// PanelItem.itemSelected to keep the selection.
		setSelectedItem(getView());
		updateSubscirptionInfo();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setSelected(position);
	}

	private void setSelectedItem(View view) {
		// Defaults to 0, the queue tab, when the arguments hold no saved tab.
		final int tab = getArguments().getInt(KEY_CURRENT_TAB, 0);
		setSelectedTab(tab);
	}

	private void setSelected(int position) {
		final IListItem iListItem = adapter.getItem(position);
		// Selection is held in a static field of PanelItem, and notifyDataSetChanged redraws the
		// list so the highlight follows it.
		PanelItem.itemSelected = iListItem;
		adapter.notifyDataSetChanged();
		setFragment(iListItem.getType());
	}

	private void setSelectedTab(int tab) {
		// Types are unique in getItems, so at most one item matches; if none does, nothing is
		// selected and no child is shown.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getType() == tab) {
				setSelected(i);
			}
		}
	}

	private void setFragment(int fragmentType) { 
		// Reselecting the shown tab does nothing. Type 3 only calls handleSubscription and leaves
		// fragment null, so it never becomes mCurrentTab and runs again on each tap. Types 7, 8
		// and 9 match no case and change nothing.
		if (mCurrentTab != fragmentType) {
			BaseFragment fragment = null;
			switch (fragmentType) {
			case 0:
				GAHelper.trackMenuEvent(GAHelper.MenuEvent.left_queue_tap);
				fragment = new FragmentQueue();
				break;
			case 1:
				fragment = new FragmentPaidMovies();
				break;
			case 2:
				fragment = new FragmentWatchHistory();
				break;
			case 3:
				handleSubscription();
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
			}
			if (fragment != null) {
				updateTab(fragmentType, fragment);
			}
		}
	}

	private void updateTab(int fragmentType, BaseFragment fragment) {
		if (fragmentType >= 0) {
			// Saved arguments are kept per tab under its number as a string; for example,
			// returning to history (type 2) reuses the bundle stored under "2". Otherwise a new
			// bundle is used.
			Bundle args = getArguments().getBundle(String.valueOf(fragmentType));
			if (args == null) {
				args = new Bundle();
			}
			args.putString("source_fragment", getArguments().getString("source_fragment"));
			fragment.setArguments(args);
			final FragmentsHelper helper = getActivity().getFragmentHelper();
			final ViewGroup container = (ViewGroup)getActivity().findViewById(R.id.container);
			if (mCurrentFragment != null) {
				FragmentsHelper.deactivateFragment(mCurrentFragment);
				// Must run before mCurrentTab is reassigned below, so the outgoing arguments go
				// under the old tab's key.
				getArguments().putBundle(String.valueOf(mCurrentTab), mCurrentFragment.getArguments());
			}
			container.removeAllViews();
			helper.activateFragment(fragment, getActivity().getLayoutInflater(), container);
			container.addView(fragment.getView());
			// The child's view is added by hand and its onStart is called directly, since the
			// child is placed in the container here rather than through a transaction.
			fragment.onStart();
			if (fragment instanceof FragmentPaidMovies) {
				((FragmentPaidMovies)fragment).setOnKeyListener(keyListener);
			}
			mCurrentFragment = fragment;
			mCurrentTab = fragmentType;
		}
	}

	@Override
	protected void buySubscription() {
		GAHelper.trackProfile(GAHelper.Profile.profile_buy_svod_tap);
		getBillingHelper().purchaseSubscription(this);
	}

	private void updateList() {
		// The type is read before setData replaces the items; the new item with the same type then
		// becomes the selection. This needs PanelItem.itemSelected to be set already.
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

	private List<? extends IListItem> getItems(boolean subscribeEnable) {
		items.clear();
		items.add(new LeftPanelItemTablet(0, R.string.queue, this));
		items.add(new LeftPanelItemTablet(1, R.string.paid_movies, this));
		items.add(new LeftPanelItemTablet(2, R.string.profile_history_watch, this));
		final int textRes;
		// The label uses the parameter while the end date text uses the field; every caller here
		// passes the field, so the two agree.
		if (subscribeEnable) {
			textRes = R.string.subscirption_management;
		} else {
			textRes = R.string.button_issue_subscr;
		}
		final String subscriptionText;
		if (isSubscriptionEnable) {
			// activeSubscriptions[0] is read only when isSubscriptionEnable is true, which
			// updateSubscirptionInfo sets only for a non-empty array.
			subscriptionText = getString(R.string.movie_subscription_end_date, MyMovieUtils.getSubscriptionEndDate(activeSubscriptions[0]));
		} else {
			subscriptionText = "";
		}
		// Items 8 and 9 and separator 7 only display text; setFragment has no case for them.
		items.add(new LeftPanelBlankItem(8, R.string.movie_subscription, subscriptionText));
		items.add(new LeftPanelItemTablet(3, textRes, this, subscribeEnable));
		items.add(new LeftPanelBlankItem(9, R.string.movie_balance, getUserBalance()));
		items.add(new LeftPanelItemTablet(4, R.string.activation_button_text, this));
		items.add(new LeftPanelSeparator(7));
		items.add(new LeftPanelItemTablet(5, R.string.movie_personal_data, this));
		items.add(new LeftPanelItemTablet(6, R.string.movie_social, this));
		return items;
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = true;
		// Each message code runs one action here; any code not listed returns false so that other
		// handlers can take it.
		switch (msg.what) {
		case 1054:
			final User userData = UserController.getInstance().getCurrentUser();
			if (userData != null) {
				GAHelper.trackUserScopeAuth(GAHelper.Auth.True);
			}
			break;
        case 1128:
            updateSubscirptionInfo();
            break;
		case 1171:
			handleAnswerCancelSubscription(msg);
			break;
		case 1173:
			handleAnswerSubscriptionStatus(msg);
			break;
		case 1125:
			updateList();
			break;
		case 1155:
            MainFragment.Appearance appearance=(MainFragment.Appearance) msg.obj;
            setAppearance(appearance);
            // Recreates the whole screen through updateAppearance, which keeps the current tab.
            updateAppearance();
            break;
		case 6000:
			dismissSpinner();
			break;
		default: handled = false;
		}
		return handled;
	}

	private String getUserBalance() {
		final User user = UserController.getInstance().getCurrentUser();
		// With no current user the balance row gets null instead of a price.
		return user != null ? getString(R.string.price_rub, user.basic) : null;
	}

	private void updateSubscirptionInfo() {
		activeSubscriptions = ActiveSubscriptionController.getInstance().getActiveSubscriptions();
		// The subscription counts as enabled only when one exists and its end date text is not
		// empty.
		if (Utils.isEmpty(activeSubscriptions)) {
			isSubscriptionEnable = false;
		} else {
			final String subscriptionEndDate = MyMovieUtils.getSubscriptionEndDate(activeSubscriptions[0]);
			if (TextUtils.isEmpty(subscriptionEndDate)) {
				isSubscriptionEnable = false;
			} else {
				isSubscriptionEnable = true;
			}
		}
		updateList();
	}

	private void handleAnswerCancelSubscription(Message msg) {
		dismissSpinner();
		// msg.obj must hold a Boolean; a null would throw when it is unboxed.
		final boolean isCanceled = (Boolean) msg.obj;
		if (isCanceled) {
			try {
				updateList();
				final String date = MyMovieUtils.getSubscriptionDate(activeSubscriptions[0].dateEnd);
				MyMovieUtils.showDialogSubscriptionCanceled(getActivity(), date);
			} catch (ParseException e) {
				// A date that fails to parse is rethrown unchecked here, while the status handler
				// below logs it and returns.
				throw new RuntimeException(e);
			}
		} else {
			Toast.makeText(getActivity(), R.string.subscribe_cancel_error, Toast.LENGTH_SHORT).show();
		}
	}

	private void handleAnswerSubscriptionStatus(Message msg) {
		dismissSpinner();
		final SubscribeStatus status = (SubscribeStatus) msg.obj;
		final String date;
		try {
			// Needs at least one active subscription; realEnd is the date shown in every dialog
			// below.
			date = MyMovieUtils.getSubscriptionDate(activeSubscriptions[0].realEnd);
		} catch (ParseException e) {
			L.e(e);
			return;
		}
		// null payment systems shows the canceled dialog or the no-auto-renewal dialog, depending
		// on isEnabled; an empty array shows the active dialog with the balance; otherwise each
		// payment system also gets the balance and the cancelable dialog is shown.
		if (status.paymentSystems == null) {
			if (status.isEnabled()) {
				MyMovieUtils.showDialogSubscriptionCanceled(getActivity(), date);
			} else {
				MyMovieUtils.showDialogSubscriptionWithoutAutoprolongation(getActivity(), date);
			}
		} else if (status.paymentSystems.length == 0) {
			final String balance = MyMovieUtils.getBalance(status.balance);
			MyMovieUtils.showDialogSubscribeActive(getActivity(), date, balance);
		} else {
			final String balance = MyMovieUtils.getBalance(status.balance);
			MyMovieUtils.setBalanceToPaymentSystems(status.paymentSystems, balance, getResources());
			MyMovieUtils.showDialogSubscribeActiveCancelable(getActivity(), activeSubscriptions, date, status, balance);
		}
	}
	
	/**
     * Re-creates this fragment with the new appearance, keeping the current tab.
     */
    private void updateAppearance() {    	
    	Bundle bundle=getArguments();
		// Writes into this fragment's own arguments, which are passed to the new instance so it
		// reopens the same tab.
		bundle.putInt(KEY_CURRENT_TAB, mCurrentTab);
		L.dTag("Stack", this, " updating appearance");
        getActivity().replaceFragTwo(bundle,35,getLevel());
    }

	@Override
	public void onPurchased(IPurchaseItem item) {
		// Only SVOD purchases refresh subscriptions; the menu changes when updateSubscirptionInfo
		// runs again, on message 1128 or onStart.
		if (item.getType() == IPurchaseItem.PurchaseItemType.SVOD) {
			ActiveSubscriptionController.getInstance().updateActiveSubscription();
		}
	}

	@Override
	public void onPurchaseFailed(IPurchaseItem item, PurchaseError error) {
	}
}
