/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 */
package com.github.mikephil.charting.components;

/** Descripcion de la grafica; la app no le pone texto, solo la activa o no. */
public class Description extends ComponentBase {
}
