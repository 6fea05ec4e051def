/*
 * Groups a sequence of child list items into one LinearList row, whose type is the type of the
 * first non-null child. On first bind every child view is created and tagged under R.id.banner
 * with its child's type. Later binds reconcile the cached views with the current items, reusing a
 * view when its tag matches and otherwise replacing, appending or trimming. loadBorders only
 * stores three strings, which are passed to LinearList.setUrls on each bind.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

/**
 * Список вьюшек, которые при перегфуппировке списка не убираются
 */
public class ListItemLinearViews implements IListItem {

    public void isAdapted() {

    }

    /**
     * items stays null here, so setItems must be called before getView; until then getType returns
     * 0.
     */
    public ListItemLinearViews(final Context context) {
        this.context = context;
    }


    public ListItemLinearViews(final Context context, final ArrayList<IListItem> items) {
        
        int size = items.size();
        
        this.items = new IListItem[size];
        // Copied into an array of exactly the list's size, so later changes to the list do not
        // reach this item.
        items.toArray(this.items);
        this.context = context;
        setType();
        
    }
    
    public void setItems(final ArrayList<IListItem> items) {
                
        this.items = new IListItem[items.size()];
        items.toArray(this.items);
        setType();
    }
    
    /**
     * Stops at the first non-null child; if there is none, type keeps its previous value, 0 at
     * first.
     */
    private void setType() {
        for (int i = 0; i < items.length; i++){
            if (items[i] != null) {
                type = items[i].getType();
                break;
            }
        }
    }
    
    @Override
    public int getType() {
        return type;
    }


    /**
     * The values take effect only when getView next binds the row.
     */
    public void loadBorders(final String topBorder, final String bottomBorder, final String cssClass) {
        left = topBorder;
        bottom = bottomBorder;
        right = cssClass;

        loadBorders = true;
    }

    class Tag {
        ArrayList<View> views = null;

    }

    @Override
    public View getView(final LayoutInflater inflater, final View convertView) {
        
        
        final Tag tag;

        View topView = convertView;
        if (convertView != null) {

            tag = (Tag) convertView.getTag();
        } else {
            tag = new Tag();
            topView  = initConvertView(tag, inflater);
        }

        final LinearList linearList = (LinearList)  topView;

        if (loadBorders) {
            ((LinearList) topView).setUrls(left, bottom, right);
        }

        // This first pass walks only the positions present both in the cache and in items.
        int count = tag.views.size();

        int i;
        int size = items.length;
        for (i = 0; i < Math.min(count, size); i++) {
            View view = tag.views.get(i);
            // A cached view is reused only if its R.id.banner tag equals the child's current type;
            // otherwise a fresh view replaces it at the same index in both the cache and the
            // LinearList, which keeps the two in step.
            if (items[i] != null && items[i].getType() == (Integer) view.getTag(R.id.banner)) {
                items[i].getView(inflater, view);
                view.setVisibility(View.VISIBLE);
            } else {
                final View viewChild =  items[i].getView(inflater, null);
                viewChild.setTag(R.id.banner, items[i].getType());
                tag.views.remove(i);
                tag.views.add(i, viewChild);
                linearList.removeViewAt(i);
                linearList.addView(viewChild, i);
            }

        }

        count = tag.views.size();
        // The cache is then grown or trimmed to items.length. Example: 5 cached views and 3 items
        // remove index 3 twice, since each removal shifts the next surplus view down.
        if (count != size) {

            for (i = count; i < size; i++) {

                final View viewChild =  items[i].getView(inflater, null);
                viewChild.setTag(R.id.banner,  items[i].getType());
                tag.views.add( viewChild);
                linearList.addView(viewChild);
            }

            for (i = size; i < count; i++) {
                tag.views.remove(size);
                linearList.removeViewAt(size);

            }

        }
        return topView;
    }

    /**
     * Children are added in item order and mirrored in tag.views, so each cache index matches a
     * child index of the layout.
     */
    private View initConvertView(final Tag tag,
			final LayoutInflater inflater) {
		final LinearList linearList = new LinearList(context);
        tag.views = new ArrayList<View>();
			for (int i = 0; i < items.length; i++) {
				tag.views.add(items[i].getView(
						inflater, null));
			    tag.views.get(i).setTag(R.id.banner, items[i].getType());
				linearList.addView(tag.views.get(i));
			}
	
			if (loadBorders) {
			    linearList.setUrls(left, bottom, right);
			}

		linearList.setTag(tag);
		return linearList;
	}

	private final Context context;
    private String left;
    private String bottom;
    private String right;
    private boolean loadBorders = false;
    private IListItem[] items;
    private int type;

}
