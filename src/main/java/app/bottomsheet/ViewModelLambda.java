package app.bottomsheet;

import Hd.m_2;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.j_2;

import na.F_2;

import td.D_2;
import td.i;
import td.o_2;

/**
 * Zero-argument provider whose result depends on variant; for most variants the target is a lazy
 * holder of the owner.
 */
public final class ViewModelLambda extends m_2 implements Gd.a {
    public final int variant;
    public final Object target;

    public ViewModelLambda(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                // Variants 0, 2 and 6 return the owner's store; 1, 3 and the default return its
                // factory or a fixed fallback.
                return ((e0_2) ((i) this.target).getValue()).p();
            case 1: {
                e0_2 owner = (e0_2) ((i) this.target).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                // Owners without the factory interface fall back to the fixed default value.
                return factoryOwner != null ? factoryOwner.j() : Z1.a.b;
            }
            case 2:
                return ((e0_2) ((i) this.target).getValue()).p();
            case 3: {
                e0_2 owner = (e0_2) ((i) this.target).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                return factoryOwner != null ? factoryOwner.j() : Z1.a.b;
            }
            case 4:
                return this.target;
            case 5:
                // Variant 5 hands the target, wrapped, to a shared handler and returns the unit
                // value.
                F_2.b.a(new o_2(this.target));
                return D_2.a;
            case 6:
                return ((e0_2) ((i) this.target).getValue()).p();
            default: {
                e0_2 owner = (e0_2) ((i) this.target).getValue();
                j_2 factoryOwner = owner instanceof j_2 ? (j_2) owner : null;
                return factoryOwner != null ? factoryOwner.j() : Z1.a.b;
            }
        }
    }
}
