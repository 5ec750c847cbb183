/*
 * Shows admin settings for protection thresholds and timings read from the BBDDGlobal application
 * object, and lets them be changed through number-picker dialogs. onCreateView binds the buttons,
 * fills their labels and starts a one-second Handler loop that keeps refreshing them.
 * onViewCreated then builds the picker value lists and wires each button to a dialog. Accepting a
 * change dialog turns the picked entry into an integer, sends it as a comma-separated text command
 * through MaquinaActivity.mandarCodigo, and follows it with "c,$". The loop is cancelled in
 * onDestroyView, onDetach and onDestroy.
 */
package com.valrovel.SAE_idif;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdminConfigFragment extends Fragment {
    private NumberPicker numberPickerH;
    private Button tiempoArranque, tiempoResetTermico;
    private MaquinaActivity maquinaActivity;
    private BBDDGlobal bbddGlobal;
    /**
     * Static, so every instance shares one formatter, and the loops in onViewCreated set its
     * rounding mode on that shared object. Its decimal separator comes from the default locale, so
     * entries may read "1,5" rather than "1.5".
     */
    private static final DecimalFormat df = new DecimalFormat("0.0");
    /**
     * array holds the detection times 0.2 to 30.0, array2 the start times 0.3 to 10.0, and array3
     * the "nunca" text followed by "1" to "10" minutes. They are filled in onViewCreated and read
     * only by cambiarTiempo, which opens after a button click, so after they exist.
     */
    private String[] array, array2,array3;
    private Button desequilibrio, deteccionSobrecorriente, reset,sobreMotor1,sobreMotor2,deteccionDesequilibrio, resetRojo;
    /**
     * Drives the one-second label refresh started in onCreateView.
     */
    private Handler handler = new Handler();

    public static AdminConfigFragment newInstance() {
        return new AdminConfigFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_admin_config, container, false);

        // The host activity must be a MaquinaActivity and its application a BBDDGlobal, or these
        // casts throw ClassCastException.
        maquinaActivity = (MaquinaActivity) getActivity();
        bbddGlobal = (BBDDGlobal) maquinaActivity.getApplication();

        // The buttons are found here, before onViewCreated attaches their click listeners, so that
        // order matters.
        desequilibrio = view.findViewById(R.id.btnDesequilibrio);
        reset = view.findViewById(R.id.btnReset);
        sobreMotor1= view.findViewById(R.id.btnSobreMotor1);
        sobreMotor2= view.findViewById(R.id.btnSobreMotor2);
        tiempoArranque= view.findViewById(R.id.btnTiempoArranque);
        deteccionDesequilibrio= view.findViewById(R.id.btnTiempoDesequilibrio);
        deteccionSobrecorriente= view.findViewById(R.id.btnTiempoSobrecorriente);
        tiempoResetTermico= view.findViewById(R.id.btnTiempoResetTermico);
        resetRojo= view.findViewById(R.id.btnResetRed);

        desequilibrio.setText(bbddGlobal.getDesequilibrioIzq()+" %");
        sobreMotor1.setText(bbddGlobal.getSobrecorrienteMotor1Izq()+" %");
        sobreMotor2.setText(bbddGlobal.getSobrecorrienteMotor2Izq()+" %");
        tiempoArranque.setText(bbddGlobal.getTiempoArranque()+getString(R.string.seg));
        deteccionDesequilibrio.setText(bbddGlobal.getTiempoDesequilibrioIzq()+getString(R.string.seg));
        deteccionSobrecorriente.setText(bbddGlobal.getTiempoSobrecorrienteIzq()+getString(R.string.seg));

        // A reset time of zero is shown as the "nunca" text instead of a minute count.
        if (bbddGlobal.getTiempoResetTermico()!=0) {
            tiempoResetTermico.setText(bbddGlobal.getTiempoResetTermico() + getString(R.string.min));
        }
        else {
            tiempoResetTermico.setText(getString(R.string.nunca));
        }

        // On version 1 the overcurrent detection time button is hidden, although ActualizarUser
        // keeps updating its text.
        if (bbddGlobal.getVersion() == 1) {
            deteccionSobrecorriente.setVisibility(View.GONE);
        }

        // The Runnable posts itself again after each run, so the labels refresh about once per
        // second until the handler's queue is cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActualizarUser();
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //creacion del array de tiempos

        List<String> list = new ArrayList<String>();

        // Picker entries for the detection times, from 0.2 to 30.0 in steps of 0.1.
        // DecimalFormat("0.0") uses the default locale's decimal separator, and the lookups below
        // turn the stored "." into that separator to match these entries.
        for(float i=0.2f; i<=30.1f;i+=0.1) { //se genera los número y se redondean
            // HALF_UP rounds the accumulated float to its tenth, so 0.29999 is listed as "0.3".
            df.setRoundingMode(RoundingMode.HALF_UP);
            // Each float is formatted with one decimal, so drift in i never shows in the labels.
            list.add(df.format(i));
        }
        array = list.toArray(new String[0]);

        List<String> list2 = new ArrayList<String>();

        // Entries for the start time, from 0.3 to 10. The bound leaves half a step for the float drift.
        for(float i=0.3f; i<=10.05f;i+=0.1) { //se genera los número y se redondean
            df.setRoundingMode(RoundingMode.HALF_UP);
            list2.add(df.format(i));
        }
        array2 = list2.toArray(new String[0]);

        List<String> list3 = new ArrayList<String>();
        // "nunca" sits at index 0, so each later index equals its minute count: index 3 is "3".
        // cambiarTiempo(4) depends on this layout.
        list3.add(getString(R.string.nunca));

        for(int i=1; i<=10;i++) { //se generan los minutos
            list3.add(""+i);
        }

        array3 = list3.toArray(new String[0]);

        // Options 1, 2 and 3 of cambiarDesequilibrio edit the imbalance, motor 1 overcurrent and
        // motor 2 overcurrent percentages.
        desequilibrio.setOnClickListener(v-> cambiarDesequilibrio(1));

        reset.setOnClickListener(v-> resetear());

        sobreMotor1.setOnClickListener(v-> cambiarDesequilibrio(2));

        sobreMotor2.setOnClickListener(v-> cambiarDesequilibrio(3));

        // Option 1 uses array2 for the start time, options 2 and 3 use array for the detection
        // times, and option 4 uses array3 for the thermal reset minutes.
        tiempoArranque.setOnClickListener(v-> cambiarTiempo(1));

        deteccionDesequilibrio.setOnClickListener(v-> cambiarTiempo(2));

        deteccionSobrecorriente.setOnClickListener(v-> cambiarTiempo(3));

        tiempoResetTermico.setOnClickListener(v-> cambiarTiempo(4));

        resetRojo.setOnClickListener(v-> resetearRojo());
    }

    /**
     * Asks for confirmation, and only the positive button sends "e,5,1,$". Unlike the change
     * dialogs, no "c,$" follows it.
     */
    private void resetear() {
        // Dialogo de resetear
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder
                .setTitle(getText(R.string.reiniciar_fallo))
                .setMessage(getText(R.string.seguro_reiniciar))
                .setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {})
                .setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
                    Toast.makeText(bbddGlobal, getText(R.string.reiniciando), Toast.LENGTH_SHORT).show();
                    maquinaActivity.mandarCodigo("e,5,1,$");
                }).show();
    }

    /**
     * Same confirmation texts as resetear, but the positive button sends "s,2,1,$".
     */
    private void resetearRojo() {
        // Dialogo de resetear
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder
                .setTitle(getText(R.string.reiniciar_fallo))
                .setMessage(getText(R.string.seguro_reiniciar))
                .setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {})
                .setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
                    Toast.makeText(bbddGlobal, getText(R.string.reiniciando), Toast.LENGTH_SHORT).show();
                    maquinaActivity.mandarCodigo("s,2,1,$");
                }).show();
    }

    /**
     * Fills the shared numberPickerH field with the option's labels and preselects the stored
     * value. The positive-button lambdas read that field when clicked, so they use the picker of
     * the most recently built dialog.
     */
    private void cambiarTiempo(int opcion) {
        // Dialogo tiempo
        AlertDialog.Builder dialogTime = new AlertDialog.Builder (getActivity());
        LayoutInflater inflaterTime = requireActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View viewTime = inflaterTime.inflate(R.layout.fragment_dialogo_tiempo, null);

        // inicialización de numberPickerH
        numberPickerH = viewTime.findViewById(R.id.numberPickerH);


        if (opcion == 1) {

            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(array2.length - 1);
            numberPickerH.setMinValue(0);
            numberPickerH.setDisplayedValues(array2);


            // The picker's value is an index into array2, not the number of seconds. The stored
            // time text is converted to the picker's decimal separator before it is looked up.
            numberPickerH.setValue(Arrays.asList(array2).indexOf(bbddGlobal.getTiempoArranque().replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            // Turns the picked label back into a parsable float and sends milliseconds. For
            // example, "2,5" becomes "2.5", then 2500, and is sent as "e,4,2500,$".
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
                int timeFinal;
                // Envio de datos

                timeFinal = Math.round(Float.parseFloat(array2[numberPickerH.getValue()].replace(",", ".")) * 1000);
                maquinaActivity.mandarCodigo("e,4," + timeFinal + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }

        else if (opcion==2){

            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(array.length-1);
            numberPickerH.setMinValue(0);
            numberPickerH.setDisplayedValues(array);

            numberPickerH.setValue(Arrays.asList(array).indexOf(bbddGlobal.getTiempoDesequilibrioIzq().replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
                int timeFinal;
                // Envio de datos

                if(bbddGlobal.getVersion() == 1) {
                    timeFinal = Math.round(Float.parseFloat(array[numberPickerH.getValue()].replace(",", ".")) * 10);
                    timeFinal = timeFinal / 2;
                    maquinaActivity.mandarCodigo("e,8," + timeFinal + ",$");
                }
                else if (bbddGlobal.getVersion()>= 2) {
                    timeFinal = Math.round(Float.parseFloat(array[numberPickerH.getValue()].replace(",", ".")) * 1000);
                    maquinaActivity.mandarCodigo("e,8," + timeFinal + ",$");
                }
                maquinaActivity.mandarCodigo("c,$");
            });
        }

        else if (opcion==3){

            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(array.length-1);
            numberPickerH.setMinValue(0);
            numberPickerH.setDisplayedValues(array);

            numberPickerH.setValue(Arrays.asList(array).indexOf(bbddGlobal.getTiempoSobrecorrienteIzq().replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            // Same millisecond conversion as the start time, sent under "e,9,".
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
                int timeFinal;
                // Envio de datos

                timeFinal = Math.round(Float.parseFloat(array[numberPickerH.getValue()].replace(",", ".")) * 1000);
                maquinaActivity.mandarCodigo("e,9," + timeFinal + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }

        else if (opcion==4){

            // Replaces the view and picker inflated above with the minutes layout, so this option
            // works on its own picker.
            viewTime = inflaterTime.inflate(R.layout.fragment_dialogo_tiempo_min, null);

            // inicialización de numberPickerH
            numberPickerH = viewTime.findViewById(R.id.numberPickerH);

            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(array3.length-1);
            numberPickerH.setMinValue(0);
            numberPickerH.setDisplayedValues(array3);

            // A stored zero selects index 0, "nunca". Any other value looks up its own text, so 4
            // selects index 4.
            if(bbddGlobal.getTiempoResetTermico()==0) {
                numberPickerH.setValue(0);
            }
            else {
                numberPickerH.setValue(Arrays.asList(array3).indexOf("" + bbddGlobal.getTiempoResetTermico()));
            }

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
                int timeFinal;
                // Envio de datos

                timeFinal = numberPickerH.getValue()*60*1000;

                maquinaActivity.mandarCodigo("e,10," + timeFinal + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }



        // The negative button is added for every option and sends nothing.
        dialogTime.setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {});

        dialogTime.show();
    }

    /**
     * The picker's value is the percentage itself, so no lookup array is needed. Options 2 and 3
     * send under "e,2," and "e,3,", and option 1 under "e,1,".
     */
    private void cambiarDesequilibrio(int opcion ) {
        // Dialogo porcentaje
        AlertDialog.Builder dialogTime = new AlertDialog.Builder (getActivity());
        LayoutInflater inflaterTime = requireActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View viewTime = inflaterTime.inflate(R.layout.fragment_dialogo_desequilibrio, null);

        // inicialización de numberPickerH
        numberPickerH = viewTime.findViewById(R.id.numberPickerH);

        if (opcion == 1) {
            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(300);
            numberPickerH.setMinValue(10);
            numberPickerH.setValue(bbddGlobal.getDesequilibrioIzq());

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {

                // Envio de datos
                maquinaActivity.mandarCodigo("e,1," + numberPickerH.getValue() + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }
        else if (opcion == 2) {
            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(100);
            numberPickerH.setMinValue(10);
            // The stored overcurrent value is a String and must hold integer text, otherwise
            // Integer.parseInt throws NumberFormatException.
            numberPickerH.setValue(Integer.parseInt(bbddGlobal.getSobrecorrienteMotor1Izq()));

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {

                // Envio de datos
                maquinaActivity.mandarCodigo("e,2," + numberPickerH.getValue() + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }
        else if (opcion == 3) {
            //asignación de valores a numberPickerH
            numberPickerH.setMaxValue(100);
            numberPickerH.setMinValue(10);
            numberPickerH.setValue(Integer.parseInt(bbddGlobal.getSobrecorrienteMotor2Izq()));

            // configuración del dialogo
            dialogTime.setView(viewTime)
                    .setCancelable(false);
            dialogTime.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {

                // Envio de datos
                maquinaActivity.mandarCodigo("e,3," + numberPickerH.getValue() + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }
        dialogTime.setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {});

        dialogTime.show();
    }

    /**
     * Called by the one-second loop and repeats the labelling done in onCreateView. getString
     * needs the fragment attached, which is one reason the loop is removed before the view goes
     * away.
     */
    public void ActualizarUser() {
        desequilibrio.setText(bbddGlobal.getDesequilibrioIzq()+" %");
        sobreMotor1.setText(bbddGlobal.getSobrecorrienteMotor1Izq()+" %");
        sobreMotor2.setText(bbddGlobal.getSobrecorrienteMotor2Izq()+" %");
        tiempoArranque.setText(bbddGlobal.getTiempoArranque()+getString(R.string.seg));
        deteccionDesequilibrio.setText(bbddGlobal.getTiempoDesequilibrioIzq()+getString(R.string.seg));
        deteccionSobrecorriente.setText(bbddGlobal.getTiempoSobrecorrienteIzq()+getString(R.string.seg));

        if (bbddGlobal.getTiempoResetTermico()!=0) {
            tiempoResetTermico.setText(bbddGlobal.getTiempoResetTermico() + getString(R.string.min));
        }
        else {
            tiempoResetTermico.setText(getString(R.string.nunca));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, including the self-reposting refresh. Calling
        // it again in the other callbacks has no effect once the queue is empty.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The earliest of the three teardown callbacks, so the refresh stops before the buttons it
        // updates are gone.
        handler.removeCallbacksAndMessages(null);
    }
}
