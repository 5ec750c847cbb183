/*
 * Shows the machine's user settings as button labels and lets the user change each one through a
 * NumberPicker dialog; the settings are the imbalance and overcurrent percentages and the start,
 * detection and thermal-reset times. The values are read from the shared BBDDGlobal application
 * object. onCreateView binds the buttons, fills their labels, hides those the stored version does
 * not use and starts a one-second refresh loop; onViewCreated builds the picker tables and wires
 * each button to its dialog. Accepting a dialog sends a text command through
 * MaquinaActivity.mandarCodigo followed by "c,$", and the labels change only when the refresh loop
 * next reads BBDDGlobal. Every teardown callback cancels that loop.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Must be hosted by a MaquinaActivity whose application is a BBDDGlobal, since onCreateView casts
 * both and a cast to the wrong type throws ClassCastException.
 */
public class UserConfigFragment extends Fragment{ //fraagmento de los datos del usuario

    private MaquinaActivity maquinaActivity;
    private BBDDGlobal bbddGlobal; //variable bbdd global, donde se almacenan las variables en todo momento
    private Button desequilibrio, reset, sobreMotor1, sobreMotor2, tiempoArranque, deteccionDesequilibrio, deteccionSobrecorriente, tiempoResetTermico, resetRojo;
    /**
     * Shared by all dialogs: each time a dialog opens this field is reassigned, and the accept
     * lambdas read the field at click time, so they act on whichever picker was inflated last.
     */
    private NumberPicker numberPicker;
    /**
     * Display tables for the time pickers, built in onViewCreated; the time dialogs index into
     * them, so they must exist before any button can be clicked.
     */
    private String[] tiempos, tiemposArranque, tiemposMinutos;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the fragment
     * (the main thread here), which is what lets the refresh loop update views.
     */
    private Handler handler = new Handler();//cada segundo se actualiza el menu
    private static final DecimalFormat df = new DecimalFormat("0.0"); //una cifra decimal


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { //se infla el layout

        View v = inflater.inflate(R.layout.fragment_user_config, container, false);

        this.maquinaActivity = (MaquinaActivity) getActivity();
        bbddGlobal = (BBDDGlobal) maquinaActivity.getApplication();

        desequilibrio = v.findViewById(R.id.btnDesequilibrio);
        reset = v.findViewById(R.id.btnReset);
        sobreMotor1 = v.findViewById(R.id.btnSobreMotor1);
        sobreMotor2 = v.findViewById(R.id.btnSobreMotor2);
        tiempoArranque = v.findViewById(R.id.btnTiempoArranque);
        deteccionDesequilibrio = v.findViewById(R.id.btnTiempoDesequilibrio);
        deteccionSobrecorriente = v.findViewById(R.id.btnTiempoSobrecorriente);
        tiempoResetTermico = v.findViewById(R.id.btnTiempoResetTermico);
        resetRojo = v.findViewById(R.id.btnResetRed);

        desequilibrio.setText(bbddGlobal.getDesequilibrioIzq() + " %");
        sobreMotor1.setText(bbddGlobal.getSobrecorrienteMotor1Izq() + " %");
        sobreMotor2.setText(bbddGlobal.getSobrecorrienteMotor2Izq() + " %");
        tiempoArranque.setText((bbddGlobal.getTiempoArranque() + getString(R.string.seg)));
        deteccionDesequilibrio.setText((bbddGlobal.getTiempoDesequilibrioIzq() + getString(R.string.seg)));
        deteccionSobrecorriente.setText((bbddGlobal.getTiempoSobrecorrienteIzq() + getString(R.string.seg)));
        // A stored thermal-reset time of 0 is shown as the "nunca" text instead of "0" with the
        // minutes suffix; ActualizarUser repeats this rule.
        if(bbddGlobal.getTiempoResetTermico() != 0)tiempoResetTermico.setText((bbddGlobal.getTiempoResetTermico() + getString(R.string.min)));
        else tiempoResetTermico.setText(getString(R.string.nunca));

        if(bbddGlobal.getVersion() == 1) deteccionSobrecorriente.setVisibility(View.GONE); //Se esconde el botón si no tiene sentido





        if(bbddGlobal.getVersion() < 5) tiempoResetTermico.setVisibility(View.GONE);

        // The runnable reposts itself every 1000 ms, so it runs until a teardown callback removes
        // it; onCreateView runs again whenever the view is recreated, so onDestroyView must remove
        // the old loop first or two loops would run side by side.
        handler.postDelayed(new Runnable() {
            public void run() {
                ActualizarUser();//Se llama a la funcion de actualizar cada segundo
                handler.postDelayed(this, 1000);
            }
        }, 1000);


        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //STRING ARRAY --> NUMBER PICKER

        //Pasos de 100 ms, valores en segundos
        List<String> valores = new ArrayList<String>();
        // df is static and shared, so the rounding mode is set before formatting. The table holds
        // default-locale text, and lookups swap "." for its separator so that a stored "1.5" matches "1,5".
        df.setRoundingMode(RoundingMode.HALF_UP);
        // The float counter starts at 0.2 and adds 0.1 each pass, so tiny rounding drift builds
        // up; formatting with one decimal turns each step back into text such as "0,2" or "0,3" in
        // a comma locale, and these strings are the exact values later matched and parsed.
        for (float i = 0.2f; i <= 30.1f; i += .1) {
            valores.add(df.format(i));
        }
        tiempos  = valores.toArray(new String[0]);

        List<String> valoresArranque = new ArrayList<String>();
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Same scheme for the start-time table, starting at 0.3; the 10.05 bound sits halfway
        // between two steps, so the table ends at the step nearest 10 whatever the drift.
        for (float i = 0.3f; i <= 10.05f; i += .1) {
            valoresArranque.add(df.format(i));
        }
        tiemposArranque  = valoresArranque.toArray(new String[0]);


        List<String> valoresMinutos = new ArrayList<String>();
        // Index 0 holds the "nunca" text and indices 1 to 10 hold the minutes themselves, so a
        // picker index equals the number of minutes it shows; cambiarTiempo relies on this.
        valoresMinutos.add(getString(R.string.nunca));
        for (int i = 1; i <= 10; i ++) {
            valoresMinutos.add("" + i);
        }
        tiemposMinutos  = valoresMinutos.toArray(new String[0]);


        // Button codes: cambiarDesequilibrio takes 1 for imbalance and 2 or 3 for the overcurrent
        // of motor 1 or 2; cambiarTiempo takes 1 for start time, 2 for imbalance detection, 3 for
        // overcurrent detection and 4 for thermal reset.
        desequilibrio.setOnClickListener(v -> {
            cambiarDesequilibrio(1);
        });
        tiempoArranque.setOnClickListener(v -> {
            cambiarTiempo(1);
        });
        reset.setOnClickListener(v -> {
            resetear();
        });
        sobreMotor1.setOnClickListener(v -> {
            cambiarDesequilibrio(2);
        });
        sobreMotor2.setOnClickListener(v -> {
            cambiarDesequilibrio(3);
        });
        deteccionDesequilibrio.setOnClickListener(v -> {
            cambiarTiempo(2);
        });
        deteccionSobrecorriente.setOnClickListener(v -> {
            cambiarTiempo(3);
        });
        tiempoResetTermico.setOnClickListener(v -> {
            cambiarTiempo(4);
        });
        resetRojo.setOnClickListener(v -> {
            resetearRojo();
        });
    }

