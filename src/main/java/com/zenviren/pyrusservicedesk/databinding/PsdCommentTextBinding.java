/*
 * Binds a plain text comment bubble under a LinearLayout root: card background, message text in a
 * flexbox, status icon and time label. bind checks the five required children in order and builds
 * the binding only if all are present. Otherwise it throws with the name of the first missing id.
 * root and rootView are the same view, so either can be used to reach the row.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;
import com.zenviren.pyrusservicedesk.presentation.ui.view.ImFlexboxLayout;

public final class PsdCommentTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView backgroundParent;

    @NonNull
    public final AppCompatTextView commentText;

    @NonNull
    public final ImFlexboxLayout commentTextLayout;

    /**
     * Alias of rootView, set from the same argument in bind.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView textTime;

    private PsdCommentTextBinding(@NonNull LinearLayout rootView, @NonNull CardView backgroundParent,
            @NonNull AppCompatTextView commentText, @NonNull ImFlexboxLayout commentTextLayout,
            @NonNull LinearLayout root, @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView textTime) {
        this.rootView = rootView;
        this.backgroundParent = backgroundParent;
        this.commentText = commentText;
        this.commentTextLayout = commentTextLayout;
        this.root = root;
        this.statusIcon = statusIcon;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PsdCommentTextBinding bind(@NonNull View rootView) {
        int id;
        // Breaking here leaves id at the failed lookup, which the code after the block turns into
        // the exception message.
        missingId: {
            id = R.id.backgroundParent;
            CardView backgroundParent = ViewBindings.findChildViewById(rootView, id);
            if (backgroundParent == null) {
                break missingId;
            }

            id = R.id.commentText;
            AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.commentTextLayout;
            ImFlexboxLayout commentTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentTextLayout == null) {
                break missingId;
            }

            // This cast runs before statusIcon and textTime are checked, so a wrong root type
            // surfaces as ClassCastException ahead of any later missing-view error.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.statusIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.textTime;
            AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object as root, so the constructor
            // receives one view for both fields.
            return new PsdCommentTextBinding((LinearLayout) rootView, backgroundParent, commentText,
                    commentTextLayout, root, statusIcon, textTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
