/*
 * Turns a release info into an UpcomingState. A single release date after tomorrow gives a day
 * number and a month name, while today, tomorrow or a date interval give a fixed phrase, and the
 * full title wraps the subtitle in a template. The release info is fixed at construction and comes
 * either from the content itself or from its season with the minimum release info.
 * buildUpcomingState also records the classification in mState.
 */
package ru.valvonex.client.utils;

import org.joda.time.DateTime;

import ru.valvonex.client.R;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;

public class UpcomingStateBuilder {
	public final boolean mIsSubtitleWithDay;
	public final StringResourceWrapper mStrings;
	public UpcomingState.State mState;
	public final ReleaseInfo mReleaseInfo;

	public UpcomingStateBuilder(IContent content, StringResourceWrapper strings, boolean useSeasonReleaseInfo, boolean isSubtitleWithDay) {
		mStrings = strings;
		mIsSubtitleWithDay = isSubtitleWithDay;
		if(useSeasonReleaseInfo) {
			final SeasonExtraInfo seasonExtraInfo = content.findSeasonWithMinReleaseInfo();
			mReleaseInfo = seasonExtraInfo != null ? seasonExtraInfo.ivi_release_info : null;
		} else {
			mReleaseInfo = content.getReleaseInfo();
		}
	}

	public UpcomingStateBuilder(ReleaseInfo releaseInfo, StringResourceWrapper strings, boolean isSubtitleWithDay) {
		mReleaseInfo = releaseInfo;
		mStrings = strings;
		mIsSubtitleWithDay = isSubtitleWithDay;
	}

	public final UpcomingState buildUpcomingState() {
		final String upcomingTitle;
		final String upcomingSubtitle;
		final String upcomingTitleFull;
		String subtitleTemplate = null;

		// A null release info yields an all-null state and leaves mState unset.
		if (mReleaseInfo == null) {
			return new UpcomingState(null, null, null);
		}

		final int day;
		{
			final long min = mReleaseInfo.getDateIntervalMin();
			final long max = mReleaseInfo.getDateIntervalMax();
			if (min != 0 && max == 0) {
				final DateTime date = new DateTime(min);
				DateTime now = DateTime.now().withTimeAtStartOfDay();
				// The comparisons use exact instants, so only a date at exactly midnight counts as
				// today or tomorrow. A release at tomorrow 15:00 gets a day number and KNOWN_DAY
				// below.
				day = date.isAfter(now) && !date.isEqual(now) && !date.isEqual(now.plusDays(1))
						? date.getDayOfMonth()
						: 0;
			} else {
				day = 0;
			}
		}
		// month of year (1..12) for a known release day, 0 otherwise
		int month = 0;
		{
			long min = mReleaseInfo.getDateIntervalMin();
			long max = mReleaseInfo.getDateIntervalMax();
			DateTime date = new DateTime(min);
			DateTime now = DateTime.now().withTimeAtStartOfDay();
			if (min != 0
					&& max == 0) {
				if (date.isEqual(now)) {
					mState = UpcomingState.State.TODAY;
				} else if (date.isEqual(now.plusDays(1))) {
					mState = UpcomingState.State.TOMORROW;
				} else if (date.isAfter(now)) {
					mState = UpcomingState.State.KNOWN_DAY;
					month = date.getMonthOfYear();
				} else {
					mState = UpcomingState.State.PAST;
				}
			} else if (min != 0 && max != 0) {
				// An interval is PAST only once its max lies before today's midnight; otherwise it
				// is SOON.
				if (new DateTime(max).isBefore(now)) {
					mState = UpcomingState.State.PAST;
				} else {
					mState = UpcomingState.State.SOON;
				}
			} else {
				mState = UpcomingState.State.PAST;
			}
		}

		// Without a month, the subtitle is the phrase for TODAY, TOMORROW or SOON. KNOWN_DAY
		// always sets a month from 1 to 12, and PAST leaves the subtitle null.
		if (month == 0) {
			if(mState != null) {
				switch (mState) {
					case TODAY:
						subtitleTemplate = mStrings.getString(2131954829);
						break;
					case TOMORROW:
						subtitleTemplate = mStrings.getString(2131954830);
						break;
					case SOON:
						subtitleTemplate = mStrings.getString(2131954663);
						break;
				}
			}

			upcomingTitle = null;
			upcomingSubtitle = subtitleTemplate;
		} else if (day == 0) {
			upcomingTitle = null;
			upcomingSubtitle = mStrings.getStringArray(R.array.months_dative)[month - 1];
		} else {
			final String monthName = mStrings.getStringArray(R.array.months_genitive)[month - 1];
			upcomingTitle = String.valueOf(day);
			// With mIsSubtitleWithDay, a release on the 5th gives the title "5" and a subtitle of
			// "5 " followed by the genitive month name.
			if (mIsSubtitleWithDay) {
				upcomingSubtitle = upcomingTitle + " " + monthName;
			} else {
				upcomingSubtitle = monthName;
			}
		}

		// An empty subtitle, as in the PAST case, leaves the full title null; otherwise the
		// lowercased subtitle fills the upcoming_title_full template.
		if (StringUtils.isEmpty(upcomingSubtitle)) {
			upcomingTitleFull = null;
		} else {
			upcomingTitleFull = mStrings.getString(R.string.upcoming_title_full, upcomingSubtitle.toLowerCase());
		}

		return new UpcomingState(upcomingTitle, upcomingSubtitle, upcomingTitleFull);
	}
}
