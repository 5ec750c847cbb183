package com.valrovel.SAE_idif;

public final class R {

    public static final class color {
        public static final int background = 2131034141;
        public static final int black = 2131034146;
        public static final int colorAccent = 2131034160;
        public static final int colorPrimary = 2131034161;
        public static final int colorPrimaryDark = 2131034162;
        public static final int purple_200 = 2131034694;
        public static final int purple_500 = 2131034695;
        public static final int purple_700 = 2131034696;
        public static final int red = 2131034698;
        public static final int teal_200 = 2131034711;
        public static final int teal_700 = 2131034712;
        public static final int white = 2131034718;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131099794;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add = 2131165270;
        public static final int add2 = 2131165271;
        public static final int bluetooth = 2131165274;
        public static final int bluetooth2 = 2131165275;
        public static final int boton_ambar = 2131165276;
        public static final int boton_redondo = 2131165277;
        public static final int boton_rojo = 2131165278;
        public static final int cremallera = 2131165287;
        public static final int cremallera2 = 2131165288;
        public static final int dentado = 2131165289;
        public static final int dentado2 = 2131165290;
        public static final int encabezado_blanco = 2131165296;
        public static final int fondo_alert = 2131165297;
        public static final int fondo_azul_oscuro = 2131165298;
        public static final int ic_launcher_background = 2131165301;
        public static final int ic_launcher_foreground = 2131165302;
        public static final int logoidif = 2131165310;
        public static final int pinon = 2131165352;
        public static final int pinon2 = 2131165353;
        public static final int pinongif = 2131165354;
        public static final int pinongif2 = 2131165355;
        public static final int placa = 2131165356;
        public static final int placa2 = 2131165357;
        public static final int rele2button = 2131165358;
        public static final int rueda = 2131165359;
        public static final int rueda3 = 2131165360;
        public static final int rueda6 = 2131165361;
        public static final int rueda_parada = 2131165362;
        public static final int segundopinon = 2131165363;
        public static final int segundopinongif = 2131165364;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FifthFragment = 2131230725;
        public static final int FirstFragment = 2131230726;
        public static final int FourthFragment = 2131230727;
        public static final int MACDispositivo = 2131230728;
        public static final int SecondFragment = 2131230736;
        public static final int SixthFragment = 2131230737;
        public static final int ThirdFragment = 2131230740;
        public static final int action_FifthFragment_to_SecondFragment = 2131230778;
        public static final int action_FifthFragment_to_ThirdFragment = 2131230779;
        public static final int action_FifthFragment_to_fourthFragment = 2131230780;
        public static final int action_FirstFragment_to_SecondFragment = 2131230781;
        public static final int action_FirstFragment_to_ThirdFragment = 2131230782;
        public static final int action_FirstFragment_to_fourthFragment = 2131230783;
        public static final int action_FourthFragment_to_FifthFragment = 2131230784;
        public static final int action_FourthFragment_to_FirstFragment = 2131230785;
        public static final int action_SecondFragment_to_FifthFragment = 2131230786;
        public static final int action_SecondFragment_to_FirstFragment = 2131230787;
        public static final int action_SecondFragment_to_ThirdFragment = 2131230788;
        public static final int action_SixthFragment_to_FifthFragment = 2131230789;
        public static final int action_SixthFragment_to_FirstFragment = 2131230790;
        public static final int action_ThirdFragment_to_FifthFragment = 2131230791;
        public static final int action_ThirdFragment_to_FirstFragment = 2131230792;
        public static final int action_ThirdFragment_to_SecondFragment = 2131230793;
        public static final int amperiosLabel = 2131230819;
        public static final int btnAtras = 2131230844;
        public static final int btnDesequilibrio = 2131230845;
        public static final int btnDeteccion = 2131230846;
        public static final int btnGrafica = 2131230847;
        public static final int btnModificar = 2131230848;
        public static final int btnModificar2 = 2131230849;
        public static final int btnRele2 = 2131230850;
        public static final int btnReset = 2131230851;
        public static final int btnResetRed = 2131230852;
        public static final int btnSobreMotor1 = 2131230853;
        public static final int btnSobreMotor2 = 2131230854;
        public static final int btnTiempoArranque = 2131230855;
        public static final int btnTiempoDesequilibrio = 2131230856;
        public static final int btnTiempoResetTermico = 2131230857;
        public static final int btnTiempoSobrecorriente = 2131230858;
        public static final int cambiarNombre = 2131230862;
        public static final int cambiarPass = 2131230863;
        public static final int chart1 = 2131230874;
        public static final int ciclosLayout = 2131230883;
        public static final int configuracion = 2131230893;
        public static final int ensombrecerDer = 2131230949;
        public static final int ensombrecerIzq = 2131230950;
        public static final int gifMotor1 = 2131230975;
        public static final int gifMotor2 = 2131230976;
        public static final int gifMotor3 = 2131230977;
        public static final int gifMotor4 = 2131230978;
        public static final int gifMotor5 = 2131230979;
        public static final int gifMotor6 = 2131230980;
        public static final int gifMotor7 = 2131230981;
        public static final int gifMotor8 = 2131230982;
        public static final int imageView = 2131231003;
        public static final int imageView2 = 2131231004;
        public static final int imageView3 = 2131231005;
        public static final int info = 2131231008;
        public static final int ivDentado = 2131231018;
        public static final int ivDentado2 = 2131231019;
        public static final int listViewDispositivos = 2131231031;
        public static final int minLabel = 2131231060;
        public static final int nav_graph = 2131231094;
        public static final int nav_host_fragment_content_maquina = 2131231096;
        public static final int nombreDispositivo = 2131231109;
        public static final int nuevo = 2131231116;
        public static final int numberPickerH = 2131231117;
        public static final int onLabel = 2131231121;
        public static final int porcentajeLabel = 2131231137;
        public static final int segundoPinon = 2131231173;
        public static final int segundoPinon2 = 2131231174;
        public static final int segundoPinon3 = 2131231175;
        public static final int segundoPinon4 = 2131231176;
        public static final int textView = 2131231245;
        public static final int textView2 = 2131231246;
        public static final int textoInicio = 2131231256;
        public static final int toolbar = 2131231262;
        public static final int tvDesfase = 2131231274;
        public static final int tvDesfase2 = 2131231275;
        public static final int tvDeteccion = 2131231276;
        public static final int tvMotor1 = 2131231277;
        public static final int tvMotor2 = 2131231278;
        public static final int tvMotor3 = 2131231279;
        public static final int tvMotor4 = 2131231280;
        public static final int tvSobreMotor1 = 2131231281;
        public static final int tvSobreMotor2 = 2131231282;
        public static final int tvTiempoArranque = 2131231283;
        public static final int tvTiempoDesequilibrio = 2131231284;
        public static final int tvTiempoResetTermico = 2131231285;
        public static final int tvTiempoSobrecorriente = 2131231286;
        public static final int tvTitulo = 2131231287;
        public static final int tv_error = 2131231288;
        public static final int tv_error2 = 2131231289;
        public static final int tv_titulo = 2131231290;
        public static final int tv_veApp = 2131231291;
        public static final int tv_veMaquina = 2131231292;
        public static final int view = 2131231299;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_maquina = 2131427357;
        public static final int content_maquina = 2131427358;
        public static final int dispositivo_layout = 2131427375;
        public static final int fragment_admin_config = 2131427376;
        public static final int fragment_dialogo_amperios = 2131427377;
        public static final int fragment_dialogo_desequilibrio = 2131427378;
        public static final int fragment_dialogo_tiempo = 2131427379;
        public static final int fragment_dialogo_tiempo_min = 2131427380;
        public static final int fragment_global = 2131427381;
        public static final int fragment_grafica_fallo = 2131427382;
        public static final int fragment_info = 2131427383;
        public static final int fragment_maquina = 2131427384;
        public static final int fragment_mastil = 2131427385;
        public static final int fragment_placa = 2131427386;
        public static final int fragment_placa2 = 2131427387;
        public static final int fragment_valrovel_config = 2131427388;
        public static final int fragment_user_config = 2131427389;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main_menu = 2131492866;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class string {
        public static final int BTnoSoportado = 2131755008;
        public static final int CambiarNombre = 2131755009;
        public static final int CambiarPass = 2131755010;
        public static final int MACDispoditivo = 2131755011;
        public static final int aceptar = 2131755039;
        public static final int action_settings = 2131755040;
        public static final int add = 2131755041;
        public static final int amperio0 = 2131755042;
        public static final int amperios = 2131755043;
        public static final int app_name = 2131755045;
        public static final int atras = 2131755047;
        public static final int biname = 2131755048;
        public static final int borrar = 2131755049;
        public static final int busquedaBT = 2131755052;
        public static final int cambNombre = 2131755053;
        public static final int cancelar = 2131755054;
        public static final int conectando = 2131755062;
        public static final int conexion_fallo = 2131755063;
        public static final int configuracion = 2131755064;
        public static final int configuracion_admin = 2131755065;
        public static final int contrasenaAcceso = 2131755066;
        public static final int contrasenaIncorrecta = 2131755067;
        public static final int contraseña = 2131755068;
        public static final int dispositivoNombre = 2131755070;
        public static final int eliminarDispositivo = 2131755071;
        public static final int error = 2131755072;
        public static final int fallo1 = 2131755077;
        public static final int fallo1Der = 2131755078;
        public static final int fallo1Izq = 2131755079;
        public static final int fallo2 = 2131755080;
        public static final int fallo2Der = 2131755081;
        public static final int fallo2Izq = 2131755082;
        public static final int fallo3 = 2131755083;
        public static final int fallo3Der = 2131755084;
        public static final int fallo3Izq = 2131755085;
        public static final int fallo4 = 2131755086;
        public static final int fallo4Der = 2131755087;
        public static final int fallo4Izq = 2131755088;
        public static final int fallo5 = 2131755089;
        public static final int fallo5Der = 2131755090;
        public static final int fallo5Izq = 2131755091;
        public static final int fallo_conectar = 2131755092;
        public static final int hello_blank_fragment = 2131755093;
        public static final int info = 2131755098;
        public static final int min = 2131755136;
        public static final int motor1 = 2131755137;
        public static final int motor2 = 2131755138;
        public static final int motor3 = 2131755139;
        public static final int motor4 = 2131755140;
        public static final int no_bluetooth = 2131755180;
        public static final int no_conectar = 2131755181;
        public static final int nombre = 2131755182;
        public static final int nombreDispositivo = 2131755183;
        public static final int nuevoNombre = 2131755185;
        public static final int nuevo_valor = 2131755186;
        public static final int nunca = 2131755187;
        public static final int opciones_avanzadas = 2131755190;
        public static final int parar = 2131755191;
        public static final int porcentaje_desequilibrio = 2131755197;
        public static final int posicion = 2131755198;
        public static final int reiniciando = 2131755199;
        public static final int reiniciar_fallo = 2131755200;
        public static final int reset_fallo_ambar = 2131755201;
        public static final int reset_fallo_rojo = 2131755202;
        public static final int seg = 2131755204;
        public static final int seguro_reiniciar = 2131755205;
        public static final int selecOpcion = 2131755206;
        public static final int seleccionaDispositivo = 2131755207;
        public static final int sobrecorriente_motor_1 = 2131755209;
        public static final int sobrecorriente_motor_2 = 2131755210;
        public static final int socket_fallo = 2131755211;
        public static final int textoInicio = 2131755215;
        public static final int tiempo_de_arranque = 2131755216;
        public static final int tiempo_deteccion = 2131755217;
        public static final int tiempo_hasta_fallo = 2131755218;
        public static final int tiempo_hasta_sobrecorriente = 2131755219;
        public static final int tiempo_inhibicion = 2131755220;
        public static final int tiempo_reset_termico = 2131755221;
        public static final int title_activity_conectado = 2131755222;
        public static final int ubicacion = 2131755223;
        public static final int variacion_desfase = 2131755224;
        public static final int ve_app = 2131755225;
        public static final int ve_maquina = 2131755226;
        public static final int ver_grafica = 2131755227;
        public static final int vinculado = 2131755228;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820552;
        public static final int AppTheme_AppBarOverlay = 2131820553;
        public static final int AppTheme_NoActionBar = 2131820554;
        public static final int AppTheme_PopupOverlay = 2131820555;
        public static final int DialogTheme = 2131820820;
        public static final int NumberPickerText = 2131820842;
        public static final int Theme_Valrovel_Idif = 2131821156;
        public static final int Theme_Valrovel_Idif_AppBarOverlay = 2131821157;
        public static final int Theme_Valrovel_Idif_NoActionBar = 2131821158;
        public static final int Theme_Valrovel_Idif_PopupOverlay = 2131821159;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
