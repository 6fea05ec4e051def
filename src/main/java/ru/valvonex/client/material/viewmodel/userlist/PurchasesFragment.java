/*
 * Shows the purchases screen as a user list reachable from the drawer, and lets the user ask for a
 * payment statement. The fragment gives the base fragment its menu, title, landing hint and icon.
 * createFragment hands it a purchases presenter factory, and getPresenter uses that factory to
 * build the presenter with a newly created user-list repository. beforeTransition keeps the
 * statement frame view, casts the presenter and registers the fragment as its statement result
 * listener. From then on the presenter drives the fragment through the listener callbacks, which
 * show or hide the statement frame, open result dialogs or ask the activity to open the statement
 * screen.
 */
package ru.valvonex.client.material.viewmodel.userlist;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentUserlistLayoutBinding;
import ru.valvonex.client.material.listeners.StatementResultListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.userlist.PurchasesPresenterFactory;
import ru.valvonex.client.material.presenterimpl.userlist.PurchasesPresenterFactoryImpl;
import ru.valvonex.client.material.presenterimpl.userlist.PurchasesPresenterImpl;
import ru.valvonex.client.material.presenterimpl.userlist.UserlistRepositoryFactory;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class PurchasesFragment extends BaseUserlistFragment implements StatementResultListener {
    private View mStatementView;
    /**
     * The same object as mPresenter, cast in beforeTransition; it stays null until then, and
     * setCanShowPaymentStatementButton checks for that.
     */
    PurchasesPresenterImpl mPurchasesPresenter;

    @Override
    protected final int getMenuResId() {
        return R.menu.menu_userlist_purchases;
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(R.string.purchases_title);
    }

    @Override
    public final int getDrawerMenuId() {
        return R.id.navigation_drawer_purchases;
    }

    @Override
    public final boolean hasDrawer() {
        return true;
    }

    @Override
    protected final int getLandingTextResId() {
        return R.string.purchases_landing_hint;
    }

    @Override
    protected final int getLandingIconResId() {
        return R.drawable.purchases__landing;
    }

    @Override
    protected final void applyLandingButton(final CustomFontButton landingButton) {
        super.applyLandingButton(landingButton);

        // Кнопка скрывается, если с сервера пришёл режим paywall.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int oldVersion, final VersionInfo ver) {
                // The visibility is applied whenever version info arrives: with ver.paywall true
                // the button becomes GONE, otherwise it is shown.
                ViewUtils.setViewVisible(landingButton, !ver.paywall, View.GONE);
            }
        });
        // The click handler is attached whether or not the button ends up visible; the host
        // activity must be a BaseMainActivity or the cast throws.
        landingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((BaseMainActivity)getActivity()).showCatalogPage(CatalogType.BLOCKBUSTERS, -1);
            }
        });
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable presenterFactory,
                                                   final Bundle bundle) {
        bundle.getSerializable("KEY_REPOSITORY_FACTORY");
        // presenterFactory is the object given to init in createFragment, so it must be a
        // PurchasesPresenterFactory; each call creates a new user-list repository.
        return ((PurchasesPresenterFactory) presenterFactory).getPurchasesPresenter(
                UserlistRepositoryFactory.create());
    }
    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding layoutBinding,
                                       final Bundle payload) {
        // Narrows the generic binding to the user-list layout binding and forwards to the typed
        // overload below; any other binding type makes the cast throw.
        beforeTransition(context, (FragmentUserlistLayoutBinding) layoutBinding, payload);
    }

    @Override
    protected final void beforeTransition(final Context context,
                                          final FragmentUserlistLayoutBinding layoutBinding,
                                          final Bundle payload) {
        // The statement view and the listener are set up before super runs, so both are in place
        // when the base class continues the transition; a null presenter only leaves the listener
        // unregistered.
        mStatementView = layoutBinding.statementFrame;
        mPurchasesPresenter = (PurchasesPresenterImpl) mPresenter;
        if (mPurchasesPresenter != null) {
            mPurchasesPresenter.mStatementResultListener = this;
        }
        super.beforeTransition(context, layoutBinding, payload);
    }
    public static PurchasesFragment createFragment() {
        final PurchasesFragment fragment = new PurchasesFragment();
        // init receives the factory that getPresenter later casts to PurchasesPresenterFactory.
        fragment.init(new PurchasesPresenterFactoryImpl());
        return fragment;
    }

    @Override
    public void setCanShowPaymentStatementButton(final boolean canShow) {
        // Calls made before beforeTransition has set the presenter are dropped.
        if (mPurchasesPresenter != null) {
            mPurchasesPresenter.setCanShowPaymentStatementButton(canShow);
        }
    }

    @Override
    public void setStatementViewsEnable(final boolean enable) {
        // Enabling makes the frame visible, fades it in over 1000 ms and sends clicks to the
        // presenter. Disabling sets it to GONE and removes the click listener, so a hidden frame
        // keeps no handler.
        if (enable) {
            ViewUtils.setViewVisible(mStatementView, true, View.GONE);
            ViewUtils.fadeIn(mStatementView, 1000);
            mStatementView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Assert.assertNotNull(mPurchasesPresenter);
                    mPurchasesPresenter.onStatementButtonClicked();
                }
            });
        } else {
            ViewUtils.setViewVisible(mStatementView, false, View.GONE);
            mStatementView.setOnClickListener(null);
        }
    }

    @Override
    public void showErrorWaitingDialog() {
        // All three dialog methods inflate a fresh dialog_statement layout and pass a button
        // listener that only dismisses the dialog; they differ in header and message, and
        // showDoneDialog puts the email into its message.
        final String message = getResources().getString(R.string.statement_dialog_error_msg);
        final String header = getResources().getString(R.string.statement_dialog_error_head);
        DialogManagerImpl.getInstance().showStatementDialog(header, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManagerImpl.getInstance().dismissDialog();
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_statement, null));
    }

    @Override
    public void showErrorDialog() {
        final String message = getResources().getString(R.string.statement_dialog_send_error_msg);
        final String header = getResources().getString(R.string.statement_dialog_error_head);
        DialogManagerImpl.getInstance().showStatementDialog(header, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManagerImpl.getInstance().dismissDialog();
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_statement, null));
    }

    @Override
    public void showDoneDialog(final String email) {
        final String message = getResources().getString(R.string.statement_dialog_done_msg, email);
        final String header = getResources().getString(R.string.statement_dialog_done_head);
        DialogManagerImpl.getInstance().showStatementDialog(header, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManagerImpl.getInstance().dismissDialog();
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_statement, null));
    }

    /**
     * Opening the statement screen is left to the host activity, which must be a BaseMainActivity.
     */
    @Override
    public void showStatementFragment() {
        ((BaseMainActivity)getActivity()).showStatementFragment();
    }

    @Override
    public void onConfigurationChangedInner() {
        // Allows the statement button again after a configuration change, and does so before the
        // base handler runs.
        mPurchasesPresenter.setCanShowPaymentStatementButton(true);
        super.onConfigurationChangedInner();
    }
}
