/*
 * Lists social network rows for the tablet layout, each drawn with an icon that shows whether the
 * current user has joined that network. The rows are built once in onCreate from UserController's
 * current user and handed to a ListItemAdapter, which onCreateView attaches to the list view. The
 * fragment stays subscribed to the Presenter between onCreate and onDestroy, but its callback
 * returns false for every message.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.RemoteControlAdapter;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseUtils;

public class FragmentSocialTablet extends MainFragment implements Handler.Callback {
	
	/**
	 * These type ids also serve as the keys that pick each row's text and icon.
	 */
	public static final int ITEM_VKONTAKTE = 0;
	public static final int ITEM_FACEBOOK  = 1;
	public static final int ITEM_TWITTER   = 2;
	public static final int ITEM_GOOGLE    = 3;

	private ListItemAdapter adapter;

	@Override
	public int getName() {
		return 8;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Presenter.getInst().subscribe(this);

		// The rows are built once here, so a change of user or join state after onCreate shows
		// only when the fragment is created again.
		adapter = new ListItemAdapter(getItems(), getLayoutInflater());
	}

	@Override
	public void onDestroy() {
		Presenter.getInst().unsubscribe(this);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setActionBarTitle(R.string.my_ivi);
		View fragmentView = inflater.inflate(R.layout.fragment_social_tablet, null);
		ListView listView = (ListView)fragmentView.findViewById(R.id.list_view);
		
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);

		return fragmentView;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}


	private List<ru.valvonex.framework.view.IListItem> getItems(){
		final List<ru.valvonex.framework.view.IListItem> items = new ArrayList<ru.valvonex.framework.view.IListItem>();
		
		User user = UserController.getInstance().getCurrentUser();
		// Without a user every row uses the inactive icon; with a user, each row takes the
		// matching join flag.
		if(user == null){
			items.add(new SocialItem(ITEM_VKONTAKTE));
			items.add(new SocialItem(ITEM_FACEBOOK));
			items.add(new SocialItem(ITEM_TWITTER));
		}else{
			items.add(new SocialItem(ITEM_VKONTAKTE, user.joinVk));
			items.add(new SocialItem(ITEM_FACEBOOK, user.joinFb));
			items.add(new SocialItem(ITEM_TWITTER, user.joinTw));
		}

		return items;
	}
	
	/**
	 * One list row per network, with its type and active state fixed at construction.
	 */
	public class SocialItem extends RemoteControlAdapter{
		
		private final int type;
		private final boolean isActive;
		
		public SocialItem(int type) {
			this(type, false);
		}
		public SocialItem(int type, boolean isActive){
			this.type = type;
			this.isActive = isActive;
		}

		@Override
		public int getType() {
			return type;
		}

		@Override
		public View getView(LayoutInflater inflater, View convertView) {
			Tag tag;
			// The icon and text views are looked up and cached in a Tag only for a newly inflated
			// view; a recycled view reuses its Tag, so it must come from the same item layout.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.item_social_tablet, null);
				tag = new Tag();
				tag.icon = (ImageView)convertView.findViewById(R.id.icon);
				tag.text = (TextView)convertView.findViewById(R.id.text);
				convertView.setTag(tag);
			}else{
				tag = (Tag)convertView.getTag();
			}
			// The background and text are set on every call because a recycled view may still show
			// another row's network.
			BaseUtils.setBackground(tag.icon, FragmentSocialTablet.this.getResources().getDrawable(getIconResDrawable(type, isActive)));
			tag.text.setText(getTextRes(type));
			return convertView;
		}
		
		private int getTextRes(int type){
			// A type outside the four constants falls back to the ITEM_VKONTAKTE text;
			// getIconResDrawable falls back the same way to the inactive ITEM_VKONTAKTE icon.
			int res = R.string.vkontakte;
			switch(type){
			case ITEM_VKONTAKTE:
				res = R.string.vkontakte;
				break;
			case ITEM_FACEBOOK:
				res = R.string.facebook;
				break;
			case ITEM_TWITTER:
				res = R.string.twitter;
				break;
			case ITEM_GOOGLE:
				res = R.string.google;
				break;
			}
			return res;
		}
		
		private int getIconResDrawable(int type, boolean isActive){
			int res = R.drawable.social_vk;
			switch(type){
			case ITEM_VKONTAKTE:
				res = isActive ? R.drawable.social_vk_sel : R.drawable.social_vk;
				break;
			case ITEM_FACEBOOK:
				res = isActive ? R.drawable.social_fb_sel : R.drawable.social_fb;
				break;
			case ITEM_TWITTER:
				res = isActive ? R.drawable.social_twitter_sel : R.drawable.social_twitter;
				break;
			case ITEM_GOOGLE:
				res = isActive ? R.drawable.social_google_sel : R.drawable.social_google;
				break;
			}
			return res;
		}
		
		private class Tag {
			ImageView icon;
			TextView text;
		}
		
	}
	
	
	
}
