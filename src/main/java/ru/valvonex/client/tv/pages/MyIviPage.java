/*
 * Shows the profile and settings page as one row of fixed menu items. The items are kept in a
 * long-lived adapter and rebound when user or subscription messages arrive. The profile and
 * subscription items change their text at bind time, based on UserController state. Clicks are
 * routed by each item's TitleResId to log in or out, to the subscription screens, to an About
 * dialog, or to developer preferences. The About dialog reads an HTML asset and renders it into
 * its layout.
 */
package ru.valvonex.client.tv.pages;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.activity.MainActivity;
import ru.valvonex.client.tv.ui.MyIviItemPresenter;
import ru.valvonex.client.tv.ui.MyIviItemPresenter.MyIviItem;
import ru.valvonex.client.tv.ui.MyIviItemPresenter.MyIviItemViewHolder;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.client.view.FragmentAbout;
import ru.valvonex.client.view.PreferencesActivity;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.IoUtils;
import ru.valvonex.framework.utils.L;

@TargetApi(21)
public class MyIviPage extends BasePage {
    /**
     * These name the asset read by TvAboutDialogController.bindLayout and the charset used to
     * decode it.
     */
    public static final String ABOUT_TEXT_FILENAME = "about.htm";
    public static final String ABOUT_TEXT_ENCODING = "windows-1251";
    /**
     * The adapter belongs to the page and survives onClear, so its items are created only once per
     * page instance.
     */
    private final ArrayObjectAdapter mAdapter = new ArrayObjectAdapter(new MyIviItemPresenter());

    @Override
    protected boolean needToAddLoader() {
        return false;
    }

    @Override
    public void onClear() {
        // onClear runs setupAdapter again instead of dropping data. Because mAdapter is kept, its
        // items survive the clear.
        setupAdapter();
    }

    @Override
    protected void onSetupAdapter(final ArrayObjectAdapter pageDataAdapter) {
        // The size guard stops the items being added twice when setup runs again. Their order is
        // profile, subscription, about, then developer options when enabled.
        if (mAdapter.size() == 0) {
            mAdapter.add(new ProfileItem());
            mAdapter.add(new IviPlusItem());
            mAdapter.add(new MyIviItem(R.string.tv_my_ivi_about, R.color.app_text_orange, R.drawable.ic_tv_about));

            // The developer item depends on logging or the user's debug flag at the first fill
            // only. Later changes to either are not picked up, because the adapter is no longer
            // empty.
            if (L.isLoging || UserController.getInstance().getCurrentUser().is_debug) {
                mAdapter.add(new MyIviItem(R.string.tv_developer_options, android.R.color.black, R.drawable.ic_audiotrack));
            }
        }

        // The row is added only to an empty page adapter, so a repeated setup does not stack a
        // second row.
        if (pageDataAdapter.size() == 0) {
            addListRow(new ListRow(mAdapter));
        }
        // Marking every item as changed makes the presenter rebind them. That refreshes the
        // profile and subscription texts to match the current user.
        mAdapter.notifyArrayItemRangeChanged(0, mAdapter.size());
    }

