/*
 * Sets up Robolectric the way the app would find a phone: one bonded device named IDIF at a fixed
 * MAC, a simulated board for that MAC, and both Bluetooth permissions granted. The launcher
 * activity is then resolved from the package manager instead of being named by class.
 */
package com.valrovel.SAE_idif;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Collections;

import tarjeta.TarjetaSimulada;

/**
 * Arranca la app como lo haria Android, que aqui es Robolectric: la actividad de inicio del
 * manifiesto, con la tarjeta simulada vinculada por Bluetooth y escuchando. Escribe los textos
 * de la pantalla y guarda una captura en target/inicio.png. No comprueba nada.
 * Se lanza con: mvn -B test -Dtest=IniciarApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String mac = "00:11:22:33:44:55";
        TarjetaSimulada tarjeta = new TarjetaSimulada(mac, 3, "1234", "IDIF");
        BluetoothDevice dispositivo = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(dispositivo).setName("IDIF");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(dispositivo));
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);

        // The launch intent comes from the manifest, so whichever activity is declared as the
        // launcher is the one started.
        Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name is loaded by reflection and checked to be an Activity; setup() drives it
        // through create, start, resume and visible.
        Activity actividad = Robolectric.buildActivity(Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class), inicio)
                .setup().get();
        // Runs the tasks queued on the main looper so posted work is finished before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View pantalla = actividad.getWindow().getDecorView();
        System.out.println("Pantalla de " + actividad.getClass().getSimpleName() + ":");
        escribirTextos(pantalla);

        // The bitmap takes the decor view's measured size; drawing real pixels into it works
        // because the class runs in native graphics mode.
        Bitmap captura = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(captura));
        // The path is relative to the working directory, which under Maven is the module root, so
        // the file lands in its target folder.
        try (FileOutputStream png = new FileOutputStream("target/inicio.png")) {
            captura.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Captura: target/inicio.png");
        // Shuts down the simulated board once the capture is written.
        tarjeta.apagar();
    }

    /**
     * Walks the view tree depth first: a view that is not VISIBLE hides its whole subtree, and
     * only TextViews, buttons included, with non-empty text are printed, indented by two spaces.
     */
    private static void escribirTextos(View vista) {
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            System.out.println("  " + ((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                escribirTextos(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
