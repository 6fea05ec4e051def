/*
 * Shared catalog fields for videos and compilations: text, several ratings, a thumbnail list and
 * integer id lists. The two lookups scan the thumbnails for a wanted image type.
 */
package ru.valvonex.client.data;

import java.util.List;

public class BaseContent extends BaseEntity {
	private static final long serialVersionUID = -3681139310104920681L;
	public String description;
	public String compilation;
	public int country;
	public boolean isSerial;
	/**
	 * Ratings start at Double.MIN_VALUE, the smallest positive double, until assigned.
	 */
	public double iviRating = Double.MIN_VALUE;
	public double iviRating10 = Double.MIN_VALUE; // рейтинг x10
	public double kpRating = Double.MIN_VALUE; // рейтинг Kinopoisk.ru
	public double imdbRating = Double.MIN_VALUE; // рейтинг IMDB
	public List<Thumbnail> thumbnails;
	public List<Integer> categories;
	public List<Integer> years;
	public List<Integer> genres;

	public BaseContent(int Id, String Title) {
		super(Id, Title);
	}

	/**
	 * Returns the first thumbnail typed "PromoImgImageFile". If none matches, it returns the last
	 * element of the list. It returns null when the list is null or empty.
	 */
	public Thumbnail getThumb() {
		Thumbnail result = null;
		if (thumbnails != null) {
			int count = thumbnails.size();
			for (int i = 0; i < count; i++) {
				result = thumbnails.get(i);
				if (("PromoImgImageFile").compareTo(result.type) == 0)
					break;
			}
		}
		return result;
	}

	/**
	 * Matches type "FrameImageFile" only at width 180, otherwise falling back to the last
	 * thumbnail as getThumb does.
	 */
	public Thumbnail getFrameImage() {
		Thumbnail result = null;
		if (thumbnails != null) {
			int count = thumbnails.size();
			for (int i = 0; i < count; i++) {
				result = thumbnails.get(i);
				if (("FrameImageFile").compareTo(result.type) == 0 && result.width == 180)
					break;
			}
		}
		return result;
	}

}
