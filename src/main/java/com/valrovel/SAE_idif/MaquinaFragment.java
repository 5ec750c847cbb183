/*
 * Shows the live state of a machine with two motors by polling readings from the shared
 * application object and rendering the currents, the gap between them, fault messages and spinning
 * or still gear images. onCreateView wires the views and tap listeners, then starts a Handler loop
 * that first calls CargarDatos after 1.5 s and then every 300 ms. Tapping a gear opens a plate
 * dialog titled with that motor's name, and the graph button opens a fault graph dialog. The loop
 * is cleared in onDestroyView, onDetach and onDestroy. The estadoAnt flags remember which image
 * set each motor shows, so images are swapped only when its state changes.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fragmento de la interfaz de usuario de la maquina, que muestra la
 * animacion y los datos de los motores
 */

public class MaquinaFragment extends Fragment {

    // TextView motores
    private TextView tvMotor1, tvMotor2, tvDesfase, tvError;
    // Botones
    private Button modificar, modificar2, btnGrafica;
    // GIFS
    private GifImageView gifMotor1, gifMotor2, gifMotor3, gifMotor4;
    /**
     * The secondary gears follow the motors: gifSub1 switches image together with gifMotor1 and
     * gifMotor3, and gifSub2 with gifMotor2 and gifMotor4.
     */
    private GifImageView gifSub1, gifSub2;

    private boolean versionPedida = false;
    private boolean contrasenaPedida = false;
    private boolean contrasenaCorrecta = false;

    // Formatear numeros
    private static final DecimalFormat df = new DecimalFormat("0.0");

    // Array con los datos para el numpicker
    private String[] array;
    // Actividad y base de datos
    private BBDDGlobal BBDD;
    private MaquinaActivity MA;

    /**
     * True while motor 1's gears show the animated images. Each poll compares against it so
     * setImageResource runs only when the reading crosses 0.3 A, instead of on every 300 ms poll.
     */
    private boolean estadoAnt = false;
    /**
     * Same flag for motor 2's gears.
     */
    private boolean estadoAnt2 = false;


    // Handler de la clase
    private Handler cargar = new Handler();


    /**
     * Both parameters are ignored and no arguments are set.
     */
    public static MaquinaFragment newInstance(String param1, String param2) {
        return new MaquinaFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maquina, container, false);

        // Buscar los TextView
        tvMotor1 = view.findViewById(R.id.tvMotor1);
        tvMotor2 = view.findViewById(R.id.tvMotor2);
        tvDesfase = view.findViewById(R.id.tvDesfase);





        gifMotor1 = view.findViewById(R.id.gifMotor1);
        gifMotor2 = view.findViewById(R.id.gifMotor2);
        gifMotor3 = view.findViewById(R.id.gifMotor3);
        gifMotor4 = view.findViewById(R.id.gifMotor4);
        gifSub1 = view.findViewById(R.id.segundoPinon2);
        gifSub2 = view.findViewById(R.id.segundoPinon);
        tvError = view.findViewById(R.id.tv_error);

        // Boton para ver las grafica
        btnGrafica = view.findViewById(R.id.btnGrafica);

        // The host must be MaquinaActivity and its application must be BBDDGlobal, or these casts
        // throw ClassCastException.
        MA = (MaquinaActivity) getActivity();

        BBDD = (BBDDGlobal) MA.getApplication();

        // Crear el array para los amperios
        ArrayList<String> list = new ArrayList<>();
        // df is static and shared, so HALF_UP rounding also applies to every reading shown by
        // CargarDatos. For example, 2.57 A shows as "2.6" and 2.3 A as "2.3".
        df.setRoundingMode(RoundingMode.HALF_UP);
        // The labels start at 0.1 and step by 0.1 in float. Rounding each sum to its tenth keeps
        // the float drift out of the labels, and the picker range follows array.length.
        for (float i = 0.1f; i <= 10.1F; i += 0.1) {
            list.add(df.format(i));
        }
        array = list.toArray(new String[0]);


        // Listener de cada objeto que contenga un motor
            gifMotor1.setOnClickListener(v -> {
            // Both main gears of motor 1 and its secondary gear open the plate dialog with the
            // motor 1 title.
            String titulo = getText(R.string.motor1).toString();
                dialogoAmp(BBDD.getAmperioPlacaIzq(), titulo);
        });
            gifMotor3.setOnClickListener(v -> {
            String titulo = getText(R.string.motor1).toString();
                dialogoAmp(BBDD.getAmperioPlacaIzq(), titulo);
        });


        gifSub1.setOnClickListener(v -> {
            String titulo = getText(R.string.motor1).toString();
                dialogoAmp(BBDD.getAmperioPlacaIzq(), titulo);
        });


        // The three motor 2 images open the same dialog with the motor 2 title.
        gifMotor2.setOnClickListener(v -> {
            String titulo = getText(R.string.motor2).toString();
                dialogoAmp(BBDD.getAmperioPlacaIzq(), titulo);
        });


