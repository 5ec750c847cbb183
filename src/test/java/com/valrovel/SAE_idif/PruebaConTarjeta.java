package com.valrovel.SAE_idif;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import tarjeta.TarjetaSimulada;

/**
 * Lo comun de las pruebas: una tarjeta simulada en la MAC de la maquina y MaquinaActivity abierta
 * con el intent que le da MainActivity. La app es en espanol, y con ese idioma formatea los numeros.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public abstract class PruebaConTarjeta {

    static final String MAC = "00:11:22:33:44:55";
    static final String CONTRASENA = "1234";
    // Las contrasenas de las opciones avanzadas, como estan en MaquinaActivity
    static final String INSTALADOR = "<INSTALLER_PASSWORD>";
    static final String TECNICO = "<TECHNICIAN_PASSWORD>";
    static final String ADMINISTRADOR = "<ADMIN_PASSWORD>";

    TarjetaSimulada tarjeta;
    MaquinaActivity actividad;
    private final Map<DecimalFormat, DecimalFormatSymbols> simbolos = new HashMap<>();

    BBDDGlobal bbdd() {
        return (BBDDGlobal) RuntimeEnvironment.getApplication();
    }

    /** Abre MaquinaActivity con una tarjeta de esa version, sin contestar aun a la contrasena. */
    MaquinaActivity conectar(int version) throws Exception {
        tarjeta = new TarjetaSimulada(MAC, version, CONTRASENA, "IDIF");
        bbdd().getListaDispositivos().add(new Dispositivo("IDIF", MAC));
        Intent intent = new Intent(bbdd(), MaquinaActivity.class)
                .putExtra(bbdd().getString(R.string.MACDispoditivo), MAC)
                .putExtra(bbdd().getString(R.string.posicion), 0);
        actividad = Robolectric.buildActivity(MaquinaActivity.class, intent).setup().get();
        return actividad;
    }

    /** Conecta, da la contrasena buena y espera a que la app sondee la tarjeta. */
    MaquinaActivity entrar(int version) throws Exception {
        conectar(version);
        darContrasena();
        return actividad;
    }

    void darContrasena() {
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        escribirYAceptar(CONTRASENA);
        esperar(() -> tarjeta.getRecibidas().contains("p"));
    }

    /** Abre las opciones avanzadas del menu con esa contrasena. */
    void opciones(String contrasena) {
        shadowOf(actividad).clickMenuItem(R.id.configuracion);
        escribirYAceptar(contrasena);
    }

    /** Deja correr la app (reloj y mensajes de la tarjeta) hasta que se cumpla la condicion. */
    static void esperar(BooleanSupplier condicion) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condicion.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("La condicion no se cumplio a tiempo");
    }

    static Dialog dialogo() {
        return ShadowDialog.getLatestDialog();
    }

    /** Escribe en el campo del ultimo dialogo y pulsa su boton de aceptar. */
    static void escribirYAceptar(String texto) {
        Dialog dialogo = dialogo();
        buscar(dialogo.getWindow().getDecorView(), android.widget.EditText.class).setText(texto);
        aceptar(dialogo);
    }

    /** Elige un valor en el selector del ultimo dialogo y pulsa aceptar. */
    static void elegir(int valor) {
        Dialog dialogo = dialogo();
        buscar(dialogo.getWindow().getDecorView(), NumberPicker.class).setValue(valor);
        aceptar(dialogo);
    }

    /** El indice de una etiqueta en el selector del ultimo dialogo. */
    static int indice(String etiqueta) {
        return etiquetas().indexOf(etiqueta);
    }

    static NumberPicker selector() {
        return buscar(dialogo().getWindow().getDecorView(), NumberPicker.class);
    }

    static List<String> etiquetas() {
        return Arrays.asList(selector().getDisplayedValues());
    }

    static String seleccionada() {
        return selector().getDisplayedValues()[selector().getValue()];
    }

    /** Las decimas de desde/10 a hasta/10, con ese separador decimal. */
    static List<String> decimas(int desde, int hasta, char separador) {
        List<String> decimas = new ArrayList<>();
        for (int i = desde; i <= hasta; i++) {
            decimas.add(i / 10 + "" + separador + i % 10);
        }
        return decimas;
    }

    /**
     * El formateador de cada clase como en un telefono en ingles, que escribe los decimales con punto.
     * Es estatico y se creo con el idioma de la primera prueba, asi que se cambia aqui y se devuelve al acabar.
     */
    void conPuntoDecimal(Class<?>... clases) throws Exception {
        for (Class<?> clase : clases) {
            Field campo = clase.getDeclaredField("df");
            campo.setAccessible(true);
            DecimalFormat formato = (DecimalFormat) campo.get(null);
            simbolos.put(formato, formato.getDecimalFormatSymbols());
            formato.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        }
    }

    static void aceptar(Dialog dialogo) {
        if (dialogo instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialogo).getButton(Dialog.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialogo).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T buscar(View vista, Class<T> clase) {
        if (clase.isInstance(vista)) {
            return clase.cast(vista);
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                T encontrada = buscar(((ViewGroup) vista).getChildAt(i), clase);
                if (encontrada != null) {
                    return encontrada;
                }
            }
        }
        return null;
    }

    int destino() {
        return Navigation.findNavController(actividad, R.id.nav_host_fragment_content_maquina).getCurrentDestination().getId();
    }

    String texto(int id) {
        return ((android.widget.TextView) actividad.findViewById(id)).getText().toString();
    }

    @After
    public void apagarTarjeta() {
        if (tarjeta != null) {
            tarjeta.apagar();
        }
        simbolos.forEach(DecimalFormat::setDecimalFormatSymbols);
    }
}
