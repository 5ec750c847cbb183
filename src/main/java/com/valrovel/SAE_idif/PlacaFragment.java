package com.valrovel.SAE_idif;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fragmento dialogo para modificar el amperio de la placa
 */

public class PlacaFragment extends DialogFragment {

    private TextView tvMotor;
    private Button modificar;
    // Formatear numeros
    private static final DecimalFormat df = new DecimalFormat("0.0");
    // Array con los datos para el numpicker
    private String[] array;
    // Actividad principal
    private MaquinaActivity maquinaActivity;
    // Base de datos
    private BBDDGlobal bbddGlobal;

    // Handler de la clase
    private Handler handler = new Handler();


    public static PlacaFragment newInstance(String titulo) {
        PlacaFragment frag = new PlacaFragment();
        Bundle args = new Bundle();
        // The title is stored under "titulo" and read back in onViewCreated. Creating this
        // fragment without newInstance leaves getArguments() null there.
        args.putString("titulo", titulo);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_placa, container, false);
        modificar = view.findViewById(R.id.btnModificar);
        tvMotor = view.findViewById(R.id.tvTitulo);
        maquinaActivity = (MaquinaActivity) getActivity();
        bbddGlobal = (BBDDGlobal) maquinaActivity.getApplication();



        // Crear el array para los amperios
        ArrayList<String> list = new ArrayList<>();

        // This df is separate from the one in MaquinaFragment, but it uses the same pattern and
        // HALF_UP rounding, so both pickers produce identical labels.
        df.setRoundingMode(RoundingMode.HALF_UP);
        for (float i = 0.1f; i <= 10.1F; i += 0.1) {
            list.add(df.format(i));
        }
        array = list.toArray(new String[0]);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored value is shown as-is without df formatting.
        modificar.setText(getString(R.string.amperios, bbddGlobal.getAmperioPlacaIzq()));
        tvMotor.setText(getArguments().getString("titulo"));

        // Solicitar el valor del amperio actual cada segundo
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                maquinaActivity.mandarCodigo("c,$");
                modificar.setText(getString(R.string.amperios, bbddGlobal.getAmperioPlacaIzq()));
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        // Listeners de los botones
        modificar.setOnClickListener(v -> {
            modificarAmp(bbddGlobal.getAmperioPlacaIzq());
        });
    }

    // Dialogo para modificar el Amperio
    private void modificarAmp(String amperio){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.fragment_dialogo_amperios, null);

        // Buscar objetos
        NumberPicker numberPicker = vista.findViewById(R.id.numberPickerH);

        // Cargar numPicker con el array
        numberPicker.setMaxValue(array.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(array);

        // Poner el valor actual en el numpickr
        numberPicker.setValue(Arrays.asList(array).indexOf(amperio.replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));

        builder.setView(vista)
                .setPositiveButton(getText(R.string.aceptar), (dialog, id) -> {
                    // Cojer valor del amperio en miliamperios
                    int amp = Math.round(Float.parseFloat(array[numberPicker.getValue()].replace(",", ".")) * 1000);

                    // Mandar codigo
                    maquinaActivity.mandarCodigo("e,6," + amp + ",$");
                    maquinaActivity.mandarCodigo("e,7," + amp + ",$");
                });
        builder.setNegativeButton(getString(R.string.cancelar), (dialog, id) -> {
            // User cancelled the dialog
        });
        // Mostrar el dialogo
        builder.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Eliminar en el momento
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // The loop touches modificar, so it must stop here before the view is released. onDestroy
        // and onDetach repeat the removal, which is harmless when nothing is queued.
        super.onDestroyView();
        // Eliminar en el momento
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Eliminar en el momento
        handler.removeCallbacksAndMessages(null);
    }

}
