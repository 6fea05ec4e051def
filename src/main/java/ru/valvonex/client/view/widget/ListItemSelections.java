/*
 * Wraps a row of selections as a list item whose view is a ViewSelectionsGrid. Each getView
 * re-binds the counters flag, the block id and the selection array onto that grid. A static helper
 * formats a film count with one of three plural string resources.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.view.ViewSelectionsGrid;
import ru.valvonex.framework.model.value.Selection;
import ru.valvonex.framework.view.BaseFragment;

/**
 * список подборок
 */
public class ListItemSelections extends BaseListItem {

    private int mType;             // тип элемента списка
    /**
     * Read only when a new grid is created, so a recycled grid keeps the count it was built with.
     */
    private int mCount;              // сколько на самом деле подборков нужно показать в строке
    private Selection mSelections[];        // массив подборок
    private boolean mShowCounters = true; // показывать счетчики
    private BaseFragment fragment;
    private ViewSelectionsGrid selectionsView;

    public ListItemSelections(BaseFragment fragment, int type, int count) {
        super();
        this.fragment = fragment;
        mType = type;
        mCount = count;
    }

    /**
     * установить массив объектов подборок
     */
    public void setSelections(Selection[] selections) {
        mSelections = selections;
    }

    /**
     * показывать счетчики
     */
    public void setShowCounters(boolean show) {
        mShowCounters = show;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView == null) {
            view = new ViewSelectionsGrid(fragment, mCount);
        } else {
            // A recycled convertView is assumed to be a ViewSelectionsGrid, and the cast below
            // relies on it.
            view = convertView;
        }
        selectionsView = (ViewSelectionsGrid) view;
        selectionsView.setShowCounters(mShowCounters);
        selectionsView.setGRootBlockId(getGRootBlockId());
        selectionsView.setSelections(mSelections);

        return view;
    }


    /**
     * Picks the form from the last digit and the last two digits. For example, 1 and 21 use
     * films_one, 3 and 24 use films_two, and 5, 0, 12 and 111 use films_many, because 11 to 19
     * override the last digit. Negative counts fall to films_many. Any exception, such as a null
     * context, returns the empty string.
     */
    public static String getFilmsText(int count, Context context) {
    	String ret = "";
    	try {
	    	int cntTitle = 2;
	    	int tail = count%10;
	    	int teens = count%100;
	    	if (tail>0 && tail<5) cntTitle = 1;
	    	if (tail==1) cntTitle = 0;
	    	if (teens>10 && teens<20) cntTitle = 2;
	    	if (cntTitle == 2) ret = context.getString(R.string.films_many, String.valueOf(count));
	    	else if (cntTitle == 1) ret = context.getString(R.string.films_two, String.valueOf(count));
	    	else ret = context.getString(R.string.films_one, String.valueOf(count));
    	} catch (Exception ignored) {}
    	return ret;
    }

}
