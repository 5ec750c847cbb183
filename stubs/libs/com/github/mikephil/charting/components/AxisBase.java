/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 */
package com.github.mikephil.charting.components;

/** Eje con sus lineas de rejilla. */
public class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
