/*
 * Section header row in the handset series list. isSection returns true so the adapter can tell it
 * apart from episode rows. bindData uses only the entity's title and ignores the loader and the
 * watched flag.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.CompilationListEntity;
import ru.valvonex.client.ui.adapters.HandSetCompilationsAdapter;

/**
 * Заголовок для секции с сериями
 */
public class HandSetSeriesSection extends LinearLayout implements HandSetCompilationsAdapter.IHandSetSeries {
	private TextView mTitle;
	public HandSetSeriesSection(Context context) {
		this(context, null);
	}

	public HandSetSeriesSection(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.handset_series_section, this);
		mTitle = (TextView)findViewById(R.id.handset_series_section_title);
	}

	@Override
	public boolean isSection() {
		return true;
	}

	@Override
	public void bindData(CompilationListEntity video, ImageLoader imageLoader, boolean watched) {
		mTitle.setText(video.Title);
	}
}
