/*
 * Builds and binds the rate us screen: a ConstraintLayout root with closeBtn, sendBtn, a text
 * input and the rateUs and likeText labels. inflate creates the view from the layout, taking
 * layout parameters from a parent when one is given but never attaching to it. bind then verifies
 * five children in order, likeText among them, and throws with the name of the first one missing.
 * The returned fields give direct access to those views.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdFragmentRateUsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView closeBtn;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final TextView rateUs;

    @NonNull
    public final TextView sendBtn;

    private PsdFragmentRateUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView closeBtn, @NonNull AppCompatEditText input, @NonNull TextView rateUs,
            @NonNull TextView likeText, @NonNull TextView sendBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.input = input;
        this.rateUs = rateUs;
        this.sendBtn = sendBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent may be null; when given it only supplies layout parameters because attachToRoot is
     * false, so the caller still has to add the root to a container.
     */
    @NonNull
    public static PsdFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.psd_fragment_rate_us, parent, false);
        return bind(root);
    }

    @NonNull
    private static PsdFragmentRateUsBinding bind(@NonNull View rootView) {
        int id;
        // Each miss breaks out with id naming the absent view, which the code after the block
        // reports; the constructor runs only when all five lookups succeed.
        missingId: {
            id = R.id.closeBtn;
            TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.rateUs;
            TextView rateUs = ViewBindings.findChildViewById(rootView, id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.likeText;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.sendBtn;
            TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            // rootView is cast after the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view exception.
            return new PsdFragmentRateUsBinding((ConstraintLayout) rootView, closeBtn, input,
                    rateUs, likeText, sendBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
