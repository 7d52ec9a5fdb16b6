/*
 * Menu open-flag action over a shared MutableState: kind 3 flips the stored Boolean and every
 * other kind writes false, so repeated dismisses leave it false. Writing the state makes Compose
 * recompose whatever reads it.
 */
package app.carsearch.highlights2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The year menu's open-flag actions (missing from the decompiled sources; written from
 * DropdownField, its only user): kind 3 is the field's click, which toggles the menu; kind 4 is
 * the menu's dismiss, which closes it.
 */
public final class ToggleShowDropdown extends Lambda<Object> implements Function0<Object> {
    public final MutableState $expanded$delegate;
    public final int kind;

    public ToggleShowDropdown(MutableState mutableState, int kind) {
        super(0);
        this.$expanded$delegate = mutableState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 3) {
            // The stored value is cast and unboxed, so it must be a non-null Boolean.
            this.$expanded$delegate.setValue(!((Boolean) this.$expanded$delegate.getValue()));
        } else {
            this.$expanded$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
