/*
 * Editor-action listener that reports handled for IME_NULL and for done, go, next, send and
 * search, but only when both a listener and a key event are present. The stored ImeActionListener
 * declares no methods, so it only serves as a non-null switch.
 */
package ru.valvonex.tools.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class ImeOnEditorActionListener implements TextView.OnEditorActionListener {
    
    public interface ImeActionListener {

    }

    public static class SimpleImeActionListener implements ImeActionListener {

    }

    public final ImeActionListener mImeActionListener;

    public ImeOnEditorActionListener(final ImeActionListener imeActionListener) {
        mImeActionListener = imeActionListener;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        boolean result = false;
        // A null key event returns false whatever the action, which leaves the action to the
        // TextView's default handling.
        if ((mImeActionListener != null) && (keyEvent != null)) {
            if (actionId == EditorInfo.IME_NULL) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    keyEvent.getKeyCode();
                }
                // IME_NULL counts as handled for both down and up events, so neither reaches the
                // default handling.
                result = true;

            } else if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_GO)
                    || (actionId == EditorInfo.IME_ACTION_NEXT)
                    || (actionId == EditorInfo.IME_ACTION_SEND)
                    || (actionId == EditorInfo.IME_ACTION_SEARCH)) {

                result = true;
            }
        }
        return result;
    }
}
