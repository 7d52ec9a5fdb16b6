package search.ui;

import core.FunctionType;

import runtime.FunctionHolder;

/**
 * Function holder that always refers to {@link FalseSupplier#INSTANCE}.
 */
public final class ConstantProviderKey implements FunctionHolder {
	@Override
	public final FunctionType getValue() {
		return FalseSupplier.INSTANCE;
	}

	@Override
	public final boolean equals(Object other) {
		// Equal only to another holder of this type whose value equals the shared FalseSupplier.
		return other instanceof ConstantProviderKey && other instanceof FunctionHolder
				? FalseSupplier.INSTANCE.equals(((FunctionHolder) other).getValue())
				: false;
	}

	@Override
	public final int hashCode() {
		// Matches equals, since every instance holds the same value.
		return FalseSupplier.INSTANCE.hashCode();
	}
}
