/*
 * Builds in code a centred row holding one button, labelled by getTextButton, whose click is
 * passed to the fragment's showFragmentTwo. The button is kept in a field so remote-control focus
 * calls can switch its background between the selector resource and a DrawableWrapper around
 * button_catalog_all made in the constructor. Focus calls change nothing until getView has created
 * the button.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.client.utils.TypefaceCache;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemReportAProblem extends RemoteControlAdapter implements View.OnClickListener  {

    public void isAdapted() {

    }

    public ListItemReportAProblem(final BaseFragment fragment) {
        this.fragment = fragment;
        final Drawable drawable = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.button_catalog_all);
        this.drawable = new DrawableWrapper(drawable);


    }

    @Override
    public int getType() {
        return 3;
    }

    /**
     * getView reads the label through this method, so a subclass can change the text by overriding
     * it.
     */
    public int getTextButton() {
        return R.string.report_a_problem_title;
    }

    private int bottom;
    private int top;
    private BaseFragment fragment;
    private Button button;
    private Drawable drawable;

    
    @Override
    public View getView(final LayoutInflater inflater, final View convertView) {
        
        // The row is built only when convertView is null; a recycled view is returned unchanged
        // and the button field is not reassigned.
        if (convertView == null) {
            final boolean isTablet = BaseUtils.isTablet();
            final Context context = inflater.getContext();
            Resources resources = context.getResources();
            LinearLayout mainLayout = new LinearLayout(context);
            // DIP values are scaled by display density and truncated to int: at density 2.0, 30dp
            // gives 60px bottom and 20dp gives 40px top.
            bottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30, resources.getDisplayMetrics());
            top =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20, resources.getDisplayMetrics());
            mainLayout.setPadding(0,top,0,bottom);

            button= new Button(context);
            button.setOnClickListener(this);
            button.setBackgroundResource(R.drawable.report_a_problem_button_selector);
            
            button.setTextColor(Color.parseColor("#3d3d3d"));
            button.setText(getTextButton());
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.button_watch));
            // The typeface is looked up through TypefaceCache with the fragment's activity.
            final Typeface tf = TypefaceCache.getInstance().getTypeface(fragment.getActivity(), "Roboto-Light.ttf");

            button.setTypeface(tf);
            final int pad;
            // Both branches use 15dp as unit; tablets pad the button by 4 units sideways and 1
            // unit vertically, phones by 1 unit sideways only. Example at density 1.5: pad is 22
            // (22.5 truncated), so tablet padding is 88, 22, 88, 22.
            if (isTablet) {
                mainLayout.setGravity(Gravity.CENTER);
                pad =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15, resources.getDisplayMetrics());
                button.setPadding(pad * 4, pad, pad * 4, pad);
                button.setMinWidth(pad);
            } else {
                mainLayout.setGravity(Gravity.CENTER);
                pad = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15, resources.getDisplayMetrics());
                button.setPadding(pad, 0, pad, 0);
            }
            // Despite the name, the 50dp value serves as left and right margins around the button.
            int minButWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50, resources.getDisplayMetrics());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.leftMargin = minButWidth;
            param.rightMargin = minButWidth;
            mainLayout.addView(button, param);
            return mainLayout;
        }

        return convertView;
    }

    @Override
    public void onClick(final View v) {
    	fragment.showFragmentTwo(null,7);
    }
    private int getBackground() {
        return R.drawable.report_a_problem_button_selector;
    }
    private Drawable getBackgroundOnFocus() {
        return drawable;
    }

    /**
     * button is null before the first getView, hence the checks in all three focus methods.
     */
    @Override
    public void setFocusToFirst() {
        if (button != null) {
            BaseUtils.setBackground(button, getBackgroundOnFocus());
        }
    }

    @Override
    public void setFocusToLast() {
        if (button != null) {
            BaseUtils.setBackground(button,getBackgroundOnFocus());
        }
    }


    @Override
    public void removeFocus() {
        if (button != null) {
            button.setBackgroundResource(getBackground());
        }
    }
}
