/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 */
package com.github.mikephil.charting.components;

/** Eje vertical; sin limites fijados sigue a los datos. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private Float axisMinimum, axisMaximum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** El minimo fijado, o el de los datos si no hay. */
    public float getAxisMinimum(float minDatos) {
        return axisMinimum != null ? axisMinimum : minDatos;
    }

    /** El maximo fijado, o el de los datos si no hay. */
    public float getAxisMaximum(float maxDatos) {
        return axisMaximum != null ? axisMaximum : maxDatos;
    }
}
