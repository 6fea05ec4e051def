/*
 * Handles clicks in the rating bottom sheet, with classId choosing the behaviour. Mode 0 reads the
 * sheet's input field and passes the text to the parent fragment manager as a fragment result
 * under RATING_COMMENT_KEY. It then dismisses the sheet. Any other mode dismisses the sheet
 * without sending a result. Because the result goes through the parent fragment manager, only a
 * listener registered there for that key receives the comment.
 */
package valvovia.com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.ticket.dialogs.rating;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.zenviren.pyrusservicedesk.databinding.PsdFragmentRateUsBinding;
import com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.ticket.dialogs.rating.RatingBottomSheetDialogFragment;

import kotlin.Pair;

public final class RatingBottomSheetDialogFragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the comment, and any other value only closes the
     * sheet.
     */
    public final int classId;
    public final RatingBottomSheetDialogFragment fragment;

    public RatingBottomSheetDialogFragmentClickListener(RatingBottomSheetDialogFragment ratingBottomSheetDialogFragment, int i) {
        this.classId = i;
        this.fragment = ratingBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentManager parentFragmentManager;
        PsdFragmentRateUsBinding psdFragmentRateUsBinding;
        switch (this.classId) {
            case 0:
                RatingBottomSheetDialogFragment.Companion companion = RatingBottomSheetDialogFragment.Companion;
                RatingBottomSheetDialogFragment fragment = this.fragment;
                parentFragmentManager = fragment.getParentFragmentManager();
                // One string serves as both the fragment-result request key and the bundle key
                // that holds the comment, so a receiver reads the text back with that single key.
                String str = "RATING_COMMENT_KEY";
                psdFragmentRateUsBinding = fragment.binding;
                if (psdFragmentRateUsBinding == null) {
                    psdFragmentRateUsBinding = null;
                }
                // String.valueOf turns whatever getText returns into a String before it goes into
                // the bundle.
                String valueOf = String.valueOf(psdFragmentRateUsBinding.input.getText());
                parentFragmentManager.setFragmentResult(str, BundleKt.bundleOf(new Pair(str, valueOf)));
                // The result is posted to the parent fragment manager before the sheet is
                // dismissed.
                fragment.dismiss();
                return;
            default:
                RatingBottomSheetDialogFragment.Companion companion2 = RatingBottomSheetDialogFragment.Companion;
                RatingBottomSheetDialogFragment fragment2 = this.fragment;
                fragment2.dismiss();
                return;
        }
    }
}
