/*
 * Checks the connection steps against a simulated board, where the number given to conectar is the
 * version BBDDGlobal ends up reporting. The activity first shows the SixthFragment waiting screen
 * with the toolbar, then sends "v", "c" and "pass" in that order. Version 6 leads to FirstFragment
 * and version 5 to FifthFragment, while version 7 stays on the waiting screen. The password tests
 * check that "p" is not sent before the right password and that a wrong one finishes the activity.
 */
package com.valrovel.SAE_idif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Conexion con la tarjeta: version, contrasena de conexion y sondeo. */
public class ConexionTest extends PruebaConTarjeta {

    @Test
    public void arrancaConBarraYPantallaDeEspera() throws Exception {
        conectar(3);

        assertEquals(bbdd().getString(R.string.conectando), actividad.getSupportActionBar().getTitle().toString());
        assertEquals(R.id.SixthFragment, destino());
        assertTrue(actividad.findViewById(R.id.toolbar).isShown());
        // The commands arrive asynchronously, so the test waits for all three before comparing,
        // and the comparison also checks their order.
        esperar(() -> tarjeta.getRecibidas().size() == 3);
        assertEquals(Arrays.asList("v", "c", "pass"), tarjeta.getRecibidas());
    }

    @Test
    public void tarjetaDeUnLadoMuestraMaquinaFragment() throws Exception {
        conectar(6);
        // Waits until the destination leaves the waiting screen, then checks which one it became.
        esperar(() -> destino() != R.id.SixthFragment);

        assertEquals(R.id.FirstFragment, destino());
        assertEquals(bbdd().getString(R.string.app_name), actividad.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void tarjetaDeDosLadosMuestraGlobalFragment() throws Exception {
        conectar(5);
        esperar(() -> destino() != R.id.SixthFragment);

        assertEquals(R.id.FifthFragment, destino());
    }

    @Test
    public void versionDesconocidaSeQuedaEsperando() throws Exception {
        conectar(7);
        // Version 7 leads to no machine screen: once a dialog is up, the destination is still
        // SixthFragment.
        esperar(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(7, bbdd().getVersion());
        assertEquals(R.id.SixthFragment, destino());
    }

    @Test
    public void contrasenaCorrectaEmpiezaElSondeo() throws Exception {
        conectar(3);
        tarjeta.ponerCorrientes(2500, 1500);
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        // "p" must not have been sent while the password dialog is still open.
        assertTrue(!tarjeta.getRecibidas().contains("p"));

        escribirYAceptar(CONTRASENA);
        // Board currents 2500 and 1500 show as "2,5 A" and "1,5 A" with the Spanish decimal comma,
        // and their difference of 1000 shows as "1,0 A".
        esperar(() -> texto(R.id.tvMotor1).equals("2,5 A"));

        assertEquals("1,5 A", texto(R.id.tvMotor2));
        assertEquals("1,0 A", texto(R.id.tvDesfase));
    }

    @Test
    public void contrasenaIncorrectaCierraLaActividad() throws Exception {
        conectar(3);
        esperar(() -> ShadowDialog.getLatestDialog() != null);

        escribirYAceptar("9999");

        assertEquals(bbdd().getString(R.string.contrasenaIncorrecta), ShadowToast.getTextOfLatestToast());
        // A wrong password both finishes the activity and leaves the connection flag false.
        assertTrue(actividad.isFinishing());
        assertTrue(!bbdd().getBTconectado());
    }
}
