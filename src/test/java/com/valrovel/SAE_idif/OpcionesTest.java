package com.valrovel.SAE_idif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import tarjeta.TarjetaSimulada;

/** Opciones avanzadas: contrasenas de las pantallas, limites, reinicios, rele, contrasena y nombre. */
public class OpcionesTest extends PruebaConTarjeta {

    private void volver() {
        actividad.onSupportNavigateUp();
        esperar(() -> true);
    }

    @Test
    public void contrasenasAbrenSuPantallaDesdeUnLado() throws Exception {
        entrar(3);
        opciones("0000");
        assertEquals(R.id.FirstFragment, destino());

        opciones(INSTALADOR);
        assertEquals(R.id.SecondFragment, destino());
        opciones(TECNICO);
        assertEquals(R.id.ThirdFragment, destino());
        // Version 3: la pantalla de usuario no tiene reset termico
        assertEquals(View.GONE, actividad.findViewById(R.id.btnTiempoResetTermico).getVisibility());
        opciones(INSTALADOR);
        assertEquals(R.id.SecondFragment, destino());

        volver();
        volver();
        volver();
        assertEquals(R.id.FirstFragment, destino());
        opciones(TECNICO);
        assertEquals(R.id.ThirdFragment, destino());
        volver();
        opciones(ADMINISTRADOR);
        assertEquals(R.id.FourthFragment, destino());
    }

    @Test
    public void contrasenasAbrenSuPantallaDesdeDosLados() throws Exception {
        entrar(5);
        opciones(INSTALADOR);
        assertEquals(R.id.SecondFragment, destino());
        volver();
        opciones(TECNICO);
        assertEquals(R.id.ThirdFragment, destino());
        volver();
        opciones(ADMINISTRADOR);
        assertEquals(R.id.FourthFragment, destino());
    }

    /** En la pantalla de esa contrasena cambia el desequilibrio y el tiempo de arranque. */
    private void cambiarDesequilibrioYArranque(String contrasena) throws Exception {
        entrar(3);
        opciones(contrasena);
        esperar(() -> texto(R.id.btnDesequilibrio).equals("20 %"));

        actividad.findViewById(R.id.btnDesequilibrio).performClick();
        elegir(35);
        esperar(() -> texto(R.id.btnDesequilibrio).equals("35 %"));
        assertEquals(35, tarjeta.getLimite(1));

        actividad.findViewById(R.id.btnTiempoArranque).performClick();
        elegir(indice("3,0"));
        esperar(() -> texto(R.id.btnTiempoArranque).equals("3.0 s"));
        assertTrue(tarjeta.getRecibidas().contains("e,4,3000"));
    }

    @Test
    public void limiteCambiadoLlegaALaTarjetaYSeMuestra() throws Exception {
        cambiarDesequilibrioYArranque(INSTALADOR);
    }

    @Test
    public void usuarioCambiaElDesequilibrioYElTiempoDeArranque() throws Exception {
        cambiarDesequilibrioYArranque(TECNICO);
    }

    private void comprobarTiempos() {
        actividad.findViewById(R.id.btnTiempoDesequilibrio).performClick();
        assertEquals(decimas(2, 300, ','), etiquetas());
        dialogo().dismiss();
        actividad.findViewById(R.id.btnTiempoArranque).performClick();
        assertEquals(decimas(3, 100, ','), etiquetas());
        dialogo().dismiss();
    }

    @Test
    public void selectoresDeTiempoTienenCadaDecimaUnaVez() throws Exception {
        entrar(6);
        opciones(INSTALADOR);
        comprobarTiempos();
        opciones(TECNICO);
        comprobarTiempos();
    }

    @Test
    public void conPuntoDecimalLosSelectoresEmpiezanEnElTiempoDeLaTarjeta() throws Exception {
        conPuntoDecimal(AdminConfigFragment.class, UserConfigFragment.class);
        entrar(6);
        opciones(INSTALADOR);
        actividad.findViewById(R.id.btnTiempoSobrecorriente).performClick();
        assertEquals("1.5", seleccionada());
        // Aceptar sin moverlo manda el mismo tiempo
        aceptar(dialogo());
        esperar(() -> tarjeta.getRecibidas().contains("e,9,1500"));

        opciones(TECNICO);
        actividad.findViewById(R.id.btnTiempoDesequilibrio).performClick();
        assertEquals("3.0", seleccionada());
    }

