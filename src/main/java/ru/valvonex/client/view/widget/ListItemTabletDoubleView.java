/*
 * Shows two list items side by side in one row, inside a Doubler container built from the stored
 * context. The row reports its type shifted past ListItemType.COUNT, so double rows are told apart
 * from single rows of the same item type. On first use getView builds a child view for each slot
 * and a Holder. On reuse it rebinds each present item into its recycled child and hides the slot
 * whose item is null. At least one item must be non-null, because both the type and the child
 * views fall back on the other item.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.framework.view.IListItem;

public class ListItemTabletDoubleView implements IListItem
{
	private final IListItem item1;

	private final IListItem item2;
	private final int type;
    private final Context context;

    public ListItemTabletDoubleView(IListItem item1, IListItem item2, Context context)
    {
        this(item1, item2, context, LayoutInflater.from(context), true);
    }

    public ListItemTabletDoubleView(IListItem item1, IListItem item2, Context context, LayoutInflater inflater)
    {
        this(item1, item2, context, inflater, true);
    }

    public ListItemTabletDoubleView(IListItem item1, IListItem item2, Context context, LayoutInflater inflater, boolean showDivider)
	{
		this.item1 = item1;
        this.item2 = item2;
        this.context = context;
        // The type comes from item1, or from item2 when item1 is null; if both are null this line
        // throws a NullPointerException.
        this.type = ((item1 == null) ? item2.getType() : item1.getType());
	}

    @Override
    public int getType()
    {
        // A double row of type 3 reports 3 + COUNT rather than 3, which keeps it apart from single
        // rows whose types stay below COUNT.
        return type + ListItemType.COUNT;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected)
    {
        final Holder holder;
        if (convertView == null)
        {
            final Doubler doubler = new Doubler(this.context);

            // When one item is null, both slots are built from the other item, so the hidden slot
            // still holds a view of the right kind for later reuse.
            holder = new Holder(
                    (this.item1 == null) ? this.item2.getView(inflater, null, false) : this.item1.getView(inflater, null, false),
                    (this.item2 == null) ? this.item1.getView(inflater, null, false) : this.item2.getView(inflater, null, false)
            );

            doubler.addView(holder.View1);
            doubler.addView(holder.View2);

            convertView = doubler;
            convertView.setTag(holder);
        } else
        {
            // Reuse relies on convertView having been made by this method, so that its tag is a
            // Holder; any other view would fail the cast.
            holder = (Holder)convertView.getTag();
        }

        if (this.item1 == null)
        {
            // GONE takes the empty slot out of layout, so it uses no space in the Doubler.
            holder.View1.setVisibility(View.GONE);
        } else
        {
            // The returned view is ignored, so binding relies on the item filling the passed
            // holder.View1 in place.
            this.item1.getView(inflater, holder.View1, false);
            holder.View1.setVisibility(View.VISIBLE);
        }

        if (this.item2 == null)
        {
            holder.View2.setVisibility(View.GONE);
        } else
        {
            this.item2.getView(inflater, holder.View2, false);
            holder.View2.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private static class Holder {
        public final View View1;
		
		public final View View2;

        public Holder(View view1, View view2)
        {
            this.View1 = view1;
            this.View2 = view2;
        }
    }
}
