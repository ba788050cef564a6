/*
 * Supplies a fixed table of localized text entries, each looked up by a string key, through the
 * standard ListResourceBundle mechanism. Many entries carry embedded line breaks, tabs and
 * key-combination text such as Ctrl+N. The static contents array holds all the data, and
 * getContents hands it to the ListResourceBundle base class, which turns the rows into a key
 * lookup. When the bundle is loaded through ResourceBundle.getBundle, the _zh_CN suffix on the
 * class name makes it the candidate for that locale. A key absent here falls through to the parent
 * bundles along the locale chain.
 */
package oracle.security.resources;

import java.util.ListResourceBundle;

/**
 * Each row of contents is a two-element array with the key first and the value second. Every key
 * and value is a String, so getString works for any key without a ClassCastException. Keys are
 * mostly four-digit numbers, some with a letter suffix: 1048a to 1048f hold six RSA key sizes, and
 * 1049a to 1049o hold fifteen elliptic-curve names. Keys such as 1591R, 1600R and 1800R sit beside
 * unsuffixed twins, and their text names the Windows registry. Row order does not affect lookup,
 * which is why keys appear out of numeric order.
 */
public class OwmMsg_zh_CN extends ListResourceBundle
implements OwmMsgID {

    /**
     *  NLS messages in Simplified Chinese
     */


     static final Object[][] contents = {


            {"1000", "Oracle Database {0} ({1}) \u6b63\u5f0f\u7248"},
            {"1013", "\u4e0d\u53ef\u7528"},
            {"1010","\u5bf9\u4e0d\u8d77! \n\u5728\u6b64\u53d1\u884c\u7248\u672c\u4e2d\u672a\u5b9e\u65bd\u3002"},
            {"1011","\n\u662f\u5426\u91cd\u8bd5?"},
            {"1001", "\u786e\u5b9a"},
            {"1002", "\u53d6\u6d88"},
            {"1003", "\u6d4f\u89c8..."},

            {"1004", "\u5e2e\u52a9"},
            {"1005", "\u5e94\u7528"},

            {"1006", "\u91cd\u8bd5"},

            {"1007", "\u590d\u5236"},
            {"1008", "\u7c98\u8d34"},


            {"1012", "\u6e90"},
            {"1014", "Wallet \u4f4d\u7f6e"},
            {"1015", "\u7528\u6237\u540d:"},
            {"1016", "\u53e3\u4ee4\u5fc5\u987b:\n* \u81f3\u5c11\u6709 8 \u4e2a\u5b57\u7b26\n* \u5305\u542b\u5b57\u6bcd\n* \u5305\u542b\u6570\u5b57\u6216\u7279\u6b8a\u5b57\u7b26\n"},
            {"1017", "Wallet \u53e3\u4ee4:"},
            {"1018", "\u786e\u8ba4\u53e3\u4ee4:"},


            {"1021", "\u8b66\u544a: \u5220\u9664 Wallet \u5c06\u4f1a\u4e22\u5931\u6b64 Wallet \u5305\u542b\u7684\u6240\u6709\u7528\u6237\u8bc1\u4e66\n\u6216\u4fe1\u4efb\u8bc1\u4e66\u3002"},


            {"1026", "\u65e7 Wallet \u53e3\u4ee4:"},
            {"1027", "\u65b0 Wallet \u53e3\u4ee4:"},
            {"1028", "\u786e\u8ba4 Wallet \u53e3\u4ee4:"},


            {"1031", "\u63d0\u4f9b\u53e3\u4ee4\u5e76\u9009\u62e9 \"\u786e\u5b9a\" \u540e, \u5c31\u5141\u8bb8\u7cfb\u7edf\u5728\u591a\u4e2a\u5e94\u7528\u7a0b\u5e8f\u4e2d\u4f7f\u7528\u5c01\u88c5\u5728 Wallet \u4e2d\u7684\u5b89\u5168\u8eab\u4efd\u8bc1\u660e\u3002\u8fd9\u5728\u60a8\u6267\u884c \"\u6ce8\u9500\" \u64cd\u4f5c\u4e4b\u524d\u4e00\u76f4\u6709\u6548\u3002"},



            {"1032", "\u672c\u5730\u526f\u672c"},
            {"1033", "\u76ee\u5f55\u670d\u52a1"},

            {"1034", "\u552f\u4e00\u5224\u522b\u540d:"},


            {"1035", "\u66f4\u6539\u53e3\u4ee4..."},
            {"1036", " Wallet \u7684\u6765\u6e90 "},

            {"1037", "\u4f01\u4e1a\u767b\u5f55:"},

            {"1041", "\u8bf7\u8f93\u5165\u4e0b\u5217\u4fe1\u606f\u4ee5\u521b\u5efa\u8eab\u4efd\u3002"},

            {"1042", "\u516c\u7528\u540d\u79f0: "},
            {"1043", "\u7ec4\u7ec7\u5355\u4f4d: "},
            {"1686", "\u7ec4\u7ec7: "},
            {"1687", "\u5730\u533a/\u57ce\u5e02: "},
            {"1044", "\u7701/\u5e02/\u81ea\u6cbb\u533a: "},
            {"1045", "\u56fd\u5bb6/\u5730\u533a:"},
            {"1046", "\u7b97\u6cd5 (\u5bc6\u94a5\u5927\u5c0f/\u692d\u5706\u66f2\u7ebf): "},
            {"1047", "\u5bc6\u94a5\u5927\u5c0f: "},

            {"1048a", "RSA 512"},
            {"1048b", "RSA 768"},
            {"1048c", "RSA 1024"},
            {"1048d", "RSA 2048"},
            {"1048e", "RSA 3072"},
            {"1048f", "RSA 4096"},

            {"1049a", "ECC secp192r1"},
            {"1049b", "ECC secp224r1"},
            {"1049c", "ECC secp256r1"},
            {"1049d", "ECC secp384r1"},
            {"1049e", "ECC secp521r1"},
            {"1049f", "ECC sect163r2"},
            {"1049g", "ECC sect233r1"},
            {"1049h", "ECC sect283r1"},
            {"1049i", "ECC sect409r1"},
            {"1049j", "ECC sect571r1"},
            {"1049k", "ECC sect163k1"},
            {"1049l", "ECC sect233k1"},
            {"1049m", "ECC sect283k1"},
            {"1049n", "ECC sect409k1"},
            {"1049o", "ECC sect571k1"},
            {"1050","\u4f4d"},

            {"1040","\u9ad8\u7ea7"},

            {"1051", "\u9009\u62e9\u4e0b\u5217\u65b9\u6cd5\u4e4b\u4e00\u5c06\u8bc1\u4e66\u6dfb\u52a0\u5230 Wallet:"},
            {"1052", "\u7c98\u8d34\u8bc1\u4e66"},
            {"1053", "\u9009\u62e9\u5305\u542b\u8bc1\u4e66\u7684\u6587\u4ef6"},
            {"1054", "\u8bf7\u5c06 BASE64 \u683c\u5f0f\u7684\u8bc1\u4e66\u7c98\u8d34\u5728\u4e0b\u9762\u3002"},
            {"1055", "\u8bc1\u4e66\u4e2d\u7684\u7528\u6237\u540d\u4e0e\u8bc1\u4e66\u8bf7\u6c42\u4e2d\u7684\u7528\u6237\u540d\u4e0d\u5339\u914d\u3002\u8bf7\u786e\u4fdd\u6b64\u7528\u6237\u540d\u6b63\u786e\u65e0\u8bef\u3002"},

            {"1056", "\u4fe1\u4efb\u8bc1\u4e66\u540d: "},
            {"1057", "\u5e8f\u5217\u53f7: "},
            {"1058", "\u5931\u6548\u65e5\u671f: "},

            {"1059", "\u4e3a\u68c0\u9a8c\u4fe1\u4efb\u8bc1\u4e66, \u8bf7\u7c98\u8d34\u4ece\u6b64\u8bc1\u4e66\u9881\u53d1\u673a\u6784\u4e2d\u83b7\u5f97\u7684\u4fe1\u4efb\u8bc1\u4e66\u6307\u7eb9\u3002"},
            {"1061", "\u9009\u62e9\u6587\u4ef6\u7cfb\u7edf\u76ee\u5f55\u4ee5\u4fdd\u5b58\u8bc1\u4e66\u3002"},
            {"1062", "\u6587\u4ef6\u7cfb\u7edf\u76ee\u5f55:"},
            {"1063", "\u8f93\u5165\u6587\u4ef6\u540d: "},

            {"1066", "\u7248\u672c: "},
            {"1067", "\u4e3b\u9898\u540d: "},
            {"1068", "\u53d1\u5e03\u8005\u540d\u79f0: "},
            {"1069", "\u5bc6\u94a5\u7c7b\u578b: "},

            {"1071", "\u8bf7\u6c42\u7684\u8eab\u4efd: "},
            {"1076", "\u6b64\u4f4d\u7f6e\u5df2\u5b58\u5728 Wallet\u3002\u662f\u5426\u5e0c\u671b:"},
            {"1077", "\u5f7b\u5e95\u66ff\u6362\u65e7 Wallet"},
            {"1078", "\u66ff\u6362\u65e7\u7684 Wallet, \u4f46\u518d\u6b21\u4f7f\u7528\u5b83\u7684\u4fe1\u4efb\u8bc1\u4e66"},
            {"1081", "\u8bc1\u4e66\u8bf7\u6c42\u5df2\u521b\u5efa\u3002\n\n\u8bf7\u5c06\u5176\u63d0\u4ea4\u7ed9\u8bc1\u4e66\u9881\u53d1\u673a\u6784\u3002\u53ef\u4ee5\u4f7f\u7528 \"\u5bfc\u51fa\u8bc1\u4e66\u8bf7\u6c42\" \u5c06\u5176\u5bfc\u51fa\u5230\u6587\u4ef6\u4e2d\u3002"},
            {"1086", "\u6b64\u65f6\u4e0d\u5b58\u5728\u8bc1\u4e66\u3002\n\u8bf7\u901a\u8fc7\u53f3\u952e\u5355\u51fb\u201c\u8bc1\u4e66\u201d\u6587\u4ef6\u5939\u4f7f\u7528 \"\u521b\u5efa\u8bc1\u4e66\u8bf7\u6c42\" \u9009\u9879\u6216\u4ece\u201c\u64cd\u4f5c\u201d\u83dc\u5355\u4e2d\u9009\u62e9\u76f8\u540c\u7684\u9009\u9879\u6765\u521b\u5efa\u8bc1\u4e66\u8bf7\u6c42\u3002"},
            {"1082", "DN:"},
            {"1083", "\u5bc6\u94a5\u5927\u5c0f (\u4f4d):"},
            {"1091", "\u8bf7\u6c42\u7684\u8eab\u4efd:"},
            {"1092", "\u8bc1\u4e66\u8bf7\u6c42:"},
            {"1096", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5217\u8868\u540d:"},
            {"1097", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5217\u8868\u53d1\u5e03\u8005:"},
            {"1098", "\u53d1\u884c\u65e5\u671f:"},
            {"1099", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5217\u8868\u6307\u7eb9:"},
            {"1100", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5217\u8868:"},
            {"1101", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u8eab\u4efd"},
            {"1102", "\u8bc1\u4e66 MD5 \u6307\u7eb9:"},
            {"1103", "\u8bc1\u4e66 SHA1 \u6307\u7eb9:"},
            {"1104", "\u5bc6\u94a5\u4f7f\u7528\u60c5\u51b5:"},
            {"1413", "\u65e0"},


            {"1303", "SSL"},
            {"1304", "S/MIME SIGNATURE"},
            {"1305", "S/MIME ENCRYPTION"},
            {"1306", "CODE SIGNING"},
            {"1419", "CA CERT SIGNING"},
            {"1420", ","},


            {"1106", "\u5728 Oracle Wallet Manager \u7684\u591a\u6b21\u8c03\u7528\u4e2d, Wallet \u7684\u4f4d\u7f6e\u8bbe\u7f6e\u4e0d\u4e00\u81f4\u3002"},


            {"1107", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u7ba1\u7406\u5458\u7684\u552f\u4e00\u5224\u522b\u540d:"},

            {"1108", "\u5bc6\u94a5\u8d8a\u957f, \u6240\u63d0\u4f9b\u7684\u5b89\u5168\u6027\u5c31\u8d8a\u9ad8, \u4f46\u540c\u65f6\u5c06\u5bfc\u81f4\u66f4\u957f\u7684\u901a\u4fe1\u8bbe\u7f6e\u65f6\u95f4\u3002"},

            {"1109", " \u5bc6\u94a5\u5927\u5c0f (\u4f4d): "},

            {"1111", "\u4e00\u822c\u4fe1\u606f"},
            {"1112", "\u8bc1\u4e66\u8bf7\u6c42"},
            {"1113", "\u8bc1\u4e66"},
            {"1114", "\u7eed\u8ba2\u8bc1\u4e66"},

            {"1201", "\u7528\u6237 DN:"},
            {"1202", "\u670d\u52a1\u5668:"},
            {"1203", "\u7aef\u53e3:"},
            {"1205", "\u975e SSL \u7aef\u53e3:"},



            {"1204", "\u76ee\u5f55\u53e3\u4ee4: "},



            {"1500", "Wallet(&W)\tAlt+W"},
            {"1501", "\u65b0\u5efa(&N)...\tCtrl+N"},
            {"1502", "\u6253\u5f00(&O)...\tCtrl+O"},
            {"1503", "\u5173\u95ed(&C)"},


            {"1512", "\u4fdd\u5b58(&S)\tCtrl+W"},
            {"1516", "\u4fdd\u5b58\u5230\u7cfb\u7edf\u9ed8\u8ba4\u4f4d\u7f6e(&F)"},
            {"1513", "\u53e6\u5b58\u4e3a(&A)..."},

            {"1504", "\u5220\u9664(&D)..."},
            {"1505", "\u66f4\u6539\u53e3\u4ee4(&P)..."},
            {"1506", "\u4e0a\u8f7d\u5230\u76ee\u5f55\u670d\u52a1(&U)..."},
            {"1507", "\u4ece\u76ee\u5f55\u670d\u52a1\u4e0b\u8f7d(&W)..."},
            {"1508", "\u767b\u5f55(&L)... "},
            {"1509", "\u6ce8\u9500(&O)..."},
            {"1510", "\u9996\u9009\u9879(&P)...\tCtrl+P"},
            {"1514", "\u81ea\u52a8\u767b\u5f55(&L)"},
            {"1515", "\u4f7f\u7528 JSAFE Crypto-J \u5e93(&L)"},

            {"1511", "\u9000\u51fa(&X)\tAlt+F4"},
            {"1520", "\u64cd\u4f5c(&P)\tAlt+P"},
            {"1521", "\u521b\u5efa\u8bc1\u4e66\u8bf7\u6c42(&C)..."},

            {"1522", "\u5bfc\u5165\u7528\u6237\u8bc1\u4e66(&U)..."},
            {"1523", "\u5bfc\u5165\u4fe1\u4efb\u8bc1\u4e66(&T)..."},
            {"1524", "\u4f7f\u7528\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5237\u65b0"},
            {"1525", "\u5220\u9664\u4fe1\u4efb\u8bc1\u4e66(&M)..."},

            {"1530", "\u5220\u9664\u7528\u6237\u8bc1\u4e66(&R)..."},
            {"1526", "\u5220\u9664\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5217\u8868..."},



            {"1527", "\u5bfc\u51fa\u7528\u6237\u8bc1\u4e66(&E)..."},

            {"1528", "\u5bfc\u51fa\u8bc1\u4e66\u8bf7\u6c42(&Q)..."},
            {"1529", "\u5bfc\u51fa\u4fe1\u4efb\u8bc1\u4e66(&O)..."},
            {"1685", "\u5bfc\u51fa\u6240\u6709\u4fe1\u4efb\u8bc1\u4e66(&A)..."},
            {"1696", "\u5bfc\u51fa Wallet(&W)..."},



            {"1301", "\u6dfb\u52a0\u8bc1\u4e66\u8bf7\u6c42(&C)..."},
            {"1302", "\u5220\u9664\u8bc1\u4e66\u8bf7\u6c42(&V)..."},
            {"1531", "\u65b0\u5efa ..."},
            {"1532", "\u6253\u5f00 Wallet..."},
            {"1533", "\u5220\u9664 Wallet..."},
            {"1534", "Wallet \u9996\u9009\u9879"},
            {"1535", "Oracle Wallet Manager \u5e2e\u52a9"},

            {"1536", "\u4fdd\u5b58 Wallet"},

            {"1551", "\u8bc1\u4e66"},
            {"1552", "\u4fe1\u4efb\u8bc1\u4e66"},
            {"1553", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66"},
            {"1556", "\u7a7a"},

            {"1557", "\u5df2\u8bf7\u6c42"},
            {"1558", "\u5c31\u7eea"},
            {"1559", "\u5df2\u8bf7\u6c42\u7eed\u8ba2"},
            {"1560", "\u672a\u77e5"},

            {"1561", "\u5173\u7cfb\u6811\u4f4d\u7f6e:"},
            {"1562", "\u8fc7\u6ee4\u5668:"},
            {"1566", "Wallet \u4f4d\u7f6e"},

            {"1571", "\u8bc1\u4e66"},
            {"1572", "\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66"},
            {"1573", "\u4fe1\u4efb\u8bc1\u4e66"},

            {"1581", "Wallet"},


            {"1582",
                    "Oracle Wallet Manager(TM)\n\u7248\u672c {0}\n\n"+
                    "\u7248\u6743\u6240\u6709 (c) {1}, {2}, Oracle \u548c/\u6216\u5176\u5b50\u516c\u53f8\u3002\n"+
                    "\u4fdd\u7559\u6240\u6709\u6743\u5229\u3002"
            },
            {"1586", "Oracle Wallet Manager"},
            {"1587","\u8981\u83b7\u5f97\u5e2e\u52a9, \u8bf7\u9009\u62e9\u201c\u5e2e\u52a9\u201d\u83dc\u5355\u4e0a\u7684\u201c\u5e2e\u52a9\u4e3b\u9898\u201d"},



            // alert messages
            {"1591",
                "\u60a8\u7684\u9ed8\u8ba4 Wallet \u76ee\u5f55\u4e0d\u5b58\u5728\u3002\n"+
                "\u662f\u5426\u8981\u521b\u5efa?"
            },

            {"1592",
                "\u65e0\u6cd5\u521b\u5efa\u7cfb\u7edf\u9ed8\u8ba4\u7684 Wallet \u76ee\u5f55\u3002\u8bf7\u4e0e\u60a8\u7684 Oracle \u7cfb\u7edf\u7ba1\u7406\u5458\u8054\u7cfb\u4ee5\u83b7\u5f97\u5e2e\u52a9\u3002\n"+
                "\u60a8\u53ef\u4ee5\u7ee7\u7eed\u521b\u5efa\u4e00\u4e2a Wallet, \u4f46\u5fc5\u987b\u4fdd\u5b58\u5728\u5176\u4ed6\u4f4d\u7f6e\u3002\n\n"+
                "\u662f\u5426\u4ecd\u8981\u7ee7\u7eed?"
            },
            {"1595", "\u65b0\u5efa Wallet"},


            {"1596", "\u9700\u8981\u63d0\u4f9b\u53e3\u4ee4\u3002"},
            {"1597", "\u53e3\u4ee4\u4e0d\u5339\u914d\u3002"},
            {"1699", "\u65e7\u53e3\u4ee4\u548c\u65b0\u53e3\u4ee4\u4e0d\u80fd\u76f8\u540c\u3002"},
            {"1598", "\u521b\u5efa Wallet \u5931\u8d25\u3002"},
            {"1599", "\u65b0\u7684\u7a7a Wallet \u5df2\u521b\u5efa\u3002\n\u662f\u5426\u5e0c\u671b\u73b0\u5728\u521b\u5efa\u4e00\u4e2a\u8bc1\u4e66\u8bf7\u6c42?"},
            {"1601", "\u6253\u5f00 Wallet"},
            {"1600", "\u9ed8\u8ba4\u7684 Wallet \u76ee\u5f55\u4e0d\u5b58\u5728\u3002\n"+
            "\u662f\u5426\u7ee7\u7eed?"},

            {"1415", "\u53e3\u4ee4\u81f3\u5c11\u8981\u6709 8 \u4e2a\u5b57\u7b26\u5e76\u4e14\u5e94\u8be5\u540c\u65f6\u5305\u542b\u5b57\u6bcd\u548c\u6570\u5b57 (\u6216\u7279\u6b8a\u5b57\u7b26)"},
            {"1602", "\u5728\u6307\u5b9a\u7684\u8def\u5f84\u4e2d\u672a\u53d1\u73b0 Wallet \u6216\u65e0\u6cd5\u8bfb\u53d6 Wallet"},
            {"1603","Wallet \u53e3\u4ee4: "},
            {"1604","\u53e3\u4ee4\u4e0d\u6b63\u786e\u3002"},
            {"1627","\u65e7\u53e3\u4ee4\u4e0d\u6b63\u786e\u3002"},
            {"1605", "Wallet \u5df2\u6210\u529f\u6253\u5f00"},
            {"1606", "\u5f53\u524d Wallet \u5df2\u5173\u95ed\u3002"},
            {"1608", "Wallet \u4e3a\u7a7a, \u65e0\u6cd5\u4fdd\u5b58\u3002"},
            {"1607", "\u6240\u9009\u7684\u4f4d\u7f6e\u4e2d\u5df2\u5b58\u5728 Wallet\u3002\n\n"+
            "\u662f\u5426\u8986\u76d6?"},
            {"1609", "Wallet \u5df2\u6210\u529f\u4fdd\u5b58\u5728\u7cfb\u7edf\u9ed8\u8ba4\u7684\u4f4d\u7f6e"},

            {"1610",
                "\u65e0\u6cd5\u5c06 Wallet \u4fdd\u5b58\u5728\u7cfb\u7edf\u9ed8\u8ba4\u7684\u4ee5\u4e0b\u4f4d\u7f6e:\n"},

            {"1611",
                "\n\u8bf7\u68c0\u67e5\u7cfb\u7edf\u9ed8\u8ba4\u7684\u8def\u5f84"},
            {"1612",
                "\u5728\u9ed8\u8ba4\u7684\u4f4d\u7f6e\u4fdd\u5b58 Wallet \u5931\u8d25\u3002\n"+
                "\u60a8\u53ef\u4ee5\u5c06\u6b64 Wallet \u4fdd\u5b58\u5728\u5176\u4ed6\u4f4d\u7f6e, \u4f46\u5982\u679c\u4e0d\u5c06\u6b64 Wallet \u4fdd\u5b58\u5728\u9ed8\u8ba4\u4f4d\u7f6e, "+
                        "\u67d0\u4e9b\u5e94\u7528\u7a0b\u5e8f\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u5de5\u4f5c\u3002\n"+
                        "\u662f\u5426\u8981\u4fdd\u5b58\u5728\u5176\u4ed6\u4f4d\u7f6e?"},
            {"1613", "Wallet \u5df2\u6210\u529f\u4fdd\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e: "},
            {"1614", "\u65e0\u6cd5\u5c06 Wallet \u4fdd\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e: "},
            {"1615",
                    "\u6240\u9009\u7684\u4f4d\u7f6e\u4e2d\u5df2\u5b58\u5728 Wallet\u3002\n\n"+
                    "\u662f\u5426\u8986\u76d6? "},
            {"1800",
                    "\u65e0\u6cd5\u521b\u5efa\u9ed8\u8ba4\u7684\u7cfb\u7edf\u76ee\u5f55\u3002\u8bf7\u4e0e\u60a8\u7684 Oracle \u7cfb\u7edf\u7ba1\u7406\u5458\u8054\u7cfb\u3002"},

            {"1616", "\u542f\u7528\u81ea\u52a8\u767b\u5f55"},
            {"1617", "\u7981\u7528\u81ea\u52a8\u767b\u5f55"},
            {"1618",
                "\u65e0\u6cd5\u5c06 SSO Wallet \u4fdd\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e:"},
            {"1698",
                "\u65e0\u6cd5\u4fdd\u5b58 SSO wallet\u3002\n\u8bf7\u4fdd\u5b58 wallet, \u7136\u540e\u5c1d\u8bd5\u81ea\u52a8\u767b\u5f55\u3002"},
            {"1619",
                "SSO Wallet \u5df2\u6210\u529f\u4fdd\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e: "},
            {"1620",
                "\u65e0\u6cd5\u7981\u7528\u81ea\u52a8\u767b\u5f55\u3002"},
            {"1621",
                "\u5728\u6b64\u4f4d\u7f6e\u672a\u627e\u5230 Wallet:"},
            {"1632",
                "\u672a\u6307\u5b9a Wallet \u4f4d\u7f6e\u3002"},

            {"1622","\u5220\u9664 Wallet"},
            {"1623", "\u53e3\u4ee4\u65e0\u6548\u3002"},
            {"1624","Wallet \u5df2\u5220\u9664"},
            {"1625","\u65e0\u6cd5\u5220\u9664\u8be5 Wallet\u3002"},

            {"1626", "\u66f4\u6539 Wallet \u53e3\u4ee4"},

            {"1628", "Wallet \u53e3\u4ee4\u5df2\u66f4\u6539\u3002"},

            {"1629", "\u4e0a\u8f7d Wallet \u5230\u76ee\u5f55\u670d\u52a1"},
            {"1630", "Wallet \u53e3\u4ee4: "},
            {"1631","\u5728\u975e SSL \u6a21\u5f0f\u4e0b\u4ece\u76ee\u5f55\u670d\u52a1\u4e0b\u8f7d Wallet"},

            {"1633",
                    "\u5982\u679c\u6ce8\u9500, \u5e94\u7528\u7a0b\u5e8f\u5c06\u4e0d\u80fd\u591f\u518d\u81ea\u52a8\u4f7f\u7528\u5b89\u5168\u8eab\u4efd\u8bc1\u660e\u3002\u8fd9\u6837\u5e94\u7528\u7a0b\u5e8f\u8fd0\u884c\u65f6\u4f1a\u8981\u6c42\u63d0\u4f9b\u7528\u6237\u540d\u548c\u53e3\u4ee4\u3002\n\n\u662f\u5426\u8981\u6ce8\u9500?"},
            {"1634", "\u4e00\u822c\u4fe1\u606f"},
            {"1401", "Wallet \u5df2\u6210\u529f\u4e0a\u8f7d"},
            {"1402", "Wallet \u4e0a\u8f7d\u5931\u8d25"},
            {"1403", "\u5fc5\u987b\u5148\u4fdd\u5b58 Wallet \u624d\u80fd\u4e0a\u8f7d\u3002\n\n\u662f\u5426\u4fdd\u5b58?"},
            {"1404", "\u4e00\u4e2a\u6216\u591a\u4e2a\u6761\u76ee\u5177\u6709\u7a7a\u503c\u3002"},
            {"1417", "\u5728 SSL \u6a21\u5f0f\u4e0b\u7684 Wallet \u4e0a\u8f7d"},
            {"1418", "\u975e SSL \u6a21\u5f0f\u4e0b\u7684 Wallet \u4e0a\u8f7d"},
            {"1405", "Wallet \u5df2\u6210\u529f\u4e0b\u8f7d"},
            {"1406", "\u65e0\u6cd5\u4e0b\u8f7d Wallet\u3002"},
            {"1421", "\u7531\u4e8e\u4ee5\u4e0b\u539f\u56e0, \u672a\u80fd\u4e0b\u8f7d Wallet:\n"
                    + " - LDAP \u670d\u52a1\u5668\u4e0d\u53ef\u7528\n"
                    + " - \u975e SSL \u7aef\u53e3\u4fe1\u606f\u4e0d\u6b63\u786e\n"
                    + " - \u8eab\u4efd\u8bc1\u660e\u65e0\u6548"},
            {"1407","\u5185\u5b58\u4e2d\u5df2\u7ecf\u5b58\u5728\u6253\u5f00\u7684 Wallet\u3002\n\n"+
            "\u662f\u5426\u8981\u7528\u4e0b\u8f7d\u7684 Wallet \u6765\u8986\u76d6\u5b83?"},
            {"1416", "\u672a\u80fd\u6253\u5f00\u4e0b\u8f7d\u7684 Wallet"},

            {"1688", "\u73b0\u5728\u662f\u5426\u786e\u5b9e\u8981\u9000\u51fa Oracle Wallet Manager?"},
            {"1635","\u662f\u5426\u4fdd\u5b58\u5f53\u524d Wallet? "},
            {"1636", "\u6240\u9009\u7684\u8def\u5f84\u4e2d\u5df2\u5b58\u5728 Wallet\u3002\n\n"+
            "\u662f\u5426\u8986\u76d6\u73b0\u6709\u7684 Wallet? "},
            {"1637", "\u521b\u5efa\u8bc1\u4e66\u8bf7\u6c42"},
            {"1638", "\u9ad8\u7ea7\u8bc1\u4e66\u8bf7\u6c42"},
            {"1639", "\u9519\u8bef\u7684 DN \u683c\u5f0f"},
            {"1640","\u8bf7\u8f93\u5165\u4e00\u4e9b\u7528\u6237\u4fe1\u606f\u3002"},
            {"1641", "\u65e0\u6cd5\u521b\u5efa\u8bc1\u4e66\u8bf7\u6c42\u3002\n\u8bf7\u68c0\u67e5\u7528\u6237\u4fe1\u606f\u548c\u63d0\u4f9b\u65b9\u8bbe\u7f6e\u3002"},
            {"1408", "\u8bf7\u4ece\u5de6\u4fa7\u7684\u6811\u4e2d\u9009\u62e9\u8bc1\u4e66\u8bf7\u6c42, \u7136\u540e\u91cd\u8bd5\u3002"},
            {"1409", "\u8bf7\u4ece\u5de6\u4fa7\u7684\u6811\u4e2d\u9009\u62e9\u8bc1\u4e66, \u7136\u540e\u91cd\u8bd5\u3002"},
            {"1410", "\u662f\u5426\u786e\u5b9e\u8981\u5220\u9664\u8bc1\u4e66\u8bf7\u6c42?"},
            {"1411", "\u65e0\u6cd5\u5220\u9664\u8bc1\u4e66\u8bf7\u6c42\u3002"},
            {"1412", "Wallet \u5bfc\u51fa\u9519\u8bef: Wallet \u5e94\u8be5\u81f3\u5c11\u6709\u4e00\u4e2a\u53ef\u5bfc\u51fa\u7684\u8bc1\u4e66\u3002"},
            {"1414", "\u4e0d\u80fd\u5220\u9664\u5df2\u5b89\u88c5\u8bc1\u4e66\u7684\u8bc1\u4e66\u8bf7\u6c42\u3002"},
            {"1642", "\u6b64\u8bc1\u4e66\u6ca1\u6709\u6b63\u786e\u7c98\u8d34\u3002\n\u8bf7\u91cd\u8bd5\u3002"},
            {"1643", "\u5bfc\u5165\u8bc1\u4e66"},
            {"1644", "\u8bc1\u4e66\u5df2\u6210\u529f\u5bfc\u5165\u3002"},
            {"1645", "\u7528\u6237\u8bc1\u4e66\u5b89\u88c5\u5931\u8d25\u3002\n"+
            "\u53ef\u80fd\u7684\u9519\u8bef:\n"+
            "- \u8f93\u5165\u7684\u4e0d\u662f\u6709\u6548\u8bc1\u4e66\n"+
            "- \u672a\u627e\u5230\u5339\u914d\u7684\u8bc1\u4e66\u8bf7\u6c42\n"+
            "- \u672a\u627e\u5230\u8bc1\u4e66\u94fe\u6240\u9700\u7684 CA \u8bc1\u4e66\u3002\u8bf7\u9996\u5148\u5b89\u88c5 CA \u8bc1\u4e66\n"+
            "- Wallet \u4e2d\u5df2\u5b89\u88c5\u7528\u6237\u8bc1\u4e66"},
            {"1693", "\u56e0\u4e3a CA \u8bc1\u4e66\u4e0d\u5b58\u5728, \u5bfc\u5165\u7528\u6237\u8bc1\u4e66\u5931\u8d25\u3002\n\u662f\u5426\u7acb\u5373\u5bfc\u5165 CA \u8bc1\u4e66? "},
            {"1646", "\u5bfc\u5165\u4fe1\u4efb\u8bc1\u4e66"},
            {"1647", "\u4fe1\u4efb\u8bc1\u4e66\u5b89\u88c5\u5931\u8d25\u3002\n"+
            "\u53ef\u80fd\u7684\u9519\u8bef:\n"+
            "- \u4e00\u4e9b\u4fe1\u4efb\u8bc1\u4e66\u65e0\u6cd5\u5b89\u88c5\n"+
            "- Wallet \u4e2d\u5df2\u5b58\u5728\u4fe1\u4efb\u8bc1\u4e66"},
            {"1648", "\u4fe1\u4efb\u8bc1\u4e66\u5df2\u6210\u529f\u5bfc\u5165\u5230 Wallet \u4e2d\u3002"},
            {"1649", "\u8bf7\u4ece\u5de6\u4fa7\u7684\u6811\u4e2d\u9009\u62e9\u4fe1\u4efb\u8bc1\u4e66, \u7136\u540e\u91cd\u8bd5\u3002"},
            {"1650", "\u662f\u5426\u786e\u5b9e\u8981\u5220\u9664\u7528\u6237\u8bc1\u4e66?"},
            {"1651", "\u65e0\u6cd5\u5220\u9664\u7528\u6237\u8bc1\u4e66\u3002"},
            {"1652", "\u8b66\u544a: \u5982\u679c\u5220\u9664\u6b64\u4fe1\u4efb\u8bc1\u4e66, \u5219\u7528\u6b64\u4fe1\u4efb\u8bc1\u4e66\u7b7e\u540d\u7684\u8bc1\u4e66\u4e0d\u518d\u53ef\u68c0\u9a8c\u3002\n\n"+
            "\u662f\u5426\u4ecd\u8981\u5220\u9664\u6b64\u4fe1\u4efb\u8bc1\u4e66? "},
            {"1653", "\u65e0\u6cd5\u5220\u9664\u9009\u5b9a\u7684\u4fe1\u4efb\u8bc1\u4e66\u3002\n\u6b64\u4fe1\u4efb\u8bc1\u4e66\u53ef\u80fd\u662f\u8bc1\u4e66\u94fe\u7684\u4e00\u90e8\u5206, \u56e0\u6b64\u5728\u5220\u9664\u76f8\u5173\u7684\u7528\u6237\u8bc1\u4e66\u4e4b\u524d\u4e0d\u80fd\u5220\u9664\u6b64\u4fe1\u4efb\u8bc1\u4e66\u3002"},
            {"1654", "\u5bfc\u51fa\u7528\u6237\u8bc1\u4e66"},
            {"1655", "\u7528\u6237\u8bc1\u4e66\u5df2\u6210\u529f\u5bfc\u51fa\u5230:"},
            {"1656", "\u5bfc\u51fa\u7528\u6237\u8bc1\u4e66\u65f6\u51fa\u9519\u3002"},
            {"1657", "\u5bfc\u51fa\u8bc1\u4e66\u8bf7\u6c42"},
            {"1658", "\u8bc1\u4e66\u8bf7\u6c42\u5df2\u6210\u529f\u5bfc\u51fa\u5230:"},
            {"1659", "\u5bfc\u51fa\u7528\u6237\u8bc1\u4e66\u8bf7\u6c42\u65f6\u51fa\u9519\u3002"},
            {"1660", "\u5bfc\u51fa\u4fe1\u4efb\u8bc1\u4e66"},
            {"1661", "\u4fe1\u4efb\u8bc1\u4e66\u5df2\u6210\u529f\u5bfc\u51fa\u5230:"},
            {"1662", "\u5bfc\u51fa\u6240\u9009\u4fe1\u4efb\u8bc1\u4e66\u65f6\u51fa\u9519\u3002"},
            {"1689", "\u5bfc\u51fa\u6240\u6709\u4fe1\u4efb\u8bc1\u4e66"},
            {"1690", "\u6240\u6709\u4fe1\u4efb\u8bc1\u4e66\u5df2\u6210\u529f\u5bfc\u51fa\u5230:"},
            {"1691", "\u5bfc\u51fa\u4fe1\u4efb\u8bc1\u4e66\u65f6\u51fa\u9519\u3002"},
            {"1694", "\u5bfc\u51fa Wallet"},
            {"1695", "Wallet \u5df2\u6210\u529f\u5bfc\u51fa\u3002"},
            {"1697", "\u5bfc\u51fa Wallet \u65f6\u51fa\u9519\u3002"},
            {"1663", "\u60a8\u7684 Wallet \u5df2\u7ecf\u7528\u6700\u65b0\u7684\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5237\u65b0"},
            {"1664", "\u8b66\u544a: \u5982\u679c\u5220\u9664\u4e86\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u5217\u8868, \u5219\u7531\u4f01\u4e1a\u4fe1\u4efb\u8bc1\u4e66\u7b7e\u540d\u7684\u8bc1\u4e66\u5c06\u4e0d\u518d\u53ef\u68c0\u9a8c\u3002"},
            {"1665", "\u9009\u62e9\u76ee\u5f55"},
            {"1666", "Oracle Wallet Manager"},
            {"1667", "\u5bc6\u94a5\u5927\u5c0f"},
            {"1668", "\u5931\u6548\u65e5\u671f"},
            {"1669", "\u6b63\u5728\u542f\u52a8\u5e94\u7528\u7a0b\u5e8f..."},
            {"1670", "\u7248\u6743\u6240\u6709 (c) {0}, {1}, Oracle \u548c/\u6216\u5176\u5b50\u516c\u53f8\u3002\u4fdd\u7559\u6240\u6709\u6743\u5229\u3002"},
            {"1692", "\u60a8\u5df2\u7ecf\u8d85\u51fa\u53ef\u91cd\u8bd5\u7684\u6700\u5927\u6b21\u6570\u3002\n\u8bf7\u7a0d\u540e\u518d\u8bd5"},

            {"1591R",
                    "\u9ed8\u8ba4\u7684 Wallet Windows \u6ce8\u518c\u8868\u4f4d\u7f6e\u4e0d\u5b58\u5728\u3002\n"+"\u662f\u5426\u5e0c\u671b\u73b0\u5728\u5c31\u521b\u5efa?"
            },
            {"1592R",
                "\u65e0\u6cd5\u521b\u5efa\u7cfb\u7edf\u9ed8\u8ba4\u7684 Wallet Windows \u6ce8\u518c\u8868\u4f4d\u7f6e\u3002\u8bf7\u4e0e Oracle \u7cfb\u7edf\u7ba1\u7406\u5458\u8054\u7cfb\u4ee5\u83b7\u5f97\u5e2e\u52a9\u3002\n"+
                "\u60a8\u53ef\u4ee5\u7ee7\u7eed\u521b\u5efa Wallet, \u4f46\u5fc5\u987b\u5c06\u5176\u4fdd\u5b58\u5728\u5176\u4ed6\u4f4d\u7f6e\u3002\n\n"+
                "\u662f\u5426\u4ecd\u8981\u7ee7\u7eed?"
            },
            {"1600R", "\u9ed8\u8ba4\u7684 Wallet Windows \u6ce8\u518c\u8868\u4f4d\u7f6e\u4e0d\u5b58\u5728\u3002\n"+
            "\u662f\u5426\u7ee7\u7eed?"},
            {"1800R",
                "\u65e0\u6cd5\u521b\u5efa\u9ed8\u8ba4\u7684 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e\u3002\u8bf7\u4e0e Oracle \u7cfb\u7edf\u7ba1\u7406\u5458\u8054\u7cfb\u3002"},
            {"1665R", "\u9009\u62e9 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e"},
            {"1801", "Windows \u6ce8\u518c\u8868\u4f4d\u7f6e:"},
            {"1803", "\u8f93\u5165\u6ce8\u518c\u8868\u4f4d\u7f6e\u540d\u79f0: "},
            {"1802","\u4ece \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS \n \u9009\u62e9 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e"},
            {"1804", "\u4f7f\u7528 Windows \u6ce8\u518c\u8868(&R)"},
            {"1805", "\u542f\u7528\u201c\u4f7f\u7528 Windows \u6ce8\u518c\u8868\u201d"},
            {"1806", "\u7981\u7528\u201c\u4f7f\u7528 Windows \u6ce8\u518c\u8868\u201d"},

            {"1807", "\u6ce8\u518c\u8868\u952e \""},
            {"1808",
                    "\" \u4e0d\u5728 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\" \u4e2d\u3002\u662f\u5426\u8981\u7acb\u5373\u521b\u5efa?" },
            {"1809",
                "\u65e0\u6cd5\u521b\u5efa\u6ce8\u518c\u8868\u952e \"" },

            {"1810", "\" (\u5728 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\" \u4e2d)" },
             {"1811",
                "\" \u4e0d\u5728 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e \"\\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\" \u4e2d" },

            {"1613R",
                "Wallet \u5df2\u6210\u529f\u4fdd\u5b58\u5728 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" },
            {"1614R",
                "\u65e0\u6cd5\u5c06 Wallet \u4fdd\u5b58\u5728 Windows \u6ce8\u518c\u8868\u4f4d\u7f6e:  \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" },
            {"1609R", "Wallet \u5df2\u6210\u529f\u4fdd\u5b58\u5728 Windows \u6ce8\u518c\u8868\u7cfb\u7edf\u9ed8\u8ba4\u4f4d\u7f6e"},
            {"1612R",
                "\u5728 Windows \u6ce8\u518c\u8868\u9ed8\u8ba4\u4f4d\u7f6e\u4e2d\u4fdd\u5b58 Wallet \u5931\u8d25\u3002\n"+
                    "\u60a8\u53ef\u4ee5\u5c06\u6b64 Wallet \u4fdd\u5b58\u5728\u5176\u4ed6\u4f4d\u7f6e, \u4f46\u5982\u679c\u4e0d\u5c06 Wallet \u4fdd\u5b58\u5728 Windows \u6ce8\u518c\u8868\u7684\u9ed8\u8ba4\u4f4d\u7f6e, "+
                        "\u67d0\u4e9b\u5e94\u7528\u7a0b\u5e8f\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u5de5\u4f5c\u3002\n"+
                        "\u662f\u5426\u8981\u4fdd\u5b58\u5728\u5176\u4ed6\u4f4d\u7f6e?" },
            {"1618R",
                "\u65e0\u6cd5\u5c06 SSO Wallet \u4fdd\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" },
            {"1619R",
                    "SSO Wallet \u5df2\u6210\u529f\u4fdd\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e: \\\\HKEY_CURRENT_USERS\\SOFTWARE\\ORACLE\\WALLETS\\" },
            {"1814", "\u5bc6\u94a5\u5b58\u50a8"},
            {"1815", "\u5bc6\u94a5\u5b58\u50a8\u6761\u76ee"},
            {"1816", "Wallet \u7c7b\u578b:"},
            {"1817", "\u6807\u51c6"},
            {"1818", "PKCS11"},
            {"1819", "PKCS11 \u5e93\u6587\u4ef6\u540d: "},
            {"1820", "\u667a\u80fd\u5361\u53e3\u4ee4:"},
            {"1821", "\u9009\u62e9 PKCS11 \u5e93: "},
            {"1822", "PKCS11 \u4fe1\u606f"},
            {"1823", "\u65e0\u6cd5\u8bbf\u95ee SmartCard \u4fe1\u606f\u3002\u8bf7\u68c0\u67e5 SmartCard \u548c\u53e3\u4ee4\u3002"},
            {"1824", "\u5e93\u540d\u4e0d\u6b63\u786e\u6216\u786c\u4ef6\u5361\u4e0d\u80fd\u4f7f\u7528\u8be5\u5e93\u3002"},
            {"1825", "\u627e\u4e0d\u5230\u5177\u6709\u4ee5\u4e0b\u6807\u8bb0\u7684\u5361: "},
            {"1833", "\u51fa\u73b0\u672a\u77e5\u9519\u8bef\u3002"},
            {"1826", "NCIPHER"},
            {"1827", "/opt/nfast/toolkits/pkcs11/libcknfast.so"},
            {"1828", "\u9009\u62e9\u786c\u4ef6\u5382\u5546:"},
            {"1829","\u6807\u8bb0\u6807\u7b7e:"},
            {"1830", "\u786e\u8ba4\u53e3\u4ee4"},
            {"1831", "\u5176\u4ed6"},
            {"1832", ""},
            {"1834", "\u8f6c\u6362..."},
            {"1835", "\u6807\u51c6 Wallet"},
            {"1836",
                    "\u8981\u8f6c\u6362 Oracle Wallet, \u4ee5\u4fbf\u5c06\u79c1\u6709\u5bc6\u94a5\u5b58\u50a8\u5728\u667a\u80fd\u5361\u800c\u4e0d\u662f\u78c1\u76d8\u4e0a, \u8bf7\u6267\u884c\u4ee5\u4e0b\u64cd\u4f5c:\n"+
                    "1. \u5c06\u4e00\u5f20\u5df2\u521d\u59cb\u5316\u7684\u667a\u80fd\u5361\u63d2\u5165\u5230\u8bfb\u5361\u673a\u4e2d\u3002\n"+
                    "2. \u5355\u51fb \"\u8f6c\u6362...\"\n"
            },
            {"1837", "Wallet \u8f6c\u6362\u5931\u8d25\u3002"},
{ "last entry, unused", "" }
    };

    /**
     * getContents is the one abstract method ListResourceBundle requires, and the base class calls
     * it to fill its own key table. It then answers handleGetObject and getKeys from that table. A
     * repeated key would be overwritten by its later row, and a null key or value makes that table
     * build throw NullPointerException. A key missing from every row makes handleGetObject return
     * null, and ResourceBundle.getObject then tries the parent bundle. It throws
     * MissingResourceException only if no bundle in the chain has the key.
     */
    @Override
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy, so every value reaches callers
        // exactly as stored. Placeholders such as {0}, {1} and {2} in keys 1000, 1582 and 1670
        // stay unfilled until a caller formats them. Escapes were already resolved at compile
        // time: the source text \\\\HKEY in 1802 becomes two backslashes followed by HKEY, and \"
        // becomes a single quote. Some values are partial text: 1807 ends with an unmatched double
        // quote, and 1808, 1810 and 1811 begin with one. Likewise 1610 ends and 1611 begins with a
        // newline, so editing those edge characters changes the exact text callers receive.
        return contents;
    }
}
