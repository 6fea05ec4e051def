package ru.valvonex.client.activity;

import android.view.View;
import android.widget.ScrollView;

/**
 * Both ids do the same thing: scroll scrollView to its bottom.
 */
public final /* synthetic */ class ScrollToBottomRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ScrollView scrollView;

    public /* synthetic */ ScrollToBottomRunnable(ScrollView scrollView, int kind) {
        this.kind = kind;
        this.scrollView = scrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            default:
                this.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
