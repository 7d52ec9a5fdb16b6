package search.ui;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * The toolbar's fallback for Up where there is nothing to go back to: it never takes it, as
 * {@link FalseSupplier#INSTANCE} answers.
 */
public final class ConstantProviderKey implements T8.c_2.OnNavigateUpListener, FunctionAdapter {
	@Override
	public final Function getFunctionDelegate() {
		return FalseSupplier.INSTANCE;
	}

	@Override
	public final boolean onNavigateUp() {
		return (Boolean) FalseSupplier.INSTANCE.invoke();
	}

	@Override
	public final boolean equals(Object other) {
		// Equal only to another holder of this type whose value equals the shared FalseSupplier.
		return other instanceof ConstantProviderKey && other instanceof FunctionAdapter
				? FalseSupplier.INSTANCE.equals(((FunctionAdapter) other).getFunctionDelegate())
				: false;
	}

	@Override
	public final int hashCode() {
		// Matches equals, since every instance holds the same value.
		return FalseSupplier.INSTANCE.hashCode();
	}
}
