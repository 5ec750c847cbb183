/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 */
package com.github.mikephil.charting.components;

/** Eje horizontal, abajo de la grafica. */
public class XAxis extends AxisBase {

    private boolean avoidFirstLastClipping = false;

    /** Mete dentro de la grafica las etiquetas primera y ultima en vez de centrarlas. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
