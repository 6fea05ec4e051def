/*
 * Shows a scrollable description of a video, an artists line and a horizontal list of related
 * videos. setUiContext must run before updateRealtedContents because it creates the adapter that
 * the list uses. Clicking a related item opens that video's info screen through UiHelper.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;

public class VideoInfoDescriptionView extends VerticalScrollView implements IViewable, AdapterView.OnItemClickListener {
	private TextView mDescription;
	private TextView mArtists;
	private TextView mArtistsTitle;
	private ViewGroup mRelatedContentLayout;
	private TextView mRelatedLbl;
	private HorizontalListView mRelatedContent;
	private BaseContentAdapter mAdapter;
	private UiContext mUiContext;
	
	public VideoInfoDescriptionView(Context context) {
		this(context, null);
	}

	public VideoInfoDescriptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.tablet_video_info_description, this);
		mDescription = (TextView) findViewById(R.id.video_info_activity_description);
		mArtists = (TextView) findViewById(R.id.video_info_activity_artists);
		mArtistsTitle = (TextView) findViewById(R.id.video_info_activity_artists_title);
		mRelatedContentLayout = (ViewGroup) findViewById(R.id.video_info_activity_related_layout);
		// The related block stays hidden until a non-empty list arrives.
		mRelatedContentLayout.setVisibility(GONE);
		mRelatedLbl = (TextView) findViewById(R.id.video_info_activity_related_lbl);		
		mRelatedContent = (HorizontalListView) findViewById(R.id.video_info_activity_related_content);
		mRelatedContent.setOnItemClickListener(this);
	}

	public void setUiContext(UiContext uiContext) {
		mUiContext = uiContext;
		// Makes a new adapter on each call and hands this view to it as the IViewable.
		mAdapter = new BaseContentAdapter(this, mUiContext);
		mRelatedContent.setAdapter(mAdapter);
	}
	
	public void updateRealtedContents(List<BaseContent> data) {
		// A null or empty list hides the related block and leaves the adapter's earlier data
		// unchanged.
		if (data != null && data.size() > 0) {
			mRelatedContentLayout.setVisibility(VISIBLE);
			mAdapter.setDataList(data);
		} else {
			mRelatedContentLayout.setVisibility(GONE);			
		}
	}	
	
	public void updateLabels(String title, String description, String artists) {
		// The related label comes from a format string with the title filled in.
		mRelatedLbl.setText(getContext().getString(R.string.related_content_title, title));	
		
		mDescription.setText(description);
		// A null artists value hides both the label and its title with INVISIBLE, so their space
		// stays. A later non-null value sets the text but does not make them visible again.
		if (artists != null) {
			mArtists.setText(artists);
		} else {
			mArtists.setVisibility(INVISIBLE);
			mArtistsTitle.setVisibility(INVISIBLE);
		}
	}	
	
	@Override
	public IBindable newView() {
		// Each item gets this view's hashCode as its priority id.
		RelatedVideoItem view = new RelatedVideoItem(getContext());
		view.setPriorityId(this.hashCode());
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up by position in the adapter, and -1 is passed as given.
		BaseContent video = (BaseContent) mAdapter.getItem(position);	
		UiHelper.showVideoInfo(getContext(), video.Id, video.isSerial, -1);
	}
}
