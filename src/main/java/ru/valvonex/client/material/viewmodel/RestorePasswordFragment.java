/*
 * Restore-password fragment. It sends the typed email to its presenter when the restore button is
 * tapped. The email input is the shared element for the entry transition. Both the toolbar back
 * icon and the home menu item close the screen; only the toolbar path also asks for the soft
 * keyboard to be hidden.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.RestorePasswordFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.RestorePasswordPresenter;
import ru.valvonex.client.material.presenter.RestorePasswordPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.utils.ViewUtils;

public class RestorePasswordFragment extends BasePresentableFragment<RestorePasswordPresenterFactory, RestorePasswordPresenter, RestorePasswordFragmentLayoutBinding> {

    public static RestorePasswordFragment createFragment() {
        final RestorePasswordFragment fragment = new RestorePasswordFragment();
        // Unlike LoginFragment, the factory is handed to init rather than placed in an arguments
        // bundle here.
        fragment.init(new PresentersFactoryImpl(),
                null,
                0);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restore_password_fragment_layout;
    }

    @Override
    protected RestorePasswordPresenter getPresenter(RestorePasswordPresenterFactory presentersFactory, Bundle arguments) {
        return presentersFactory.getRestorePasswordPresenter();
    }

    @Override
    protected void beforeTransition(Context context, @NonNull RestorePasswordFragmentLayoutBinding layoutBinding, @Nullable Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        ViewCompat.setTransitionName(layoutBinding.inputLayout, mTransitionSharedElementName);

        mLayoutBinding.buttonRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time and sent without trimming; format checking happens
                // in the presenter.
                mPresenter.onRestoreClick(mLayoutBinding.inputEmailEdit.getText().toString());
            }
        });
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.restore_password);
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        actionBar.setTitle(getTitleText());
        mLayoutBinding.toolBar.setNavigationIcon(R.drawable.ic_icon_back);
        mLayoutBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard hide is posted to the input view's queue, so it runs after close()
                // below has been called. It is skipped if the fragment has gone to the background
                // by then.
                mLayoutBinding.inputEmailEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!RestorePasswordFragment.this.isOnBackground()) {
                            ViewUtils.hideSoftKeyboard(mLayoutBinding.inputEmailEdit);
                        }
                    }
                });
                close();
            }
        });
    }

    @Override
    protected Toolbar onProvideToolbar(RestorePasswordFragmentLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isConsumed;
        switch ((item.getItemId())) {
            case android.R.id.home:
                // This path closes directly, without the deferred keyboard hiding that the toolbar
                // icon performs.
                close();
                isConsumed = true;
                break;

            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }
}
