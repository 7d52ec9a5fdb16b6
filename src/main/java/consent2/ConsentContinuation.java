/*
 * Holds resumption state for SdkInitializer.initializeOnline. On resume it stores the value, sets
 * the top bit of state to mark the call as a resumption, and calls initializeOnline again with
 * itself.
 */
package consent2;

import coroutineimpl.ContinuationBase;
import coroutines.SuspendCallback;
import errors.SdkException;

public final class ConsentContinuation extends ContinuationBase {

	public SdkInitializer consent;
	public SdkException error;
	public ReadyStateSource service;
	public Object result;
	public int state;

	public ConsentContinuation(SuspendCallback continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		SdkInitializer instance = SdkInitializer.INSTANCE;
		return SdkInitializer.initializeOnline(null, this);
	}
}
