package app.filter;

import td.D_2;

public final class EmptyAction extends Hd.m_2 implements Gd.a {
    /**
     * Shared instance used wherever a no-op callback is needed.
     */
    public static final EmptyAction DEFAULT = new EmptyAction(0);

    @Override
    public final Object b() {
        return D_2.a;
    }

    public EmptyAction(int arity) {
        super(arity);
    }
}