    /**
     * Asks for confirmation and sends "e,5,1,$" only on accept, while cancel does nothing; unlike
     * the setting dialogs, no "c,$" follows the command.
     */
    private void resetear(){

        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        dialogo.setTitle(getText(R.string.reiniciar_fallo));
        dialogo.setMessage(getText(R.string.seguro_reiniciar));
        dialogo.setNegativeButton(getText(R.string.cancelar), (dialogInterface, i) -> { });
        dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
            // The Toast only tells the user the command went out; no reply is awaited here.
            Toast.makeText(bbddGlobal, getText(R.string.reiniciando), Toast.LENGTH_SHORT).show();
            maquinaActivity.mandarCodigo("e,5,1,$");
        });
        dialogo.show();
    }


    /**
     * Same confirmation flow as resetear, but the command sent on accept is "s,2,1,$".
     */
    private void resetearRojo(){

        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        dialogo.setTitle(getText(R.string.reiniciar_fallo));
        dialogo.setMessage(getText(R.string.seguro_reiniciar));
        dialogo.setNegativeButton(getText(R.string.cancelar), (dialogInterface, i) -> { });
        dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
            Toast.makeText(bbddGlobal, getText(R.string.reiniciando), Toast.LENGTH_SHORT).show();
            maquinaActivity.mandarCodigo("s,2,1,$");
        });
        dialogo.show();
    }


    /**
     * Any boton value other than 1 to 4 skips every branch, so the dialog shows with no picker and
     * only the cancel button.
     */
    private void  cambiarTiempo(int boton){ //Para seleccionar el tiempo
        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        View theView = inflater.inflate(R.layout.fragment_dialogo_tiempo, null);

        numberPicker = theView.findViewById(R.id.numberPickerH);

        if(boton == 1)  {
            numberPicker.setMaxValue(tiemposArranque.length - 1); //length de la tabla
            numberPicker.setMinValue(0);

            numberPicker.setDisplayedValues(tiemposArranque); //LA TABLA

            // The stored start time is text with a "." decimal; if no table entry matches after
            // the swap, indexOf yields -1 and that is the value handed to the picker.
            numberPicker.setValue(Arrays.asList(tiemposArranque).indexOf((bbddGlobal.getTiempoArranque()).replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));

            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                // Table text goes back to a float by turning the comma into a point and is then
                // scaled to milliseconds: "1,5" becomes 1.5, times 1000 gives 1500, and the
                // command is "e,4,1500,$".
                int timerGuardar = Math.round(Float.parseFloat(tiemposArranque[numberPicker.getValue()].replace(",", ".")) * 1000);
                maquinaActivity.mandarCodigo("e,4," + timerGuardar + ",$");
                maquinaActivity.mandarCodigo("c,$"); //Se actualizan las variables

            });
            //Para el tiempo de desequilibrio del motor izquierdo
        }else if(boton == 2){
            numberPicker.setMaxValue(tiempos.length - 1); //length de la tabla
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(tiempos); //Tabla
            numberPicker.setValue(Arrays.asList(tiempos).indexOf((bbddGlobal.getTiempoDesequilibrioIzq()).replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));
            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                // The unit sent depends on the stored version: version 1 gets the seconds times
                // 10, halved by integer division, and versions 2 and up get milliseconds; a
                // version below 1 sends no "e,8" command at all but still sends "c,$".
                if(bbddGlobal.getVersion() == 1){
                    // Example: "1,5" gives 15 after rounding, then 15/2 = 7 with the remainder
                    // dropped; "0,3" gives 3/2 = 1.
                    int timerGuardar = Math.round(Float.parseFloat(tiempos[numberPicker.getValue()].replace(",", ".")) * 10)/2;
                    maquinaActivity.mandarCodigo("e,8," + timerGuardar + ",$");
                }else if(bbddGlobal.getVersion() >= 2) {
                    int timerGuardar = Math.round(Float.parseFloat(tiempos[numberPicker.getValue()].replace(",", ".")) * 1000);
                    maquinaActivity.mandarCodigo("e,8," + timerGuardar + ",$");
                }
                maquinaActivity.mandarCodigo("c,$");
            });

            //Para el tiempo de sobrecorriente del motor izquierdo
        }else if(boton == 3){
            numberPicker.setMaxValue(tiempos.length - 1); //length de la tabla
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(tiempos); //Tabla
            numberPicker.setValue(Arrays.asList(tiempos).indexOf((bbddGlobal.getTiempoSobrecorrienteIzq()).replace('.', df.getDecimalFormatSymbols().getDecimalSeparator())));
            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                // Same conversion as the start time, sent as parameter 9: "0,8" becomes
                // "e,9,800,$".
                int timerGuardar = Math.round(Float.parseFloat(tiempos[numberPicker.getValue()].replace(",", ".")) * 1000);
                maquinaActivity.mandarCodigo("e,9," + timerGuardar + ",$");
                maquinaActivity.mandarCodigo("c,$");

            });
        }else if(boton == 4){
            // This case swaps in the minutes layout and rebinds numberPicker to it, so the picker
            // inflated at the top of the method is discarded.
            theView = inflater.inflate(R.layout.fragment_dialogo_tiempo_min, null);

            numberPicker = theView.findViewById(R.id.numberPickerH);
            numberPicker.setMaxValue(tiemposMinutos.length - 1); //length de la tabla
            numberPicker.setMinValue(0);
            numberPicker.setDisplayedValues(tiemposMinutos); //Tabla

            // Zero ("never") maps to index 0, and other values are found by their text, which
            // works because index and minutes are equal from 1 to 10.
            if(bbddGlobal.getTiempoResetTermico() == 0) numberPicker.setValue(0);
            else numberPicker.setValue(Arrays.asList(tiemposMinutos).indexOf("" + bbddGlobal.getTiempoResetTermico()));
            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                // The index is the number of minutes, so index 3 sends 3*60*1000 = 180000 and
                // index 0 ("nunca") sends 0.
                int timerGuardar = numberPicker.getValue() * 60 * 1000;
                maquinaActivity.mandarCodigo("e,10," + timerGuardar + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }
        dialogo.setNegativeButton(getText(R.string.cancelar), (dialogInterface, i) -> {
        });


        dialogo.show();
    }


   /**
    * Opens an integer picker for a percentage chosen by boton, with a range of 10 to 300 for
    * imbalance and 10 to 100 for each overcurrent; accepting sends parameter 1, 2 or 3 with the
    * chosen value and then "c,$".
    */
   private void  cambiarDesequilibrio(int boton){

        AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();

        View theView = inflater.inflate(R.layout.fragment_dialogo_desequilibrio, null);
        numberPicker = theView.findViewById(R.id.numberPickerH);
        if(boton == 1)  {
            numberPicker.setMaxValue(300);

            numberPicker.setMinValue(10);

            numberPicker.setValue(bbddGlobal.getDesequilibrioIzq());
            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                maquinaActivity.mandarCodigo("e,1," + numberPicker.getValue() + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }else if(boton == 2){
            numberPicker.setMaxValue(100);
            numberPicker.setMinValue(10);
            // The overcurrent values are stored as text, so Integer.parseInt throws
            // NumberFormatException if one is not a plain integer.
            numberPicker.setValue(Integer.parseInt(bbddGlobal.getSobrecorrienteMotor1Izq()));
            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                maquinaActivity.mandarCodigo("e,2," + numberPicker.getValue() + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        } else if(boton == 3){
            numberPicker.setMaxValue(100);
            numberPicker.setMinValue(10);
            numberPicker.setValue(Integer.parseInt(bbddGlobal.getSobrecorrienteMotor2Izq()));
            dialogo.setView(theView).setCancelable(false);//No se puede cerrar el diálogo sin elegir
            dialogo.setPositiveButton(getText(R.string.aceptar), (dialogInterface, i) -> {
                maquinaActivity.mandarCodigo("e,3," + numberPicker.getValue() + ",$");
                maquinaActivity.mandarCodigo("c,$");
            });
        }
       dialogo.setNegativeButton(getText(R.string.cancelar), (dialogInterface, i) -> {
       });


       dialogo.show();
    }


    /**
     * Rewrites every label from BBDDGlobal in the same formats as onCreateView; since it touches
     * the buttons it must not run once the view is gone, which is why onDestroyView removes the
     * loop.
     */
    public void ActualizarUser(){ //Actualiza la info del fragmento
        desequilibrio.setText(bbddGlobal.getDesequilibrioIzq() + " %");
        sobreMotor1.setText(bbddGlobal.getSobrecorrienteMotor1Izq() + " %");
        sobreMotor2.setText(bbddGlobal.getSobrecorrienteMotor2Izq() + " %");
        tiempoArranque.setText((bbddGlobal.getTiempoArranque() + getString(R.string.seg)));
        deteccionDesequilibrio.setText((bbddGlobal.getTiempoDesequilibrioIzq() + getString(R.string.seg)));
        deteccionSobrecorriente.setText((bbddGlobal.getTiempoSobrecorrienteIzq() + getString(R.string.seg)));
        if(bbddGlobal.getTiempoResetTermico() != 0)tiempoResetTermico.setText((bbddGlobal.getTiempoResetTermico() + getString(R.string.min)));
        else tiempoResetTermico.setText(getString(R.string.nunca));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of this handler, including the
        // refresh runnable; when onDetach repeats the call later, there is nothing left to remove.
        handler.removeCallbacksAndMessages(null);// ya no se actualiza
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);// ya no se actualiza
    }
    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeCallbacksAndMessages(null);// ya no se actualiza
    }


}
