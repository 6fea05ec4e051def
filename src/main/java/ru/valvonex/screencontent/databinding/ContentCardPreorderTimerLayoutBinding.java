/*
 * Declares the views of a preorder timer card: three progress rings, a frame and a countdown timer
 * view. It also holds the TimerState item that the subclasses turn into ring progress. The views
 * are set once by the constructor, and the item changes only through setItem, which each
 * implementation provides.
 */
package ru.valvonex.screencontent.databinding;

import android.view.View;

public abstract class ContentCardPreorderTimerLayoutBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ProgressBar contentCardTimerRing1;
    public final android.widget.ProgressBar contentCardTimerRing2;
    public final android.widget.ProgressBar contentCardTimerRing3;
    public final android.widget.FrameLayout preorder;
    public final ru.valvonex.uikit.CountDownTimerView timer;
    /**
     * Protected and mutable, unlike the views. It stays null until setItem runs.
     */
    protected ru.valvonex.client.screensimpl.content.state.TimerState mItem;

  protected ContentCardPreorderTimerLayoutBinding(Object _bindingComponent, View _root,
            android.widget.ProgressBar contentCardTimerRing1,
            android.widget.ProgressBar contentCardTimerRing2,
            android.widget.ProgressBar contentCardTimerRing3,
            android.widget.FrameLayout preorder,
            ru.valvonex.uikit.CountDownTimerView timer) {
        super(_bindingComponent, _root, 0);
        this.contentCardTimerRing1 = contentCardTimerRing1;
        this.contentCardTimerRing2 = contentCardTimerRing2;
        this.contentCardTimerRing3 = contentCardTimerRing3;
        this.preorder = preorder;
        this.timer = timer;
    }

    public abstract void setItem(ru.valvonex.client.screensimpl.content.state.TimerState Item);

}
