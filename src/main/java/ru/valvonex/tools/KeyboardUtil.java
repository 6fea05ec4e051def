/*
 * Estimates the soft keyboard height on every global layout as the screen height minus the bottom
 * of the window's visible frame. It pads the content view's bottom by that amount and tells an
 * optional listener whether the keyboard is shown. The layout listener is registered only on
 * KitKat and newer, so on older versions the padding is never touched.
 */
package ru.valvonex.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardUtil {

    public interface OnChangeStateKeyboardListener {
        void changeStateKeyboard(boolean state);
    }

    public final View mDecorView;
    final View mContentView;
    final OnChangeStateKeyboardListener mOnChangeStateKeyboardListener;

    public KeyboardUtil(Activity act, View contentView, OnChangeStateKeyboardListener onChangeStateKeyboardListener) {
        mDecorView = act.getWindow().getDecorView();
        mContentView = contentView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        mOnChangeStateKeyboardListener = onChangeStateKeyboardListener;
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the constructor registers it.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mDecorView.getWindowVisibleDisplayFrame(r);
            // высота, перекрытая клавиатурой
            int offset = mDecorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
            if (offset != 0) {
                // Padding is reset and the listener notified only when the offset differs from the
                // current bottom padding. For example, an offset of 800 with padding already at
                // 800 does nothing. The left, top and right padding are set to zero each time.
                if (mContentView.getPaddingBottom() != offset) {
                    mContentView.setPadding(0, 0, 0, offset);
                    if (mOnChangeStateKeyboardListener != null) {
                        mOnChangeStateKeyboardListener.changeStateKeyboard(true);
                    }
                }
            }
            else {
                if (mContentView.getPaddingBottom() != 0) {
                    mContentView.setPadding(0, 0, 0, 0);
                    if (mOnChangeStateKeyboardListener != null) {
                        mOnChangeStateKeyboardListener.changeStateKeyboard(false);
                    }
                }
            }
        }
    };
}
