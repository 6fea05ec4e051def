/*
 * Declares the contract for list rows that build their own view and report a numeric view type,
 * together with the shared type id constants.
 */
package ru.valvonex.client.view;

import android.view.LayoutInflater;
import android.view.View;

/**class need for minimize count view and viewholders in getView() method in list adapters
 *
 */
@Deprecated
public interface IListItem {

	/**
	 * Type ids run from 0 to 25 with no gaps.
	 */
	static final int TYPE_TITLE_IN_LIST =0;
	static final int TYPE_VIDEO_FRAGMENT = 1;
	static final int TYPE_PROMO = 2;
	static final int TYPE_BUTTON_REPORT_A_PROBLEM = 3;
	static final int TYPE_VIDEO_SELECTIONS_BLOCK = 4;
	static final int TYPE_WATCH_HISTORY = 5;
	static final int TYPE_PERSONS = 6;
	static final int TYPE_CHECKER = 7;
	static final int TYPE_VIDEO_AWARD = 8;
	static final int TYPE_VIDEO_CASS = 9;
	static final int TYPE_CHOSE_CATALOG = 10;
	static final int TYPE_VIDEO_NEW_POP = 11;
	static final int TYPE_LOADER = 12;
    static final int TYPE_WATCH_HISTORY_TABLET = 13;
    static final int TYPE_BANNER = 14;
    static final int TYPE_BANNER_BRANDING = 15;
	static final int TYPE_IVI_PLUS_BLOCK = 16;
	static final int TYPE_IVI_PLUS_INFO = 17;
    static final int TYPE_CLEAR_FILTER = 18;
	static final int TYPE_ACTIVATION_BLOCK = 19;
	static final int TYPE_RELATED = 20;
	static final int TYPE_FAQ = 21;
	static final int TYPE_ABOUT = 22;
	static final int TYPE_VIDEO_SELECTION = 23;
	static final int TYPE_PERSONS_BLOCK = 24;
	static final int TYPE_VIDEO_FRAGMENT_EDIT = 25;

    /**
     * One more than the highest id, 25, so it equals the number of ids declared above.
     */
    static final int TYPE_COUNT = 26;
    /**
     * Exactly twice TYPE_COUNT.
     */
    static final int TYPE_COUNT_WITH_BIG = 52;

	/**
	 * @return
	 * 	new view or optimised convertView
	 */
	View getView(LayoutInflater inflater, View convertView);

	/**
	 * Implementations here use this value as the row's view type; getView implementations cast the
	 * recycled view's tag, so rows returning the same value must share a layout.
	 */
	int getType();

}
