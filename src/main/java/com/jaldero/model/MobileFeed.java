/*
 * Plain data holder for a feed entry's text, image, parameters and tracking values.
 */
package com.jaldero.model;

public class MobileFeed {
	public String title;
	public String subtitle;
	public String imageUrl;
	public String paramsString;
	public String trackingID;
	public String customerState;
}
