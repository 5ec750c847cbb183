/*
 * Holds app-wide state as the Android Application subclass, so every activity and fragment that
 * casts getApplication() to it shares one instance. The saved-machine list is filled from dls.txt
 * in the app's private files directory by cargarDispositivos and written back whole by
 * guardarDispositivos. The readings, fault codes, chart series and board limits live only in
 * memory and are reached through plain getters and setters. MainActivity loads the list in
 * onCreate, changes it in place through getListaDispositivos and saves after each change, while
 * the fragments read the chart series and the version when they build their views.
 */
package com.valrovel.SAE_idif;

import android.app.Application;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Base de datos global de la aplicacion: guarda los datos de la maquina conectada, que
 * MaquinaActivity.actualizarParam escribe y las pantallas leen, y la lista de maquinas guardadas,
 * que lee y escribe en dls.txt para las dos actividades.
 * Las lecturas empiezan en "0" para que las pantallas puedan leerlas antes de que conteste la placa.
 */
public class BBDDGlobal extends Application {

    /**
     * MainActivity's ArrayAdapter wraps this same object, so it is cleared and refilled rather
     * than replaced; assigning a new list here would leave the list view showing the old one.
     */
    private ArrayList<Dispositivo> listaDispositivos = new ArrayList<>();

    /**
     * Starts false; ConexionTest expects it to be false again after a wrong password closes the
     * machine screen.
     */
    private boolean BTconectado = false;
    /**
     * Starts at 0 until set; InfoFragment formats it into its board-version line, and the tests
     * expect the number the simulated board was created with, e.g. 7 after conectar(7).
     */
    private int version = 0;

    // Lecturas de los motores, en amperios
    private String motor_1_Izq = "0", motor_2_Izq = "0", motor_1_Der = "0", motor_2_Der = "0";
    private int fallosVariosIzq = 0, fallosVariosDer = 0;
    private int codigoErrorIzq = 0, codigoErrorDer = 0;

    // Graficas guardadas por la placa
    private ArrayList<Float> grafica1 = new ArrayList<>(), grafica2 = new ArrayList<>(),
            grafica3 = new ArrayList<>(), grafica4 = new ArrayList<>();

    // Limites de la placa
    private String amperioPlacaIzq = "0", amperioPlacaDer = "0";
    private int desequilibrioIzq = 0, desequilibrioDer = 0;
    private String sobrecorrienteMotor1Izq = "0", sobrecorrienteMotor2Izq = "0";
    private String sobrecorrienteMotor1Der = "0", sobrecorrienteMotor2Der = "0";
    private String tiempoArranque = "0", deteccionCorto = "0";
    private String tiempoDesequilibrioIzq = "0", tiempoDesequilibrioDer = "0";
    private String tiempoSobrecorrienteIzq = "0", tiempoSobrecorrienteDer = "0";
    private int tiempoResetTermico = 0;

    /**
     * Returns the live list, not a copy: callers add and remove entries directly, and nothing here
     * saves on its own, so guardarDispositivos must be called afterwards for the change to reach
     * dls.txt.
     */
    public ArrayList<Dispositivo> getListaDispositivos() {
        return listaDispositivos;
    }

