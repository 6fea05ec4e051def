/*
 * Shows a phone profile screen: the user's name, year, ids, social icons, balance, a subscription
 * row, and a switch for push notifications. Clicks on the rows are routed through onClick. The
 * balance and subscription row are filled at creation and start, and handleMessage refreshes them:
 * message 1054 updates user data and balance, and 1128 updates the subscription row from
 * ActiveSubscriptionController. Subscription purchase goes through buySubscription, where
 * mIsPurchasing blocks repeated starts. Logout runs behind a confirmation dialog that clears local
 * user data and sends message 1010; on 1010 this fragment clears the back stack and opens screen
 * 1.
 */
package ru.valvonex.client.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.text.ParseException;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.c2dm.C2DMHelper;
import ru.valvonex.client.model.ActiveSubscriptionController;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.UserUtils;
import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.client.model.value.SubscribeStatus;
import ru.valvonex.client.utils.DateUtils;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.Switch;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PaidUtils;
import ru.valvonex.framework.view.Builder;

public class FragmentProfilePhone extends BaseProfileFragment implements AbsListView.OnScrollListener, View.OnClickListener {

    public final static int TYPE_PROFILE_HEADER = 0;
    public final static int TYPE_BUTTON_LOGOUT = 1;
    public final static int TYPE_QUEUE = 2;
    public final static int TYPE_LOADER = 3;
    public final static int TYPE_TYTLE = 4;
    public final static int TYPE_BUTTON_ACTIVATION = 5;
    public final static int TYPE_COUNT = 6;
    public final static String CONTAINER = "container";
    /**
     * Blocks a second purchase start; it is cleared by either purchase callback or 500 ms after
     * the start.
     */
    private boolean mIsPurchasing = false;

