/*
 * Holds extra details for one item: a fixed id, actor and director lists, positive and negative
 * reviews, and nomination and award counts.
 */
package ru.valvonex.client.model;

import ru.valvonex.client.model.value.Review;
import ru.valvonex.framework.model.value.Persone;

public class VideoFullInfo {
	
	public final int id;
	
	public Persone[] actors = null;
	public Persone[] directors = null;
	
	public Review[] reviewsPos = null;
	public Review[] reviewsNeg = null;
	
	public int countNominations = 0;
	
	public int countAwards = 0;
	
	public VideoFullInfo(int id) {
		this.id = id;
	}
	
}
