/*
 * Builds and binds the attach file options sheet: a CoordinatorLayout root holding a background
 * frame, a dialog ConstraintLayout and five option labels named custom, gallery, photo, send logs
 * and video. inflate creates the hierarchy from the layout resource and passes it straight to the
 * private bind. bind checks all seven children and throws with the first missing id. The resulting
 * fields give direct access to the background and each option without further lookups.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdFragmentAttachFileVariantsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout backgroundView;

    @NonNull
    public final AppCompatTextView customVariant;

    @NonNull
    public final AppCompatTextView galleryVariant;

    @NonNull
    public final AppCompatTextView photoVariant;

    @NonNull
    public final AppCompatTextView sendLogsVariant;

    @NonNull
    public final AppCompatTextView videoVariant;

    private PsdFragmentAttachFileVariantsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout backgroundView, @NonNull ConstraintLayout dialogLayout,
            @NonNull AppCompatTextView customVariant, @NonNull AppCompatTextView galleryVariant,
            @NonNull AppCompatTextView photoVariant, @NonNull AppCompatTextView sendLogsVariant,
            @NonNull AppCompatTextView videoVariant) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.customVariant = customVariant;
        this.galleryVariant = galleryVariant;
        this.photoVariant = photoVariant;
        this.sendLogsVariant = sendLogsVariant;
        this.videoVariant = videoVariant;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The only public entry point; each call inflates a fresh, detached hierarchy and returns a
     * new binding for it.
     */
    @NonNull
    public static PsdFragmentAttachFileVariantsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view comes back unattached, and the root's
        // layout_ attributes are not resolved against any parent, so the caller must attach it
        // itself.
        View root = inflater.inflate(R.layout.psd_fragment_attach_file_variants, null, false);
        return bind(root);
    }

    @NonNull
    private static PsdFragmentAttachFileVariantsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that view's id, so the
        // scan stops at the first miss; the return is reached only when all seven lookups succeed.
        missingId: {
            id = R.id.backgroundView;
            FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.dialogLayout;
            ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.customVariant;
            AppCompatTextView customVariant = ViewBindings.findChildViewById(rootView, id);
            if (customVariant == null) {
                break missingId;
            }

            id = R.id.galleryVariant;
            AppCompatTextView galleryVariant = ViewBindings.findChildViewById(rootView, id);
            if (galleryVariant == null) {
                break missingId;
            }

            id = R.id.photoVariant;
            AppCompatTextView photoVariant = ViewBindings.findChildViewById(rootView, id);
            if (photoVariant == null) {
                break missingId;
            }

            id = R.id.sendLogsVariant;
            AppCompatTextView sendLogsVariant = ViewBindings.findChildViewById(rootView, id);
            if (sendLogsVariant == null) {
                break missingId;
            }

            id = R.id.videoVariant;
            AppCompatTextView videoVariant = ViewBindings.findChildViewById(rootView, id);
            if (videoVariant == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a root that is not a CoordinatorLayout
            // throws ClassCastException only when every child was found.
            return new PsdFragmentAttachFileVariantsBinding((CoordinatorLayout) rootView,
                    backgroundView, dialogLayout, customVariant, galleryVariant, photoVariant,
                    sendLogsVariant, videoVariant);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message, or
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
