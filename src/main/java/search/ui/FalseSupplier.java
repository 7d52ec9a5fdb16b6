package search.ui;

import function.ProducerFunction;

import runtime.BaseLambda;

public final class FalseSupplier extends BaseLambda implements ProducerFunction {
	/**
	 * Shared instance with arity 0 that always produces Boolean.FALSE.
	 */
	public static final FalseSupplier INSTANCE = new FalseSupplier(0);

	public FalseSupplier(int i) {
		super(i);
	}

	@Override
	public final Object produce() {
		return Boolean.FALSE;
	}
}
