/*
 * Serializable base with a public integer Id and Title; the no-arg constructor leaves Id at -1 and
 * Title empty.
 */
package ru.valvonex.client.data;

import java.io.Serializable;

public class BaseEntity implements Serializable {
	private static final long serialVersionUID = -5232202589061494847L;
	public int Id = -1;
	public String Title = "";
	public BaseEntity() {
	}
	public BaseEntity(int Id, String Title) {
		this.Id = Id;
		this.Title = Title;
	}
}
