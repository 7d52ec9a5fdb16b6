// Stand-in for MPAndroidChart's ComponentBase (not served by Maven Central): the settings the
// built code writes, as fields.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
    public float labelPadding;
}
