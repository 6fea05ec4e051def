/*
 * Playable video built from BaseContent, adding its files, advertising rolls, midroll positions,
 * artists and season/compilation links. setFullData attaches the files and marks the video
 * complete. getFileForFormat and isSupportQualitys then read that file list. Videos sort by the
 * first number in their titles.
 */
package ru.valvonex.client.data;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Video extends BaseContent implements Comparable<Video> {
	private static final long serialVersionUID = -1763892700592274889L;
	/**
	 * Matches the first run of digits in a title for numeric ordering.
	 */
	private static Pattern numberPattern = Pattern.compile("\\d+");
	public boolean isLowQualitySupport;
	public boolean isShowAdv;
	public List<Content> files;
	public boolean fullData;
	/**
	 * This int field hides the String compilation inherited from BaseContent. Code using a Video
	 * reference sees this one, and it starts at Integer.MIN_VALUE.
	 */
	public int compilation = Integer.MIN_VALUE;
	public String compilationName = "";
	public String errorMsg;
	public List<String> artists = new ArrayList<String>();
	public List<Adv> adv = new ArrayList<Adv>();
	public List<Integer> midrolls = new ArrayList<Integer>();
	public String copyright = "";
	public int season = Integer.MIN_VALUE;

	public Video(int Id, String Title) {
		super(Id, Title);
		this.Id = Id;
		this.Title = Title;
	}

	public void setAdvInfo(List<Adv> adv) {
		this.adv = adv;

	}

	/**
	 * Sets files and midrolls together and flips fullData, so fullData true means this call has
	 * happened.
	 */
	public void setFullData(List<Content> files, List<Integer> midrols) {
		this.files = files;
		this.midrolls = midrols;
		fullData = true;
	}

	/**
	 * Returns the first file whose format matches ignoring case and whose URL is longer than four
	 * characters, or null.
	 */
	public Content getFileForFormat(String format) {
		Content result = null;
		if (files != null) {
			int count = files.size();
			for (int i = 0; i < count; i++) {
				Content file = files.get(i);
				if (file.format.equalsIgnoreCase(format) && (file.url != null) && (file.url.length() > 4)) {
					result = file;
					break;
				}
			}
		}

		return result;
	}

	@Override
	public String toString() {
		return String.format("Video (Id: %d, Title: %s)", Id, Title);
	}

	@Override
	public int compareTo(Video another) {
		final int v1 = tryGetIntFromString(Title);
		final int v2 = tryGetIntFromString(another.Title);
		return (v1 != 0) && (v2 != 0) ? v1 - v2 : Title.compareTo(another.Title);
	}

	/**
	 * Returns the first digit run parsed as an int, or 0 when the value has no digits.
	 */
	protected static int tryGetIntFromString(String value) {
		int res = 0;
		Matcher match = numberPattern.matcher(value);
		if (match.find()) {

			res = Integer.parseInt(match.group());
		}

		return res;
	}

	/**
	 * Picks the first roll of the given type whose isShow is false, so rolls already marked shown
	 * are skipped; returns null if none.
	 */
	public Adv getRollByType(int type) {
		Adv result = null;
		int count = adv.size();

		for (int i = 0; i < count; i++) {
			Adv tmpAdv = adv.get(i);
			if (tmpAdv.type == type && !tmpAdv.isShow) {
				result = tmpAdv;
				break;
			}
		}
		return result;
	}

	/**
	 * Collects the formats of files whose URL is longer than four characters. It returns true only
	 * if every requested quality is among them, matching case-sensitively. An empty request array
	 * returns true.
	 */
	public boolean isSupportQualitys(String[] qualitysIvi) {
		boolean result = false;
		int count = files.size();
		List<String> myQualitys = new ArrayList<String>();

		for (int i = 0; i < count; i++) {
			Content file = files.get(i);
			if (file.url.length() > 4) {
				myQualitys.add(file.format);
			}
		}

		result = true;
		for (String quality : qualitysIvi) {
			if (!myQualitys.contains(quality)) {
				result = false;
				break;
			}
		}

		return result;
	}
}
