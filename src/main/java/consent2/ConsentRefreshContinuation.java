/*
 * Resumes SettingsBundle.refreshConsents on the bundle held in consentService2. It saves the
 * resumed value, sets label's top bit, and calls refreshConsents(false, this). A suspend marker is
 * returned unchanged, and any other value is wrapped in ResultValue. Only consentService2 is set
 * at construction.
 */
package consent2;

import coroutineimpl.ContinuationBase;
import lang.ResultValue;
import settings.SettingsData;
import suspension.SuspendState;

public final class ConsentRefreshContinuation extends ContinuationBase {

	public SettingsBundle consentService;
	public SettingsData settings;
	public Object result;
	public int label;
	public final SettingsBundle consentService2;

	public ConsentRefreshContinuation(SettingsBundle s, ContinuationBase c) {
		super(c);
		consentService2 = s;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		Object refreshConsents = this.consentService2.refreshConsents(false, this);
		if (refreshConsents == SuspendState.COROUTINE_SUSPENDED) {
			return refreshConsents;
		}
		return new ResultValue(refreshConsents);
	}
}
