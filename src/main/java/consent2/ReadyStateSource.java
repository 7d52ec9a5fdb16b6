/*
 * Abstract source that supplies a settings id and a ready status, and accepts UiEventType
 * listeners.
 */
package consent2;

import com.usercentrics.sdk.UsercentricsReadyStatus;

public abstract class ReadyStateSource {

	public abstract String getSettingsId();
	public abstract UsercentricsReadyStatus getReadyStatus();
	public abstract void addListener(UiEventType listener);
}