    private TextView mBalanceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(R.string.my_ivi);
        final View view = inflater.inflate(R.layout.fragment_prfile_new, null);
        initListeners(view);
        setSex(view);
        mNotifySwitch = (Switch) view.findViewById(R.id.subscribe_news);
        mNotifySwitch.setOnCheckedChangeListener(mOnCheckChangedListener);
        // Initial state comes from C2DMHelper.isPushEnabled().
        mNotifySwitch.setChecked(C2DMHelper.isPushEnabled());
        mBalanceView = (TextView) view.findViewById(R.id.profile_activate_cert);
        // Shown at once from the current user and hidden when there is none; message 1054
        // refreshes it.
        updateUserBalance();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateSubscriptionInfo();
    }

    private void initListeners(View view) {
        TextView tvFilms = (TextView) view.findViewById(R.id.profile_films);
        tvFilms.setOnClickListener(this);

        RelativeLayout buySubsciption = (RelativeLayout) view.findViewById(R.id.profile_subscription);
        buySubsciption.setOnClickListener(this);

        RelativeLayout activateCertificate = (RelativeLayout) view.findViewById(R.id.profile_activate_certificate);
        activateCertificate.setOnClickListener(this);

        Button exit = (Button) view.findViewById(R.id.button_exit);
        exit.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        // User fields are filled only when a user exists, but the balance is refreshed in any
        // case, so it hides after the user becomes null.
        if (msg.what == 1054) {
            final User userData = UserController.getInstance().getCurrentUser();
            if (userData != null) {
                GAHelper.trackUserScopeAuth(GAHelper.Auth.True);
                setUser(getView(), userData);
            }
            updateUserBalance();
        } else if (msg.what == 1128) {
            updateSubscriptionInfo();
        } else if (msg.what == 6000) {
            dismissSpinner();
            // Returns false after dismissing, so the message is still reported as unhandled and
            // other handlers may act on it.
            handled = false;
        } else if (msg.what == 1171) {
            handleAnswerCancelSubscription((Boolean) msg.obj);
        } else if (msg.what == 1173) {
            handleAnswerSubscriptionStatus((SubscribeStatus) msg.obj);
        } else if (msg.what == 1010) {
            // The back stack is cleared before screen 1 opens with no arguments, so back
            // navigation does not return to the logged-out profile.
            getActivity().clearBackStack();
            showFragmentTwo(null, 1);
            handled = false;
        } else {
            handled = false;
        }
        return handled;
    }

    private void updateUserBalance() {
        final User user = UserController.getInstance().getCurrentUser();
        String balanceText = null;
        if (user != null) {
            // The cast to int truncates any fraction before formatting; for example, a basic of
            // 149.9 shows as 149.
            balanceText = getString(R.string.price_rub, (int) user.basic);
        }
        mBalanceView.setText(balanceText);
        mBalanceView.setVisibility(balanceText == null ? View.GONE : View.VISIBLE);
    }

    private void handleAnswerCancelSubscription(boolean isCanceled) {
        dismissSpinner();
        if (isCanceled) {
            try {
                // Uses dateEnd and needs a non-empty activeSubscriptions; a parse failure is only
                // logged and no dialog appears.
                final String date = MyMovieUtils.getSubscriptionDate(activeSubscriptions[0].dateEnd);
                MyMovieUtils.showDialogSubscriptionCanceled(getActivity(), date);
            } catch (ParseException e) {
                L.e(e);
            }
        } else {
            Toast.makeText(getActivity(), R.string.subscribe_cancel_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleAnswerSubscriptionStatus(SubscribeStatus status) {
        dismissSpinner();
        final String date;
        try {
            date = MyMovieUtils.getSubscriptionDate(activeSubscriptions[0].realEnd);
        } catch (ParseException e) {
            L.e(e);
            return;
        }
        // Three outcomes: null payment systems shows the canceled or the no-auto-renewal dialog,
        // depending on isEnabled; an empty array shows the active dialog with the balance;
        // otherwise each payment system gets the balance and the cancelable dialog opens.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_films:
                openFilms();
                break;
            case R.id.profile_subscription:
                handleSubscription();
                break;
            case R.id.profile_activate_certificate:
                MyMovieUtils.activateCertificate(getActivity());
                break;
            case R.id.profile_year:
                selectYear();
                break;
            case R.id.button_exit:
                exit();
                break;
        }
    }

    @Override
    public void onPurchased(IPurchaseItem item) {
        // Cleared on success as well as in onPurchaseFailed, so another purchase can start.
        mIsPurchasing = false;
        if (item.getType() == IPurchaseItem.PurchaseItemType.SVOD) {
            ActiveSubscriptionController.getInstance().updateActiveSubscription();
        }
    }

    @Override
    public void onPurchaseFailed(IPurchaseItem item, PurchaseError error) {
        L.e("mIsPurchasing set to false");
        mIsPurchasing = false;
    }

    private void openFilms() {
        // 35 is the number FragmentMyIviTablet returns from getName; an empty bundle means that
        // screen starts on its default tab.
        showFragmentTwo(new Bundle(), 35);
    }

    @Override
    protected void buySubscription() {
        L.e("mIsPurchasing is:" + mIsPurchasing);
        if (!mIsPurchasing) {
            mIsPurchasing = true;
            GAHelper.trackProfile(GAHelper.Profile.profile_buy_svod_tap);
            getBillingHelper().purchaseSubscription(this);
            // Reset the mIsPurchasing flag after 500 ms
            final Runnable resetPurchasing = new Runnable() {
                @Override
                public void run() {
                    mIsPurchasing = false;
                }
            };
            // The delayed reset clears the flag after 500 ms even if the purchase is still
            // running, so it only stops rapid repeated taps from starting several purchases.
            getView().postDelayed(resetPurchasing, 500);
        }
    }

    private void selectYear() {
        showToast("year");
    }

    private void exit() {
        GAHelper.trackProfile(GAHelper.Profile.profile_exit_tap);
        final Builder builder = new Builder(getActivity());
        builder.setMessage(R.string.are_you_sure);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Local state is cleared before message 1010 is sent, so screens reacting to 1010,
                // including this one, already see no current user.
                UserController.getInstance().resetCurrentUser(Database.getInstance());
                Database.getInstance().clearWatchHistory();
                UserUtils.fbLogout();
                GAHelper.trackUserScopeAuth(GAHelper.Auth.False);
                Presenter.getInst().sendViewMessage(1010);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();

    }

    private void setSubscriptionState(View view, boolean isActive) {
        final TextView tv = (TextView) view.findViewById(R.id.profile_subscription_text);
        final ImageView iv = (ImageView) view.findViewById(R.id.checker_profile_selected_id);
        // The checker drawable and label reflect whether there is an active subscription:
        // management text when active, issue text otherwise.
        if (isActive) {
            iv.setBackgroundResource(R.drawable.checker_profile_selected);
            tv.setText(R.string.subscirption_management);
        } else {
            tv.setText(R.string.button_issue_subscr);
            iv.setBackgroundResource(R.drawable.checker_profile_unselected);
        }
    }

    private void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    private void setUser(View view, User user) {
        TextView userName = (TextView) view.findViewById(R.id.input_name);
        // Builds "first last"; with only a first name the text keeps a trailing space, and with
        // neither it is empty.
        StringBuilder sbUser = new StringBuilder();
        if (!TextUtils.isEmpty(user.firstname)) {
            sbUser.append(user.firstname);
            sbUser.append(" ");
        }
        if (!TextUtils.isEmpty(user.lastname)) {
            sbUser.append(user.lastname);
        }
        userName.setText(sbUser.toString());

        TextView tvYear = (TextView) view.findViewById(R.id.profile_year);
        tvYear.setText(getYearFromBirthday(user.birthday));

        TextView userId = (TextView) view.findViewById(R.id.profile_user_id);
        userId.setText(getString(R.string.info_id, UserController.getInstance().getCurrentUserId()));

        TextView userVerimatrixId = (TextView) view.findViewById(R.id.profile_user_vid);
        userVerimatrixId.setText(getString(R.string.info_verimatrix_id, PaidUtils.getDeviceId(getActivity())));

        updateSocialIcons(view, user);
    }

    private void updateSocialIcons(View view, User user) {
        // Each joined network's icon switches to its selected drawable; icons for networks not
        // joined are left as they are.
        if (user.joinVk) {
            view.findViewById(R.id.profile_social_vk).setBackgroundResource(R.drawable.social_vk_sel);
        }
        if (user.joinFb) {
            view.findViewById(R.id.profile_social_fb).setBackgroundResource(R.drawable.social_fb_sel);
        }
        if (user.joinTw) {
            view.findViewById(R.id.profile_social_twitter).setBackgroundResource(R.drawable.social_twitter_sel);
        }
    }

    private void updateSubscriptionInfo() {
        final View v = getView();
        // The view can be null when message 1128 arrives outside the view's lifetime, so nothing
        // is updated then.
        if (v != null) {
            activeSubscriptions = ActiveSubscriptionController.getInstance().getActiveSubscriptions();
            final ActiveSubscription subscription = !ArrayUtils.isEmpty(activeSubscriptions) ? activeSubscriptions[0] : null;
            setSubscriptionState(v, subscription != null);
            final TextView subscriptionExpire = (TextView) v.findViewById(R.id.profile_subscription_expire);
            subscriptionExpire.setText("");
            if (subscription != null) {
                try {
                    // Whole days from now until realEnd, with at least 1.
                    long daysLeft = Math.max(1, (Utils.parseSubscriptionDate(activeSubscriptions[0].realEnd) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24);
                    if (daysLeft >= 0) {
                        // realEnd is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as
                        // day.month.year in the remaining-time text.
                        final long milliseconds = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", activeSubscriptions[0].realEnd);
                        subscriptionExpire.setText(getString(R.string.profile_subscription_remain, DateUtils.getDate("dd.MM.yyyy", milliseconds)));
                    }
                } catch (ParseException e) {
                    L.e(e);
                }
            }
        }
    }

    @Override
    protected void setUpActionButtons() {
    }
}
