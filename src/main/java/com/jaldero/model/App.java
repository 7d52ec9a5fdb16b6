/*
 * Public fields only, with no checks; every value may be null or false.
 */
package com.jaldero.model;

/**
 * Plain data holder for an app of a car's source.
 */
public class App {
	public String id;
	public String mobileURL;
	public String name;
	public String iconURL;
	public boolean isFeatured;
}
