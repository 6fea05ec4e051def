/*
 * Base for the auth screens: it restores an AuthContext from the fragment arguments, wires an
 * optional action button found by id in the bound layout, and gives subclasses setters for the
 * header and helpers to enable or disable the button. Callers fill the arguments with
 * writeContextToArgs, and onCreate reads the context back under the same key.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.base;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseAuthFragment<F extends ViewDataBinding>
        extends BaseTvFragment<F> {

    protected AuthContext mAuthContext;

    protected UiKitButton mActionButton;

    /**
     * Final, so the context is always read before super.onCreate runs; a fragment without
     * arguments gets a null context.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        mAuthContext = arguments == null ? null
                : PersistCache.readFromArgs(arguments, "key_auth_context", AuthContext.class);
        super.onCreate(savedInstanceState);
    }

    public static void writeContextToArgs(Bundle bundle, AuthContext authContext) {
        PersistCache.writeToArgs(authContext, bundle, AuthContext.class, "key_auth_context");
    }

    @Override
    public void onCreateView(final F layoutBinding) {
        // The button is optional: a layout without an actionButton id leaves it null, and every
        // button helper below then does nothing.
        mActionButton = ViewUtils.findView(mLayoutBinding.getRoot(), R.id.actionButton);
        if (mActionButton != null) {
            mActionButton.setOnClickListener(this::onActionButtonClick);
        }
    }

    public void onActionButtonClick(View view) {

    }

    final public void setHeaderTitle(final String title) {
        setTitle(title);
    }

    final public void setHeaderSubtitle(final String subtitle) {
        setSubtitle(subtitle);
    }

    /**
     * Focusability follows the enabled state, so a disabled button cannot take focus.
     */
    final public void enableButton() {
        if (mActionButton != null) {
            mActionButton.setEnabled(true);
            mActionButton.setFocusable(true);
        }
    }

    final public void disableButton() {
        if (mActionButton != null) {
            mActionButton.setEnabled(false);
            mActionButton.setFocusable(false);
        }
    }
}
