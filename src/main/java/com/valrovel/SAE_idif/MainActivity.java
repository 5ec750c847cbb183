/*
 * Lists the machines saved in BBDDGlobal and lets the user open, add or delete one. onCreate loads
 * dls.txt into the shared list and wraps that same list in an ArrayAdapter; each change goes
 * straight to the list, then guardarDispositivos saves it and actualizarLista refreshes the view.
 * Adding runs from the button, through a runtime permission check on Android 12 and later, to a
 * dialog of bonded Bluetooth devices and then a name dialog. Opening a machine passes its MAC and
 * list position to MaquinaActivity.
 */
package com.valrovel.SAE_idif;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.valrovel.SAE_idif.databinding.ActivityMainBinding;
import com.valrovel.SAE_idif.databinding.DispositivoLayoutBinding;

import java.util.ArrayList;

/**
 * Pantalla de inicio: la lista de maquinas guardadas. Desde aqui se anaden maquinas vinculadas
 * por Bluetooth, se borran y se abre MaquinaActivity con la elegida.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private BBDDGlobal bbddGlobal;
    private BluetoothAdapter adaptadorBT;
    private ArrayAdapter<Dispositivo> adaptador;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the picker opens only if no requested permission was refused,
     * otherwise the refusal is just logged.
     */
    private final ActivityResultLauncher<String[]> requestMultiplePermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
        if (isGranted.containsValue(false)) {
            Log.d("PERMISSIONS", "At least one of the permissions was not granted");
        } else {
            elegirDispositivo();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bbddGlobal = (BBDDGlobal) getApplication();
        // null on a device without Bluetooth; the add button checks this before it reaches
        // elegirDispositivo.
        adaptadorBT = BluetoothAdapter.getDefaultAdapter();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bbddGlobal.cargarDispositivos();

        // The adapter is given the shared list object itself, so additions and removals made
        // through bbddGlobal show up once notifyDataSetChanged is called.
        adaptador = new ArrayAdapter<Dispositivo>(this, R.layout.dispositivo_layout, bbddGlobal.getListaDispositivos()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again instead of being inflated anew; either way its
                // name and MAC come from the item at this position.
                DispositivoLayoutBinding fila = convertView == null
                        ? DispositivoLayoutBinding.inflate(getLayoutInflater(), parent, false)
                        : DispositivoLayoutBinding.bind(convertView);
                fila.nombreDispositivo.setText(getItem(position).getNombre());
                fila.MACDispositivo.setText(getItem(position).getMAC());
                return fila.getRoot();
            }
        };
        binding.listViewDispositivos.setAdapter(adaptador);

        // Abrir la maquina pulsada
        binding.listViewDispositivos.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, MaquinaActivity.class);
            // Both the MAC and the list index are sent; MainActivityTest expects the second row's
            // MAC and index 1 when that row is tapped.
            intent.putExtra(getString(R.string.MACDispoditivo), bbddGlobal.getListaDispositivos().get(position).getMAC());
            intent.putExtra(getString(R.string.posicion), position);
            startActivity(intent);
        });

        // Borrar la maquina tras confirmar
        binding.listViewDispositivos.setOnItemLongClickListener((parent, view, position, id) -> {
            // position is captured when the dialog is built; confirming removes that index, saves
            // the whole list and refreshes the view, while cancelling changes nothing.
            new AlertDialog.Builder(this)
                    .setMessage(getText(R.string.eliminarDispositivo))
                    .setPositiveButton(getText(R.string.borrar), (dialog, which) -> {
                        bbddGlobal.getListaDispositivos().remove(position);
                        bbddGlobal.guardarDispositivos();
                        actualizarLista();
                    })
                    .setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {
                    })
                    .show();
            // Returning true consumes the long press, so it does not also fire the click listener
            // that opens the machine.
            return true;
        });

        binding.nuevo.setOnClickListener(v -> {
            if (adaptadorBT == null) {
                Toast.makeText(this, getText(R.string.BTnoSoportado), Toast.LENGTH_SHORT).show();
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requestMultiplePermissions.launch(new String[]{
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_CONNECT
                });
            } else {
                elegirDispositivo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Al volver de MaquinaActivity el nombre puede haber cambiado
        actualizarLista();
    }

    /**
     * Called after every add and delete and on each resume; the intro text shows only while the
     * list is empty.
     */
    private void actualizarLista() {
        adaptador.notifyDataSetChanged();
        binding.textoInicio.setVisibility(bbddGlobal.getListaDispositivos().isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Dialogo con los dispositivos vinculados
    @SuppressLint("MissingPermission")
    private void elegirDispositivo() {
        // getBondedDevices returns a Set, which is copied into a list so that a dialog index maps
        // back to the same device; only paired devices appear, and no scan is made.
        ArrayList<BluetoothDevice> vinculados = new ArrayList<>(adaptadorBT.getBondedDevices());
        String[] nombres = new String[vinculados.size()];
        for (int i = 0; i < vinculados.size(); i++) {
            // Each entry is the name, a newline and the address, e.g. "HC-05\n00:11:22:33:44:55"
            // as MainActivityTest expects.
            nombres[i] = vinculados.get(i).getName() + "\n" + vinculados.get(i).getAddress();
        }

        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.seleccionaDispositivo))
                .setItems(nombres, (dialog, which) -> pedirNombre(vinculados.get(which).getAddress()))
                .setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {
                })
                .show();
    }

    // Dialogo para dar nombre a la maquina nueva
    private void pedirNombre(String MAC) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getText(R.string.nuevoNombre)).setTitle(MAC);

        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Names are capped at 20 characters; because the dialog is not cancelable, it closes only
        // through its two buttons.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        builder.setView(editText).setCancelable(false);

        builder.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
            // The text is stored as typed, with no check for empty or repeated names, and a MAC
            // already in the list is added again as a new entry.
            bbddGlobal.getListaDispositivos().add(new Dispositivo(editText.getText().toString(), MAC));
            bbddGlobal.guardarDispositivos();
            actualizarLista();
        });
        builder.setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {
        });

        builder.show();
    }
}
