/*
 * Sustituto de MPAndroidChart (no se sirve en el registro): solo los miembros que llama la app.
 * Guarda los datos y dibuja rejilla, ejes, bordes, lineas y leyenda; no responde a gestos, asi que
 * los ajustes de toque, arrastre y escala se aceptan sin efecto.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

public class LineChart extends View {

    private static final int DIVISIONES = 5;

    private LineData data;
    /**
     * Stored but never drawn here, unlike MPAndroidChart, which draws the description text in a
     * corner of the chart while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is stored but never drawn here, although MPAndroidChart draws a right axis by
     * default.
     */
    private final YAxis axisRight = new YAxis();

    private boolean drawGridBackground = true, drawBorders = false;
    private float escalaX = 1f, escalaY = 1f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float inicioX = 0f;

    private final Paint pincel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Acerca la vista: se ve 1/scaleX del eje X y 1/scaleY del eje Y, desde el origen. */
    public void zoom(float scaleX, float scaleY, float x, float y, YAxis.AxisDependency axis) {
        escalaX *= scaleX;
        escalaY *= scaleY;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Lleva el borde izquierdo de la vista a x, sin pasar del final de los datos. */
    public void moveViewToX(float xValue) {
        inicioX = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub leaves the view blank, whereas MPAndroidChart draws its no-data
        // text.
        if (data == null) {
            return;
        }
        float texto = 11 * dp;
        float izquierda = (axisLeft.isEnabled() ? 36 : 8) * dp;
        float derecha = getWidth() - 8 * dp;
        float arriba = 8 * dp;
        float abajo = getHeight() - ((xAxis.isEnabled() ? 16 : 0) + (legend.isEnabled() ? 20 : 0) + 4) * dp;
        if (derecha <= izquierda || abajo <= arriba) {
            return;
        }

        // Rango visible de cada eje
        float yMin = axisLeft.getAxisMinimum(data.getYMin());
        // The Y limits are the exact data extremes here, without the spacing of 10% above and
        // below that MPAndroidChart adds to an automatic range.
        float yMax = axisLeft.getAxisMaximum(data.getYMax());
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        yMax = yMin + (yMax - yMin) / escalaY;
        // In this stub the X range always starts at 0, not at the smallest x of the data as in
        // MPAndroidChart.
        float total = Math.max(data.getXMax(), 1f);
        float ancho = Math.min(total / escalaX, visibleXRangeMaximum);
        float xMin = Math.max(0f, Math.min(inicioX, total - ancho));
        float xMax = xMin + ancho;

        if (drawGridBackground) {
            pincel.setStyle(Paint.Style.FILL);
            pincel.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(izquierda, arriba, derecha, abajo, pincel);
        }

        // Rejilla y etiquetas de los ejes
        pincel.setStrokeWidth(dp / 2);
        pincel.setTextSize(texto);
        // Each enabled axis always gets exactly DIVISIONES + 1 evenly spaced labels, unlike
        // MPAndroidChart, which picks rounded intervals.
        for (int i = 0; i <= DIVISIONES; i++) {
            float fy = abajo - (abajo - arriba) * i / DIVISIONES;
            float fx = izquierda + (derecha - izquierda) * i / DIVISIONES;
            if (axisLeft.isEnabled()) {
                if (axisLeft.isDrawGridLinesEnabled()) {
                    pincel.setColor(Color.LTGRAY);
                    canvas.drawLine(izquierda, fy, derecha, fy, pincel);
                }
                pincel.setColor(axisLeft.getTextColor());
                pincel.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(numero(yMin + (yMax - yMin) * i / DIVISIONES), izquierda - 4 * dp, fy + texto / 3, pincel);
            }
            if (xAxis.isEnabled()) {
                if (xAxis.isDrawGridLinesEnabled()) {
                    pincel.setColor(Color.LTGRAY);
                    canvas.drawLine(fx, arriba, fx, abajo, pincel);
                }
                pincel.setColor(xAxis.getTextColor());
                boolean primera = i == 0, ultima = i == DIVISIONES;
                pincel.setTextAlign(xAxis.isAvoidFirstLastClippingEnabled() && primera ? Paint.Align.LEFT
                        : xAxis.isAvoidFirstLastClippingEnabled() && ultima ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(numero(xMin + ancho * i / DIVISIONES), fx, abajo + texto + 2 * dp, pincel);
            }
        }

        if (drawBorders) {
            pincel.setStyle(Paint.Style.STROKE);
            pincel.setColor(Color.BLACK);
            canvas.drawRect(izquierda, arriba, derecha, abajo, pincel);
        }

        // Lineas de las series, recortadas al area de la grafica
        canvas.save();
        canvas.clipRect(izquierda, arriba, derecha, abajo);
        pincel.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            Path camino = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = izquierda + (e.getX() - xMin) / (xMax - xMin) * (derecha - izquierda);
                float py = abajo - (e.getY() - yMin) / (yMax - yMin) * (abajo - arriba);
                if (i == 0) {
                    camino.moveTo(px, py);
                } else {
                    camino.lineTo(px, py);
                }
            }
            pincel.setColor(set.getColor());
            pincel.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(camino, pincel);
        }
        canvas.restore();

        // Leyenda: una marca del color de cada serie y su nombre
        if (legend.isEnabled()) {
            float lx = izquierda;
            float ly = getHeight() - 8 * dp;
            pincel.setTextSize(texto);
            pincel.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet set : data.getDataSets()) {
                pincel.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.LINE) {
                    pincel.setStyle(Paint.Style.STROKE);
                    pincel.setStrokeWidth(3 * dp);
                    canvas.drawLine(lx, ly - texto / 3, lx + 12 * dp, ly - texto / 3, pincel);
                } else {
                    pincel.setStyle(Paint.Style.FILL);
                    canvas.drawRect(lx, ly - texto * 0.8f, lx + 8 * dp, ly, pincel);
                }
                pincel.setStyle(Paint.Style.FILL);
                pincel.setColor(legend.getTextColor());
                String nombre = set.getLabel() != null ? set.getLabel() : "";
                canvas.drawText(nombre, lx + 16 * dp, ly, pincel);
                lx += 24 * dp + pincel.measureText(nombre);
            }
        }
    }

    private static String numero(float valor) {
        return valor == Math.round(valor) ? String.valueOf(Math.round(valor)) : String.format(Locale.ROOT, "%.1f", valor);
    }
}
