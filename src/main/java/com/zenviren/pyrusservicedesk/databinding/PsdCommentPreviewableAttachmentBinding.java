/*
 * Binds the views of a previewable attachment bubble under a LinearLayout root: a card, a full
 * preview image inside a frame, two progress bars, a time label and a status icon. bind resolves
 * the seven children by id in a fixed order and returns a binding only when every one is found.
 * The first absent id aborts with an exception naming it. The root is stored twice, as rootView
 * for getRoot and as root, and both fields refer to the same object.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;
import com.zenviren.pyrusservicedesk.presentation.ui.view.OutlineImageView;

public final class PsdCommentPreviewableAttachmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView backgroundParent;

    @NonNull
    public final OutlineImageView previewFull;

    @NonNull
    public final FrameLayout previewLayout;

    @NonNull
    public final ProgressBar previewPassiveProgress;

    @NonNull
    public final ProgressBar previewProgress;

    @NonNull
    public final AppCompatTextView previewTime;

    /**
     * Same object as rootView; both are set from the single view passed to bind.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView statusIcon;

    private PsdCommentPreviewableAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull CardView backgroundParent, @NonNull OutlineImageView previewFull,
            @NonNull FrameLayout previewLayout, @NonNull ProgressBar previewPassiveProgress,
            @NonNull ProgressBar previewProgress, @NonNull AppCompatTextView previewTime,
            @NonNull LinearLayout root, @NonNull AppCompatImageView statusIcon) {
        this.rootView = rootView;
        this.backgroundParent = backgroundParent;
        this.previewFull = previewFull;
        this.previewLayout = previewLayout;
        this.previewPassiveProgress = previewPassiveProgress;
        this.previewProgress = previewProgress;
        this.previewTime = previewTime;
        this.root = root;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PsdCommentPreviewableAttachmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the return to the throw at the end of the method, so later
        // ids are not looked up after the first miss; for example a missing previewLayout stops
        // the scan before previewPassiveProgress is tried.
        missingId: {
            id = R.id.backgroundParent;
            CardView backgroundParent = ViewBindings.findChildViewById(rootView, id);
            if (backgroundParent == null) {
                break missingId;
            }

            id = R.id.previewFull;
            OutlineImageView previewFull = ViewBindings.findChildViewById(rootView, id);
            if (previewFull == null) {
                break missingId;
            }

            id = R.id.previewLayout;
            FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.previewPassiveProgress;
            ProgressBar previewPassiveProgress = ViewBindings.findChildViewById(rootView, id);
            if (previewPassiveProgress == null) {
                break missingId;
            }

            id = R.id.previewProgress;
            ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
            if (previewProgress == null) {
                break missingId;
            }

            id = R.id.previewTime;
            AppCompatTextView previewTime = ViewBindings.findChildViewById(rootView, id);
            if (previewTime == null) {
                break missingId;
            }

            // The cast runs before statusIcon is looked up, so a root that is not a LinearLayout
            // fails with ClassCastException rather than the missing-view message, even if
            // statusIcon is also absent.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.statusIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            return new PsdCommentPreviewableAttachmentBinding((LinearLayout) rootView,
                    backgroundParent, previewFull, previewLayout, previewPassiveProgress,
                    previewProgress, previewTime, root, statusIcon);
        }
        // id still holds the id of the failed lookup; getResourceName renders it in
        // package:type/entry form for the message and throws Resources.NotFoundException if the id
        // is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
