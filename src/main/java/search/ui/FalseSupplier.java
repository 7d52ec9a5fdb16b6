/*
 * Stateless zero-argument function whose invoke always returns Boolean.FALSE; INSTANCE is built
 * with arity 0.
 */
package search.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
	public static final FalseSupplier INSTANCE = new FalseSupplier(0);

	public FalseSupplier(int i) {
		super(i);
	}

	@Override
	public final Object invoke() {
		return Boolean.FALSE;
	}
}
