/*
 * Shows a dialog with a line chart of the first two chart series stored in BBDDGlobal, one
 * coloured line per motor, and a back button that closes it. The series are read and copied into
 * chart entries once, in onCreateView, so later changes to them do not reach a dialog that is
 * already open.
 */
package com.valrovel.SAE_idif;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.valrovel.SAE_idif.databinding.FragmentGraficaFalloBinding;

import java.util.ArrayList;

/**
 * Fragmento dialogo con la grafica de las corrientes que la placa guardo antes del fallo
 */

public class GraficaFalloFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGraficaFalloBinding binding = FragmentGraficaFalloBinding.inflate(inflater, container, false);
        BBDDGlobal bbddGlobal = (BBDDGlobal) requireActivity().getApplication();

        // Una serie por motor, con los datos guardados en la BBDD
        LineData data = new LineData();
        data.setValueTextColor(Color.BLACK);
        binding.chart1.setData(data);
        // The index passed must match the order of the addDataSet calls, because addEntry puts
        // each point into the set at that index: set 0 is motor 1 and set 1 is motor 2.
        anadirSerie(data, 0, bbddGlobal.getGrafica1(), R.string.motor1, "#218FBC");
        anadirSerie(data, 1, bbddGlobal.getGrafica2(), R.string.motor2, "#323957");
        // The entries were added after setData, so both the data and the chart must recompute
        // their bounds before drawing.
        data.notifyDataChanged();
        binding.chart1.notifyDataSetChanged();

        binding.chart1.getDescription().setEnabled(false);
        binding.chart1.setBackgroundColor(Color.WHITE);
        // The Y axis starts at 0 whatever the data holds; the right axis is hidden because every
        // series is bound to the left one.
        binding.chart1.getAxisLeft().setAxisMinimum(0f);
        binding.chart1.getAxisRight().setEnabled(false);

        binding.btnAtras.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    /**
     * Adds an empty set to data, then fills it point by point with x as the sample index: 33
     * samples give x from 0 to 32. An empty list leaves the set with no entries.
     */
    private void anadirSerie(LineData data, int indice, ArrayList<Float> valores, int nombre, String color) {
        LineDataSet set = new LineDataSet(null, getString(nombre));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(3f);
        set.setColor(Color.parseColor(color));
        set.setDrawCircles(false);
        data.addDataSet(set);
        for (int i = 0; i < valores.size(); i++) {
            data.addEntry(new Entry(i, valores.get(i)), indice);
        }
    }
}
