/*
 * Builds and binds one list row for a single content item. getView creates or reuses a
 * ViewVideoNewPop, fills in the poster, HD flag, title, header string, duration and counter text,
 * and registers the row as its click listener. A touch or the D-pad center key opens the item
 * through Utils.showFilmSerial. The focus callbacks swap the background between a wrapped focus
 * drawable and the plain resource. They use the videoNewPop field that getView stores, so getView
 * must run before any of them.
 */
package ru.valvonex.client.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.spec.ViewVideoNewPop;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemVideoCass extends RemoteControlAdapter implements View.OnClickListener {
    /**
     * When true, the row's bottom divider (videoNewPop.view) is shown; otherwise it is hidden.
     */
    final boolean isLast;

    /**
     * Built once in the constructor from duration_minutes, as the minute count followed by a fixed
     * suffix; getView shows it only when the count is nonzero.
     */
    final String minStr;
    ShortContentInfo contentInfo;
    String counterText;
    BaseFragment fragment;
    private Drawable drawable;
    private ViewVideoNewPop videoNewPop;


    public void isAdapted() {
    }

    public ListItemVideoCass(ShortContentInfo contentInfo, boolean isLast, String counterText, BaseFragment fragment) {
        this.contentInfo = contentInfo;
        this.isLast = isLast;
        this.counterText = counterText;
        this.fragment = fragment;
        minStr = contentInfo.duration_minutes + " мин.";
        // The wrapped drawable is the focus background; the unfocused state uses the resource id
        // from getBackground instead.
        Drawable drawable = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.title_in_list_back);
        this.drawable = new DrawableWrapper(drawable);
    }

    @Override
    public void onClick(View v) {
        if (!contentInfo.isFree()) {
        }
        Utils.showFilmSerial(contentInfo, fragment);
    }

    @Override
    public View getView(LayoutInflater inflater, View view) {
        // A recycled view is cast to ViewVideoNewPop, so every row reporting view type 9 must
        // produce this view class.
        videoNewPop = view == null ? new ViewVideoNewPop(inflater.getContext(), 2) : (ViewVideoNewPop) view;
        videoNewPop.setOnClickListener(this);
        videoNewPop.imageView.setUrl(contentInfo.poster, R.drawable.default_poster, contentInfo);
        videoNewPop.imageView.setIsHd(contentInfo.hd_available);
        videoNewPop.textView.setText(contentInfo.title);

        // Visibility is set in both branches because a recycled view may still hold the state of
        // an earlier item.
        if (contentInfo.duration_minutes == 0) {
            videoNewPop.textVideo3.setVisibility(View.GONE);
        } else {
            videoNewPop.textVideo3.setVisibility(View.VISIBLE);
            videoNewPop.textVideo3.setText(minStr);
        }


        videoNewPop.textVideo1.setText(ContentUtils.getHeaderString(contentInfo));
        videoNewPop.view.setVisibility(isLast ? View.VISIBLE : View.GONE);
        videoNewPop.textCounter.setText(counterText);
        return videoNewPop;
    }

    @Override
    public int getType() {
        return 9;
    }

    public int getBackground() {
        return R.drawable.title_in_list_back;
    }

    public Drawable getBackgroundOnFocus() {
        return drawable;
    }

    @Override
    public boolean onDPadCenter() {
        Utils.showFilmSerial(contentInfo, fragment);
        return true;
    }

    @Override
    public void setFocusToFirst() {
        // First and last focus both apply the same focus drawable; removeFocus restores the plain
        // resource.
        BaseUtils.setBackground(videoNewPop, getBackgroundOnFocus());
    }

    @Override
    public void setFocusToLast() {
        BaseUtils.setBackground(videoNewPop, getBackgroundOnFocus());
    }

    @Override
    public void removeFocus() {
        videoNewPop.setBackgroundResource(getBackground());
    }
}
