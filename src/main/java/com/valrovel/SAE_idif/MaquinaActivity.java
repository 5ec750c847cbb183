/*
 * Connects over Bluetooth RFCOMM to a board whose MAC address comes in the launching intent, and
 * exchanges comma-separated text frames that end in ",$" with it. A background thread opens the
 * socket and then starts ConnectedThread, which reads raw chunks and posts them to a main-looper
 * Handler. That Handler rebuilds complete frames and passes each one to actualizarParam, which
 * stores the parsed values in the shared BBDDGlobal application object. Once connected, the
 * activity sends version, configuration and password requests, then polls with "p,$" every 300 ms,
 * but only after the version reply has arrived and the user has entered the right connection
 * password. The version reply chooses the start screen and also the field layout used to parse
 * later frames. Menu entries open dialogs that send rename or password-change commands or move to
 * protected screens.
 */
package com.valrovel.SAE_idif;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.github.mikephil.charting.charts.LineChart;
import com.valrovel.SAE_idif.databinding.ActivityMaquinaBinding;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * Owns the Bluetooth socket for one board for as long as the activity lives, and passes everything
 * it parses to BBDDGlobal instead of keeping it locally, apart from the four chart buffers.
 */
public class MaquinaActivity extends AppCompatActivity {

    /**
     * Built from the navigation graph in onCreate and reused by onSupportNavigateUp, so the Up
     * button and the toolbar agree on which destinations are top level.
     */
    private AppBarConfiguration appBarConfiguration;
    private ActivityMaquinaBinding binding;

    private Menu menu;

    /**
     * Local copy of the connection state, set after a successful connect and cleared when a write
     * fails. mandarCodigo and the poll read the BBDDGlobal flag instead.
     */
    private boolean conectado;
    /**
     * Created on the main looper in onCreate, so every received chunk is handled on the UI thread,
     * where dialogs and navigation are allowed.
     */
    private Handler bluetoothIn;
    /**
     * Message code that ConnectedThread puts on each chunk and that bluetoothIn checks before it
     * appends the chunk.
     */
    final int handlerState = 0;
    private BluetoothAdapter adaptadorBT;
    /**
     * Shared by the connecting thread, ConnectedThread's write, the password dialog and onDestroy.
     * Closing it makes the blocked read in ConnectedThread fail, which ends its loop.
     */
    private BluetoothSocket mmSocket;
    private ConnectedThread mConnectedThread;
    @SuppressWarnings("FieldCanBeLocal")
    private String MAC;
    @SuppressWarnings("FieldCanBeLocal")
    private int posicion;

    /**
     * Built without a Looper during field initialisation on the UI thread, so runnables posted to
     * it from the connecting thread still run on the main thread.
     */
    private final Handler paramHandler = new Handler();               // Handler para pedir actualizacion de parametros
    private final Handler paramHandler2 = new Handler();               // Handler para pedir actualizacion de parametros

    /**
     * Collects chunks until a ",$" terminator shows up. Only the main-looper handler touches it,
     * so it needs no locking.
     */
    private final StringBuilder recDataString = new StringBuilder(); // Cadena de caracteres con datos recibidos

    private boolean plotData = true;

    private boolean versionPedida = false;                           // Booleano que indica si se ha preguntado la version
    private boolean contrasenaPedida = false;                        // Booleano que indica si se ha preguntado la contraseña de conexion
    private boolean contrasenaCorrecta = false;                     // Booleano que indica si se ha introducido la contraseña de conexion correcta

    private boolean estadoAnt = false;
    private boolean estadoAnt2 = false;
    /**
     * Chart buffers that are reused from frame to frame. An "a" frame clears and refills them. A
     * "p" frame on versions 1 and 2 uses the first two as rolling 33-sample windows.
     */
    private ArrayList<Float> Grafica1 = new ArrayList<>();
    private ArrayList<Float> Grafica2 = new ArrayList<>();
    private ArrayList<Float> Grafica3 = new ArrayList<>();
    private ArrayList<Float> Grafica4 = new ArrayList<>();
    /**
     * Connection password sent by the board in its "pass" reply, which the user's entry must
     * match.
     */
    private String contrasenaConexion;
    private NavHostFragment navHostFragment;
    private NavController navController;
    private BBDDGlobal bbddGlobal;
    private LineChart mChart;
    private Thread thread;
    private Boolean graficaLeida = false;

    // UUID estandar para comunicaciones genericas a traves de puerto serie
    private static final UUID BTMODULEUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // "UUID" estandar para comunicaciones genericas a traves de puerto serie

