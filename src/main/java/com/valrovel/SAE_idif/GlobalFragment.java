/*
 * Shows live readings for a left and a right pair of motors and lets the user view and change an
 * ampere setting for each side. onCreateView binds the views, builds the picker labels and the
 * chart, replays stored chart series from the shared BBDDGlobal application object, and starts a
 * Handler loop that calls CargarDatos every 300 ms. CargarDatos reads the reading strings, fault
 * counters and error codes from BBDDGlobal each tick. It then updates the value labels, gear
 * images, difference labels, error text and dimming overlays, and during a fault it adds the
 * stored series to the chart. Tapping a gear image opens dialogoAmp, which polls through the
 * activity every second; its button opens modificarAmp, which sends the chosen value through
 * MaquinaActivity.mandarCodigo.
 */
package com.valrovel.SAE_idif;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Non-view fields such as the image flags and tick counters live as long as the fragment instance,
 * while the view references are replaced each time onCreateView runs.
 */
public class GlobalFragment extends Fragment {

    /**
     * Both are set in onCreateView, and every later method uses them without a null check, so
     * nothing here may run before the first view exists.
     */
    private MaquinaActivity maquinaActivity;
    private BBDDGlobal bbddGlobal;

    /**
     * tvMotor1 and tvMotor2, tvDesfase and tvError belong to the left pair; tvMotor3 and tvMotor4,
     * tvDesfase2 and tvError2 to the right pair.
     */
    private TextView tvMotor1, tvMotor2, tvMotor3, tvMotor4, tvDesfase, tvDesfase2, tvError, tvError2;

    /**
     * gifMotor1 to gifMotor4 with gifSub1 and gifSub2 belong to the left pair, gifMotor5 to
     * gifMotor8 with gifSub3 and gifSub4 to the right; each motor owns three images that are
     * always switched together.
     */
    private GifImageView gifMotor1, gifMotor2, gifMotor3, gifMotor4, gifMotor5, gifMotor6, gifMotor7, gifMotor8, gifSub1, gifSub2, gifSub3, gifSub4;

    /**
     * Last drawable set per motor (true means the animated one), so CargarDatos calls
     * setImageResource only when a reading crosses 0.3 instead of on every 300 ms tick; estadoAnt
     * and estadoAnt2 cover the left pair, estadoAnt3 and estadoAnt4 the right.
     */
    private boolean estadoAnt = false;
    private boolean estadoAnt2 = false;
    private boolean estadoAnt3 = false;
    private boolean estadoAnt4 = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the refresh loop and its view updates run on that thread.
     */
    private Handler cargar = new Handler();

    private View oscurecerIzq, oscurecerDer;

    /**
     * contador counts CargarDatos calls; each side counter counts the calls in which both readings
     * of that side were at or below 0.3. None of them is reset in this class.
     */
    private int contadorEnsombrecerDer = 0, contadorEnsombrecerIzq = 0, contador = 0;


    /**
     * Point lists taken from BBDDGlobal, one per chart series, replayed in list order into series
     * 0 to 3.
     */
    ArrayList<Float> grafica1, grafica2, grafica3, grafica4;
    /**
     * Static, so one instance is shared. The HALF_UP rounding set in onCreateView applies to every
     * reading shown, e.g. "2.39" displays as "2.4".
     */
    private static final DecimalFormat df = new DecimalFormat("0.0");

    private Button btnGrafica, modificar, modificar2;
    private TextView tvTituloMotor, tvTituloMotor2;

    /**
     * Picker labels starting at "0.1" in steps of one tenth, rebuilt on each onCreateView;
     * modificarAmp displays them and converts the chosen one back to a number.
     */
    private String[] array;

