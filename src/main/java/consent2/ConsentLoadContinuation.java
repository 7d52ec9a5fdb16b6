/*
 * Resumes SettingsBundle.loadConsents for the bundle given at construction. It stores the resumed
 * value, sets the top bit of label, and calls loadConsents again with itself.
 */
package consent2;

import coroutineimpl.ContinuationBase;
import lang.ResultValue;
import suspension.SuspendState;

public final class ConsentLoadContinuation extends ContinuationBase {

	public final SettingsBundle consentService;
	public Object result;
	public int label;

	public ConsentLoadContinuation(SettingsBundle s, ContinuationBase c) {
		super(c);
		consentService = s;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		Object loadConsents = SettingsBundle.loadConsents(this.consentService, null, this);
		// The suspend marker is passed back unchanged, and any other outcome is wrapped in a
		// ResultValue.
		if (loadConsents == SuspendState.COROUTINE_SUSPENDED) {
			return loadConsents;
		}
		return new ResultValue(loadConsents);
	}
}
