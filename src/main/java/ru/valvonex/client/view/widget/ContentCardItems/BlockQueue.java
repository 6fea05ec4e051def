/*
 * List item with a queue button and a rate button for one content item, inflated from film_ext. A
 * queue click starts a LoaderInQueue that gets this object as its QueueButtonHolder, and mInQueue,
 * mIsLoading and mIsEnabled decide what updateButtonState draws. The button and spinner views live
 * in fields set only when getView inflates, so redraw calls made before that change only state,
 * which getView applies later. The loading and enabled flags are volatile, so a write on one
 * thread is visible to reads on any other.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.RatingDialogController;
import ru.valvonex.framework.model.groot.GrootContentContext;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.IListItem;

public class BlockQueue implements IListItem, View.OnClickListener, QueueButtonHolder {
    private Button mButtonQueue;
    private Button mButtonRate;
    private View mProgress;

    /**
     * Shown as the queue button's selected state; it also picks the direction of the next toggle.
     */
    private boolean mInQueue = false;

    private volatile boolean mIsLoading = false;
    private volatile boolean mIsEnabled = true;

    private final MainActivity mActivity;
    private final int mType;
    private ShortContentInfo mShortContentInfo;
    private final GrootContentContext mGrootContentContext;

    public BlockQueue(int type,
                      MainActivity activity,
                      ShortContentInfo shortContentInfo,
                      GrootContentContext grootContentContext) {
        mType = type;
        mActivity = activity;
        mShortContentInfo = shortContentInfo;
        mGrootContentContext = grootContentContext;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void setInQueue(boolean inQueue) {
        mInQueue = inQueue;
        updateButtonState();
    }

    @Override
    public void setIsLoading(boolean isWork) {
        mIsLoading = isWork;
    }

    @Override
    public void updateButtonState() {
        // Before the first getView both views are null and this returns without drawing; the flags
        // are kept and drawn once getView inflates.
        if (mButtonQueue != null && mProgress != null) {
            // While loading or disabled, the button loses text and icon and the spinner shows;
            // otherwise text, icon and selected state come back and the spinner hides.
            if (mIsLoading || !mIsEnabled) {
                mButtonQueue.setText("");
                mButtonQueue.setCompoundDrawables(null, null, null, null);
                mButtonQueue.setPressed(false);
                mProgress.setVisibility(View.VISIBLE);
            } else {
                mButtonQueue.setText(R.string.add_to_queue);
                mButtonQueue.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.compound_drawable_queue_selector, 0, 0, 0);
                mButtonQueue.setSelected(mInQueue);
                mProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queue_btn:
                // Clicks during a running request are ignored, so only one toggle is in flight;
                // the request asks for the opposite of the current mInQueue.
                if (!mIsLoading) {
                    new LoaderInQueue(!mInQueue, mShortContentInfo, 0, this).execute();
                }
                break;
            case R.id.button_rate:
                // The listener refreshes the rate button's text and color when the dialog invokes
                // it.
                RatingDialogController.showRatingDialog(mGrootContentContext, mActivity, mShortContentInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateRate();
                    }
                });
                break;
            default:
                break;
        }
        // Runs after every click, queue clicks included, so the rate button is always redrawn from
        // the current info.
        updateRate();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean recycled) {
        // Views are looked up and listeners attached only on inflate; a reused convertView relies
        // on the fields set when it was first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.film_ext, null);
            mButtonQueue = convertView.findViewById(R.id.queue_btn);
            mButtonRate = convertView.findViewById(R.id.button_rate);
            mProgress = convertView.findViewById(R.id.queue_loader);
            mButtonQueue.setOnClickListener(this);
            mButtonRate.setOnClickListener(this);
            updateButtonState();
        }
        final int id;
        // Content with a free option gets the plain background, other content the plus background,
        // the same choice the watch block makes.
        if (mShortContentInfo.hasFree()) {
            id = R.drawable.watch_item_bg_selector;
        } else {
            id = R.drawable.watch_item_plus_bg_selector;
        }
        mButtonQueue.setBackgroundResource(id);
        mButtonRate.setBackgroundResource(id);
        updateRate();
        return convertView;
    }

    private void updateRate() {
        final Resources resources = mActivity.getResources();
        mButtonRate.setText(ViewUtils.getRateButtonText(resources, mShortContentInfo));
        mButtonRate.setTextColor(ViewUtils.getRateButtonTextColor(resources, mShortContentInfo));
    }

    public void updateData(ShortContentInfo shortContentInfo) {
        mShortContentInfo = shortContentInfo;
    }

    /**
     * Changes only the flag; the button looks the same until updateButtonState runs.
     */
    public void setEnabled(boolean enable) {
        mIsEnabled = enable;
    }
}