    @Override
    public int getTitleResId() {
        return R.string.tv_my_ivi;
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, final Object item, final long rowId) {
        super.onItemClick(itemViewHolder, item, rowId);
        // The cast holds because only MyIviItem instances are added. ProfileItem and IviPlusItem
        // keep their original TitleResId even when they show other text, so they still reach their
        // cases here.
        switch (((MyIviItem)item).TitleResId) {
            case R.string.tv_my_ivi_profile:
                // The profile item toggles: a signed-in user is logged out, and anyone else gets
                // the login page.
                if (UserController.getInstance().isCurrentUserIvi()) {
                    LoginUtils.logout(getActivity());
                } else {
                    ((BaseMainActivity)getActivity()).showLoginPage();
                }
                break;
            case R.string.tv_my_ivi_about:
                showAboutDialog();
                break;
            case R.string.tv_my_ivi_buy_ivi_plus:
                if (UserController.getInstance().hasActiveSubscription()) {
                    ((MainActivity)getActivity()).showManageIviPlusFragment();
                } else {
                    final ProductOptions subscriptionOptions = UserController.getInstance().getSubscriptionOptions();
                    // Without loaded options or a non-trial purchase option, the click does
                    // nothing.
                    if (subscriptionOptions != null && subscriptionOptions.getNotTrialPurchaseOption() != null) {
                        ((MainActivity)getActivity()).showBuyIviPlusFragment(subscriptionOptions, null, null, null);
                    }
                }
                break;
            case R.string.tv_developer_options:
                getActivity().startActivity(new Intent(getActivity(), PreferencesActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription options are requested again on every resume, so the buy and manage choice
        // can reflect changes made elsewhere.
        UserController.getInstance().updateCurrentUserSubscriptionOptions();
    }

    private void showAboutDialog() {
        final Activity activity = getActivity();
        // A detached page has no activity, and the dialog is then skipped.
        if (activity != null) {
            new TvAboutDialogController(activity).
                    showDialogFragmentTv(getFragment().getFragmentManager());
        }
    }

    private static class IviPlusItem extends MyIviItem {

        public IviPlusItem() {
            super(R.string.tv_my_ivi_buy_ivi_plus, R.color.app_text_red, R.drawable.iv_tv_ivi_plus);
        }

        @Override
        public void onBind(final MyIviItemViewHolder itemViewHolder) {
            super.onBind(itemViewHolder);
            // Only the displayed text switches to "manage" for subscribers. TitleResId stays the
            // buy id, so onItemClick checks the subscription again itself.
            itemViewHolder.TitleText.setText(UserController.getInstance().hasActiveSubscription() ?
                    R.string.tv_my_ivi_manage_ivi_plus : TitleResId);
        }
    }

    private static class ProfileItem extends MyIviItem {
        public ProfileItem() {
            super(R.string.tv_my_ivi_profile, R.color.app_text_purple, R.drawable.ic_tv_profile);
        }

        @Override
        public void onBind(final MyIviItemViewHolder itemViewHolder) {
            super.onBind(itemViewHolder);
            final User user = UserController.getInstance().getIviUser();
            // With no user, the base binding from super.onBind stays. Otherwise the email is
            // shown, falling back to msisdn when the email is empty, and the title becomes
            // "logout".
            if (user != null) {
                itemViewHolder.DescText.setVisibility(View.VISIBLE);
                itemViewHolder.DescText.setText(TextUtils.isEmpty(user.email) ? user.msisdn : user.email);
                itemViewHolder.TitleText.setText(R.string.logout);
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Each listed code refreshes the page and is reported as consumed. Any other code returns
        // false, and no code is passed to BasePage.handleMessage.
        boolean consumed = true;
        switch (msg.what) {
            case 1010:
            case 1055:
            case 1128:
            case 6210:
               updateData();
                break;
            // For this message the subscription options are refreshed before the page data is
            // reloaded.
            case 6206://обновляем опции подписки текущего пользователя
                UserController.getInstance().updateCurrentUserSubscriptionOptions();
                updateData();
                break;
            default:
                consumed = false;
        }
        return consumed;
    }

    private static class TvAboutDialogController extends BaseDialogController {
        private final Activity mActivity;

        public TvAboutDialogController(final Activity activity) {
            super(true, true, null, null);
            mActivity = activity;
        }

        @Override
        public int getIviFragmentType() {
            return 0;
        }

        @Override
        public boolean handleMessage(final Message msg) {
            return false;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.tv_about_layout;
        }

        @Override
        protected void bindLayout(@NonNull final View layoutView, final Context context, final LayoutInflater inflater) {
            TextView textView = ViewUtils.findView(layoutView, R.id.about_app_version);
            // If the layout lacks either view, the assertion throws AssertionFailedError before
            // any text is set.
            Assert.assertNotNull(textView);
            textView.setText(FragmentAbout.getAppVersion(mActivity));

            textView = ViewUtils.findView(layoutView, R.id.about_text);
            Assert.assertNotNull(textView);
            try {
                // The asset is decoded as windows-1251 and rendered as HTML. On an IOException the
                // error is logged and the text view keeps its layout content.
                final String text = IoUtils.readStreamAndClose(mActivity.getAssets().open(MyIviPage.ABOUT_TEXT_FILENAME),
                        MyIviPage.ABOUT_TEXT_ENCODING);
                textView.setText(Html.fromHtml(text));
            } catch (IOException e) {
                L.e(e);
            }
        }
    }
}
