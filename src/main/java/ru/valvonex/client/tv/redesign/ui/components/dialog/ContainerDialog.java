/*
 * Fullscreen DialogFragment that hosts child fragments in a FrameLayout whose id is root. The back
 * key goes first to the current child fragment if it handles back presses. If it doesn't, back
 * pops the child back stack while more than one entry remains, and only then closes the dialog. A
 * listener set on the public field is told of each dismissal.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.interfaces.BackPressHandler;

/**
 * Диалог-контейнер для fragment'ов
 */
public final class ContainerDialog extends DialogFragment{
    public OnDismissListener mOnDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // For example, with two back-stack entries and a child that doesn't handle back,
                // one press pops to the first entry. With one entry left, the next press closes
                // the dialog.
                boolean handled = false;
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof BackPressHandler && ((BackPressHandler)fragment).handleBackPressed()) {
                    handled = true;
                } else if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                    handled = true;
                    getChildFragmentManager().popBackStack();
                }

                if (!handled) super.onBackPressed();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        // The id lets child fragments be placed in this container and found again by
        // getCurrentFragment.
        root.setId(R.id.root);
        return root;
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.root);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if(mOnDismissListener != null) {
            mOnDismissListener.onDismiss(this);
        }
    }

    public interface OnDismissListener {
        void onDismiss(ContainerDialog dlg);
    }

}