    public static GlobalFragment newInstance(String param1, String param2) {
        return new GlobalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View nView = inflater.inflate(R.layout.fragment_global, container, false);

        tvMotor1 = nView.findViewById(R.id.tvMotor1);
        tvMotor2 = nView.findViewById(R.id.tvMotor2);
        tvMotor3 = nView.findViewById(R.id.tvMotor3);
        tvMotor4 = nView.findViewById(R.id.tvMotor4);
        tvDesfase = nView.findViewById(R.id.tvDesfase);
        tvDesfase2 = nView.findViewById(R.id.tvDesfase2);

        gifMotor1 = nView.findViewById(R.id.gifMotor1);
        gifMotor2 = nView.findViewById(R.id.gifMotor2);
        gifMotor3 = nView.findViewById(R.id.gifMotor3);
        gifMotor4 = nView.findViewById(R.id.gifMotor4);
        gifMotor5 = nView.findViewById(R.id.gifMotor5);
        gifMotor6 = nView.findViewById(R.id.gifMotor6);
        gifMotor7 = nView.findViewById(R.id.gifMotor7);
        gifMotor8 = nView.findViewById(R.id.gifMotor8);

        gifSub1 = nView.findViewById(R.id.segundoPinon2);
        gifSub2 = nView.findViewById(R.id.segundoPinon);
        gifSub3 = nView.findViewById(R.id.segundoPinon3);
        gifSub4 = nView.findViewById(R.id.segundoPinon4);

        tvError = nView.findViewById(R.id.tv_error);
        tvError2 = nView.findViewById(R.id.tv_error2);

        oscurecerIzq = nView.findViewById(R.id.ensombrecerIzq);
        oscurecerDer = nView.findViewById(R.id.ensombrecerDer);

        // The host must be a MaquinaActivity whose Application is a BBDDGlobal, otherwise either
        // cast throws ClassCastException.
        maquinaActivity = (MaquinaActivity) getActivity();
        bbddGlobal = ((BBDDGlobal) maquinaActivity.getApplication());

        List<String> values = new ArrayList<>();
        // Rounds to the nearest tenth: 9.99 formats as "10.0", and 2.3 read as 2.2999 as "2.3".
        df.setRoundingMode(RoundingMode.HALF_UP);

        // Picker labels are the float accumulator rounded to its tenth. They use the
        // formatter's locale decimal separator, and modificarAmp matches against them as strings.
        for (float i = 0.1f; i <= 10.1f; i += 0.1) {
            values.add(df.format(i));
        }

        array = values.toArray(new String[0]);

        // Any of the three images of a motor opens the same dialog: motors 1 and 2 pass the left
        // value, motors 3 and 4 the right. The value is read when the image is tapped, not when
        // the listener is set.
        gifMotor1.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaIzq(), getText(R.string.motor1).toString()));
        gifMotor3.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaIzq(), getText(R.string.motor1).toString()));
        gifSub1.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaIzq(), getText(R.string.motor1).toString()));

        gifMotor2.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaIzq(), getText(R.string.motor2).toString()));
        gifMotor4.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaIzq(), getText(R.string.motor2).toString()));
        gifSub2.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaIzq(), getText(R.string.motor2).toString()));

        gifMotor5.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaDer(), getText(R.string.motor3).toString()));
        gifMotor6.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaDer(), getText(R.string.motor3).toString()));
        gifSub3.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaDer(), getText(R.string.motor3).toString()));

        gifMotor7.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaDer(), getText(R.string.motor4).toString()));
        gifMotor8.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaDer(), getText(R.string.motor4).toString()));
        gifSub4.setOnClickListener(v -> dialogoAmp(bbddGlobal.getAmperioPlacaDer(), getText(R.string.motor4).toString()));

        // The first refresh runs 1.5 s after the view is created, then every 300 ms. Rescheduling
        // comes after CargarDatos, so an exception thrown there also ends the loop. The callbacks
        // are removed in onDestroyView, onDetach and onDestroy.
        cargar.postDelayed(new Runnable() {
            public void run() {
                CargarDatos();
                cargar.postDelayed(this, 300);
            }
        }, 1500);

        mChart = nView.findViewById(R.id.chart1);

        ///Configuración de la gráfica
        mChart.getDescription().setEnabled(true);

        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setPinchZoom(true);
        // Starts zoomed 3x on both axes, anchored at the chart origin.
        mChart.zoom(3, 3, 0, 0, YAxis.AxisDependency.LEFT);

        mChart.setBackgroundColor(Color.WHITE);

        LineData data = new LineData();

        data.setValueTextColor(Color.BLACK);

        // An empty LineData is installed so the null check in addEntry to addEntry4 passes; their
        // data sets are created on first use.
        mChart.setData(data);

        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextColor(Color.BLACK);

        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(true);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // The left axis has a fixed 0 to 30 range, and all four series are bound to it.
        leftAxis.setAxisMaximum(30f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getXAxis().setDrawGridLines(true);
        mChart.setDrawBorders(true);

        // Starts the background thread, interrupting any previous one; onPause interrupts it
        // again.
        feedMultiple();

        maquinaActivity = (MaquinaActivity) getActivity();
        bbddGlobal = ((BBDDGlobal) maquinaActivity.getApplication());

        grafica1 = bbddGlobal.getGrafica1();
        grafica2 = bbddGlobal.getGrafica2();
        grafica3 = bbddGlobal.getGrafica3();
        grafica4 = bbddGlobal.getGrafica4();

        // Version 4 or 5 replays all four series; version 6 or any version of 3 or below replays
        // only the first two; any other version above 3, such as 7, replays none.
        if (bbddGlobal.getVersion() > 3 && bbddGlobal.getVersion() != 6) {
            if (bbddGlobal.getVersion() == 4 || bbddGlobal.getVersion() == 5) {
                for (int i = 0; i < grafica1.size(); i++) {
                    addEntry(grafica1.get(i));
                }
                for (int i = 0; i < grafica2.size(); i++) {
                    addEntry2(grafica2.get(i));
                }
                for (int i = 0; i < grafica3.size(); i++) {
                    addEntry3(grafica3.get(i));
                }
                for (int i = 0; i < grafica4.size(); i++) {
                    addEntry4(grafica4.get(i));
                }
            }
        } else {
            for (int i = 0; i < grafica1.size(); i++) {
                addEntry(grafica1.get(i));
            }
            for (int i = 0; i < grafica2.size(); i++) {
                addEntry2(grafica2.get(i));
            }
        }

        return nView;
    }

    private Thread thread;
    private boolean plotData = true;

    private LineChart mChart;

    private boolean versionPedida = false, contrasenaPedida = false, contrasenaCorrecta = false;

    private boolean ensombrecer = false;

    /**
     * True once the stored series have been added during the current fault; CargarDatos clears it
     * when both fault counters read zero, so the next fault adds the series again.
     */
    private Boolean graficaMostrada = false;

    @Override
    public void onDetach() {
        super.onDetach();
        cargar.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cargar.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The new view starts with the gears stopped, and onCreateView starts the loop again.
        cargar.removeCallbacksAndMessages(null);
        estadoAnt = estadoAnt2 = estadoAnt3 = estadoAnt4 = false;
    }

    /**
     * One refresh tick, called every 300 ms. Each call re-reads every value from BBDDGlobal and
     * parses the reading strings with Float.parseFloat, so a null or non-numeric reading throws;
     * because the loop reposts only after this returns, that also stops all further ticks. The
     * left pair is handled first, then the right pair with the same rules.
     */
    public void CargarDatos() {
        contador++;

        // The left overlay can only appear on the 15th call, because contador must equal 15 when
        // the side counter reaches 15; that holds only if every one of the first 15 calls saw both
        // left readings at or below 0.3. Low readings from call 16 onward never show it.
        if (Float.parseFloat(bbddGlobal.getMotor_1_Izq()) <= 0.3 && Float.parseFloat(bbddGlobal.getMotor_2_Izq()) <= 0.3)

            if (++contadorEnsombrecerIzq == 15 && contador == 15)
                oscurecerIzq.setVisibility(View.VISIBLE);

        // Same rule for the right pair and its overlay.
        if (Float.parseFloat(bbddGlobal.getMotor_1_Der()) <= 0.3 && Float.parseFloat(bbddGlobal.getMotor_2_Der()) <= 0.3)
            if (++contadorEnsombrecerDer == 15 && contador == 15) {
                oscurecerDer.setVisibility(View.VISIBLE);
            }

        // A fault on either side reloads the four lists and adds them to the chart once;
        // graficaMostrada blocks re-adding on later ticks of the same fault.
        if (bbddGlobal.getFallosVariosDer() != 0 || bbddGlobal.getFallosVariosIzq() != 0) {
            if (!graficaMostrada) {
                grafica1 = bbddGlobal.getGrafica1();
                grafica2 = bbddGlobal.getGrafica2();
                grafica3 = bbddGlobal.getGrafica3();
                grafica4 = bbddGlobal.getGrafica4();

                if (grafica1.size() != 0 || grafica2.size() != 0 || grafica3.size() != 0 || grafica4.size() != 0) {
                    graficaMostrada = true;

                    // The loop is bounded by grafica1 alone and reads index i from all four lists,
                    // so the other three must be at least as long as grafica1.
                    for (int i = 0; i < grafica1.size(); i++) {
                        addEntry(grafica1.get(i));
                        addEntry2(grafica2.get(i));
                        addEntry3(grafica3.get(i));
                        addEntry4(grafica4.get(i));
                    }
                }
            }
        } else
            graficaMostrada = false;

        // With no left fault, a reading of 0.3 or more is shown through the HALF_UP formatter and
        // animates its gears, and a lower reading shows the fixed zero text and stops them; for
        // example "1.25" shows as "1.3".
        if (bbddGlobal.getFallosVariosIzq() == 0) {
            // Float.parseFloat("0.3") is slightly above the double 0.3, so an exact reading of
            // "0.3" passes this test yet fails the at-or-below-0.3 test used for dimming.
            if (Float.parseFloat(bbddGlobal.getMotor_1_Izq()) >= 0.3) {
                tvMotor1.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Izq()))));
                // Only a transition swaps the drawables; the flag then records the new state so
                // later ticks skip the swap.
                if (!estadoAnt) {
                    gifMotor1.setImageResource(R.drawable.pinongif2);
                    gifMotor3.setImageResource(R.drawable.pinongif2);
                    gifSub1.setImageResource(R.drawable.segundopinongif);
                    estadoAnt = true;
                }
            } else {
                tvMotor1.setText(getText(R.string.amperio0));
                if (estadoAnt) {
                    gifMotor1.setImageResource(R.drawable.pinon2);
                    gifMotor3.setImageResource(R.drawable.pinon2);
                    gifSub1.setImageResource(R.drawable.segundopinon);
                    estadoAnt = false;
                }
            }

            if (Float.parseFloat(bbddGlobal.getMotor_2_Izq()) >= 0.3) {
                tvMotor2.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Izq()))));
                if (!estadoAnt2) {
                    gifMotor2.setImageResource(R.drawable.pinongif2);
                    gifMotor4.setImageResource(R.drawable.pinongif2);
                    gifSub2.setImageResource(R.drawable.segundopinongif);
                    estadoAnt2 = true;
                }

            } else {
                tvMotor2.setText(getText(R.string.amperio0));
                if (estadoAnt2) {
                    gifMotor2.setImageResource(R.drawable.pinon2);
                    gifMotor4.setImageResource(R.drawable.pinon2);
                    gifSub2.setImageResource(R.drawable.segundopinon);
                    estadoAnt2 = false;
                }
            }

            // The difference label appears only when the two left readings differ by 0.3 or more
            // in either direction, and it shows the absolute difference; readings 2.5 and 2.1
            // differ by about 0.4 and show "0.4".
            if ((Float.parseFloat(bbddGlobal.getMotor_1_Izq()) - Float.parseFloat(bbddGlobal.getMotor_2_Izq())) >= 0.3 ||
                    Float.parseFloat(bbddGlobal.getMotor_2_Izq()) - Float.parseFloat(bbddGlobal.getMotor_1_Izq()) >= 0.3) {

                tvDesfase.setVisibility(View.VISIBLE);
                if ((Float.parseFloat(bbddGlobal.getMotor_1_Izq())) - Float.parseFloat(bbddGlobal.getMotor_2_Izq()) >= 0.3) {
                    tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Izq()) - Float.parseFloat(bbddGlobal.getMotor_2_Izq()))));

                } else if (Float.parseFloat(bbddGlobal.getMotor_2_Izq()) - Float.parseFloat(bbddGlobal.getMotor_1_Izq()) >= 0.3) {
                    tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Izq()) - Float.parseFloat(bbddGlobal.getMotor_1_Izq()))));
                }
            } else {
                tvDesfase.setVisibility(View.GONE);
            }

            // A non-zero error code leaves tvError as the fault branch last set it; only code 0
            // clears it here.
            if (bbddGlobal.getCodigoErrorIzq() == 0) {
                tvError.setVisibility(View.GONE);
                tvError.setText("");

            }
        } else {
            // During a left fault the raw readings are shown even below 0.3, and all six left
            // images are set to the still drawables on every tick.
            tvMotor1.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Izq()))));
            tvMotor2.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Izq()))));

            tvDesfase.setVisibility(View.VISIBLE);
            // Here there is no threshold: the absolute difference is always shown, so equal
            // readings show "0.0".
            if ((Float.parseFloat(bbddGlobal.getMotor_1_Izq()) - Float.parseFloat(bbddGlobal.getMotor_2_Izq())) >= 0.0f) {
                tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Izq()) - Float.parseFloat(bbddGlobal.getMotor_2_Izq()))));

            } else if (Float.parseFloat(bbddGlobal.getMotor_2_Izq()) - Float.parseFloat(bbddGlobal.getMotor_1_Izq()) >= 0.0f) {
                tvDesfase.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Izq()) - Float.parseFloat(bbddGlobal.getMotor_1_Izq()))));
            }

            gifMotor1.setImageResource(R.drawable.pinon2);
            gifMotor2.setImageResource(R.drawable.pinon2);
            gifMotor3.setImageResource(R.drawable.pinon2);
            gifMotor4.setImageResource(R.drawable.pinon2);
            gifSub1.setImageResource(R.drawable.segundopinon);
            gifSub2.setImageResource(R.drawable.segundopinon);
            // Clearing the flags makes the first non-fault tick with a reading of 0.3 or more set
            // the animated drawable again.
            estadoAnt = estadoAnt2 = false;

            if (bbddGlobal.getCodigoErrorIzq() == 0) {
                tvError.setVisibility(View.GONE);
                tvError.setText("");
            } else {
                // Codes 1 to 5 each select a fixed message; any other non-zero code makes the
                // label visible with whatever text it already held.
                if (tvError.getVisibility() == View.GONE)
                    tvError.setVisibility(View.VISIBLE);
                if (bbddGlobal.getCodigoErrorIzq() == 1) {
                    tvError.setText(getText(R.string.fallo1Izq));
                } else if (bbddGlobal.getCodigoErrorIzq() == 2) {
                    tvError.setText(getText(R.string.fallo2Izq));
                } else if (bbddGlobal.getCodigoErrorIzq() == 3) {
                    tvError.setText(getText(R.string.fallo3Izq));
                } else if (bbddGlobal.getCodigoErrorIzq() == 4) {
                    tvError.setText(getText(R.string.fallo4Izq));
                } else if (bbddGlobal.getCodigoErrorIzq() == 5) {
                    tvError.setText(getText(R.string.fallo5Izq));
                }
            }
        }

        // Right pair, with the same rules as the left block using the right readings, tvMotor3 and
        // tvMotor4, tvDesfase2, tvError2 and estadoAnt3 and estadoAnt4.
        if (bbddGlobal.getFallosVariosDer() == 0) {

            if (Float.parseFloat(bbddGlobal.getMotor_1_Der()) >= 0.3) {
                tvMotor3.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Der()))));

                if (!estadoAnt3) {
                    gifMotor5.setImageResource(R.drawable.pinongif2);
                    gifMotor6.setImageResource(R.drawable.pinongif2);
                    gifSub3.setImageResource(R.drawable.segundopinongif);
                    estadoAnt3 = true;
                }


            } else {
                tvMotor3.setText(getText(R.string.amperio0));
                if (estadoAnt3) {
                    gifMotor5.setImageResource(R.drawable.pinon2);
                    gifMotor6.setImageResource(R.drawable.pinon2);
                    gifSub3.setImageResource(R.drawable.segundopinon);
                    estadoAnt3 = false;
                }
            }

            if (Float.parseFloat(bbddGlobal.getMotor_2_Der()) >= 0.3) {
                tvMotor4.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Der()))));
                if (!estadoAnt4) {
                    gifMotor7.setImageResource(R.drawable.pinongif2);
                    gifMotor8.setImageResource(R.drawable.pinongif2);
                    gifSub4.setImageResource(R.drawable.segundopinongif);
                    estadoAnt4 = true;
                }

            } else {
                tvMotor4.setText(getText(R.string.amperio0));
                if (estadoAnt4) {
                    gifMotor7.setImageResource(R.drawable.pinon2);
                    gifMotor8.setImageResource(R.drawable.pinon2);
                    gifSub4.setImageResource(R.drawable.segundopinon);
                    estadoAnt4 = false;
                }
            }

            // Shown only for a difference of at least 0.3 in either direction, as on the left.
            if ((Float.parseFloat(bbddGlobal.getMotor_1_Der()) - Float.parseFloat(bbddGlobal.getMotor_2_Der())) >= 0.3 ||
                    Float.parseFloat(bbddGlobal.getMotor_2_Der()) - Float.parseFloat(bbddGlobal.getMotor_1_Der()) >= 0.3) {
                tvDesfase2.setVisibility(View.VISIBLE);

                if ((Float.parseFloat(bbddGlobal.getMotor_1_Der())) - Float.parseFloat(bbddGlobal.getMotor_2_Der()) >= 0.3) {
                    tvDesfase2.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Der()) - Float.parseFloat(bbddGlobal.getMotor_2_Der()))));

                } else if (Float.parseFloat(bbddGlobal.getMotor_2_Der()) - Float.parseFloat(bbddGlobal.getMotor_1_Der()) >= 0.3) {
                    tvDesfase2.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Der()) - Float.parseFloat(bbddGlobal.getMotor_1_Der()))));
                }
            } else {
                tvDesfase2.setVisibility(View.GONE);
            }

            if (bbddGlobal.getCodigoErrorDer() == 0) {
                tvError2.setVisibility(View.GONE);
                tvError2.setText("");

            }
        } else {
            // Right fault: raw readings, an unthresholded difference and still drawables for all
            // six right images.
            tvMotor3.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Der()))));
            tvMotor4.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Der()))));

            tvDesfase2.setVisibility(View.VISIBLE);
            if ((Float.parseFloat(bbddGlobal.getMotor_1_Der()) - Float.parseFloat(bbddGlobal.getMotor_2_Der())) >= 0.0f) {
                tvDesfase2.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_1_Der()) - Float.parseFloat(bbddGlobal.getMotor_2_Der()))));

            } else if (Float.parseFloat(bbddGlobal.getMotor_2_Der()) - Float.parseFloat(bbddGlobal.getMotor_1_Der()) >= 0.0f) {
                tvDesfase2.setText(getString(R.string.amperios, df.format(Float.parseFloat(bbddGlobal.getMotor_2_Der()) - Float.parseFloat(bbddGlobal.getMotor_1_Der()))));
            }

            gifMotor5.setImageResource(R.drawable.pinon2);
            gifMotor6.setImageResource(R.drawable.pinon2);
            gifMotor7.setImageResource(R.drawable.pinon2);
            gifMotor8.setImageResource(R.drawable.pinon2);
            gifSub3.setImageResource(R.drawable.segundopinon);
            gifSub4.setImageResource(R.drawable.segundopinon);
            estadoAnt3 = estadoAnt4 = false;

            // Same message selection as the left side, using the right-side message strings.
            if (bbddGlobal.getCodigoErrorDer() == 0) {
                tvError2.setVisibility(View.GONE);
                tvError2.setText("");
            } else {
                if (tvError2.getVisibility() == View.GONE)
                    tvError2.setVisibility(View.VISIBLE);
                if (bbddGlobal.getCodigoErrorDer() == 1) {
                    tvError2.setText(getText(R.string.fallo1Der));
                } else if (bbddGlobal.getCodigoErrorDer() == 2) {
                    tvError2.setText(getText(R.string.fallo2Der));
                } else if (bbddGlobal.getCodigoErrorDer() == 3) {
                    tvError2.setText(getText(R.string.fallo3Der));
                } else if (bbddGlobal.getCodigoErrorDer() == 4) {
                    tvError2.setText(getText(R.string.fallo4Der));
                } else if (bbddGlobal.getCodigoErrorDer() == 5) {
                    tvError2.setText(getText(R.string.fallo5Der));
                }
            }
        }
    }

    /**
     * Appends a value to series 0 at x equal to that set's entry count before the add, so replayed
     * points get x = 0, 1, 2 and so on. The set is created on first use, and because addDataSet
     * appends, it lands at index 0 only when the chart has no sets yet. The view is then moved to
     * data.getEntryCount(), which totals all sets, so with 10 points in each of four series it
     * moves to x = 40.
     */
    private void addEntry(float valor) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), valor), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(150);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Same as addEntry for series 1; the set from createSet2 reaches index 1 only when series 0
     * already exists.
     */
    private void addEntry2(float valor) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(1);

            if (set == null) {
                set = createSet2();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), valor), 1);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(150);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Same as addEntry for series 2; it relies on series 0 and 1 already existing so the new set
     * lands at index 2.
     */
    private void addEntry3(float valor) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(2);

            if (set == null) {
                set = createSet3();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), valor), 2);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(150);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Same as addEntry for series 3; it relies on series 0 to 2 already existing so the new set
     * lands at index 3.
     */
    private void addEntry4(float valor) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(3);

            if (set == null) {
                set = createSet4();
                data.addDataSet(set);
            }

            data.addEntry(new Entry(set.getEntryCount(), valor), 3);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(150);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Builds the style of series 0: bound to the left axis, line width 3, values drawn at text
     * size 15, no circles or highlighting, smoothed as a cubic Bézier with intensity 0.2. The
     * label passed to the constructor is replaced by the motor1 string.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(3f);
        set.setLabel(getString(R.string.motor1));
        set.setValueTextSize(15);
        set.setColor(Color.parseColor("#218FBC"));
        set.setHighlightEnabled(false);
        set.setDrawValues(true);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);

        return set;
    }

    /**
     * Same styling as createSet, with the motor2 label and its own colour.
     */
    private LineDataSet createSet2() {

        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(3f);
        set.setLabel(getString(R.string.motor2));
        set.setValueTextSize(15);
        set.setColor(Color.parseColor("#323957"));
        set.setHighlightEnabled(false);
        set.setDrawValues(true);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);

        return set;
    }

    /**
     * Same styling as createSet, with the motor3 label and its own colour.
     */
    private LineDataSet createSet3() {

        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(3f);
        set.setLabel(getString(R.string.motor3));
        set.setValueTextSize(15);
        set.setColor(Color.parseColor("#C57F55"));
        set.setHighlightEnabled(false);
        set.setDrawValues(true);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);

        return set;
    }

    /**
     * Same styling as createSet, with the motor4 label and its own colour.
     */
    private LineDataSet createSet4() {

        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(3f);
        set.setLabel(getString(R.string.motor4));
        set.setValueTextSize(15);
        set.setColor(Color.parseColor("#F04713"));
        set.setHighlightEnabled(false);
        set.setDrawValues(true);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);

        return set;
    }

    /**
     * Starts a thread that sets plotData every 10 ms until it is interrupted. An interrupt that
     * arrives outside sleep still sets the thread's interrupt flag, so the next sleep throws at
     * once and the catch returns.
     */
    private void feedMultiple() {

        if (thread != null) {
            thread.interrupt();
        }

        thread = new Thread(() -> {

            while (true) {

                plotData = true;

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // stop when interrupted (onPause or a new feedMultiple call)
                    return;
                }

            }
        });
        thread.start();
    }


    /**
     * Interrupts the thread; only feedMultiple, which onCreateView calls, starts a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Shows the dialog for one motor with its current value on the button. amperio is the value at
     * tap time, and it is what modificarAmp receives even after polling has rewritten the button
     * text. Each call overwrites the shared modificar and tvTituloMotor fields.
     */
    public void dialogoAmp(String amperio, String titulo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.fragment_placa, null);
        builder.setView(view);

        modificar = view.findViewById(R.id.btnModificar);
        tvTituloMotor = view.findViewById(R.id.tvTitulo);

        modificar.setText(getString(R.string.amperios, amperio));
        tvTituloMotor.setText(titulo);

        // While the dialog is open, this sends "c,$" every second and rewrites the button with the
        // value of the side whose pair opened it.
        Handler handler = new Handler();
        // The side comes from the title: only the motor3 and motor4 strings select the right
        // value, and any other title polls the left one.
        boolean der = titulo.equals(getString(R.string.motor3)) || titulo.equals(getString(R.string.motor4));
        handler.postDelayed(new Runnable() {
            public void run() {
                maquinaActivity.mandarCodigo("c,$");
                modificar.setText(getString(R.string.amperios, der ? bbddGlobal.getAmperioPlacaDer() : bbddGlobal.getAmperioPlacaIzq()));

                handler.postDelayed(this, 1000);
            }

        }, 1000);

        // Every way of dismissing the dialog removes the queued poll; without this, the code would
        // keep being sent every second after the dialog closed.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacksAndMessages(null);
            }
        });

        modificar.setOnClickListener(view1 -> {
            modificarAmp(amperio);
        });

        builder.show();
    }

    /**
     * Opens a picker over the labels in array with valor preselected. On accept, it sends the
     * chosen value scaled by 1000 in two messages; cancel sends nothing.
     */
    private void modificarAmp(String valor) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.fragment_dialogo_amperios, null);

        NumberPicker numberPicker = view.findViewById(R.id.numberPickerH);
        // Picker indices 0 to array.length - 1 map one-to-one onto the labels.
        numberPicker.setMaxValue(array.length - 1);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(array);


        // valor must equal a label once its '.' becomes the formatter's decimal separator; for
        // example "2.5" matches "2,5" where that separator is a comma. "2.50" matches no label,
        // and indexOf then returns -1.
        int indice = Arrays.asList(array).indexOf(valor.replace('.', df.getDecimalFormatSymbols().getDecimalSeparator()));
        numberPicker.setValue(indice);

        builder.setView(view).setPositiveButton(getText(R.string.aceptar), (dialoginterface, i) -> {
            // Converts the label back to a number whatever the separator, then scales it by 1000
            // and rounds, so "2,5" becomes 2500 and float error in the product is absorbed.
            int amperio = Math.round((Float.parseFloat(array[numberPicker.getValue()].replace(",", "."))) * 1000);

            // Both messages carry the same value and are sent in this order through
            // MaquinaActivity.mandarCodigo.
            maquinaActivity.mandarCodigo("e,6," + amperio + ",$");
            maquinaActivity.mandarCodigo("e,7," + amperio + ",$");
        });

        builder.setNegativeButton(getString(R.string.cancelar), (dialoginterface, i) -> {

        });

        builder.show();
    }

}
