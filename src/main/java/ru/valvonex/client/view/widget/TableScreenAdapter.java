/*
 * Maps a list of GrandActivity.StackElement entries to fragments shown in a TabletScreens
 * container. setData compares the new list with the old one and destroys the fragments at
 * positions that changed or disappeared. It then sets itself on screens again. bindView creates a
 * fragment for a position when none carries that position's tag and records it in fragmentActive,
 * and destroyItem removes both. Tags are built from the position and the container id.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.GrandActivity;

@Deprecated
public class TableScreenAdapter
{
	private GrandActivity activity = null;

	/**
	 * equals compares index only, which lets destroyItem remove an entry with new Info(null,
	 * position).
	 */
	public static class Info{
		public final BaseFragment fragment;
		public final int index;

		public Info(BaseFragment fragment, int index) {
			this.fragment = fragment;
			this.index = index;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Info && index == ((Info) o).index;
		}
	}

	private List<Info>
			fragmentActive = new ArrayList<Info>();
	public TabletScreens screens = null;
	private List<GrandActivity.StackElement> elements = new ArrayList<GrandActivity.StackElement>();

	public GrandActivity.StackElement getLastElement()
	{
		return elements.size() > 0 ? elements.get(elements.size() - 1) : null;
	}

	public GrandActivity.StackElement getElement(int position)
	{
		return elements.size() > position && position >= 0 ? elements.get(position) : null;
	}

	public TableScreenAdapter(GrandActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Positions from the shorter length up to the longer one are always destroyed, and lower
	 * positions only when their elements differ. For example, with 3 old and 2 new entries,
	 * position 2 goes. Nothing is destroyed while screens is null. The list is copied, so later
	 * changes by the caller do not reach this adapter.
	 */
	public void setData(List<GrandActivity.StackElement> elements)
	{
		if(screens != null)
		{
			final int size = Math.max(elements.size(), this.elements.size());
			final int sizeNew = Math.min(elements.size(), this.elements.size());
			for (int i = 0; i < size; i++) {
				if(i >= sizeNew || !this.elements.get(i).equals(elements.get(i))) destroyItem(screens, i);
			}
		}
		this.elements = new ArrayList<GrandActivity.StackElement>(elements);
		notifyDataSetChange();
	}

	public void notifyDataSetChange()
	{
		if(screens != null) screens.setAdapter(this);
	}

	/**
	 * Matches by name when neither side has arguments, otherwise by bundle equality. Bundle does
	 * not override equals, so the second case matches only the same Bundle instance.
	 */
	public int indexOf(BaseFragment fragment)
	{
		for (int i = 0; i < elements.size(); i++) {
			final GrandActivity.StackElement element = elements.get(i);
			if(
				(element.name == fragment.getName()
						&& element.bundle == null
						&& fragment.getArguments() == null)
					||
					(element.bundle != null
						&& element.bundle.equals(fragment.getArguments())))
				return i;
		}
		return -1;
	}

	/**
	 * Always true in portrait; in landscape, only the listed name values pass. An out-of-range
	 * index throws.
	 */
	public boolean mayBeBig(int index, Context context)
	{
		final int name = elements.get(index).name;
		return !BaseUtils.isLand(context)
				|| name == 3
				|| name == 10
				|| name == 28
				|| name == 20
				|| name == 11
				|| name == 1
				|| name == 29
				|| name == 2;
	}

	public void setIsBig(boolean isBig, int position)
	{
		for(Info info:fragmentActive)
		{
			if(info.index == position)
				setIsBig(info.fragment, isBig);
		}
	}

	/**
	 * Returns the position of the active fragment whose root view is view, or -1.
	 */
	public int realIndexOf(View view)
	{
		for(Info info:fragmentActive)
		{
			if(info.fragment.getView() == view)
			    return info.index;
		}
		return -1;
	}


	/**
	 * An existing fragment with this tag is reused; otherwise a new one is created, recorded, and
	 * added into R.id.table_screen. Exceptions are logged and swallowed, so a failed bind leaves
	 * the position empty.
	 */
	public void bindView(Context cont, int position, ViewGroup container)
	{
		try
		{
			BaseFragment fr = activity.getFragmentHelper().findByTag
					(makeFragmentName(position, container.getId()));
			if (fr == null)
			{
				fr = getFragment(position, cont);

				Info info = new Info(fr, position);
				fragmentActive.add(info);
				activity.getFragmentHelper().addFragment
						(fr, makeFragmentName(position, container.getId()), R.id.table_screen);
			}
		}
		catch (Exception ex)
		{
			L.e(ex);
		}
	}

	/**
	 * The record and the fragment are removed only when a fragment with the tag exists; the log
	 * line is written on every call.
	 */
	public void destroyItem(ViewGroup container, int position)
	{
		final String name = makeFragmentName(position, container.getId());
		BaseFragment fr = activity.getFragmentHelper().findByTag(name);
		if (fr != null)
		{
			fragmentActive.remove(new Info(null, position));
			activity.getFragmentHelper().removeFragment(name, container);
		}
		L.e("destroi ==================", position);
	}

	public void finishUpdate(View container)
	{
	}

	/**
	 * The tag joins the two arguments in call order: position 1 with container id 5 gives
	 * "android:switcher:1:5".
	 */
	private static String makeFragmentName(int viewId, int index)
	{
		return "android:switcher:" + viewId + ":" + index;
	}

	public int getCount()
	{
		return elements.size();
	}

	/**
	 * A new fragment is created on each call, with the element's bundle as its arguments.
	 */
	public BaseFragment getFragment(int position, Context cont)
	{
		GrandActivity.StackElement element = elements.get(position);
		BaseFragment fr = activity.createFragment(element.name);
		fr.setArguments(element.bundle);
		return fr;
	}

	public static void setIsBig(final BaseFragment fr, final boolean isBig)
	{
		if(fr.getView() != null)fr.getView().requestLayout();
		fr.onSizeChanged();
	}
}
