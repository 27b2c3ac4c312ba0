/*
 * Immutable value for one rate-list row; being package-private, its fields can be read only by
 * code in the model package.
 */
package com.talritec.thebklimo.model;

/**
 * One row of the rate list: the car's thumbnail resource id, its name and its hourly rate.
 */
public final class RateListItem {

	final int thumbnailResId;
	final String name;
	final String rate;

	public RateListItem(int thumbnailResId, String name, String rate) {
		this.thumbnailResId = thumbnailResId;
		this.name = name;
		this.rate = rate;
	}
}
