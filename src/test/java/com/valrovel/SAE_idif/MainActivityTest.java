/*
 * Runs MainActivity under Robolectric in Spanish, writing dls.txt in the app's files directory by
 * hand and reading it back, so each test checks the list view and the file together. Bluetooth is
 * faked with Robolectric shadows: a bonded device named HC-05 plus granted permissions for adding,
 * and an unsupported adapter for the warning.
 */
package com.valrovel.SAE_idif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** La lista de maquinas: mostrar, anadir, abrir y borrar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class MainActivityTest {

    private static final String MAC = "00:11:22:33:44:55";
    private BBDDGlobal bbdd;
    private File dls;

    @Before
    public void preparar() {
        // This application is the same BBDDGlobal the activity will use, so the file path matches
        // the one cargarDispositivos reads.
        bbdd = (BBDDGlobal) RuntimeEnvironment.getApplication();
        dls = new File(bbdd.getFilesDir(), "dls.txt");
    }

    /**
     * setup() runs the lifecycle through resume, so onCreate has loaded dls.txt and onResume has
     * refreshed the list; idling the main looper then runs any posted work.
     */
    private MainActivity iniciar() {
        MainActivity actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return actividad;
    }

    /**
     * getChildAt counts the rows on screen, which match list positions here because the lists are
     * short and scrolled to the top.
     */
    private static String fila(MainActivity actividad, int posicion, int id) {
        ListView lista = actividad.findViewById(R.id.listViewDispositivos);
        return ((TextView) lista.getChildAt(posicion).findViewById(id)).getText().toString();
    }

    @Test
    public void muestraLasMaquinasGuardadas() throws Exception {
        assertEquals(View.VISIBLE, iniciar().findViewById(R.id.textoInicio).getVisibility());

        // Two "nombre$MAC" lines; the second activity reloads them, so row 0 is Grua and row 1 is
        // Puente.
        Files.writeString(dls.toPath(), "Grua$" + MAC + "\nPuente$AA:BB:CC:DD:EE:FF\n");
        MainActivity actividad = iniciar();

        assertEquals(2, ((ListView) actividad.findViewById(R.id.listViewDispositivos)).getCount());
        assertEquals("Puente", fila(actividad, 1, R.id.nombreDispositivo));
        assertEquals(MAC, fila(actividad, 0, R.id.MACDispositivo));
        assertEquals(View.GONE, actividad.findViewById(R.id.textoInicio).getVisibility());
    }

    @Test
    public void anadeUnDispositivoVinculadoConSuNombre() throws Exception {
        BluetoothDevice vinculado = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(vinculado).setName("HC-05");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(vinculado));
        shadowOf(bbdd).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        MainActivity actividad = iniciar();

        actividad.findViewById(R.id.nuevo).performClick();
        AlertDialog elegir = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker entry is the bonded device's name and address joined by a newline.
        assertEquals("HC-05\n" + MAC, elegir.getListView().getAdapter().getItem(0));
        elegir.getListView().performItemClick(null, 0, 0);
        PruebaConTarjeta.escribirYAceptar("Grua");

        assertEquals("Grua", fila(actividad, 0, R.id.nombreDispositivo));
        // The file holds exactly the new entry, so the list was saved after the name was accepted.
        assertEquals("Grua$" + MAC + "\n", Files.readString(dls.toPath()));
    }

    @Test
    public void sinBluetoothAvisa() {
        // With Bluetooth unsupported, getDefaultAdapter returns null, which sends the add button
        // to the toast branch.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity actividad = iniciar();

        actividad.findViewById(R.id.nuevo).performClick();

        assertEquals(bbdd.getString(R.string.BTnoSoportado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void abreLaMaquinaPulsada() throws Exception {
        Files.writeString(dls.toPath(), "Grua$AA:BB:CC:DD:EE:FF\nPuente$" + MAC + "\n");
        MainActivity actividad = iniciar();
        ListView lista = actividad.findViewById(R.id.listViewDispositivos);

        // Tapping position 1 must send the second line's MAC and the index 1; the -1 default would
        // reveal a missing extra.
        lista.performItemClick(lista.getChildAt(1), 1, 1);

        Intent abrir = shadowOf(actividad).getNextStartedActivity();
        assertEquals(MaquinaActivity.class.getName(), abrir.getComponent().getClassName());
        assertEquals(MAC, abrir.getStringExtra(bbdd.getString(R.string.MACDispoditivo)));
        assertEquals(1, abrir.getIntExtra(bbdd.getString(R.string.posicion), -1));
    }

    @Test
    public void borraTrasConfirmar() throws Exception {
        Files.writeString(dls.toPath(), "Grua$AA:BB:CC:DD:EE:FF\nPuente$" + MAC + "\n");
        MainActivity actividad = iniciar();
        ListView lista = actividad.findViewById(R.id.listViewDispositivos);

        // The long-click listener is called directly, and confirming the dialog removes index 0,
        // Grua.
        lista.getOnItemLongClickListener().onItemLongClick(lista, lista.getChildAt(0), 0, 0);
        PruebaConTarjeta.aceptar(ShadowDialog.getLatestDialog());

        assertEquals(1, lista.getCount());
        assertEquals("Puente", fila(actividad, 0, R.id.nombreDispositivo));
        // After the removal, the view, the rewritten file and the shared list all hold only
        // Puente.
        assertEquals("Puente$" + MAC + "\n", Files.readString(dls.toPath()));
        assertTrue(bbdd.getListaDispositivos().size() == 1);
    }
}
