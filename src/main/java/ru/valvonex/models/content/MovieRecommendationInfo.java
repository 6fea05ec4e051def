/*
 * Recommendation result whose cards are read from the JSON key "content" or passed in directly;
 * equality compares the card arrays element by element.
 */
package ru.valvonex.models.content;

import java.util.Arrays;

import ru.valvonex.processor.Value;

public final class MovieRecommendationInfo extends BaseRecommendationInfo {

	@Value(jsonKey = "content")
	public CardlistContent[] content;

	/**
	 * Leaves content null.
	 */
	public MovieRecommendationInfo() {
	}

	public MovieRecommendationInfo(final CardlistContent[] content) {
		// Keeps the caller's array itself, so later changes to that array show through getContent.
		this.content = content;
	}

	@Override
	public CardlistContent[] getContent() {
		return content;
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof MovieRecommendationInfo) && Arrays.equals(((MovieRecommendationInfo) o).content, content);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(content);
	}
}
