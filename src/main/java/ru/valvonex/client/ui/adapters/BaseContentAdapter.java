/*
 * Feeds a list view with BaseContent rows made by an IViewable factory and filled through
 * IBindable. While loading, it adds one spinner row after the list. setDataList and setLoading
 * each call notifyDataSetChanged, so the list view rereads getCount and getView after either
 * change.
 */
package ru.valvonex.client.ui.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.ui.UiContext;

public class BaseContentAdapter extends BaseAdapter {
    /**
     * When true and a list is set, one extra row past the list's end shows the spinner.
     */
    private boolean mIsLoading;
    private List<BaseContent> mList;
    private IViewable mViewFactory;
    private UiContext mUiContext;

    public BaseContentAdapter(IViewable factory, UiContext uiContext) {
        mViewFactory = factory;
        mUiContext = uiContext;
    }

    /**
     * Notifies only on a real change, so repeated calls with the same value cause no redraw.
     */
    public void setLoading(boolean isLoading) {
        if (mIsLoading != isLoading) {
            mIsLoading = isLoading;
            notifyDataSetChanged();
        }
    }

    public void setDataList(List<BaseContent> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows even while loading; 5 items while loading give 6.
        int count = 0;
        if (mList != null) {
            count = mList.size();
            if (mIsLoading) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return (mList != null && position > -1 && position < mList.size()) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return (mList != null && position > -1 && position < mList.size()) ? mList.get(position).Id : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The spinner's AnimationDrawable is started from a posted Runnable rather than right
        // after the image is set.
        if (mIsLoading && position == getCount() - 1) {
            final ImageView img = new ImageView(parent.getContext());
            img.setImageResource(R.drawable.time_spinner);
            img.post(new Runnable() {

                @Override
                public void run() {
                    AnimationDrawable bufferingAnimation = (AnimationDrawable) img
                            .getDrawable();
                    bufferingAnimation.start();
                }
            });
            return img;
        }
        IBindable view;
        // A recycled spinner ImageView is not reused as a content row; the factory makes a new
        // view instead.
        if (convertView != null && !(convertView instanceof ImageView)) {
            view = (IBindable) convertView;
        } else {
            view = mViewFactory.newView();
        }
        view.bindData(mList.get(position), mUiContext);

        return (View)view;
    }

}
