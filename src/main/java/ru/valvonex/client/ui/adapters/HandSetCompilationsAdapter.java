/*
 * Feeds a list of CompilationListEntity rows that mixes section headers and items. Each is drawn
 * as a HandSetSeriesSection or a HandSetSeriesItem through the IHandSetSeries interface. A
 * recycled view is reused only when its kind matches the entity. A row is marked focused when its
 * Id equals the stored focused video for mContentId.
 */
package ru.valvonex.client.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.imageloader.ImageLoader;

import java.util.List;

import ru.valvonex.client.data.CompilationListEntity;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.controls.HandSetSeriesItem;
import ru.valvonex.client.ui.controls.HandSetSeriesSection;

public class HandSetCompilationsAdapter extends BaseAdapter {

    private List<CompilationListEntity> mList;
    private ImageLoader mImageLoader;
    private Context mContext;
    private int mContentId;

    /**
     * Lets getView tell the kind of a recycled view and bind either kind the same way.
     */
    public static interface IHandSetSeries {
        public boolean isSection();
        public void bindData(CompilationListEntity entity, ImageLoader imageLoader,boolean isFocused);
    }

    public HandSetCompilationsAdapter(Context context, ImageLoader imageLoader, int contentId) {
        mContext = context;
        mImageLoader = imageLoader;
        mContentId = contentId;
    }

    public void setDataList(List<CompilationListEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, not entity Ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CompilationListEntity entity = mList.get(position);
        IHandSetSeries view;

        if (convertView == null) {
            if (entity.isSection) {
                view = new HandSetSeriesSection(mContext);
            } else {
                view = new HandSetSeriesItem(mContext);
            }
        } else {
            // Recycled views must implement IHandSetSeries. On a kind mismatch, such as a section
            // view offered for an item, a fresh view of the right kind is built.
            view = (IHandSetSeries) convertView;
            if (entity.isSection != view.isSection()) {
                if (entity.isSection) {
                    view = new HandSetSeriesSection(mContext);
                } else {
                    view = new HandSetSeriesItem(mContext);
                }
            }
        }
        
        // Read for every row, so each bind reflects the latest saved preference.
        boolean isFocused = UiHelper.getFocusedVideoPreference(mContext, mContentId) == entity.Id;
        view.bindData(entity, mImageLoader, isFocused);

        return (View) view;
    }

}
