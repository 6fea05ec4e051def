/*
 * Declares the binding type shared by the screen layout variants. It holds final references to the
 * language title, the quality subtitle, an extra text view, two recycler views and a toolbar, plus
 * the current state. Subclasses fill these references from the inflated view tree. They implement
 * setState, which stores the state and schedules a rebind instead of updating views at once.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadChooseState;

public abstract class DownloadChooseScreenLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitTextView langsTitle;

    @NonNull
    public final ru.valvonex.uikit.UiKitTextView qualitySubtitle;

    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerLangs;

    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerQualities;

    @NonNull
    public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;

    /**
     * Last state given to setState. It may be null, and subclasses read it on each rebind.
     */
    public ru.valvonex.models.screen.state.DownloadChooseState mState;
    public final ru.valvonex.uikit.UiKitTextView textView;

    /**
     * Subclasses pass views by position from their bindings array. Several parameters share a
     * type, so swapping two of them still compiles but binds the wrong view.
     */
    public DownloadChooseScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ru.valvonex.uikit.UiKitTextView langsTitle, ru.valvonex.uikit.UiKitTextView qualitySubtitle, ru.valvonex.uikit.UiKitTextView textView, ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerLangs, ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerQualities, ru.valvonex.uikit.toolbar.UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.langsTitle = langsTitle;
        this.qualitySubtitle = qualitySubtitle;
        this.recyclerLangs = recyclerLangs;
        this.recyclerQualities = recyclerQualities;
        this.toolbar = toolbar;
    }

    public abstract void setState(@Nullable DownloadChooseState state);
}
