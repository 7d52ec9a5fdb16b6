/*
 * Contract for loading cookie info from a URL with success and error callbacks, and for reading
 * legacy disclosure settings.
 */
package app.consent3;

import app.callbacks2.SwitchLambda;
import app.errors.ErrorCallback;
import app.legacy.LegacySettingsData;

public interface ConsentFetcher {
	void fetchCookieInfo(String cookieInfoUrl, SwitchLambda switchLambda, ErrorCallback errorCallback);

	LegacySettingsData getDisclosures();
}
