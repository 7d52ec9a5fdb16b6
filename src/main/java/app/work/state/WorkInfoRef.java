/*
 * Immutable holder pairing a string id with an androidx.work.g_2 value.
 */
package app.work.state;

public final class WorkInfoRef {
	public final String id;
	public final androidx.work.g_2 info;

	public WorkInfoRef(String id, androidx.work.g_2 info) {
		this.id = id;
		this.info = info;
	}
}