    @Test
    public void version1MandaElTiempoDeDesequilibrioEnSusUnidades() throws Exception {
        entrar(1);
        opciones(INSTALADOR);
        esperar(() -> texto(R.id.btnTiempoDesequilibrio).equals("3.0 s"));
        assertEquals(View.GONE, actividad.findViewById(R.id.btnTiempoSobrecorriente).getVisibility());

        actividad.findViewById(R.id.btnTiempoDesequilibrio).performClick();
        elegir(indice("4,0"));
        esperar(() -> texto(R.id.btnTiempoDesequilibrio).equals("4.0 s"));
        assertEquals(20, tarjeta.getLimite(8));
    }

    @Test
    public void usuarioCambiaElResetTermicoDesdeVersion6() throws Exception {
        entrar(6);
        opciones(TECNICO);
        esperar(() -> texto(R.id.btnTiempoResetTermico).equals(bbdd().getString(R.string.nunca)));

        actividad.findViewById(R.id.btnTiempoResetTermico).performClick();
        elegir(3);
        esperar(() -> texto(R.id.btnTiempoResetTermico).equals("3" + bbdd().getString(R.string.min)));
        assertEquals(180000, tarjeta.getLimite(10));
    }

    @Test
    public void reiniciosBorranLosFallos() throws Exception {
        entrar(3);
        opciones(TECNICO);
        tarjeta.ponerFallo(0, 1, false);
        actividad.findViewById(R.id.btnReset).performClick();
        aceptar(dialogo());
        assertEquals(bbdd().getString(R.string.reiniciando), ShadowToast.getTextOfLatestToast());
        esperar(() -> tarjeta.getFallos(0) == 0);

        tarjeta.ponerFallo(0, 4, true);
        actividad.findViewById(R.id.btnResetRed).performClick();
        aceptar(dialogo());
        esperar(() -> tarjeta.getFallos(0) == 0);
        assertTrue(tarjeta.getRecibidas().contains("s,2,1"));
    }

    @Test
    public void rele2LlegaALaTarjeta() throws Exception {
        entrar(4);
        opciones(ADMINISTRADOR);
        actividad.findViewById(R.id.btnRele2).performClick();
        esperar(() -> tarjeta.getRele2());
    }

    @Test
    public void contrasenaCambiadaEsLaQuePideLaTarjeta() throws Exception {
        entrar(3);
        shadowOf(actividad).clickMenuItem(R.id.cambiarPass);
        escribirYAceptar("5678");
        esperar(() -> tarjeta.getContrasena().equals("5678"));

        // La proxima vez que la app pregunta, la antigua ya no vale
        actividad.mandarCodigo("pass,$");
        esperar(() -> dialogo().isShowing() && tarjeta.getRecibidas().lastIndexOf("pass") > 0);
        escribirYAceptar(CONTRASENA);
        assertTrue(actividad.isFinishing());
    }

    @Test
    public void nombreCambiadoSeGuardaYSeVeEnLaLista() throws Exception {
        File dls = new File(bbdd().getFilesDir(), "dls.txt");
        Files.writeString(dls.toPath(), "Otra$AA:BB:CC:DD:EE:FF\nIDIF$" + MAC + "\n");
        ActivityController<MainActivity> inicio = Robolectric.buildActivity(MainActivity.class).setup();
        ListView lista = inicio.get().findViewById(R.id.listViewDispositivos);
        lista.performItemClick(lista.getChildAt(1), 1, 1);

        Intent abrir = shadowOf(inicio.get()).getNextStartedActivity();
        tarjeta = new TarjetaSimulada(MAC, 3, CONTRASENA, "IDIF");
        inicio.pause().stop();
        ActivityController<MaquinaActivity> maquina = Robolectric.buildActivity(MaquinaActivity.class, abrir).setup();
        actividad = maquina.get();
        darContrasena();
        shadowOf(actividad).clickMenuItem(R.id.cambiarNombre);
        escribirYAceptar("Grua");
        esperar(() -> tarjeta.getNombre().equals("Grua"));
        assertEquals("Otra$AA:BB:CC:DD:EE:FF\nGrua$" + MAC + "\n", Files.readString(dls.toPath()));

        maquina.pause().stop().destroy();
        inicio.restart().resume();
        esperar(() -> true);
        assertEquals("Grua", ((TextView) lista.getChildAt(1).findViewById(R.id.nombreDispositivo)).getText().toString());
    }
}
