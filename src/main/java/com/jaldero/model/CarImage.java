/*
 * Plain data holder for an image's id and three URL sizes.
 */
package com.jaldero.model;

public class CarImage {
	public String smallURL;
	public String mediumURL;
	public String mainURL;
	public String id;
}
