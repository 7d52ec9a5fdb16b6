/*
 * Thin holder exposing one mutable ArrayList, empty at first, that callers fill directly.
 */
package util.collections;

import java.util.ArrayList;

public final class ItemList {
	public final ArrayList items = new ArrayList<>();
}
