package ru.valvonex.client.activity;

import android.view.View;
import android.widget.ScrollView;

/**
 * Both ids do the same thing: scroll f$0 to its bottom.
 */
public final /* synthetic */ class DeveloperOptionsFragment$$ExternalSyntheticLambda39 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ScrollView f$0;

    public /* synthetic */ DeveloperOptionsFragment$$ExternalSyntheticLambda39(ScrollView scrollView, int i) {
        this.$r8$classId = i;
        this.f$0 = scrollView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.fullScroll(View.FOCUS_DOWN);
                return;
            default:
                this.f$0.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
