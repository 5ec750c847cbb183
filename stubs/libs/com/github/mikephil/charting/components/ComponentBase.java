/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Parte de la grafica que se puede ocultar y que dibuja texto. */
public class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
