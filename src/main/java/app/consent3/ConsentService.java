/*
 * Groups what the consent code shares: an async launcher, the TCF service, a tagged storage
 * wrapper and legacy settings. DisclosureFetchJob reads its tcfService and storage and expects the
 * instance to also implement ConsentFetcher.
 */
package app.consent3;

import app.coroutines.AsyncLauncher;
import app.library.TaggedWrapper;
import app.settings.SettingsLegacy;
import app.tcf.TcfService;

import kotlin.jvm.internal.Intrinsics;

public class ConsentService {
	public final AsyncLauncher dispatcher;
	public final SettingsLegacy legacySettings;
	public final TaggedWrapper storage;
	public final TcfService tcfService;

	/**
	 * Only three arguments are null-checked; taggedWrapper is not, so storage may be null.
	 */
	public ConsentService(AsyncLauncher asyncLauncher, TcfService tcfService, TaggedWrapper taggedWrapper, SettingsLegacy settingsLegacy) {
		Intrinsics.checkNotNullParameter(asyncLauncher, "dispatcher");
		Intrinsics.checkNotNullParameter(tcfService, "tcfService");
		Intrinsics.checkNotNullParameter(settingsLegacy, "settingsLegacy");
		this.dispatcher = asyncLauncher;
		this.tcfService = tcfService;
		this.storage = taggedWrapper;
		this.legacySettings = settingsLegacy;
	}


}
