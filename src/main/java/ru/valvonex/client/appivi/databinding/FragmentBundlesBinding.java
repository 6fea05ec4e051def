/*
 * Holds direct references to four views of a layout: a background frame, its image, a gradient
 * view and the root frame. Callers use these fields instead of looking the views up by id.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBundlesBinding extends ViewDataBinding {
    public final FrameLayout background;
    public final ImageView backgroundImage;
    public final View gradientView;
    public final FrameLayout rootView;

    public FragmentBundlesBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout background
        , ImageView backgroundImage
        , View gradientView
        , FrameLayout rootView
    ) {
        // The base class receives the root and the count of observed fields. Each view reference
        // is then assigned once and never changes.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.backgroundImage = backgroundImage;
        this.gradientView = gradientView;
        this.rootView = rootView;
    }
}
