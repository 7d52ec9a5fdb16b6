/*
 * Callback over TCFData whose behaviour depends on mode. Both modes build a TCFConsentPayload from
 * the current EEA status and the TCF fields b and f, then apply it to the given services through
 * the bundle. Mode 0 then also loads the additional consent mode data and applies its acString
 * with field g to the same services. Any mode other than 0 takes the TCF-only path. Both modes
 * return Unit.
 */
package consent2;

import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

import java.util.ArrayList;

import consent.TCFConsentPayload;
import function.UnaryFunction;
import lang.Unit;
import location.LocationService;
import runtime.Equality;
import runtime.LambdaBase;

public final class TcfDataHandler extends LambdaBase implements UnaryFunction {

	public final int mode;
	public final SettingsBundle consentService;
	public final ArrayList services;

	public TcfDataHandler(SettingsBundle consentService, ArrayList services, int mode) {
		super(1);
		this.mode = mode;
		this.consentService = consentService;
		this.services = services;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (mode) {
			case 0:{
				TCFData tCFData = (TCFData) obj;
				Equality.checkParameter(tCFData, "tcfData");
				SettingsBundle settingsBundle = consentService;
				// EEA status is read from the location service each time the callback runs, not
				// when it is constructed.
				boolean isEea = ((LocationService) settingsBundle.container.bannerRenderer.getValue()).location.isInEea();
				TCFConsentPayload payload = new TCFConsentPayload(isEea, tCFData.b, tCFData.f);
				Iterable iterable = services;
				settingsBundle.applyTcfPayload((ArrayList) iterable, payload);

				// Additional consent is applied only after the TCF payload has been applied to the
				// same services list.
				AdditionalConsentModeData acData = settingsBundle.loadAdditionalConsentMode();
				settingsBundle.applyAdditionalConsent(tCFData.g, acData.acString, services);
				return Unit.INSTANCE;
			}
			default:{
				Iterable list;

				TCFData tCFData = (TCFData) obj;
				Equality.checkParameter(tCFData, "tcfData");
				SettingsBundle settingsBundle = consentService;
				list = (Iterable) services;
				boolean isEeaArea =
								((LocationService) settingsBundle.container.bannerRenderer.getValue()).location.isInEea();

				TCFConsentPayload consentData = new TCFConsentPayload(isEeaArea, tCFData.b, tCFData.f);
				settingsBundle.applyTcfPayload((ArrayList) list, consentData);
				return Unit.INSTANCE;
			}
		}
	}
}
