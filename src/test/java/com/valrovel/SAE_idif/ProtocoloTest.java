package com.valrovel.SAE_idif;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** Las reglas con que actualizarParam lee los mensajes de la tarjeta, segun su version. */
public class ProtocoloTest extends PruebaConTarjeta {

    @Before
    public void conectarSinSondeo() throws Exception {
        // Tras v, c y pass la tarjeta calla hasta que se da la contrasena
        conectar(3);
        esperar(() -> ShadowDialog.getLatestDialog() != null);
    }

    private static String repetir(String valor, int veces) {
        return String.join(",", Collections.nCopies(veces, valor));
    }

    @Test
    public void respuestasQueLleganJuntasSeLeenTodas() {
        Dialog primera = dialogo();
        // Dos ordenes en una escritura: la tarjeta contesta a las dos en una, y pass va detras de c
        actividad.mandarCodigo("c,$pass,$");
        esperar(() -> dialogo() != primera);
    }

    @Test
    public void configuracionDeUnLadoSegunVersion() {
        bbdd().setVersion(6);
        actividad.actualizarParam("c,2500,2500,20,50,40,2000,3000,100,1500,180000");
        assertEquals("2.5", bbdd().getAmperioPlacaIzq());
        assertEquals(20, bbdd().getDesequilibrioIzq());
        assertEquals("40", bbdd().getSobrecorrienteMotor2Izq());
        assertEquals("2.0", bbdd().getTiempoArranque());
        assertEquals("3.0", bbdd().getTiempoDesequilibrioIzq());
        assertEquals("1.5", bbdd().getTiempoSobrecorrienteIzq());
        assertEquals(3, bbdd().getTiempoResetTermico());

        // La version 1 da el tiempo de desequilibrio en unidades de 2/10 s y no el de sobrecorriente
        bbdd().setVersion(1);
        actividad.actualizarParam("c,2500,2500,20,50,40,2000,20,100,9000,0");
        assertEquals("4.0", bbdd().getTiempoDesequilibrioIzq());
        assertEquals("1.5", bbdd().getTiempoSobrecorrienteIzq());
        assertEquals(3, bbdd().getTiempoResetTermico());
    }

    @Test
    public void configuracionDeDosLados() {
        bbdd().setVersion(5);
        actividad.actualizarParam("c,2500,2500,20,50,40,2000,3000,1500,100,3200,3200,25,55,45,3000,1500,120000");
        assertEquals("2.5", bbdd().getAmperioPlacaIzq());
        assertEquals("3.2", bbdd().getAmperioPlacaDer());
        assertEquals("1.5", bbdd().getTiempoSobrecorrienteIzq());
        assertEquals(2, bbdd().getTiempoResetTermico());

        // La version 4 no tiene reset termico
        bbdd().setVersion(4);
        actividad.actualizarParam("c,2500,2500,20,50,40,2000,3000,1500,100,3200,3200,25,55,45,3000,1500");
        assertEquals(2, bbdd().getTiempoResetTermico());
    }

    @Test
    public void graficasDescartanValoresDeMasDe60A() {
        actividad.actualizarParam("a," + repetir("2000", 32) + ",70000,0," + repetir("1500", 33));
        assertEquals(33, bbdd().getGrafica1().size());
        assertEquals(2.0f, bbdd().getGrafica1().get(0), 0f);
        assertEquals(0f, bbdd().getGrafica1().get(32), 0f);
        assertEquals(Collections.nCopies(33, 1.5f), bbdd().getGrafica2());

        bbdd().setVersion(4);
        actividad.actualizarParam("a," + String.join(",0,", repetir("1000", 33), repetir("2000", 33), repetir("3000", 33), repetir("4000", 33)));
        assertEquals(Collections.nCopies(33, 3.0f), bbdd().getGrafica3());
        assertEquals(Collections.nCopies(33, 4.0f), bbdd().getGrafica4());
    }

    @Test
    public void sondeoMuestraLasCorrientesDelFalloSiLoHay() {
        actividad.actualizarParam("p,2500,1500,0,0,0,0");
        assertEquals("2.5", bbdd().getMotor_1_Izq());

        actividad.actualizarParam("p,0,0,1,3000,1000,2");
        assertEquals(1, bbdd().getFallosVariosIzq());
        assertEquals(2, bbdd().getCodigoErrorIzq());
        assertEquals(Arrays.asList("3.0", "1.0"), Arrays.asList(bbdd().getMotor_1_Izq(), bbdd().getMotor_2_Izq()));

        bbdd().setVersion(4);
        actividad.actualizarParam("p,2500,1500,0,0,0,0,0,0,4000,500,3,1");
        assertEquals(Arrays.asList("2.5", "4.0", "0.5"), Arrays.asList(bbdd().getMotor_1_Izq(), bbdd().getMotor_1_Der(), bbdd().getMotor_2_Der()));
        assertEquals(3, bbdd().getCodigoErrorDer());
    }

    @Test
    public void sondeoDeVersion2GuardaLasUltimas33Lecturas() {
        bbdd().setVersion(2);
        for (int i = 1; i <= 40; i++) {
            actividad.actualizarParam("p," + i * 100 + ",500,0,0,0,0");
        }
        assertEquals(33, bbdd().getGrafica1().size());
        assertEquals(0.8f, bbdd().getGrafica1().get(0), 1e-6f);
        assertEquals(4.0f, bbdd().getGrafica1().get(32), 1e-6f);
    }
}
