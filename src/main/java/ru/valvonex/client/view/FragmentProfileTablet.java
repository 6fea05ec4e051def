/*
 * Builds the tablet profile screen, which has a push-notification switch, the current user's name,
 * birth year, account id and device id, and an exit button. onCreateView inflates the layout and
 * sets the switch from C2DMHelper's current push state. It then attaches the exit click handler
 * and fills in the user fields. Exit asks for confirmation. On OK it resets the stored user,
 * clears watch history, logs out and posts view message 1010, and handleMessage answers that
 * message by clearing the back stack and showing fragment 1.
 */
package ru.valvonex.client.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.c2dm.C2DMHelper;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.UserUtils;
import ru.valvonex.client.view.widget.Switch;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.PaidUtils;
import ru.valvonex.framework.view.Builder;

public class FragmentProfileTablet extends BaseProfileFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(R.string.my_ivi);

        // The layout is inflated without a parent, so the root's layout_* attributes are not
        // resolved against container.
        View view = inflater.inflate(R.layout.fragment_profile_tablet, null);
        mNotifySwitch = (Switch) view.findViewById(R.id.subscribe_news);
        mNotifySwitch.setOnCheckedChangeListener(mOnCheckChangedListener);
        // Read once at creation. The key listener below toggles relative to the switch's current
        // state.
        boolean pushEnabled = C2DMHelper.isPushEnabled();
        mNotifySwitch.setChecked(pushEnabled);
        // Enter or D-pad center, on key release, sets the switch to the opposite of its current state.
        // Only those keys are consumed; other keys are left for focus navigation and Back.
        mNotifySwitch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mNotifySwitch.setChecked(!mNotifySwitch.isChecked());
                    }
                    return true;
                }
                return false;
            }
        });
        // The exit handler is attached first, then the inherited setSex fills its part of the
        // view, then setUser fills the text fields from the current user.
        initListeners(view);
        setSex(view);
        setUser(view);
        return view;
    }

    private void initListeners(View view) {
        Button exit = (Button) view.findViewById(R.id.button_exit);
        exit.setOnClickListener(this);
    }

    @Override
    protected void buySubscription() {
        // do nothing
    }

    @Override
    public void onPurchased(IPurchaseItem item) {
        // do nothing
    }

    @Override
    public void onPurchaseFailed(IPurchaseItem item, PurchaseError errorCode) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_exit: {
                exit();
                break;
            }
        }
    }

    /**
     * When there is no current user, nothing here is set and the fields keep their layout
     * defaults.
     */
    private void setUser(View view) {
        final User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            final TextView userName = (TextView) view.findViewById(R.id.input_name);
            // The name is built as the first name plus a space, then the last name, and either
            // part is skipped when empty. For example, "Ann" and "Lee" give "Ann Lee", "Ann" with
            // no last name gives "Ann " with a trailing space, and two empty parts give "".
            StringBuilder sbUser = new StringBuilder();

            if (!TextUtils.isEmpty(user.firstname)) {
                sbUser.append(user.firstname).append(" ");
            }
            if (!TextUtils.isEmpty(user.lastname)) {
                sbUser.append(user.lastname);
            }

            userName.setText(sbUser.toString());
            final TextView tvYear = (TextView) view.findViewById(R.id.profile_year);
            tvYear.setText(getYearFromBirthday(user.birthday));
            final TextView userId = (TextView) view.findViewById(R.id.profile_user_id);
            // The id string is formatted into R.string.info_id, and an UnderlineSpan covering the
            // whole text, from 0 to length, underlines it.
            String source = getString(R.string.info_id, UserController.getInstance().getCurrentUserId());
            SpannableString spanString = new SpannableString(source);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            userId.setText(spanString);

            final TextView userVerimatrixId = (TextView) view.findViewById(R.id.profile_user_vid);
            // The second line formats the id returned by PaidUtils.getDeviceId for this activity
            // and underlines it the same way.
            source = getString(R.string.info_verimatrix_id, PaidUtils.getDeviceId(getActivity()));
            SpannableString spanString1 = new SpannableString(source);
            spanString1.setSpan(new UnderlineSpan(), 0, spanString1.length(), 0);
            userVerimatrixId.setText(spanString1);
        }
    }

    private void exit() {
        // The tap is tracked before the dialog opens, so exits the user cancels are counted too.
        GAHelper.trackProfile(GAHelper.Profile.profile_exit_tap);
        Builder builder = new Builder(getActivity());
        builder.setMessage(R.string.are_you_sure);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The current user is reset before the watch history is cleared and fbLogout runs.
                // The auth state is reported as False only after these local steps.
                UserController.getInstance().resetCurrentUser(Database.getInstance());
                Database.getInstance().clearWatchHistory();
                UserUtils.fbLogout();
                GAHelper.trackUserScopeAuth(GAHelper.Auth.False);
                // Navigation is not done here. The 1010 view message goes through the Presenter
                // and reaches handleMessage below.
                Presenter.getInst().sendViewMessage(1010);
            }
        });
        // A null listener on Cancel only closes the dialog and leaves the user signed in.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1010: {
                // The back stack is cleared before fragment 1 is shown with no arguments, so Back
                // cannot return to screens from the signed-out session. Returning true marks 1010
                // as consumed.
                getActivity().clearBackStack();
                showFragmentTwo(null, 1);
                return true;
            }
            default:
                return false;
        }
    }
}
