/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 */
package com.github.mikephil.charting.components;

/** Leyenda: una marca del color de cada serie y su nombre. */
public class Legend extends ComponentBase {

    public enum LegendForm { LINE, SQUARE }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
