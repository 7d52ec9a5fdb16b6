// Stand-in for a Material date-picker internal that R8 renamed "l" (Material's published classes
// carry their source names, and this use does not tell which one it is): the step a click on it
// runs before the click fails.
package com.google.android.material.datepicker;

public class l {
    public void s0() {
    }
}