    // Lee dls.txt: una maquina por linea, "nombre$MAC"
    public void cargarDispositivos() {
        // Cleared first so that a second load replaces the entries instead of appending
        // duplicates; clear() keeps the same list object the adapter holds.
        listaDispositivos.clear();

        // Must name the same file as guardarDispositivos, or saved machines would not come back
        // after a restart.
        File file = new File(getFilesDir() + "/" + "dls.txt");
        // With no file yet the list stays empty, which makes MainActivity show its empty-list
        // text.
        if (!file.exists())
            return;

        // try-with-resources closes the reader even when a read throws; on IOException the entries
        // parsed so far stay in the list and the error is only printed.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String linea;
            while ((linea = br.readLine()) != null) {
                // Splits on the last '$' so a name that itself holds '$' survives:
                // "Mi$Grua$00:11:22:33:44:55" gives the name "Mi$Grua" and the MAC
                // "00:11:22:33:44:55".
                int separador = linea.lastIndexOf('$');
                // A line with no '$', such as an empty line, is skipped instead of throwing; a
                // line "$AA:BB" would give an empty name.
                if (separador >= 0)
                    listaDispositivos.add(new Dispositivo(linea.substring(0, separador), linea.substring(separador + 1)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites dls.txt from scratch with every entry in list order, one "nombre$MAC" line each, in
     * the format cargarDispositivos reads; e.g. Grua at AA:BB:CC:DD:EE:FF followed by Puente at
     * 00:11:22:33:44:55 becomes "Grua$AA:BB:CC:DD:EE:FF\nPuente$00:11:22:33:44:55\n".
     */
    public void guardarDispositivos() {
        File file = new File(getFilesDir() + "/" + "dls.txt");
        Log.d("FILE:", "Guardando");

        try {
            // false means truncate, not append, so removed machines disappear from the file too.
            BufferedWriter bf = new BufferedWriter(new FileWriter(file, false));

            for (int i = 0; i < listaDispositivos.size(); i++) {
                bf.write(listaDispositivos.get(i).getNombre() + "$" + listaDispositivos.get(i).getMAC() + "\n");
            }

            // Closing flushes the buffered lines to the file; without it they might never be
            // written.
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean getBTconectado() {
        return BTconectado;
    }

    public void setBTconectado(boolean BTconectado) {
        this.BTconectado = BTconectado;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMotor_1_Izq() {
        return motor_1_Izq;
    }

    public void setMotor_1_Izq(String motor_1_Izq) {
        this.motor_1_Izq = motor_1_Izq;
    }

    public String getMotor_2_Izq() {
        return motor_2_Izq;
    }

    public void setMotor_2_Izq(String motor_2_Izq) {
        this.motor_2_Izq = motor_2_Izq;
    }

    public String getMotor_1_Der() {
        return motor_1_Der;
    }

    public void setMotor_1_Der(String motor_1_Der) {
        this.motor_1_Der = motor_1_Der;
    }

    public String getMotor_2_Der() {
        return motor_2_Der;
    }

    public void setMotor_2_Der(String motor_2_Der) {
        this.motor_2_Der = motor_2_Der;
    }

    public int getFallosVariosIzq() {
        return fallosVariosIzq;
    }

    public void setFallosVariosIzq(int fallosVariosIzq) {
        this.fallosVariosIzq = fallosVariosIzq;
    }

    public int getFallosVariosDer() {
        return fallosVariosDer;
    }

    public void setFallosVariosDer(int fallosVariosDer) {
        this.fallosVariosDer = fallosVariosDer;
    }

    public int getCodigoErrorIzq() {
        return codigoErrorIzq;
    }

    public void setCodigoErrorIzq(int codigoErrorIzq) {
        this.codigoErrorIzq = codigoErrorIzq;
    }

    public int getCodigoErrorDer() {
        return codigoErrorDer;
    }

    public void setCodigoErrorDer(int codigoErrorDer) {
        this.codigoErrorDer = codigoErrorDer;
    }

    /**
     * Samples in order; GraficaFalloFragment plots sample i at x = i.
     */
    public ArrayList<Float> getGrafica1() {
        return grafica1;
    }

    /**
     * Replaces the reference, so a chart already built keeps the values it copied into its
     * entries.
     */
    public void setGrafica1(ArrayList<Float> grafica1) {
        this.grafica1 = grafica1;
    }

    public ArrayList<Float> getGrafica2() {
        return grafica2;
    }

    public void setGrafica2(ArrayList<Float> grafica2) {
        this.grafica2 = grafica2;
    }

    public ArrayList<Float> getGrafica3() {
        return grafica3;
    }

    public void setGrafica3(ArrayList<Float> grafica3) {
        this.grafica3 = grafica3;
    }

    public ArrayList<Float> getGrafica4() {
        return grafica4;
    }

    public void setGrafica4(ArrayList<Float> grafica4) {
        this.grafica4 = grafica4;
    }

    public String getAmperioPlacaIzq() {
        return amperioPlacaIzq;
    }

    public void setAmperioPlacaIzq(String amperioPlacaIzq) {
        this.amperioPlacaIzq = amperioPlacaIzq;
    }

    /**
     * Kept as text; the tests expect "3.2" here after the simulated board reports 3200 for side 1.
     */
    public String getAmperioPlacaDer() {
        return amperioPlacaDer;
    }

    public void setAmperioPlacaDer(String amperioPlacaDer) {
        this.amperioPlacaDer = amperioPlacaDer;
    }

    public int getDesequilibrioIzq() {
        return desequilibrioIzq;
    }

    public void setDesequilibrioIzq(int desequilibrioIzq) {
        this.desequilibrioIzq = desequilibrioIzq;
    }

    public void setDesequilibrioDer(int desequilibrioDer) {
        this.desequilibrioDer = desequilibrioDer;
    }

    public String getSobrecorrienteMotor1Izq() {
        return sobrecorrienteMotor1Izq;
    }

    public void setSobrecorrienteMotor1Izq(String sobrecorrienteMotor1Izq) {
        this.sobrecorrienteMotor1Izq = sobrecorrienteMotor1Izq;
    }

    public String getSobrecorrienteMotor2Izq() {
        return sobrecorrienteMotor2Izq;
    }

    public void setSobrecorrienteMotor2Izq(String sobrecorrienteMotor2Izq) {
        this.sobrecorrienteMotor2Izq = sobrecorrienteMotor2Izq;
    }

    public void setSobrecorrienteMotor1Der(String sobrecorrienteMotor1Der) {
        this.sobrecorrienteMotor1Der = sobrecorrienteMotor1Der;
    }

    public void setSobrecorrienteMotor2Der(String sobrecorrienteMotor2Der) {
        this.sobrecorrienteMotor2Der = sobrecorrienteMotor2Der;
    }

    public String getTiempoArranque() {
        return tiempoArranque;
    }

    public void setTiempoArranque(String tiempoArranque) {
        this.tiempoArranque = tiempoArranque;
    }

    public void setDeteccionCorto(String deteccionCorto) {
        this.deteccionCorto = deteccionCorto;
    }

    public String getTiempoDesequilibrioIzq() {
        return tiempoDesequilibrioIzq;
    }

    public void setTiempoDesequilibrioIzq(String tiempoDesequilibrioIzq) {
        this.tiempoDesequilibrioIzq = tiempoDesequilibrioIzq;
    }

    public void setTiempoDesequilibrioDer(String tiempoDesequilibrioDer) {
        this.tiempoDesequilibrioDer = tiempoDesequilibrioDer;
    }

    public String getTiempoSobrecorrienteIzq() {
        return tiempoSobrecorrienteIzq;
    }

    public void setTiempoSobrecorrienteIzq(String tiempoSobrecorrienteIzq) {
        this.tiempoSobrecorrienteIzq = tiempoSobrecorrienteIzq;
    }

    public void setTiempoSobrecorrienteDer(String tiempoSobrecorrienteDer) {
        this.tiempoSobrecorrienteDer = tiempoSobrecorrienteDer;
    }

    public int getTiempoResetTermico() {
        return tiempoResetTermico;
    }

    public void setTiempoResetTermico(int tiempoResetTermico) {
        this.tiempoResetTermico = tiempoResetTermico;
    }
}