        gifMotor4.setOnClickListener(v -> {
            String titulo = getText(R.string.motor2).toString();
                dialogoAmp(BBDD.getAmperioPlacaIzq(), titulo);
        });

        gifSub2.setOnClickListener(v -> {
            String titulo = getText(R.string.motor2).toString();
                dialogoAmp(BBDD.getAmperioPlacaIzq(), titulo);
        });


        btnGrafica.setOnClickListener(v -> {
            // Mostrar dialogedit
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // The fault graph is shown as a dialog through the activity's fragment manager under
            // the tag fragment_config.
            GraficaFalloFragment dialogEdit = new GraficaFalloFragment();
            dialogEdit.show(fm, "fragmento_config");
        });


        // Handler para actualizar los datos de la BBDD cada X tiempo
        cargar.postDelayed(new Runnable() {
            @Override
            public void run() {
                CargarDatos();
                // Reposting this same Runnable keeps the poll going every 300 ms until
                // removeCallbacksAndMessages(null) drops it.
                cargar.postDelayed(this, 300);
            }
        }, 1500);

        return view;
    }

    /**
     * Each teardown callback clears the loop, and clearing an empty queue does nothing, so calling
     * it several times is fine.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Eliminar en el momento
        cargar.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Eliminar en el momento
        cargar.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // La vista nueva empieza con los piñones parados, y onCreateView vuelve a empezar la carga
        cargar.removeCallbacksAndMessages(null);
        estadoAnt = false;
        estadoAnt2 = false;
    }

    // Funcion para cargar los datos de la maquina
    public void CargarDatos() {

        // Si no hay fallos
        if (BBDD.getFallosVariosIzq() == 0) {
            // Cargar en los TextView los valores de los motores
            if (Float.parseFloat(BBDD.getMotor_1_Izq()) >= 0.3) {
                // With no fault flagged, a motor counts as running at 0.3 A or more. For example,
                // 1.24 is shown as 1.2 and starts the animation, while 0.25 shows the zero-current
                // text and stops the gears. Readings are parsed from strings with a dot decimal,
                // and a non-numeric value makes parseFloat throw.
                tvMotor1.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_1_Izq()))));
                if (!estadoAnt){
                    gifMotor1.setImageResource(R.drawable.pinongif2);
                    gifMotor3.setImageResource(R.drawable.pinongif2);

                    gifSub1.setImageResource(R.drawable.segundopinongif);

                    estadoAnt = true;
                }
            } else {
                tvMotor1.setText(getText(R.string.amperio0));
                if (estadoAnt){
                    gifMotor1.setImageResource(R.drawable.pinon2);
                    gifMotor3.setImageResource(R.drawable.pinon2);

                    gifSub1.setImageResource(R.drawable.segundopinon);
                    estadoAnt = false;
                }
            }

            if (Float.parseFloat(BBDD.getMotor_2_Izq()) >= 0.3) {
                tvMotor2.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_2_Izq()))));
                if (!estadoAnt2){
                    gifMotor2.setImageResource(R.drawable.pinongif2);
                    gifMotor4.setImageResource(R.drawable.pinongif2);

                    gifSub2.setImageResource(R.drawable.segundopinongif);
                    estadoAnt2 = true;
                }
            } else {
                tvMotor2.setText(getText(R.string.amperio0));
                if (estadoAnt2){
                    gifMotor2.setImageResource(R.drawable.pinon2);
                    gifMotor4.setImageResource(R.drawable.pinon2);

                    gifSub2.setImageResource(R.drawable.segundopinon);
                    estadoAnt2 = false;
                }
            }

            // The gap is shown only when it reaches 0.3 A in either direction. For example, 2.0
            // and 1.5 give 0.5, which is shown, while 1.6 and 1.5 hide the field.
            if ((Float.parseFloat(BBDD.getMotor_1_Izq()) - Float.parseFloat(BBDD.getMotor_2_Izq())) >= 0.3 ||
                    (Float.parseFloat(BBDD.getMotor_2_Izq()) - Float.parseFloat(BBDD.getMotor_1_Izq())) >= 0.3) {
                tvDesfase.setVisibility(View.VISIBLE);
                if (Float.parseFloat(BBDD.getMotor_1_Izq()) - Float.parseFloat(BBDD.getMotor_2_Izq()) >= 0.3) {
                    tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_1_Izq()) - Float.parseFloat(BBDD.getMotor_2_Izq()))));

                } else if (Float.parseFloat(BBDD.getMotor_2_Izq()) - Float.parseFloat(BBDD.getMotor_1_Izq()) >= 0.3) {
                    tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_2_Izq()) - Float.parseFloat(BBDD.getMotor_1_Izq()))));

                }
            }else {
                tvDesfase.setVisibility(View.GONE);

            }
            // A nonzero error code leaves the previous message in place here; only code 0 clears
            // it.
            if (BBDD.getCodigoErrorIzq() == 0 ){
                tvError.setVisibility(View.GONE);
                tvError.setText("");
            }
            // The graph button is meant for the fault state, so each poll without a fault hides it
            // again.
            btnGrafica.setVisibility(View.GONE);


            // Si hay fallos
        } else {

            // Si hay fallos cargar en los TextView los valores de los motores
            tvMotor1.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_1_Izq()))));
            tvMotor2.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_2_Izq()))));

            // Under a fault both readings are shown even below 0.3 A, and the gap is always
            // visible. The branches below pick the non-negative difference, so 1.5 and 2.0 show
            // 0.5.
            tvDesfase.setVisibility(View.VISIBLE);


                if (Float.parseFloat(BBDD.getMotor_1_Izq()) - Float.parseFloat(BBDD.getMotor_2_Izq()) >= 0) {
                    tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_1_Izq()) - Float.parseFloat(BBDD.getMotor_2_Izq()))));

                } else if (Float.parseFloat(BBDD.getMotor_2_Izq()) - Float.parseFloat(BBDD.getMotor_1_Izq()) >= 0) {
                    tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(BBDD.getMotor_2_Izq()) - Float.parseFloat(BBDD.getMotor_1_Izq()))));

                }

            // cambiar img
            gifMotor1.setImageResource(R.drawable.pinon2);
            gifMotor2.setImageResource(R.drawable.pinon2);
            gifMotor3.setImageResource(R.drawable.pinon2);
            gifMotor4.setImageResource(R.drawable.pinon2);
            gifSub1.setImageResource(R.drawable.segundopinon);
            gifSub2.setImageResource(R.drawable.segundopinon);
            // The gears were just set to still images. Clearing both flags lets the next poll
            // without a fault and at 0.3 A or more restore the animations.
            estadoAnt = false;
            estadoAnt2 = false;

            if (BBDD.getCodigoErrorIzq() == 0 ){
                tvError.setVisibility(View.GONE);
                tvError.setText("");
            } else {
                // Codes 1 to 5 each map to their own message. Any other nonzero code makes the
                // field visible but keeps whatever text it last had.
                if (tvError.getVisibility() == View.GONE)
                    tvError.setVisibility(View.VISIBLE);

                if( BBDD.getCodigoErrorIzq() == 1){
                    tvError.setText(getText(R.string.fallo1));
                }
                else if(BBDD.getCodigoErrorIzq() == 2){
                    tvError.setText(getText(R.string.fallo2));
                }
                else if(BBDD.getCodigoErrorIzq() == 3){
                    tvError.setText(getText(R.string.fallo3));
                }
                else if(BBDD.getCodigoErrorIzq() == 4){
                    tvError.setText(getText(R.string.fallo4));
                }
                else if(BBDD.getCodigoErrorIzq() == 5){
                    tvError.setText(getText(R.string.fallo5));
                }

            }

            // The button appears once getGrafica1 holds more than 10 samples, for example 11. With
            // 10 or fewer it keeps the visibility the previous poll left.
            if (BBDD.getGrafica1().size() > 10)
                btnGrafica.setVisibility(View.VISIBLE);


        }

    }

    // Dialogo para mostrar la placa del motor
    public void dialogoAmp(String amperio, String titulo){
        // PlacaFragment receives only the title through newInstance and is shown by the parent
        // fragment manager under the tag fragment_info.
        FragmentManager fm = getParentFragmentManager();
        PlacaFragment dialogEdit = PlacaFragment.newInstance(titulo);
        dialogEdit.show(fm,"fragmento_info");
    }

    // Dialogo para modificar el Amperio
    private void modificarAmp(String amperio){
        // Builds a picker over the 0.1 A step labels in array and preselects the given current.
        // Its dot is swapped for the locale's decimal separator so it matches the df labels, for
        // example 2.5 becomes 2,5 in a comma locale.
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

        // On accept, the chosen label is turned back into a dot decimal and scaled to milliamps
        // with rounding, so 2,5 gives 2500.
        builder.setView(vista)
                .setPositiveButton(getText(R.string.aceptar), (dialog, id) -> {
                    // Cojer valor del amperio en miliamperios
                    int amp = Math.round(Float.parseFloat(array[numberPicker.getValue()].replace(",", ".")) * 1000);

                    // Mandar codigo
                    MA.mandarCodigo("e,6," + amp + ",$");
                    // The same value is sent again under code 7 right after code 6, for example
                    // e,6,2500,$ then e,7,2500,$.
                    MA.mandarCodigo("e,7," + amp + ",$");
                });
        builder.setNegativeButton(getString(R.string.cancelar), (dialog, id) -> {
            // User cancelled the dialog
        });
        // Mostrar el dialogo
        builder.show();
    }

}
