package com.valrovel.SAE_idif;

/**
 * Maquina guardada en la lista: su nombre y la MAC de su modulo Bluetooth.
 */
public class Dispositivo {

    private String nombre;
    private final String MAC;

    public Dispositivo(String nombre, String MAC) {
        this.nombre = nombre;
        this.MAC = MAC;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getMAC() {
        return MAC;
    }
}
