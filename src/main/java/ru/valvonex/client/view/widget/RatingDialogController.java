/*
 * Shows a dialog in which a logged-in user rates a content item and saves that rating. The static
 * entry point does nothing for a null or finishing activity. With no current user it only offers a
 * login prompt, and only when the activity is a BaseMainActivity. Otherwise it builds a
 * controller, which logs a show event and displays itself. bindLayout then wires the rating bar
 * and button and preloads any saved rating; the button click saves mRating, logs it, notifies the
 * caller's listener and dismisses.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.LoginPageDialogListener;
import ru.valvonex.client.utils.RatingUtils;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootRateContent;
import ru.valvonex.models.groot.cardcontent.GrootRateShow;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public final class RatingDialogController extends BaseDialogController {

    /* package */ Button mRateButton;

    /**
     * These views and mRateButton are only assigned in bindLayout, so applyRating and the rating
     * listener must not run before the layout is bound.
     */
    private TextView mDescriptionView;
    private TextView mValueText;
    private RatingBar mRatingBar;

    /* package */ int mRating;
    /* package */ int mCurrentRating = -1;

    /* package */ final int mAppVersion;
    /* package */ final VersionInfo mVersionInfo;
    /* package */ final IContent mContent;
    /* package */ final GrootContentContext mGrootContentContext;

    /* package */ View.OnClickListener mOnRateButtonClickListener;

    private RatingDialogController(int appVersion, VersionInfo versionInfo, IContent content, GrootContentContext grootContentContext, View.OnClickListener onRateButtonClickListener) {
        super(false, true, null);
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mContent = content;
        mGrootContentContext = grootContentContext;
        mOnRateButtonClickListener = onRateButtonClickListener;
    }

    public static void showRatingDialog(Activity activity, int appVersion, VersionInfo versionInfo, IContent content, GrootContentContext grootContentContext, View.OnClickListener onRateButtonClickListener) {
        if (activity != null && !activity.isFinishing()) {
            if (UserController.getInstance().getCurrentUser() == null) {
                if (activity instanceof BaseMainActivity) {
                    BaseMainActivity baseMainActivity = (BaseMainActivity) activity;
                    Dialogs.newDialogBuilder(baseMainActivity).setMessage(2131821506)
                            .setPositiveButton(2131820662, new LoginPageDialogListener(baseMainActivity))
                            .setNegativeButton(2131820744, null).create().show();
                }
            } else {
                final RatingDialogController controller = new RatingDialogController(appVersion, versionInfo, content, grootContentContext, onRateButtonClickListener);
                controller.showDialogFragment(activity.getFragmentManager());
            }
        }
    }

    @Override
    public <T extends BaseDialogController> T showDialogFragment(FragmentManager fm) {
        // The show event is built and tracked before the fragment is shown; mVersionInfo and
        // mContent are dereferenced here and must be non-null.
        final GrootRateShow object = new GrootRateShow(mAppVersion, mVersionInfo.subsite_id, mGrootContentContext, mContent.hasReviews(), mContent.hasTrailer());
        GrootHelper.trackGroot(object);
        return super.showDialogFragment(fm);
    }

    /* package */ void applyRating(int rating) {
        // Hides the description and shows the numeric value in its place.
        ViewUtils.setViewVisible(mDescriptionView, false, View.GONE);
        ViewUtils.setViewVisible(mValueText, true, View.GONE);
        mValueText.setText(String.valueOf(rating));
        mRatingBar.setRating(rating);
    }

    /* package */ RatingBar.OnRatingBarChangeListener ratingBarListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Only user touches are handled, so the programmatic setRating inside applyRating does
            // not re-enter this listener. With a saved rating of 4, tapping 3.2 rounds to 4 and
            // disables the button, so the same value cannot be resubmitted. With no saved rating
            // mCurrentRating stays -1, so any tap enables it.
            if (fromUser) {
                // Rounds partial stars up and lifts zero to one: 2.5 gives 3, and 0.0 gives 0 and
                // then 1, so a user-chosen rating is never below 1.
                mRating = (int) Math.ceil(rating);
                if (0 == mRating) {
                    mRating = 1;
                }
                // Button state is computed from the rounded value.
                mRateButton.setEnabled(mRating != mCurrentRating);
                applyRating(mRating);
            }
        }

    };

    @Override
    protected int getLayoutId() {
        return 2131558685;
    }

    @Override
    protected void bindLayout(View dialog, final Context context, LayoutInflater inflater) {
        mDescriptionView = (TextView) dialog.findViewById(R.id.rating_description);
        Assert.assertNotNull(mDescriptionView);
        mValueText = (TextView) dialog.findViewById(R.id.rating_value);
        Assert.assertNotNull(mValueText);
        mRatingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
        Assert.assertNotNull(mRatingBar);
        mRateButton = (Button) dialog.findViewById(R.id.rating_button);
        Assert.assertNotNull(mRateButton);
        final TextView title = (TextView) dialog.findViewById(R.id.rating_title);
        Assert.assertNotNull(title);

        // The title is a format string filled with the content type name that Utils derives from
        // mContent.
        title.setText(context.getString(2131821670, Utils.getContentType(context.getResources(), mContent, false)));
        // The listener is attached before the saved rating is applied below. That applyRating call
        // is programmatic, so the fromUser check ignores it and the button keeps the state the
        // layout gave it.
        mRatingBar.setOnRatingBarChangeListener(ratingBarListener);
        mRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves mRating for the current user; if the bar was never touched this is the
                // preloaded rating, or 0 when none was stored.
                RatingUtils.setRate(mAppVersion, UserController.getInstance().getCurrentUser(), mContent, mRating);

                final GrootRateContent object = new GrootRateContent(mAppVersion, mVersionInfo.subsite_id, mGrootContentContext, mRating, mContent.hasReviews(), mContent.hasTrailer());
                GrootHelper.trackGroot(object);

                // The caller's listener runs before dismiss, and the toast uses the context
                // captured at bind time.
                if (mOnRateButtonClickListener != null) {
                    mOnRateButtonClickListener.onClick(view);
                }
                dismiss();
                Toast.makeText(context, 2131821667, Toast.LENGTH_SHORT).show();


            }
        });
        // Only a positive stored rating is applied; it sets both mRating and mCurrentRating, so
        // picking that same value again disables the button.
        final int rating = RatingUtils.getRate(mContent);
        if (rating > 0) {
            mRating = rating;
            mCurrentRating = rating;
            applyRating(rating);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return super.handleMessage(msg);
    }
}
