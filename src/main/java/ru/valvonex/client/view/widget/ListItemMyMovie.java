/*
 * Draws one movie row in the user's own list, extending the video row with an edit mode. In edit
 * mode the row is disabled, the duration is hidden and a delete button is shown. Tapping the
 * delete button passes this item's content to the Editable callback. Tapping the row goes to an
 * optional item-click listener if one is set; otherwise it records the Groot block id and opens
 * the film or series through Utils. Child views are cached in a Holder kept as the row's tag.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGroot;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemMyMovie extends ListItemVideoNewPop implements IGroot {

    /**
     * The edit mode, the listener and the block id are only read during getView and onClick, so
     * changes take effect on the next bind or click.
     */
    private boolean mIsEditMode = false;
    private String mGrootBlockId;
    private VideoLine.OnItemClickListener mOnItemClickListener = null;
    private final MyMovieUtils.Editable mEditable;
    /**
     * A single listener created once per item; it is a no-op when no Editable was supplied.
     */
    private final View.OnClickListener mOnDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEditable != null) {
                mEditable.onRemove(mContentInfo);
            }
        }
    };

    public ListItemMyMovie(ShortContentInfo contentInfo, boolean isLast, BaseFragment fragment, MyMovieUtils.Editable editable) {
        super(contentInfo, isLast, fragment);
        mFragment = fragment;
        mEditable = editable;
    }

    @Override
    public void setGrootBlockId(String grootBlockId) {
        mGrootBlockId = grootBlockId;
    }

    public void setIsEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
    }

    public void setOnInfoClickListener(VideoLine.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * A listener set through setOnInfoClickListener takes priority and receives -1 as the
     * position; the default navigation runs only when none is set.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mContentInfo, -1);
        } else {
            GrootHelper.setCurrentBlockId(mGrootBlockId);
            Utils.showFilmSerial(mContentInfo, mFragment);
        }
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        Holder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.history_in_list, null);

            holder = new Holder();
            holder.ImageView = (AsyncImageViewLinear) convertView.findViewById(R.id.person_portrait);
            holder.Title = (TextView) convertView.findViewById(R.id.title);
            holder.Description = (TextView) convertView.findViewById(R.id.person_video_1);
            holder.Divider = convertView.findViewById(R.id.divider);
            holder.Background = (LinearLayout) convertView.findViewById(R.id.selector_layout);
            holder.Duration = (TextView) convertView.findViewById(R.id.duration);
            holder.IconPaid = convertView.findViewById(R.id.icon_ivi_plus);
            holder.IconHd = convertView.findViewById(R.id.icon_hd);
            holder.Delete = convertView.findViewById(R.id.delete);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Disabling the row in edit mode keeps taps on the row itself from opening content while
        // items are being deleted.
        convertView.setEnabled(!mIsEditMode);
        convertView.setOnClickListener(this);

        // Whether the content is free controls the title colour, the paid icon and the background
        // selector below.
        boolean free = mContentInfo.hasFree();

        holder.ImageView.setUrl(mContentInfo.getPoster(mFragment.getString(R.string.poster_suffix_list)), 0);
        holder.ImageView.setIsHd(mContentInfo.hd_available);
        holder.ImageView.resetPlusBlock();
        holder.ImageView.setWatchTime(mContentInfo.watch_time, mContentInfo.duration_minutes);

        holder.Title.setText(mContentInfo.title);
        // Uses one of two packed ARGB colour ints, depending on whether the content is free.
        holder.Title.setTextColor(free ? -12895429 : -16668929);

        holder.Description.setText(ContentUtils.getTitleString(inflater.getContext(), mContentInfo));

        ViewUtils.setViewVisible(holder.Duration, !mIsEditMode);
        holder.Duration.setText(ContentUtils.getDurationOrCompilationText(inflater.getContext(), mContentInfo));

        ViewUtils.setViewVisible(holder.IconHd, mContentInfo.hd_available);
        ViewUtils.setViewVisible(holder.IconPaid, !free);
        // Paid content shows one of two badge drawables, chosen by hasBlockbuster.
        holder.IconPaid.setBackgroundResource(mContentInfo.hasBlockbuster() ? R.drawable.blockbuster : R.drawable.ic_iviplus);

        ViewUtils.setViewVisible(holder.Delete, mIsEditMode);
        holder.Delete.setOnClickListener(mOnDeleteListener);

        // Uses the mIsLast field set at construction, not the isLast argument of this call, to
        // hide the divider under the last row.
        ViewUtils.setViewVisible(holder.Divider, !mIsLast);
        holder.Background.setBackgroundResource(free ? R.drawable.list_red_selector : R.drawable.list_blue_selector);

        return convertView;
    }

    /**
     * Returns the id set by setGrootBlockId, or null if it was never set.
     */
    @Override
    public String getGrootBlockId() {
        return mGrootBlockId;
    }

    private static class Holder {
        public AsyncImageViewLinear ImageView;
        public TextView Title;
        public TextView Description;
        public View Divider;
        public LinearLayout Background;
        public TextView Duration;
        public View IconPaid;
        public View IconHd;
        public View Delete;
    }
}
