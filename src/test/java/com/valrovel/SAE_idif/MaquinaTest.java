/*
 * Exercises the machine screens with a simulated board, where entrar(n) opens them for board
 * version n. The board is given currents, faults, board limits or stored samples, and each test
 * waits until the screen reflects them. Checks cover current texts with a decimal comma, the gear
 * images pinongif2 and pinon2, fault texts, the effect of the "e,5,1,$" command and the
 * board-limit dialog with its picker. They also cover the fault chart, as a dialog for version 3
 * and on screen for version 4, and the info dialog.
 */
package com.valrovel.SAE_idif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Las pantallas de la maquina, el dialogo de la placa, la grafica del fallo y la informacion. */
public class MaquinaTest extends PruebaConTarjeta {

    /**
     * Returns the drawable resource an ImageView was built from, so it can be compared with
     * R.drawable ids such as pinongif2 and pinon2.
     */
    private int imagen(int id) {
        return shadowOf(((ImageView) actividad.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Feeds 33 samples, sample i giving every motor i*100, so 100 up to 3300; the chart tests then
     * expect 33 entries per series, with sample 33 plotted as 3.3 at index 32.
     */
    private void guardarMuestras(int motores) {
        for (int i = 1; i <= 33; i++) {
            int[] corrientes = new int[motores];
            Arrays.fill(corrientes, i * 100);
            tarjeta.ponerCorrientes(corrientes);
        }
    }

    @Test
    public void unLadoMuestraMotoresEnMarchaYElFallo() throws Exception {
        entrar(3);
        // Motor 1 at 2500 and motor 2 at 0: motor 2 shows the amperio0 string instead of a number,
        // and only motor 1 gets pinongif2.
        tarjeta.ponerCorrientes(2500, 0);
        esperar(() -> texto(R.id.tvMotor1).equals("2,5 A"));
        assertEquals(bbdd().getString(R.string.amperio0), texto(R.id.tvMotor2));
        assertEquals(R.drawable.pinongif2, imagen(R.id.gifMotor1));
        assertEquals(R.drawable.segundopinongif, imagen(R.id.segundoPinon2));
        assertEquals(R.drawable.pinon2, imagen(R.id.gifMotor2));

        tarjeta.ponerCorrientes(3000, 1000);
        // After fault 4 on side 0, motor 1 turns to pinon2 while the readings still update: 3000
        // and 1000 leave a difference of "2,0 A".
        tarjeta.ponerFallo(0, 4, false);
        esperar(() -> texto(R.id.tv_error).equals(bbdd().getString(R.string.fallo4)));
        assertEquals(Arrays.asList("3,0 A", "1,0 A", "2,0 A"), Arrays.asList(texto(R.id.tvMotor1), texto(R.id.tvMotor2), texto(R.id.tvDesfase)));
        assertEquals(R.drawable.pinon2, imagen(R.id.gifMotor1));
        // The fault arrives without a chart, so btnGrafica stays gone.
        assertEquals(View.GONE, actividad.findViewById(R.id.btnGrafica).getVisibility());
    }

    @Test
    public void lecturasSeRedondeanALaDecima() throws Exception {
        entrar(3);
        tarjeta.ponerCorrientes(2300, 1800);
        esperar(() -> !texto(R.id.tvMotor2).equals(bbdd().getString(R.string.amperio0)));
        assertEquals(Arrays.asList("2,3 A", "1,8 A"), Arrays.asList(texto(R.id.tvMotor1), texto(R.id.tvMotor2)));
    }

    @Test
    public void engranajesVuelvenAGirarAlBorrarseElFallo() throws Exception {
        entrar(3);
        tarjeta.ponerCorrientes(2500, 2500);
        esperar(() -> imagen(R.id.gifMotor1) == R.drawable.pinongif2);
        tarjeta.ponerFallo(0, 1, false);
        esperar(() -> imagen(R.id.gifMotor1) == R.drawable.pinon2);

        // After this command both gifMotor1 and gifMotor4 go back to pinongif2.
        actividad.mandarCodigo("e,5,1,$");
        esperar(() -> imagen(R.id.gifMotor1) == R.drawable.pinongif2 && imagen(R.id.gifMotor4) == R.drawable.pinongif2);

        // Al volver de las opciones la vista es nueva y los motores siguen en marcha
        opciones(INSTALADOR);
        actividad.onSupportNavigateUp();
        esperar(() -> imagen(R.id.gifMotor1) == R.drawable.pinongif2);
    }

    @Test
    public void dosLadosMuestraLosCuatroMotores() throws Exception {
        entrar(4);
        // With four currents, motor 3 at 0 shows amperio0, and the two differences are 2500 - 1500
        // = "1,0 A" and 4000 - 0 = "4,0 A".
        tarjeta.ponerCorrientes(2500, 1500, 0, 4000);
        esperar(() -> texto(R.id.tvMotor4).equals("4,0 A"));
        assertEquals(Arrays.asList("2,5 A", "1,5 A", bbdd().getString(R.string.amperio0), "1,0 A", "4,0 A"),
                Arrays.asList(texto(R.id.tvMotor1), texto(R.id.tvMotor2), texto(R.id.tvMotor3), texto(R.id.tvDesfase), texto(R.id.tvDesfase2)));

        // Fault 5 on side 1 shows only in tv_error2, as the right-side text; tv_error stays gone
        // and gifMotor7 turns to pinon2.
        tarjeta.ponerFallo(1, 5, false);
        esperar(() -> texto(R.id.tv_error2).equals(bbdd().getString(R.string.fallo5Der)));
        assertEquals(View.GONE, actividad.findViewById(R.id.tv_error).getVisibility());
        assertEquals(R.drawable.pinon2, imagen(R.id.gifMotor7));

        // Borrado el fallo, el motor 4 sigue en marcha
        tarjeta.ponerCorrientes(2500, 1500, 0, 1800);
        actividad.mandarCodigo("e,5,1,$");
        esperar(() -> texto(R.id.tvMotor4).equals("1,8 A") && imagen(R.id.gifMotor7) == R.drawable.pinongif2);
    }

    @Test
    public void placaCambiaElAmperioDeLaTarjeta() throws Exception {
        entrar(3);
        actividad.findViewById(R.id.gifMotor3).performClick();
        // Waits until the dialog exists and has a button somewhere in its view tree.
        esperar(() -> dialogo() != null && buscar(dialogo().getWindow().getDecorView(), Button.class) != null);
        Dialog placa = dialogo();
        Button boton = placa.findViewById(R.id.btnModificar);
        assertEquals(bbdd().getString(R.string.motor1), ((TextView) placa.findViewById(R.id.tvTitulo)).getText().toString());
        // The button writes the board value with a point, "2.5 A", while the readings on screen
        // use a comma.
        assertEquals("2.5 A", boton.getText().toString());

        boton.performClick();
        assertEquals(decimas(1, 100, ','), etiquetas());
        elegir(indice("3,0"));
        // Choosing "3,0" writes 3000 to board limits 6 and 7, and the button then reads "3.0 A".
        esperar(() -> tarjeta.getLimite(6) == 3000 && boton.getText().toString().equals("3.0 A"));
        assertEquals(3000, tarjeta.getLimite(7));

        // Con punto decimal el selector tambien empieza en el amperio de la tarjeta
        placa.dismiss();
        conPuntoDecimal(PlacaFragment.class);
        actividad.findViewById(R.id.gifMotor3).performClick();
        esperar(() -> dialogo() != placa && dialogo().findViewById(R.id.btnModificar) != null);
        dialogo().findViewById(R.id.btnModificar).performClick();
        assertEquals("3.0", seleccionada());
    }

    @Test
    public void placaDeDosLadosCambiaElAmperioDeLaTarjeta() throws Exception {
        conPuntoDecimal(GlobalFragment.class);
        entrar(5);
        // The side-1 board value 3200 becomes "3.2" in BBDDGlobal once the c,$ request is
        // answered.
        tarjeta.ponerPlaca(1, 3200);
        actividad.mandarCodigo("c,$");
        esperar(() -> bbdd().getAmperioPlacaDer().equals("3.2"));
        actividad.findViewById(R.id.gifMotor7).performClick();
        Dialog placa = dialogo();
        Button boton = placa.findViewById(R.id.btnModificar);
        assertEquals(bbdd().getString(R.string.motor4), ((TextView) placa.findViewById(R.id.tvTitulo)).getText().toString());
        // Al refrescarse cada segundo sigue mostrando la placa de su lado
        int pedidas = Collections.frequency(tarjeta.getRecibidas(), "c");
        // Waiting for at least two more "c" requests ensures the button has been refreshed after
        // the dialog opened.
        esperar(() -> Collections.frequency(tarjeta.getRecibidas(), "c") > pedidas + 1);
        assertEquals("3.2 A", boton.getText().toString());

        // Con punto decimal, cada decima una vez y empezando en la placa de la tarjeta
        boton.performClick();
        assertEquals(decimas(1, 100, '.'), etiquetas());
        assertEquals("3.2", seleccionada());

        elegir(indice("1.5"));
        // Choosing 1.5 from the right-side dialog sets both limits 6 and 7 to 1500.
        esperar(() -> tarjeta.getLimite(6) == 1500 && tarjeta.getLimite(7) == 1500);
    }

    @Test
    public void graficaDelFalloMuestraLasSeriesGuardadas() throws Exception {
        entrar(3);
        guardarMuestras(2);
        tarjeta.ponerFallo(0, 1, false);
        tarjeta.enviarGrafica();
        // Waits for btnGrafica to appear once both the fault and the stored chart have been sent.
        esperar(() -> actividad.findViewById(R.id.btnGrafica).getVisibility() == View.VISIBLE);

        actividad.findViewById(R.id.btnGrafica).performClick();
        esperar(() -> dialogo() != null);
        Dialog grafica = dialogo();
        LineData datos = ((LineChart) grafica.findViewById(R.id.chart1)).getData();
        // With two motors' samples the dialog shows two series of 33 points; series 0 at index 32
        // is sample 33, 3300, plotted as 3.3.
        assertEquals(2, datos.getDataSets().size());
        assertEquals(33, datos.getDataSetByIndex(1).getEntryCount());
        assertEquals(3.3f, datos.getDataSetByIndex(0).getEntryForIndex(32).getY(), 1e-6f);

        grafica.findViewById(R.id.btnAtras).performClick();
        esperar(() -> !grafica.isShowing());
    }

    @Test
    public void dosLadosDibujaLasCuatroSeriesAlFallar() throws Exception {
        entrar(4);
        guardarMuestras(4);
        tarjeta.ponerFallo(0, 1, false);
        tarjeta.enviarGrafica();
        LineChart grafica = actividad.findViewById(R.id.chart1);
        // For version 4 the chart is on the screen itself, not in a dialog: 4 series × 33 samples
        // = 132 entries, and series 3 at index 19 is sample 20, 2000, plotted as 2.0.
        esperar(() -> grafica.getData().getEntryCount() == 4 * 33);
        assertEquals(2.0f, grafica.getData().getDataSetByIndex(3).getEntryForIndex(19).getY(), 1e-6f);
        assertFalse(grafica.getData().getDataSets().isEmpty());
    }

    @Test
    public void infoMuestraLasVersionesDeAppYTarjeta() throws Exception {
        entrar(6);
        shadowOf(actividad).clickMenuItem(R.id.info);
        esperar(() -> dialogo() != null);

        // The app version expected is "1.0", and the board version is the 6 given to entrar.
        assertEquals(bbdd().getString(R.string.ve_app, "1.0"), ((TextView) dialogo().findViewById(R.id.tv_veApp)).getText().toString());
        assertEquals(bbdd().getString(R.string.ve_maquina, 6), ((TextView) dialogo().findViewById(R.id.tv_veMaquina)).getText().toString());
    }
}
