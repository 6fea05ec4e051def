/*
 * Recommendation result whose cards are read from the JSON key "result"; two instances are equal
 * when their card arrays match element by element.
 */
package ru.valvonex.models.content;

import java.util.Arrays;

import ru.valvonex.processor.Value;

public final class HydraMovieRecommendationInfo extends BaseRecommendationInfo {
	@Value(jsonKey = "result")
	public CardlistContent[] content;

	@Override
	public CardlistContent[] getContent() {
		return content;
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof HydraMovieRecommendationInfo) && Arrays.equals(((HydraMovieRecommendationInfo) o).content, content);
	}

	@Override
	public int hashCode() {
		// Matches equals: arrays with the same elements give the same hash, and a null array gives
		// 0.
		return Arrays.hashCode(content);
	}
}
