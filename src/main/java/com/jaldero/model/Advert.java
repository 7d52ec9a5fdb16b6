/*
 * Plain data holder for an advert's id, source and link fields.
 */
package com.jaldero.model;

public class Advert {
	public int id;
	public String URL;
	public String sourceName;
	public String contactBarURL;
}
