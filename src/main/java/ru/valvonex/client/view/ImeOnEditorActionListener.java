/*
 * Turns editor actions from a TextView into a single onAction callback. The listed IME actions
 * fire it directly, and a raw IME_NULL event fires it for Enter or D-pad center on key down.
 */
package ru.valvonex.client.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ImeOnEditorActionListener implements TextView.OnEditorActionListener {

    private final ImeActionListener mImeActionListener;

    public ImeOnEditorActionListener(final ImeActionListener imeActionListener) {
        mImeActionListener = imeActionListener;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Only IME_NULL needs a non-null KeyEvent; the IME action ids may arrive without one. With
        // no listener, or IME_NULL with no event, false leaves the editor's default handling.
        if (mImeActionListener != null) {
            switch (actionId) {
                case EditorInfo.IME_NULL:
                    if (event == null) {
                        return false;
                    }
                    // Any other IME_NULL event, such as the ACTION_UP of the same Enter press,
                    // still returns true without firing, so the release is consumed and onAction
                    // runs once per press.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (event.getKeyCode()) {
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                mImeActionListener.onAction();
                                break;
                        }
                    }
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_GO:
                    mImeActionListener.onAction();
                    break;
                // Unlisted action ids, such as IME_ACTION_PREVIOUS, return false so the editor
                // handles them.
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * No-op listener for callers that need an instance but no action.
     */
    public static class SimpleImeActionListener implements ImeActionListener {

        @Override
        public void onAction() {
        }
    }

    public interface ImeActionListener {
        void onAction();
    }
}