    /**
     * Permission launcher used on Android 12 and above. Its callback only logs when some
     * permission was refused, and nothing else reacts to the result.
     */
    private ActivityResultLauncher<String[]> requestMultiplePermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
        if (isGranted.containsValue(false)) {
            Log.d("PERMISSIONS", "At least one of the permissions was not granted, launching again...");
        }
    });

    /**
     * Reads the target MAC, sets up navigation, installs the frame handler, asks for Bluetooth
     * permissions and the enable prompt, and then connects on a worker thread. The status requests
     * and the poll are scheduled only after connect succeeds, so nothing is sent over a socket
     * that isn't open.
     */
    @SuppressLint("HandlerLeak")
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast relies on the manifest naming BBDDGlobal as the application class. Shared
        // device state lives there so other screens can read it.
        bbddGlobal = ((BBDDGlobal)this.getApplication());

        Intent receivedIntent = getIntent();
        // The extra key is itself a string resource, so the sender has to use the same resource
        // name.
        MAC = receivedIntent.getStringExtra(getString(R.string.MACDispoditivo));
        if (MAC == null)
        {
            finish();
        }
        posicion = receivedIntent.getIntExtra(getString(R.string.posicion),0);

        binding = ActivityMaquinaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        navHostFragment =
                (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_maquina);
        navController = navHostFragment.getNavController();
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Start disconnected, so that mandarCodigo drops messages and the poll stays idle until
        // the socket is really open.
        bbddGlobal.setBTconectado(false);

        bluetoothIn = new Handler(Looper.getMainLooper()) {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg.what == handlerState) {										        //si se recibió un mensaje en el Handler
                    recDataString.append(msg.obj);                                             // mensaje recibido
                    // Worked example of the reassembly: the chunks "v,4" and ",$p,1" give
                    // "v,4,$p,1". The terminator sits at index 3, so "v,4" is handled and 5
                    // characters are deleted, which leaves "p,1" waiting for its own ",$".
                    int endOfLineIndex = recDataString.indexOf(",$");         // cierre de cadena completa
                    while (endOfLineIndex > 0) { // separa mensaje en cadenas, ve por mensajes completos
                        String dataInPrint = recDataString.substring(0, endOfLineIndex);                                  // mensaje sin el cierre
                        Log.d("BLUETOOTH", "RECIBIDO: " + dataInPrint);
                        // U+FFFD is the replacement character that decoding puts in place of bytes
                        // it can't read. A frame holding one is dropped, but it is still removed
                        // from the buffer below.
                        if (!dataInPrint.contains("\ufffd"))                      // Si hay datos erroneos, eliminarlos
                            actualizarParam(dataInPrint);
                        // The +2 covers both characters of ",$", so the next frame starts at index
                        // 0.
                        recDataString.delete(0, endOfLineIndex + 2);    //borra el mensaje y su cierre, y sigue con los que lleguen detras
                        endOfLineIndex = recDataString.indexOf(",$");
                    }
                }
            }
        };

        // getDefaultAdapter returns null on hardware without Bluetooth. In that case the user only
        // sees a toast, and no connection is tried.
        adaptadorBT = BluetoothAdapter.getDefaultAdapter(); // Si el dispositivo no soporta bluetooth se avisa al usuario
        if (adaptadorBT == null) {
            Toast.makeText(this, getText(R.string.no_bluetooth), Toast.LENGTH_SHORT).show();
        }
        else{
            // System prompt that asks the user to turn Bluetooth on. Its result is handled by
            // mStartForResult, which then asks for any missing permissions one by one.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

            // On Android 12 (S) and above, this branch asks for BLUETOOTH_CONNECT and
            // BLUETOOTH_SCAN at runtime when the check finds neither granted. Otherwise it goes
            // straight to the enable prompt.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1);
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_SCAN}, 1);
                }
            } else
            {
                mStartForResult.launch(enableBtIntent);
            }

            // Independent of the check above: S and later also launch the combined permission
            // request, and older versions launch the enable prompt.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                String[] permissions =
                {
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_CONNECT
                };
                requestMultiplePermissions.launch(permissions);
            }else {
                mStartForResult.launch(enableBtIntent);
            }

            Objects.requireNonNull(adaptadorBT);

            // getRemoteDevice builds a device object from the address without contacting it. An
            // address that is badly formed throws IllegalArgumentException.
            BluetoothDevice device = adaptadorBT.getRemoteDevice(MAC);
            mmSocket = null;
            try {
                mmSocket = device.createRfcommSocketToServiceRecord(BTMODULEUUID); //Crea un socket seguro para conectar con un dispositivo bluetooth usando el UUID SPP
            } catch (IOException e) {
                Toast.makeText(getBaseContext(), getText(R.string.socket_fallo), Toast.LENGTH_LONG).show();
                bbddGlobal.setBTconectado(false);
                finish();
            }
            if (mmSocket != null)
            {
                new Thread(() -> {                                              // connect espera a la tarjeta: fuera del hilo de la pantalla
                try {
                    mmSocket.connect();                                         //solicita conexion al dispositivo en la direccion especificada
                    // The reader thread must exist before the flags below are set, because
                    // mandarCodigo calls mConnectedThread.write as soon as the shared flag is
                    // true.
                    mConnectedThread = new ConnectedThread(mmSocket);           //inicia comunicacion con el "thread"
                    mConnectedThread.start();

                    // Both flags are raised only after connect returns and the streams are open,
                    // which opens the way for mandarCodigo and the poll.
                    bbddGlobal.setBTconectado(true);
                    conectado = true;
                    // After a one-second settle delay, ask once for the version, the configuration
                    // and the connection password. actualizarParam handles the "v", "c" and "pass"
                    // replies.
                    paramHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            mandarCodigo("v,$");
                            mandarCodigo("c,$");
                            mandarCodigo("pass,$");
                        }
                    }, 1000);
                    // The poll first runs at 1.5 s and then every 300 ms. It sends "p,$" only
                    // after the version is known and the password has been accepted. It stops
                    // reposting itself as soon as the shared flag is false, so after a disconnect
                    // it never restarts inside this activity.
                    paramHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (bbddGlobal.getBTconectado())
                            {
                                if (versionPedida && contrasenaCorrecta)
                                    mandarCodigo("p,$");
                                paramHandler.postDelayed(this, 300);
                            }
                        }
                    }, 1500);

                } catch (IOException e) {                           // Si falla la conexion
                    // The socket is closed before finishing so that the RFCOMM channel is
                    // released. The toast goes through runOnUiThread because this block runs on
                    // the worker thread.
                    try {
                        mmSocket.close();                           //cierra la conexion del socket y termina la actividad
                        runOnUiThread(() -> Toast.makeText(getBaseContext(), getText(R.string.no_conectar) + " " + e.getMessage(), Toast.LENGTH_LONG).show());
                        bbddGlobal.setBTconectado(false);
                        finish();
                    } catch (IOException e2) {
                        bbddGlobal.setBTconectado(false);
                        finish();
                    }
                }
                }).start();
            }
            else {
                Toast.makeText(getApplicationContext(), getText(R.string.fallo_conectar), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks up the controller again from the host view instead of using the field, then lets
        // NavigationUI pop the back stack. It falls back to the default behaviour when there is
        // nothing to pop.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_maquina);
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menu = menu;
        // The flag true tells Android to show the inflated menu. Without it the options menu would
        // stay hidden.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.configuracion) {
            // Access dialog: the typed text is compared with three fixed strings, and each one
            // leads to a different protected screen. Text that matches none of them closes the
            // dialog and does nothing.
            final AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setMessage(getText(R.string.contraseña)).setTitle(getText(R.string.opciones_avanzadas));

            final EditText editText = new EditText( this );
            editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            editText.setText("");
            editText.setLayoutParams(lp);

            builder.setView(editText).setCancelable(false);

            builder.setPositiveButton(getString(R.string.aceptar), (dialog, which) -> {

                if (editText.getText().toString().equals("<INSTALLER_PASSWORD>"))
                {
                    // Each branch compares the current destination's label with a string resource
                    // to choose an action id that is valid from that screen. If no label matches,
                    // nothing is navigated.
                    if (navController.getCurrentDestination().getLabel() == getString(R.string.app_name)) {
                        navController.navigate(R.id.action_FirstFragment_to_SecondFragment);
                    } else if (navController.getCurrentDestination().getLabel() == getString(R.string.biname)) {
                        navController.navigate(R.id.action_FifthFragment_to_SecondFragment);
                    } else if (navController.getCurrentDestination().getLabel() == getString(R.string.configuracion)) {
                        navController.navigate(R.id.action_ThirdFragment_to_SecondFragment);
                    }else if (navController.getCurrentDestination().getLabel() == getString(R.string.configuracion_admin)) {
                        navController.navigate(R.id.action_ThirdFragment_to_SecondFragment);
                    }
                } else if (editText.getText().toString().equals("<TECHNICIAN_PASSWORD>"))
                {
                    if (navController.getCurrentDestination().getLabel() == getString(R.string.app_name)) {
                        navController.navigate(R.id.action_FirstFragment_to_ThirdFragment);
                    } else if (navController.getCurrentDestination().getLabel() == getString(R.string.biname)) {
                        navController.navigate(R.id.action_FifthFragment_to_ThirdFragment);
                    } else if (navController.getCurrentDestination().getLabel() == getString(R.string.configuracion_admin)) {
                        navController.navigate(R.id.action_SecondFragment_to_ThirdFragment);
                    } else if (navController.getCurrentDestination().getLabel() == getString(R.string.configuracion)) {
                        navController.navigate(R.id.action_SecondFragment_to_ThirdFragment);
                    }
                }else if (editText.getText().toString().equals("<ADMIN_PASSWORD>"))
                {
                    if (navController.getCurrentDestination().getLabel() == getString(R.string.app_name)) {
                        navController.navigate(R.id.action_FirstFragment_to_fourthFragment);
                    } else if (navController.getCurrentDestination().getLabel() == getString(R.string.biname)) {
                        navController.navigate(R.id.action_FifthFragment_to_fourthFragment);
                    }
                }
            });

            builder.setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {
            });

            builder.show();
        }
        else if (id == R.id.cambiarPass)
        {
            // Password-change dialog: numeric input limited to 20 characters by the LengthFilter.
            // Confirming sends "changePass,<digits>,$", and empty input sends "changePass,,$".
            final AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setMessage(getText(R.string.contraseña)).setTitle(getText(R.string.opciones_avanzadas));

            final EditText editText = new EditText( this );
            editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            editText.setText("");
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(20);
            editText.setFilters(filterArray);
            editText.setLayoutParams(lp);

            builder.setView(editText).setCancelable(false);

            builder.setPositiveButton(getString(R.string.aceptar), (dialog, which) -> {
                mandarCodigo("changePass," + editText.getText().toString() + ",$");
            });

            builder.setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {
            });

            builder.show();
        }
        else if (id == R.id.cambiarNombre)
        {
            // Rename dialog, limited to 20 characters. The new name goes to the board and into the
            // saved device list at posicion.
            final AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setMessage(getText(R.string.nombre)).setTitle(getText(R.string.opciones_avanzadas));

            final EditText editText = new EditText( this );
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            editText.setText("");
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(20);
            editText.setFilters(filterArray);
            editText.setLayoutParams(lp);

            builder.setView(editText).setCancelable(false);

            builder.setPositiveButton(getString(R.string.aceptar), (dialog, which) ->
            {
                mandarCodigo("changeNom," + editText.getText().toString() + ",$");
                // The local list is updated and saved right away, without waiting for any reply
                // from the board.
                bbddGlobal.getListaDispositivos().get(posicion).setNombre(editText.getText().toString());
                bbddGlobal.guardarDispositivos();
            });

            builder.setNegativeButton(getText(R.string.cancelar), (dialog, which) -> {
            });

            builder.show();
        }
        else if(id == R.id.info)
        {
            // Shows the information dialog fragment and returns true, so the item does not reach
            // the superclass.
            FragmentManager fm = getSupportFragmentManager();
            InfoFragment dialogFragment = new InfoFragment();
            dialogFragment.show(fm, "fragmento_info");
            return true;
        }

        // Items not handled above, including the two dialog cases that fall through after showing,
        // go on to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a raw command only while the shared flag says the link is up. At any other time the
     * message is dropped silently. Callers add the ",$" terminator themselves, as in "p,$".
     */
    public void mandarCodigo(String message)
    {
        if (bbddGlobal.getBTconectado()) {
            // Called from the UI thread by the poll and the dialogs, so the write blocks that
            // thread until the bytes have been handed to the stream.
            mConnectedThread.write(message);
            Log.d("MANDADO", message);
        }
    }

    /**
     * Parses one frame that no longer has its ",$". Field 0 is the tag ("p" for live status, "a"
     * for chart arrays, "c" for configuration, "v" for version, "pass" for the connection
     * password), and the board version chooses the field positions. Worked example:
     * "p,1500,1600,0,..." stores Motor_1_Izq as "1.5". A frame with fewer fields than its layout
     * reads throws IndexOutOfBoundsException, and a non-numeric field throws
     * NumberFormatException.
     */
    void actualizarParam(String param)
    {
        // String.split drops trailing empty fields, so "pass," becomes a single element.
        ArrayList<String> aux = new ArrayList<>(Arrays.asList(param.split(",")));       // ArrayList auxiliar para almacenar los parametros que se esten actualizando
        // Every frame is ignored while disconnected, including the version and password replies.
        if (bbddGlobal.getBTconectado())
        {
            final DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.UP);

            // Only versions 4 and 5 are handled inside this branch. Other versions above 3, apart
            // from 6, match no inner case and are ignored. Until a "v" reply arrives, the choice
            // follows whatever version BBDDGlobal already holds.
            if (bbddGlobal.getVersion() > 3 && bbddGlobal.getVersion() != 6) {
                if (bbddGlobal.getVersion() == 4 || bbddGlobal.getVersion() == 5)
                {
                    // Two-sided status layout: field 3 and field 12 are the left and right fault
                    // counts, field 6 and field 11 the error codes. With no faults, the motor
                    // currents come from fields 1-2 (left) and 7-8 (right); otherwise from 4-5 and
                    // 9-10. Milli-units are divided by 1000, so "2500" becomes "2.5".
                    if (aux.get(0).equals("p"))
                    {
                        bbddGlobal.setFallosVariosIzq(Integer.parseInt(aux.get(3)));
                        bbddGlobal.setFallosVariosDer(Integer.parseInt(aux.get(12)));

                        bbddGlobal.setCodigoErrorIzq(Integer.parseInt(aux.get(6)));
                        bbddGlobal.setCodigoErrorDer(Integer.parseInt(aux.get(11)));

                        if (bbddGlobal.getFallosVariosIzq() == 0)
                        {
                            bbddGlobal.setMotor_1_Izq( "" + (Float.parseFloat(aux.get(1))/1000f));
                            bbddGlobal.setMotor_2_Izq( "" + (Float.parseFloat(aux.get(2))/1000f));
                        }
                        else
                        {
                            bbddGlobal.setMotor_1_Izq( "" + (Float.parseFloat(aux.get(4))/1000f));
                            bbddGlobal.setMotor_2_Izq( "" + (Float.parseFloat(aux.get(5))/1000f));
                        }

                        if (bbddGlobal.getFallosVariosDer() == 0)
                        {
                            bbddGlobal.setMotor_1_Der("" + (Float.parseFloat(aux.get(7))/1000f));
                            bbddGlobal.setMotor_2_Der("" + (Float.parseFloat(aux.get(8))/1000f));
                        }
                        else
                        {
                            bbddGlobal.setMotor_1_Der("" + (Float.parseFloat(aux.get(9))/1000f));
                            bbddGlobal.setMotor_2_Der("" + (Float.parseFloat(aux.get(10))/1000f));
                        }

                    }
                    else if (aux.get(0).equals("a"))
                    {
                        // Four curves of 33 points each are read from fields 1-33, 35-67, 69-101
                        // and 103-135, which skips fields 34, 68 and 102. A frame needs at least
                        // 136 fields.
                        Grafica1.clear();
                        Grafica2.clear();
                        Grafica3.clear();
                        Grafica4.clear();

                        for (int i = 1; i <= 33; i++)
                        {
                            // The integer division sets the cut-off: "61000" gives 61, which is
                            // above 60, so the point is stored as 0. "60999" gives 60 and is kept
                            // as 60.999. Fields must be whole numbers, because Integer.parseInt
                            // rejects decimals.
                            if (Integer.parseInt(aux.get(i)) / 1000 > 60) {
                                Grafica1.add(0f);
                            }
                            else
                                Grafica1.add(Float.parseFloat(aux.get(i)) / 1000f);
                        }
                        bbddGlobal.setGrafica1(Grafica1);
                        for (int i = 35; i <= 67; i++)
                        {
                            if (Integer.parseInt(aux.get(i)) / 1000 > 60) {
                                Grafica2.add(0f);
                            }
                            else
                                Grafica2.add(Float.parseFloat(aux.get(i)) / 1000f);
                        }
                        bbddGlobal.setGrafica2(Grafica2);
                        for (int i = 69; i <= 101; i++)
                        {
                            if (Integer.parseInt(aux.get(i)) / 1000 > 60) {
                                Grafica3.add(0f);
                            }
                            else
                                Grafica3.add(Float.parseFloat(aux.get(i)) / 1000f);
                        }
                        bbddGlobal.setGrafica3(Grafica3);
                        for (int i = 103; i <= 135; i++)
                        {
                            if (Integer.parseInt(aux.get(i)) / 1000 > 60) {
                                Grafica4.add(0f);
                            }
                            else
                                Grafica4.add(Float.parseFloat(aux.get(i)) / 1000f);
                        }
                        bbddGlobal.setGrafica4(Grafica4);
                    }
                    else if (aux.get(0).equals("c"))
                    {
                        // Configuration layout for two sides: fields 1-9 describe the left side
                        // and the shared times, and fields 10-16 the right side. Times and amperes
                        // arrive in thousandths and are stored as strings divided by 1000, while
                        // the imbalance values are kept as integers.
                        bbddGlobal.setAmperioPlacaIzq( "" +  (Float.parseFloat(aux.get(1))/1000f));
                        bbddGlobal.setDesequilibrioIzq(Integer.parseInt(aux.get(3)));
                        bbddGlobal.setSobrecorrienteMotor1Izq(aux.get(4));
                        bbddGlobal.setSobrecorrienteMotor2Izq(aux.get(5));
                        bbddGlobal.setTiempoArranque( "" + (Float.parseFloat(aux.get(6))/1000f));
                        bbddGlobal.setTiempoDesequilibrioIzq("" + (Float.parseFloat(aux.get(7))/1000f));
                        bbddGlobal.setTiempoSobrecorrienteIzq( "" + (Float.parseFloat(aux.get(8))/1000f));
                        bbddGlobal.setDeteccionCorto( "" + (Float.parseFloat(aux.get(9))/1000f));

                        bbddGlobal.setAmperioPlacaDer("" + (Float.parseFloat(aux.get(10))/1000f));
                        bbddGlobal.setDesequilibrioDer(Integer.parseInt(aux.get(12)));
                        bbddGlobal.setSobrecorrienteMotor1Der(aux.get(13));
                        bbddGlobal.setSobrecorrienteMotor2Der(aux.get(14));
                        bbddGlobal.setTiempoDesequilibrioDer("" + (Float.parseFloat(aux.get(15))/1000f));
                        bbddGlobal.setTiempoSobrecorrienteDer("" + (Float.parseFloat(aux.get(16))/1000f));

                        // Only version 5 sends field 17. It is in milliseconds and is stored in
                        // whole minutes, so 125000 / 60000 gives 2.
                        if (bbddGlobal.getVersion() >= 5)
                            bbddGlobal.setTiempoResetTermico(Integer.parseInt(aux.get(17))/60000);
                    }
                }
            }
            // VERSION 1, 2, 3 y 6
            else
            {
                // Single-sided status: the fault count is field 3 and the error code field 6. The
                // currents come from fields 1-2 when there are no faults, otherwise from fields
                // 4-5.
                if (aux.get(0).equals("p"))
                {
                    bbddGlobal.setFallosVariosIzq(Integer.parseInt(aux.get(3)));

                    bbddGlobal.setCodigoErrorIzq(Integer.parseInt(aux.get(6)));

                    if (bbddGlobal.getFallosVariosIzq() == 0)
                    {
                        bbddGlobal.setMotor_1_Izq( "" + (Float.parseFloat(aux.get(1))/1000f));
                        bbddGlobal.setMotor_2_Izq( "" + (Float.parseFloat(aux.get(2))/1000f));

                        // On versions 1 and 2 each status frame also adds a chart point. The
                        // oldest point is removed once a list holds 33, so each list keeps at most
                        // 33 samples.
                        if (bbddGlobal.getVersion() == 1 || bbddGlobal.getVersion() == 2)
                        {
                            if (Grafica1.size() >= 33)
                                Grafica1.remove(0);
                            Grafica1.add(Float.parseFloat(aux.get(1))/1000f);
                            bbddGlobal.setGrafica1(Grafica1);
                            if (Grafica2.size() >= 33)
                                Grafica2.remove(0);
                            Grafica2.add(Float.parseFloat(aux.get(2))/1000f);
                            bbddGlobal.setGrafica2(Grafica2);
                        }
                    }
                    else
                    {
                        bbddGlobal.setMotor_1_Izq( "" + (Float.parseFloat(aux.get(4))/1000f));
                        bbddGlobal.setMotor_2_Izq( "" + (Float.parseFloat(aux.get(5))/1000f));
                    }

                }
                else if (aux.get(0).equals("a"))
                {
                    // Same rules as the two-sided "a" frame, but only the first two curves, so a
                    // frame needs at least 68 fields.
                    Grafica1.clear();
                    Grafica2.clear();

                    for (int i = 1; i <= 33; i++)
                    {
                        if (Integer.parseInt(aux.get(i)) / 1000 > 60) {
                            Grafica1.add(0f);
                        }
                        else
                            Grafica1.add(Float.parseFloat(aux.get(i)) / 1000f);
                    }
                    bbddGlobal.setGrafica1(Grafica1);
                    for (int i = 35; i <= 67; i++)
                    {
                        if (Integer.parseInt(aux.get(i)) / 1000 > 60) {
                            Grafica2.add(0f);
                        }
                        else
                            Grafica2.add(Float.parseFloat(aux.get(i)) / 1000f);
                    }
                    bbddGlobal.setGrafica2(Grafica2);
                }
                else if (aux.get(0).equals("c"))
                {
                    bbddGlobal.setAmperioPlacaIzq( "" +  (Float.parseFloat(aux.get(1))/1000f));
                    bbddGlobal.setDesequilibrioIzq(Integer.parseInt(aux.get(3)));
                    bbddGlobal.setSobrecorrienteMotor1Izq(aux.get(4));
                    bbddGlobal.setSobrecorrienteMotor2Izq(aux.get(5));
                    bbddGlobal.setTiempoArranque( "" + (Float.parseFloat(aux.get(6))/1000f));
                    // Version 1 sends field 7 in a different unit: it is scaled by 2/10, so 25
                    // gives "5.0". Versions 2, 3 and 6 send it in thousandths and add the
                    // overcurrent time in field 9. Other versions leave both fields unset.
                    if (bbddGlobal.getVersion() == 1)
                    {
                        bbddGlobal.setTiempoDesequilibrioIzq("" + (Float.parseFloat(aux.get(7))*2f/10f));
                    }
                    else if (bbddGlobal.getVersion() == 2 || bbddGlobal.getVersion() == 3 || bbddGlobal.getVersion() == 6)
                    {
                        bbddGlobal.setTiempoDesequilibrioIzq("" + (Float.parseFloat(aux.get(7))/1000f));
                        bbddGlobal.setTiempoSobrecorrienteIzq( "" + (Float.parseFloat(aux.get(9))/1000f));
                    }
                    // Inside this branch, only version 6 passes the check. Field 10 is in
                    // milliseconds and is stored in whole minutes.
                    if (bbddGlobal.getVersion() >= 6)
                        bbddGlobal.setTiempoResetTermico(Integer.parseInt(aux.get(10))/60000);
                    // Short-circuit detection sits in field 8 for every version handled in this
                    // branch.
                    bbddGlobal.setDeteccionCorto( "" + (Float.parseFloat(aux.get(8))/1000f));
                }
            }

            // Handled after the version branches, whatever version is stored. A "v" frame matches
            // none of the tags above, so it changes nothing there. The new version only affects
            // frames that arrive after it.
            if (aux.get(0).equals("v"))
            {
                //Para saber la version de la placa
                bbddGlobal.setVersion(Integer.parseInt(aux.get(1)));
                versionPedida = true;
                if (bbddGlobal.getVersion() > 3 && bbddGlobal.getVersion() != 6) {
                    if (bbddGlobal.getVersion() == 4 || bbddGlobal.getVersion() == 5)
                    {
                        // Both moves start from SixthFragment, so they assume that screen is still
                        // showing when the reply comes in. Versions above 6 set the version but
                        // don't navigate.
                        navController.navigate(R.id.action_SixthFragment_to_FifthFragment);
                    }
                }
                else {
                    navController.navigate(R.id.action_SixthFragment_to_FirstFragment);
                }
            }
            else if (aux.get(0).equals("pass"))
            {
                // Needs exactly two fields. "pass,1234" opens the dialog, while a bare "pass" or
                // one with extra fields is ignored.
                if (aux.size() == 2)
                {
                    contrasenaConexion = aux.get(1);
                    Log.d("Contraseña", "Contraseña de conexion recibida");
                    pedirContrasena(contrasenaConexion);
                    contrasenaPedida = true;
                }
            }
        }
    }

    /**
     * Opens a dialog that can't be cancelled and has no cancel button, so the user must type
     * something. A match with the board's password, or with one fixed string, sets
     * contrasenaCorrecta, which lets the poll start sending "p,$". Any other entry shows a toast,
     * clears the shared flag, closes the socket and ends the activity.
     */
    public void pedirContrasena(String contrasena)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setMessage("").setTitle(getText(R.string.contrasenaAcceso));

        final EditText editText = new EditText( this );
        editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        editText.setText("");
        editText.setLayoutParams(lp);
        builder.setView(editText).setCancelable(false);

        builder.setPositiveButton(getText(R.string.aceptar), (dialog, which) -> {
            if (editText.getText().toString().equals(contrasena) || editText.getText().toString().equals("<MASTER_PASSWORD>"))
            {
                contrasenaCorrecta = true;
            }
            else
            {
                Toast.makeText(getBaseContext(), getText(R.string.contrasenaIncorrecta), Toast.LENGTH_LONG).show();
                try
                {
                    bbddGlobal.setBTconectado(false);
                    mmSocket.close();
                    finish();
                } catch (IOException closeException)
                {
                    bbddGlobal.setBTconectado(false);
                    finish();
                }
            }
        });

        builder.show();
    }

    /**
     * Wraps the connected socket's streams: run loops on the input, and write is called from
     * outside on the caller's thread.
     */
    private class ConnectedThread extends Thread {
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public ConnectedThread(BluetoothSocket socket) {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // If a stream can't be obtained, the activity is asked to finish and the stream fields
            // stay null.
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Log.d("Bluetooth2", e.toString());
                finish();
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        /**
         * Each blocking read returns up to 256 bytes, cut at arbitrary points, so one frame can
         * arrive over several messages or several frames in one. The handler rebuilds the frames.
         * A multi-byte character split across two reads decodes to U+FFFD, and the handler drops
         * that frame.
         */
        public void run() {
            byte[] buffer = new byte[256];
            int bytes;

            while (true)
            {
                try
                {
                    bytes = mmInStream.read(buffer);
                    String readMessage = new String(buffer, 0, bytes);

                    // arg1 holds the byte count and arg2 is unused. The handler reads only
                    // msg.obj, and msg.what must equal handlerState.
                    bluetoothIn.obtainMessage(handlerState, bytes, -1, readMessage).sendToTarget();
                } catch (IOException e)
                {
                    // An IOException, for example after the socket is closed, ends the loop, so
                    // the thread stops without posting anything more.
                    Log.d("Bluetooth", e.toString());
                    break;
                }
            }
        }

        public void write(String input) {
            // Encodes with the platform default charset, so the board receives the command text
            // exactly as built by the caller, terminator included.
            byte[] msgBuffer = input.getBytes();           //converts entered String into bytes
            try {
                mmOutStream.write(msgBuffer);                //write bytes over BT connection via outstream
            }catch (IOException e) {
                try {
                    Toast.makeText(getApplicationContext(), getText(R.string.conexion_fallo), Toast.LENGTH_LONG).show();
                    // On a failed write both connection flags are cleared first, so the poll stops
                    // at its next tick and later mandarCodigo calls become no-ops before the
                    // socket is closed.
                    conectado = false;
                    bbddGlobal.setBTconectado(false);
                    mmSocket.close();
                    finish();
                }catch (IOException e2){
                    bbddGlobal.setBTconectado(false);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The superclass is called first. What follows only releases the Bluetooth link.
        super.onDestroy();



        // Clearing the shared flag also stops the poll runnable and mandarCodigo. Closing the
        // socket makes the worker thread's connect or the reader's read throw, which ends that
        // thread.
        if (bbddGlobal.getBTconectado() || mmSocket != null) {       // tambien corta una conexion que aun espera
            try {
                bbddGlobal.setBTconectado(false);
                mmSocket.close();
                finish();
            } catch (
                    IOException closeException) {
                bbddGlobal.setBTconectado(false);
                finish();
            }
        }
    }

    /**
     * Runs when the enable-Bluetooth prompt returns. Only when the user agreed does it ask, one at
     * a time with request code 1001, for each permission still missing. Android 12 and later also
     * need the connect and scan permissions, while the legacy Bluetooth and coarse-location ones
     * are checked on every version.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1001);
                    }
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_SCAN}, 1001);
                    }
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH}, 1001);
                    }
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.BLUETOOTH_ADMIN}, 1001);
                    }
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                    }
                    adaptadorBT.getBondedDevices();
                    // Stops a running discovery scan, so that no scan is active alongside the
                    // RFCOMM connection that onCreate started.
                    if(adaptadorBT.isDiscovering()){
                        adaptadorBT.cancelDiscovery();
                    }
                }
            });
}
