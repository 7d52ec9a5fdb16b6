package app.consent3;

import app.async.AsyncResult;
import app.callbacks2.SwitchLambda;
import app.coroutines.AsyncLauncher;
import app.data.ValueHolder;
import app.errors.ErrorCallback;
import app.legacy.LegacySettingsData;
import app.library.TaggedWrapper;
import app.settings.SettingsLegacy;
import app.state.DisclosedList;
import app.tcf.TcfService;
import app.ui.actions.ActionContinuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The consent SDK's cookie-information fetch of the merged ConsentService (the disclosures
 * download job and the stored legacy disclosures), moved here unchanged: nothing in the app calls
 * it and the SDK is not served. It is a ConsentService, whose fields it reads. Out of the build.
 */
public class ConsentServiceLibraryCopy extends ConsentService implements ConsentFetcher {
	public ConsentServiceLibraryCopy(AsyncLauncher asyncLauncher, TcfService tcfService, TaggedWrapper taggedWrapper, SettingsLegacy settingsLegacy) {
		super(asyncLauncher, tcfService, taggedWrapper, settingsLegacy);
	}

	@Override
	public final void fetchCookieInfo(String cookieInfoUrl, SwitchLambda switchLambda, ErrorCallback errorCallback) {
		Intrinsics.checkNotNullParameter(cookieInfoUrl, "cookieInfoURL");
		AsyncLauncher launcher = this.dispatcher;
		// The job runs asynchronously. The callbacks are attached after launch, and the codes 18
		// and 19 select the success and failure handling.
		final AsyncResult job = launcher.launchAsync(new DisclosureFetchJob(this, cookieInfoUrl, null));
		job.onSuccess(new ActionContinuation(this, 18, switchLambda));
		job.onFailure(new ActionContinuation(this, 19, errorCallback));
	}

	/**
	 * Returns null when either the disclosed list or its holder is missing.
	 */
	@Override
	public final LegacySettingsData getDisclosures() {
		ValueHolder valueHolder;

		DisclosedList disclosedList = this.legacySettings.data.disclosedList;
		if (disclosedList != null &&
				(valueHolder = (ValueHolder) disclosedList.holder) != null) {

			return (LegacySettingsData) valueHolder.third;
		}
		return null;
	}

}
