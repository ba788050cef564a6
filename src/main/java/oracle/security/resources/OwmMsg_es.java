package oracle.security.resources;

import java.util.ListResourceBundle;

/**
 * Spanish bundle for the wallet manager's messages. ResourceBundle looks it up by the "_es"
 * suffix, and keys it lacks fall back to the parent bundle's chain. Only a key found nowhere on
 * that chain raises MissingResourceException.
 */
public class OwmMsg_es extends ListResourceBundle implements OwmMsgID
{

  static final Object[][] messages = {
     { "1000",   "Base de Datos Oracle {0} ({1}) Producci\u00F3n" }, // title for the Main frame
     { "1013",   "No Disponible" }, // not available
     { "1010", "No est\u00E1 implementado en esta versi\u00F3n." }, // "not implemented in this version
     { "1011",  "\n\u00BFDesea volver a intentarlo?" },  // Do you want to retry the action?
     
     /***************** Buttons ***************/
     { "1001",   "Aceptar" },      // "OK"
     { "1002",   "Cancelar" },      // "Cancel"
     { "1003",   "Examinar..." },  // "Browse..."
     { "1004",   "Ayuda" },        // "Help"
     { "1005",   "Aplicar" },        // "Apply"
     { "1006", "Reintentar" }, // "Retry"
     { "1007", "Copiar" }, // "Copy"
     { "1008", "Pegar" }, // "Paste"
     
     /************** Status Bar **************/
     { "1012",   "Origen"},//Source"
     
    /************** Password Dialog **********/
     { "1014",   "Ubicaci\u00F3n de Cartera" }, // "Wallet Location"
     { "1015",   "Usuario:"}, // user
     { "1016",   "Una contrase\u00F1a debe:\n * Tener ocho caracteres como m\u00EDnimo\n * Contener caracteres alfab\u00E9ticos\n * Contener n\u00FAmeros o caracteres especiales\n"}, // password rules
     { "1017",   "Contrase\u00F1a de Cartera:"}, // "Wallet password:"
     { "1018",   "Confirmar Contrase\u00F1a:"}, // "Confirm Password:"
     
     /************** Confirm Delete Wallet Dialog **********/
     { "1021",   "Advertencia: Al suprimir una cartera se perder\u00E1n los certificados de usuario\n o los certificados confianza que contenga."}, // "Warning: Deleting a wallet will result in the loss of user certificates or the trusted certificates contained in this wallet."
     
     { "1026",   "Contrase\u00F1a de Cartera Antigua:"}, // "Old Wallet Password:"
     { "1027",   "Contrase\u00F1a de Cartera Nueva:"}, // "New Wallet Password:"
     { "1028",   "Confirmar Contrase\u00F1a de Cartera:"}, // "Confirm Wallet Password:"
     { "1031",   "Al proporcionar la contrase\u00F1a y hacer clic en \"Aceptar\", permite al sistema aplicar las credenciales de seguridad encapsuladas en la cartera a varias aplicaciones. Esto se aplicar\u00E1 hasta que seleccione \"Desconectar\"."}, // "By providing the password and pressing the \"OK\" button you will enable the credentials in the wallet to be applied to applications automatically.\nThis will apply to all wallets opened until you select \"Disable Auto-Login\".";
     /*********** Connect to Directory Dialog ***********/

     { "1032",   "Copia Local" }, //"Local Copy"
     { "1033",   "Servicio de Directorios"}, //"Directory"
     { "1034",   "Nombre Distintivo:" }, //"DN:"
     { "1035",   "Cambiar Contrase\u00F1a..."}, // "Change password..."
     { "1036",   " Origen de Cartera "}, // "Wallet Source"
     { "1037",   "Conexi\u00F3n a Enterprise:"}, // "Connecting to Enterprise Wallet:"
     
     /************** Create Certificate Request Dialog **************/

     { "1041",   "Introduzca la informaci\u00F3n para crear una identidad personal para usted."}, // "Please enter information to create a personal identity for yourself."
     { "1042",   "Nombre Com\u00FAn: " }, //"Common Name:"
     { "1043",   "Unidad Organizativa: "}, // "Organizational Unit:"
     { "1686",   "Organizaci\u00F3n: "}, // "Organization:"
     { "1687",   "Municipio/Ciudad: "}, // "Locality/City:"
     { "1044",   "Estado/Provincia: "}, // "State/Province:"
     { "1045",   "Pa\u00EDs:"},  // "Country:"
     { "1046",   "Algoritmo (Tama\u00F1o de Clave/Curva El\u00EDptica): "}, // "Algorithm (Key Size/Elliptic Curve):"
     { "1047",   "Tama\u00F1o de la Clave: " }, //"Key size:"
     { "1048a",  "RSA 512" },
     { "1048b",  "RSA 768" },
     { "1048c",  "RSA 1024" },
     { "1048d",  "RSA 2048" },
     { "1048e",  "RSA 3072" },
     { "1048f",  "RSA 4096" },
     { "1049a",  "ECC secp192r1" },             // P-192
     { "1049b",  "ECC secp224r1" },             // P-224
     { "1049c",  "ECC secp256r1" },             // P-256
     { "1049d",  "ECC secp384r1" },             // P-384
     { "1049e",  "ECC secp521r1" },             // P-521
     { "1049f",  "ECC sect163r2" },             // B-163
     { "1049g",  "ECC sect233r1" },             // B-233
     { "1049h",  "ECC sect283r1" },             // B-283
     { "1049i",  "ECC sect409r1" },             // B-409
     { "1049j",  "ECC sect571r1" },             // B-571
     { "1049k",  "ECC sect163k1" },             // K-163
     { "1049l",  "ECC sect233k1" },             // K-233
     { "1049m",  "ECC sect283k1" },             // K-283
     { "1049n",  "ECC sect409k1" },             // K-409
     { "1049o",  "ECC sect571k1" },             // K-571
     { "1050",   "bits" }, // "bits"
     { "1040",   "Avanzada"}, // "Advanced"
     
    /************ Import Certificate Dialog ***********/
     { "1051",   "Seleccione uno de los siguientes m\u00E9todos para agregar el certificado a su cartera:"}, // "Select one of the following methods to import your certificate to your wallet:"
     { "1052",   "Pegar el certificado"}, // "Paste the certificate"
     { "1053",   "Seleccionar un archivo que contenga el certificado"}, // "Select a file containing the certificate"
     { "1054",   "Pegue un certificado con formato base64 abajo."}, // "Paste a base64 format certificate below."
     { "1055",   "El nombre de usuario del certificado no coincide con el de la solicitud de certificado. Compruebe que este nombre de usuario es correcto." }, // "The user name in the certificate does not match the user name in the certificate request. Please verify that this user name is correct."
     
     /************ Trust Certificate Dialog **************/
     { "1056",   "Nombre de Certificado de Confianza: " }, // "Trusted Certificate Name:"
     { "1057",   "N\u00FAmero de Serie: " }, // "Serial number:"
     { "1058",   "Fecha de Vencimiento: " }, // "Expires:"
     { "1059",   "Para comprobar el Certificado de Confianza, pegue la Huella del Certificado de Confianza que ha obtenido de esta Autoridad de Certificaci\u00F3n." },          // "To verify this Trusted Certificate, paste the Trusted Certificate Fingerprint you received from the Certificate Authority."
     { "1061",   "Seleccione un directorio del sistema de archivos para guardar el certificado."},// "Select a file system directory for saving the certificate."
     { "1062",   "Directorio del Sistema de Archivos:"}, // "File system directory:"
     { "1063",   "Introduzca el Nombre de Archivo: "}, // "Enter file name:"
     
     /************ View Certificate *********************/
     { "1066",   "Versi\u00F3n: "}, // "Version:"
     { "1067",   "Nombre del Sujeto: "}, // "Subject:"
     { "1068",   "Nombre del Emisor: "}, // "Issuer:"
     { "1069",   "Tipo de Clave: "}, // "Key type:"
     { "1071",   "Identidad Solicitada: "}, // "Requesting identity:"

     /***************** Wallet Exists Dialog *************/
     { "1076",   "Ya existe una cartera en esta ubicaci\u00F3n. \u00BFDesea:" }, // Wallet exists
     { "1077",   "Sustituir toda la cartera antigua?" }, // "Replace old wallet"
     { "1078",    "Sustituir la cartera antigua pero reutilizar sus certificados confianza?"}, // "Replace old wallet but reuse trusted certificates"
     
     /*************** Create Certificate Request Result Dialog ************/
     { "1081",   "Se ha creado una solicitud de certificado.\n\nEnv\u00EDela a una Autoridad de Certificaci\u00F3n. Puede utilizar \"Exportar Solicitud de Certificado\" para exportarla a un archivo."}, // "A certificate request has been successfully created. Send the request to a Certificate Authority. You can then use the \"Export Certificate Request\" function to export the request into a file.\n"
     
     { "1086",   "En este momento no existe ning\u00FAn certificado.\nCree una solicitud de certificado con la opci\u00F3n \"Crear Solicitud de Certificado\" haciendo clic con el bot\u00F3n derecho del mouse en la carpeta Certificado o seleccionado la misma opci\u00F3n del men\u00FA Operaciones."}, // "There are no wallet certificates available.\nTo create a certificate request, open the Operations menu and choose the Create Certificate Request option or right-click on the Certificate folder and choose Create Certificate Request"

     /***************** Confirm Certificate Dialog  *****************/

     { "1082",   "DN:"},  // "DN:"
     { "1083",   "Tama\u00F1o de la Clave(bits):"    }, // "Key size:"

     /******************* Certificate Request Info Dialog **********/
     { "1091",   "Identidad Solicitada:"}, //"Requesting identity:"
     { "1092",   "Solicitud de Certificado:"}, //"Certificate request:"
     
     /****************** Enterprise Trust List Dialog **************/
     { "1096",   "Nombre de la Lista de Certificados de Confianza de Enterprise:"},
     { "1097",   "Emisor de la Lista de Certificados de Confianza de Enterprise:" },
     { "1098",   "Fecha de Emisi\u00F3n:" }, // Issue date:
     { "1099",   "Huella de la Lista de Certificados de Confianza de Enterprise:" },
     { "1100",   "Lista de Certificados de Confianza de Enterprise:" },
     { "1101",   "Identidad del Certificado de Confianza de Enterprise" },

     /****************** Cert Dialog ****************************/
     { "1102",   "Huella MD5 del Certificado:"},
     { "1103",   "Huella SHA1 del Certificado:"},
     { "1104",   "Uso de la Clave: " }, // "Key usage: "

     { "1413",   "Ninguno" },

     { "1303", "SSL" },
     { "1304", "S/MIME SIGNATURE" },
     { "1305", "S/MIME ENCRYPTION" },
     { "1306", "CODE SIGNING" },
     { "1419", "CA CERT SIGNING" },
     { "1420", "," },
     /********************* Certificate Manipulation Errors ***************/
    { "1106",   "El valor de la ubicaci\u00F3n de la cartera no es consistente a lo largo de las distintas llamadas a Oracle Wallet Manager."},// "The value of the wallet location is not consistent across calls to OWM API."
    { "1107",   "Nombre Distintivo del Administrador de Confianza de Enterprise:" },
    { "1108",   "Una clave m\u00E1s grande proporciona una seguridad mayor pero puede hacer que la configuraci\u00F3n de la comunicaci\u00F3n sea m\u00E1s lenta." },
    { "1109",   " Tama\u00F1o de la clave en bits: " },

    /**************************** Tab Panels ********************************/
    {   "1111", "General"},
    { "1112", "Solicitud de Certificado" },
    { "1113", "Certificado" },
    { "1114", "Certificado Renovado" },

    /************************* Create Directory Password Dialog *************/
    { "1201", "DN de Usuario: " }, //"User DN:"
    { "1202", "Servidor: " }, //"Server:"
    { "1203", "Puerto: " }, //"Port:"
    { "1205", "Puerto No SSL: "}, //"Non-SSL Port:"
    { "1204", "Contrase\u00F1a de Directorio: " }, //"Directory Password:"

    /**************** Menu ****************/
    { "1500",   "&Cartera" }, // "&Wallet"
    { "1501",   "&Nueva...\tControl+N" }, //"&New...\tCtrl+N"
    { "1502",   "&Abrir...\tControl+A" }, //"&Open...\tCtrl+O"
    { "1503",   "&Cerrar"       }, //"&Close"
    { "1512",   "&Guardar\tControl+G"      }, //"&Save...\tCtrl+S""
    { "1516",   "Guardar en Sistema por &Defecto"      }, //"&Save in System Default"
    { "1513",   "G&uardar como..."      }, //"&Save as..."
    { "1504",   "&Suprimir\tControl+S..."       }, //"&Delete...\tCtrl+D""
    { "1505",   "Cam&biar Contrase\u00F1a..." }, //"Change &Password"
    { "1506",   "Cargar en el Servici&o de Directorios..."}, //"Up&load to Directory"
    { "1507",   "&Descargar del Servicio de Directorios..."}, //"&Download from Directory"
    { "1508",   "Conec&tar..."              }, //Con&nect"
    { "1509",   "D&esconectar..."           }, //"D&isconnect"
    { "1510",   "&Preferencias...\tCtrl+P"      }, //"P&references...\tCtrl+R"
    { "1514",   "Conexi\u00F3n Autom\u00E1tica"         }, //"Auto-Login"
    { "1515",   "Utilizar &Biblioteca &Crypto-J &JSAFE"}, //"Use C&rypto-J &JSAFE Library"
    { "1511",   "&Salir\tAlt+F4"           }, //"E&xit\tAlt+F4"
    
    { "1520",   "&Operaciones\tAlt+P" },  // "&Operations\tAlt+O"
    { "1521",    "&Crear Solicitud de Certificado..." },     // "&Create Certificate Request..."
    { "1522",    "&Importar Certificado de Usuario..." }, // "Import &User Certificate..."
    { "1523",    "I&mportar Certificado de Confianza..." }, //"Import Trusted &Certificate..."
    { "1524",   "Refrescar con Certificados de Confianza de Enterprise"},
    { "1525",   "Eliminar Certificado &de Confianza..."}, //&Delete Trusted Certificate...",

    { "1530",    "Eliminar Certificado de &Usuario..." },//"Delete User &Certificate..."
    { "1526",    "Eliminar &Lista de Certificados de Confianza de Enterprise..."}, //"Delete &Enterprise Trust List...",
    { "1527",    "E&xportar Certificado de Usuario..."}, //"E&xport User Certificate..."
    { "1528",    "Exportar &Solicitud de Certificado..."}, //"Export Certi&ficateRequest..."
    { "1529",    "Exportar Certi&ficado de Confianza..."}, //"Export Trusted Certi&ficate..."
    { "1685",    "Exportar &Todos los Certificados de Confianza..."}, // "Export &All Trusted Certificates..."
    
    { "1696",   "Exportar &Cartera..." }  , //Export &Wallet...
    { "1301",    "&Agregar Solicitud de Certificado..." },     // "&Add Certificate Request..."
    { "1302",    "Suprimir Solicitu&d de Certificado..." },     // "&Delete Certificate Request..."

    { "1531",   "Nueva..."}, // "Create New Wallet"
    { "1532",   "Abrir Cartera..."}, // "Open Wallet"
    { "1533",   "Suprimir..."}, // "Delete Wallet"
    { "1534",   "Preferencias de Cartera"}, // "Wallet Preferences"
    { "1535",   "Ayuda de Oracle Wallet Manager"}, // "Oracle Wallet Manager Help"
    { "1536",   "Guardar Cartera" }, // "Save Wallet"
    /******************* Tree Labels **********************/
    { "1551",	"Certificado" }, // "Certificate"
    { "1552",	"Certificados de Confianza" }, // "Trusted Certificates"
    { "1553",   "Certificados de Confianza de Enterprise" }, // "Enterprise Trusted Certificates"
    { "1556",	"Vac\u00EDo" }, // "Empty"
    { "1557",	"Solicitado" }, // "Requested"
    { "1558",	"Listo" }, // "Ready"
    { "1559",   "Renovaci\u00F3n Solicitada" }, // "Renewal Requested"
    { "1560",	"Desconocido" }, // "Unknown"
    { "1561",   "Ubicaci\u00F3n Relativa del \u00C1rbol:" }, // "Tree Relative Location:"
    { "1562",   "Filtro:" }, // "Filter:"
    { "1566",   "Ubicaci\u00F3n de Cartera" }, // "Wallet Location"
    
    { "1571",	"Certificados" }, // "Certificates"
    { "1572",	"Certificados de Confianza de Enterprise" }, // "Enterprise Trusted Certificates"
    { "1573",	"Certificados de Confianza" }, // "Trusted Certificates"
    
    { "1581",	"Cartera" }, // "Wallet"

    /******************* About / Help ********************/
    { "1582",	"Oracle Wallet Manager(TM)\nVersi\u00F3n {0}\n\nCopyright \u00A9 {1}, {2}, Oracle y/o sus subsidiarias.\nTodos los Derechos Reservados." }, //"About Oracle Wallet Manager(TM)"
    { "1586", 	"Oracle Wallet Manager" }, // "Oracle Wallet Manager"    
    { "1587",	"Para obtener ayuda, seleccione Temas de Ayuda del men\u00FA Ayuda" }, //"Help.\nFor more help, select Help Topics from the Help menu."
    
    /******************* create wallet ******************/  
    { "1591",	"El directorio de carteras por defecto no existe.\n\u00BFDesea crearlo?"},

    { "1592",	"No se ha podido crear el directorio de carteras por defecto del sistema. P\u00F3ngase en contacto con el Administrador del Sistema Oracle para obtener ayuda.\nPuede continuar y crear una cartera, pero debe guardarla en otra ubicaci\u00F3n.\n\n\u00BFDesea continuar de todas formas?"},

    { "1595",    "Nueva Cartera"},
    { "1596",   "Se necesita una contrase\u00F1a."},
    { "1597",    "Las contrase\u00F1as no coinciden."},
    { "1699", "La contrase\u00F1a nueva y la antigua no deben ser iguales." },
    { "1598",    "Fallo al crear la cartera."},
    { "1599",    "Se ha creado una cartera nueva vac\u00EDa.\n\u00BFDesea crear una solicitud de certificado en este momento?"},

    /********************** open wallet **********************/
    { "1601",        "Abrir Cartera"},
    { "1600",        "El directorio de carteras por defecto no existe.\n\u00BFDesea continuar?"},

    /**************** password ************************/
    { "1415",    "Las contrase\u00F1as deben tener un m\u00EDnimo de ocho caracteres y contener caracteres alfab\u00E9ticos combinados con n\u00FAmeros o caracteres especiales"}, // Passwords must be a minimum of 8 characters of alphabetic characters combined with numbers or special characters
    { "1602",   "No se ha encontrado la cartera en la ruta de acceso especificada o no se puede leer la cartera"}, //The wallet is not found in the specified wallet location of it's not readable",
    { "1603",   "Contrase\u00F1a de Cartera: " }, //"Wallet Password:"
    { "1604",	"Contrase\u00F1a incorrecta." }, //"Password is incorrect."
    { "1627",    "Las contrase\u00F1a antigua no es correcta." }, //"Old Password is not correct"

    /******************* Opened wallet *************/
    { "1605",	"Cartera abierta correctamente" }, //"Wallet is successfuly loaded"
    { "1606",    "La cartera actual est\u00E1 cerrada." }, //The wallet is closed"

    /******************* Save wallet **********/
    { "1608",	"La cartera est\u00E1 vac\u00EDa y no se puede guardar." }, //"Wallet is empty and can not be saved."
    { "1607",    "Ya existe una cartera en la ubicaci\u00F3n seleccionada.\n\n\u00BFDesea sobrescribirla?" }, //"The wallet already exists at the selected location.\n\nDo you want to overwrite it?"
    { "1609",    "La cartera se ha guardado correctamente en la ubicaci\u00F3n por defecto del sistema" }, //"Wallet is successfuly saved at the system default location"
    { "1610",	"No se puede guardar la cartera en la ubicaci\u00F3n por defecto del sistema en:\n" }, //Error saving wallet at the system default location at
    { "1611",    "\nCompruebe la ruta de acceso por defecto del sistema" }, //"\nPlease check the system default path"
    { "1612",  "Fallo al guardar la cartera en la ubicaci\u00F3n por defecto.\n Puede guardar esta cartera en otra ubicaci\u00F3n, pero puede que algunas aplicaciones no funcionen correctamente a menos que la guarde en la ubicaci\u00F3n por defecto.\n\u00BFDesea guardarla en otra ubicaci\u00F3n?" },
    //Failed to save wallet at the system default location.\n You may save this wallet at another location but some applications may not function properly unless this wallet is saved at the system default location.\n Do you want to save this wallet at another location?"
    { "1613", "Cartera guardada correctamente en: " }, //Wallet is successfuly saved at: 
    { "1614", "No se ha podido guardar la cartera en: " }, //Wallet is not saved at: ",
    { "1615", "Ya existe una cartera en la ubicaci\u00F3n seleccionada.\n\n\u00BFDesea sobrescribirla?" }, //The wallet already exists at the selected location.\n\nDo you want to overwrite it?"
    { "1800", "No se ha podido crear el directorio por defecto del sistema. P\u00F3ngase en contacto con el Administrador del Sistema Oracle." }, //Can not create system default directory. Please contact your Oracle system administrator.
    { "1616", "Conexi\u00F3n autom\u00E1tica activada" }, //"Auto-Login enabled."
    { "1617", "Conexi\u00F3n autom\u00E1tica desactivada" }, //"Auto-Login disabled."
    { "1618", "Fallo al guardar la cartera SSO en: " }, //Failed to save SSO wallet at:"
    { "1698", "Fallo al guardar la cartera SSO.\n Guarde la cartera y, a continuaci\u00F3n, pruebe la conexi\u00F3n autom\u00E1tica." }, // Failed to save SSO Wallet\nPlease save the wallet then try auto-login again
    { "1619", "Cartera SSO guardada correctamente en: " }, //SSO wallet successfuly saved at:"
    { "1620", "No se ha podido desactivar la conexi\u00F3n autom\u00E1tica." }, //Failed to disable auto login."

    /******************* Delete wallet *************/
    { "1621", "No se ha encontrado ninguna cartera en esta ubicaci\u00F3n:" }, // The wallet is not found in this location:
    { "1632", "No se ha especificado ninguna ubicaci\u00F3n de cartera." }, // No wallet location is specified.
    { "1622", "Suprimir Cartera" }, // "Delete Wallet"
    { "1623", "Contrase\u00F1a no v\u00E1lida." }, // "Invalid password."
    { "1624", "Cartera suprimida" }, // "wallet deleted"
    { "1625", "No se ha podido suprimir la cartera." }, // "Failed to delete wallet."

    /******************* Change password *************/
    { "1626", "Cambiar Contrase\u00F1a de Cartera" }, // "Change Wallet Password Title"
    { "1628", "Se ha cambiado la contrase\u00F1a de la cartera." }, // Wallet password changed.",
    /********************* Upload *******************/

    { "1629", "Cargar Cartera en el Servicio de Directorios" }, //Upload Wallet to Directory
    { "1630", "Contrase\u00F1a de Cartera: " }, //Wallet Password:",

    /******************* Download from directory *************/
    { "1631", "Descargar Cartera del Servicio de Directorios en Modo no SSL" }, // Download Wallet from Directory in non SSL Mode
    { "1633", "Si se desconecta, las aplicaciones ya no podr\u00E1n utilizar autom\u00E1ticamente las credenciales de seguridad. Como resultado, la aplicaci\u00F3n necesitar\u00E1 un nombre de usuario y una contrase\u00F1a para ejecutarse.\n\n\u00BFDesea desconectarse?" }, // When you disconnect, the applications will no longer be able to automatically use security credentials. As a result, the application will need a user name and password to run.\n\nDo you want to disconnect?"
    { "1634", "General" }, // "General"
    /******************* Upload / download results *************/
    { "1401", "Cartera Cargada Correctamente" }, // "Wallet successfuly uploaded."
    { "1402", "Fallo al Cargar la Cartera" }, //  "Failed to upload the wallet."
    { "1403", "Se debe guardar la cartera antes de realizar la carga. \n\n\u00BFDesea guardarla?" }, //"Wallet needs to be saved before upload.\n\nDo you want to save the wallet?"
    { "1404", "Hay una o m\u00E1s entradas con valores nulos." }, // "There are one or more entries with null values."

    { "1417", "Cartera Cargada en Modo SSL" }, // Wallet Uploaded in SSL Mode
    { "1418", "Cartera Cargada en Modo no SSL" }, // Wallet Uploaded in Non SSL Mode

    { "1405", "Cartera descargada correctamente" }, // "Wallet successfuly downloaded."
    { "1406", "No se ha podido descargar la cartera." }, // "Failed to download wallet."

    { "1421", "Fallo al descargar la cartera por los siguientes motivos:\n - El servidor LDAP no est\u00E1 disponible.\n - La informaci\u00F3n de puerto no SSL no es correcta.\n - Credenciales no v\u00E1lidas." },
    /*
    "Failed to download wallet.\n Reasons for failure could be:\n - LDAP server is not available.\n - Non SSL port information is incorrect.\n - Invalid credentials.",
    */
    { "1407", "Ya existe en la memoria una cartera abierta. \n\n\u00BFDesea sobrescribirla con la cartera descargada?" }, //"Wallet is already open in memory. \n\nDo you want to override it with downloaded wallet?"
    { "1416", "Fallo al Abrir la Cartera Descargada" }, //Opening downloaded wallet failed.


    /******************* Exit *************/
    { "1688", "\u00BFSeguro que desea salir de Oracle Wallet Manager ahora?" }, // Are you sure you want to exit Oracle Wallet Manager now?
    /******************* Ask the user if he/she wants to */
    /*********************** save the current wallet before */
    /*********************** completing the action.         */
    { "1635", "\u00BFDesea guardar la cartera actual?" }, // Do you want to save current wallet?

    /**************** create certificate request ************/
    { "1636", "Ya existe una cartera en la ruta de acceso seleccionada." }, //"A wallet already exists in the selected location."

    { "1637", "Crear Solicitud de Certificado" }, // "Create Certificate Request"
    { "1638", "Solicitud de Certificado Avanzado" }, // "Request Advanced Certificate"
    { "1639", "Formato DN incorrecto" }, // "Incorrect DN Format"
    { "1640", "Introduzca parte de la informaci\u00F3n de usuario." }, // "Provide some user information."
    { "1641","No se ha podido crear la solicitud del certificado.\nCompruebe la informaci\u00F3n del usuario y la configuraci\u00F3n del proveedor." }, // "Failed to request certificate.\nPlease check the user information and software provider configuration."
    /******************* Renew certificate request **************/
    { "1408","Seleccione una solicitud de certificado del \u00E1rbol de la izquierda y vuelva a intentarlo." }, // "Please, select a certificate request from the tree view on the left and try again."
    { "1409","Seleccione un certificado del \u00E1rbol de la izquierda y vuelva a intentarlo." }, // "Please, select a certificate from the tree view on the left and try again."

    /*************** delete certificate request *****************/
    { "1410", "\u00BFSeguro que desea eliminar la solicitud de certificado?" }, // "Are you sure want to delete the certificate request?"
    { "1411", "No se ha podido suprimir la solicitud de certificado." }, //"Failed to delete certificate request."
    { "1412","Error de Exportaci\u00F3n de Cartera: La cartera debe tener al menos un certificado que se vaya a exportar." }, //"Error Exporting Wallet: The wallet must contain at least one certificate to be exported."
    //Can't delete certificate request if certificate is already installed
    { "1414","No se puede suprimir una solicitud de certificado cuando tiene instalado un certificado." },


    /******************** import certificate **************************/
    { "1642","El certificado no se ha pegado correctamente.\nVuelva a intentarlo." }, // "Certificate was not pasted succesfully.\nPlease, try again."
    { "1643", "Importar Certificado" }, // Import Certificate
    { "1644", "El certificado se ha importado correctamente." }, // "Certificate imported successfully."
    { "1645","Fallo al instalar el certificado de usuario.\nPosibles errores:\n- El certificado introducido no era v\u00E1lido.\n- No se ha encontrado la solicitud de certificado correspondiente.\n- No se ha encontrado el Certificado de Autoridad de Certificaci\u00F3n necesario para la cadena de certificados. Inst\u00E1lelos primero\n- El certificado de usuario ya est\u00E1 instalado en la cartera"}, // User certificate installation failed, with the possible causes
    {"1693","Fallo al importar el certificado de usuario porque no existe el certificado de Autoridad de Certificaci\u00F3n.\n\u00BFDesea importar el certificado de Autoridad de Certificaci\u00F3n ahora?"}, //"User certificate import failed because certificate authority certificate is not found.\nDo you want to import trusted CA cert now?"


    /******************** import trusted certificate **************************/
    { "1646", "Importar Certificado de Confianza" }, //Import Trust Certificate
    { "1647","Fallo al instalar el certificado de confianza.\nPosibles errores:\n- No se han podido instalar algunos certificados de confianza\n- El certificado de confianza ya est\u00E1 presente en la cartera"}, // "Trusted certificate import failed because one or more trust certificates are not installed correctly or the certificate is already in the wallet."
    { "1648", "El certificado confianza se ha importado correctamente." }, //"Trusted certificate imported successfully."
    /*******************  delete trust certificate ********************/
    { "1649", "Seleccione un certificado confianza en el \u00E1rbol de la izquierda y vuelva a intentarlo." }, // "Please, select a trusted certificate from the tree view on the left and try again."

    /******************* Delete user certificate *********************/
   { "1650", "\u00BFSeguro que desea eliminar el certificado de usuario?" }, //"Are you sure want to delete user certificate?"
   { "1651","No se ha podido suprimir el certificado de usuario."}, //"Failed to delete user certificate."
   { "1652","Advertencia: Si elimina este certificado confianza, los certificados firmados con este certificado confianza ya no se podr\u00E1n verificar.\n\n\u00BFTodav\u00EDa desea editar esta jerarqu\u00EDa?"}, //"Warning: Deleting this trusted certificate may result in loss of the hierarchy.\n\nDo you still want to edit this hierarchy?"
   { "1653","No se ha podido suprimir el certificado confianza seleccionado.\n Este certificado confianza puede formar parte de una cadena de certificados y, por lo tanto, no se puede eliminar antes de eliminar el certificado de usuario dependiente."}, // "Can not delete selected trusted certificate.\nThis trusted certificate is part of hierarchy and can not be deleted before deleting dependent user certificate. "

    /*********************** export user certificate ******************/
    { "1654", "Exportar Certificado de Usuario" }, // "Export User Certificate"
    { "1655", "El certificado de usuario se ha exportado correctamente a: " }, // "User certificate exported successfully to: "
    { "1656", "Error al exportar el certificado de usuario." }, // "Failed to export user certificate."

    /******************* export certificate request ****************/
    { "1657", "Exportar Solicitud de Certificado" }, // "Export Certificate Request"
    { "1658", "La solicitud de certificado se ha exportado correctamente a: " }, // "Certificate request exported successfully to: "
    { "1659", "Error al exportar la solicitud de certificado de usuario." }, //"Failed to export user certificate request."
    /*************************** export trust certificate ******************/
    { "1660", "Exportar Certificado de Confianza" }, // "Export Trusted Certificate"
    { "1661", "El certificado confianza se ha exportado correctamente a: " }, // "Trusted certificate exported successfully to: "
    { "1662", "Error al exportar el certificado confianza." }, //"Failed to export trusted certificate."

    /******************* export all trust certificate ******************/
    { "1689", "Exportar Todos los Certificados de Confianza" }, // "Export All Trusted Certificates"
    { "1690", "Todos los certificados confianza se han exportado correctamente a: " }, //"All trusted certificates exported successfully to: "
    { "1691", "Error al exportar los certificados confianza." }, // "Failed to export trusted certificates."
    { "1694", "Exportar Cartera" },    // "Export Wallet"
    { "1695", "La cartera se ha exportado correctamente."},    // "Wallet exported successfully"
    { "1697", "Error al exportar la cartera."},    // "Failed to export wallet."
    /******************* refresh trust certificate ******************/
    { "1663", "Se ha refrescado la cartera con los \u00FAltimos Certificados de Confianza de Enterprise"}, // Wallet refreshed with latest Enterprise Trusted Certificates

    /******************* delete enterprise trust certificate ******************/
    { "1664", "Advertencia: Si elimina la Lista de Certificados de Confianza de Enterprise, los certificados firmados por Certificados de Confianza de Enterprise ya no se podr\u00E1n verificar."}, // "Warning: Deleting Enterprise Trust List may result in loss of Enterprise Trusted Certificates."

    /******************* select directory dialog ******************/
    { "1665", "Seleccionar Directorio" }, // "Select Directory"

    /***************************** applet parameters ***********************/
    { "1666", "Oracle Wallet Manager"}, //OWM
    { "1667", "Tama\u00F1o de Clave" }, //Key Size
    { "1668", "Fecha de Vencimiento" }, //"Expiration Date"
    { "1669", "Iniciando aplicaci\u00F3n ..." }, //"Launching Application ..."
    { "1670", "Copyright \u00A9 {0}, {1}, Oracle y/o sus subsidiarias. Todos los Derechos Reservados." },
    { "1692", "Ha excedido el n\u00FAmero m\u00E1ximo de reintentos.\nVuelva a intentarlo m\u00E1s tarde" },
		//"Maximum number of retry has been exceeded.\nTry later"

    /************************************************************************/
    /**                                                                    **/
    /**             Messages Specific to Windows NT Registry               **/
    /**                                                                    **/
    /************************************************************************/
    /******************* create wallet ********************/
    { "1591R",	"No existe la ubicaci\u00F3n de registro de Windows de la cartera por defecto.\n\u00BFDesea crearla ahora?"},
    // "The default wallet location in the Windows Registry does not exist.\nDo you want to create it now?");

    { "1592R",	"No se ha podido crear la ubicaci\u00F3n de registro de Windows de la cartera por defecto. P\u00F3ngase en contacto con el Administrador del Sistema Oracle.\nPuede continuar y crear una cartera, pero tendr\u00E1 que guardarla en una ubicaci\u00F3n diferente.\n\n\u00BFDesea continuar de todas formas?"},
    // "The default wallet location cannot be created in the Windows Registry. Please contact your Oracle system administrator.\nYou can continue to create wallet but the wallet must be saved to a different location.\n\nDo you want to continue anyway?"

    /******************** open wallet ********************/
    { "1600R",	"No existe la ubicaci\u00F3n de registro de Windows de la cartera por defecto.\n\u00BFDesea continuar?"},
    // "The default wallet location in Windows Registry does not exist.\nDo you want to continue?"

    /******************* wallet location ********************/
    { "1800R", "No se ha podido crear la ubicaci\u00F3n por defecto de registro de Windows. P\u00F3ngase en contacto con el Administrador del Sistema Oracle." }, // "Windows Registry location cannot be created. Please contact your Oracle system administrator."

    { "1665R", "Seleccionar Ubicaci\u00F3n de Registro de Windows" }, // "Select Windows Registry Location"
    { "1801", "Ubicaci\u00F3n de Registro de Windows:" },
    { "1803", "Introducir Nombre de la Ubicaci\u00F3n de Registro: " },
    { "1802",  "Seleccione una ubicaci\u00F3n de registro de Windows de \n\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS" }, // "Select Windows registry location from \n\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS"
    { "1804", "Usar &Registro de Windows" }, // "Use Windows Registry"
    { "1805", "Usar Registro de Windows activada" }, // "Use Windows Registry mode is enabled."
    { "1806", "Usar Registro de Windows desactivada" }, // "Use Windows Registry mode is disabled."

    { "1807", "La clave de registro \"" }, // key name
    { "1808", "\" no existe en la ubicaci\u00F3n de registro de Windows \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\". \u00BFDesea crearla ahora?" }, // "The key name " does not exist at the windows registry location \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\".  Do you want to create it now?"

    { "1809", "No se ha podido crear la clave de registro \"" }, // "can't create key"
    { "1810", "\" en la ubicaci\u00F3n de registro de Windows \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\"" }, // at windows registry location

    { "1811", "\" no existe en la ubicaci\u00F3n de registro de Windows \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\"" }, // doesn't exist at windows registry location

    /**************** Save wallet *******************/
    { "1613R", "La cartera se ha guardado correctamente en la ubicaci\u00F3n de registro de Windows: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" }, // Wallet is successfully saved at Windows Registry Location: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\"
    { "1614R", "No se ha podido guardar la cartera en la ubicaci\u00F3n de registro de Windows: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" }, // "Wallet is not saved at Windows Registry Location: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\",
    { "1609R", "La cartera se ha guardado correctamente en la ubicaci\u00F3n por defecto del sistema de registro de Windows" }, // "Wallet is successfuly saved at the Windows Registry System Default location",
    { "1612R", "Fallo al guardar la cartera en la ubicaci\u00F3n por defecto del registro de Windows.\n Puede guardar esta cartera en otra ubicaci\u00F3n, pero puede que algunas aplicaciones no funcionen correctamente a menos que la guarde en la ubicaci\u00F3n por defecto del registro de Windows.\n\u00BFDesea guardarla en otra ubicaci\u00F3n?" }, // "Failed to save wallet at the Windows Registry System Default location.\n You may save this wallet at another location but some applications may not function properly unless this wallet is saved at the Windows Registry System Default location.\n Do you want to save this wallet at another location?"
    { "1618R", "Fallo al guardar la cartera SSO en: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" }, // "Failed to save SSO wallet at: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\",
    { "1619R", "Cartera SSO guardada correctamente en: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" }, // "SSO wallet is successfully saved at: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\"

    { "1814", "Secret Store"},
    { "1815", "Entradas de Secret Store"},
    { "1816", "Tipo de Cartera:"},
    { "1817", "Est\u00E1ndar"},
    { "1818", "PKCS11"},
    { "1819", "Nombre de Archivo de Biblioteca PKCS11: "},
    { "1820", "Contrase\u00F1a de Tarjeta Inteligente: "},
    { "1821", "Seleccionar Biblioteca PKCS11: "},
    { "1822", "Informaci\u00F3n de PKCS11"},
    { "1823", "No se ha podido acceder a la informaci\u00F3n de la tarjeta inteligente. Compruebe la tarjeta inteligente y la contrase\u00F1a."},
    // Cannot access smart card. Please check your smart card and password."},
    { "1824", "El nombre de la biblioteca no es correcto o la biblioteca no se puede utilizar con la tarjeta de hardware."},
    //"The library may not be the right one for your hardware card."},
    { "1825", "No se ha encontrado la tarjeta con el token: "},
    //"Cannot find smart card with token: "},
    { "1833", "Se ha producido un error desconocido."},
    //"Unknow Error."},
    { "1826", "NCIPHER"},
    { "1827", "/opt/nfast/toolkits/pkcs11/libcknfast.so"},
    { "1828", "Seleccionar Proveedor de Software:"},
    { "1829", "Etiqueta del Token:"},
    { "1830", "Confirmar Contrase\u00F1a"},
    { "1831", "Otros"},
    { "1832",  ""},
    { "1834", "Convertir ..."},
    { "1835", "Cartera Est\u00E1ndar"},
    { "1836", "Para convertir Oracle Wallet para almacenar claves privadas en una tarjeta inteligente en lugar de almacenarlas en el disco:\n1. Inserte una tarjeta inteligente inicializada en el lector.\n2. Haga clic en \"Convertir...\"\n"},
    { "1837", "Fallo al convertir la cartera."},
    // Failed to convert wallet.},
    { "last entry, unused", "" }
  };

  /**
   * Returns the key/message pairs of this bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
    // first lookup, to build its key map. Changes made to the array after that point do not show
    // through getString or getObject.
    return messages;
  }

}
