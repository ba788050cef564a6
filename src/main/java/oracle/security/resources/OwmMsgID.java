/*
 * Declares a flat table of string constants: a package name, a product prefix, and many message
 * identifiers. Each identifier's value is the text after "MSG_" in its own name, so code can name
 * a message by symbol instead of repeating a literal. Every field is implicitly public, static and
 * final and is set from a literal, which makes each one a compile-time constant that javac copies
 * into every class that reads it. Changing a value therefore reaches callers only after they are
 * recompiled. The interface has no methods, holds no mutable state and needs no particular order
 * of use.
 */
package oracle.security.resources;

/**
 * Works only as a holder of constants. Any class can read them as OwmMsgID.MSG_xxxx, and a class
 * that implements the interface can use the short names without qualification.
 */
public interface OwmMsgID {
   /**
    * Has no modifiers, yet interface fields are always public static final, so it is as visible as
    * the MSG_ constants. The literal matches the package declared above, but it is a separate
    * string and would not follow a package rename on its own.
    */
   final static String PACKAGE_NAME="oracle.security.resources";
   /**
    * Also implicitly public static final. The value "Owm" is the same text that begins this
    * interface's name and the name of the OwmMsg_en bundle class.
    */
   final static String PRODUCT_PREFIX="Owm";

   // OWM

   public final static String MSG_1000="1000";
   /**
    * Naming rule for the identifiers: the value is exactly the name's suffix, so MSG_1001 holds
    * "1001". The IDs are strings, not numbers, so "1001" and "01001" would be different keys, and
    * nothing here gives them a numeric order or range.
    */
   public final static String MSG_1001="1001";
   public final static String MSG_1002="1002";
   public final static String MSG_1003="1003";
   public final static String MSG_1004="1004";
   public final static String MSG_1005="1005";
   public final static String MSG_1006="1006";
   public final static String MSG_1007="1007";
   public final static String MSG_1008="1008";

   /**
    * The numbering jumps from 1008 to 1010, and later skips 1019–1020, 1022–1025 and others. A
    * skipped number has no symbol in this interface. Adding one needs only a new unique field name
    * with its matching value.
    */
   public final static String MSG_1010="1010";
   public final static String MSG_1011="1011";
   public final static String MSG_1012="1012";
   public final static String MSG_1013="1013";
   public final static String MSG_1014="1014";
   public final static String MSG_1015="1015";
   public final static String MSG_1016="1016";
   public final static String MSG_1017="1017";
   public final static String MSG_1018="1018";
   public final static String MSG_1021="1021";
   public final static String MSG_1026="1026";
   public final static String MSG_1027="1027";
   public final static String MSG_1028="1028";
   public final static String MSG_1031="1031";
   public final static String MSG_1032="1032";
   public final static String MSG_1033="1033";
   public final static String MSG_1034="1034";
   public final static String MSG_1035="1035";
   public final static String MSG_1036="1036";
   public final static String MSG_1037="1037";
   public final static String MSG_1041="1041";
   public final static String MSG_1042="1042";
   public final static String MSG_1043="1043";
   /**
    * 1686 and 1687 are declared inside the 104x run. Declaration order has no effect on any value,
    * so grouping out of numeric order changes no lookup, and new constants can go wherever they
    * fit best.
    */
   public final static String MSG_1686="1686";
   public final static String MSG_1687="1687";

   /**
    * Duplicate field names fail to compile. A duplicate value does compile, but then two names
    * stand for the same key, so check the whole list before reusing a number.
    */
   public final static String MSG_1044="1044";
   public final static String MSG_1045="1045";
   public final static String MSG_1046="1046";
   public final static String MSG_1047="1047";
   /**
    * Lettered variants pair an uppercase letter in the name with a lowercase letter in the value:
    * MSG_1048A holds "1048a". String equality is case-sensitive, so "1048A" would not match this
    * value. A new variant such as 1048g should keep the lowercase form. No plain MSG_1048 is
    * declared.
    */
   public final static String MSG_1048A="1048a";
   public final static String MSG_1048B="1048b";
   public final static String MSG_1048C="1048c";
   public final static String MSG_1048D="1048d";
   public final static String MSG_1048E="1048e";
   public final static String MSG_1048F="1048f";
   /**
    * The same pattern runs from A to O for 1049, 15 constants from "1049a" to "1049o". There is no
    * unlettered MSG_1049.
    */
   public final static String MSG_1049A="1049a";
   public final static String MSG_1049B="1049b";
   public final static String MSG_1049C="1049c";
   public final static String MSG_1049D="1049d";
   public final static String MSG_1049E="1049e";
   public final static String MSG_1049F="1049f";
   public final static String MSG_1049G="1049g";
   public final static String MSG_1049H="1049h";
   public final static String MSG_1049I="1049i";
   public final static String MSG_1049J="1049j";
   public final static String MSG_1049K="1049k";
   public final static String MSG_1049L="1049l";
   public final static String MSG_1049M="1049m";
   public final static String MSG_1049N="1049n";
   public final static String MSG_1049O="1049o";
   public final static String MSG_1050="1050";
   /**
    * MSG_1040 comes after MSG_1050. This is another case where declaration order is not numeric
    * order.
    */
   public final static String MSG_1040="1040";

   public final static String MSG_1051="1051";
   public final static String MSG_1052="1052";
   public final static String MSG_1053="1053";
   public final static String MSG_1054="1054";
   public final static String MSG_1055="1055";
   public final static String MSG_1056="1056";
   public final static String MSG_1057="1057";
   public final static String MSG_1058="1058";
   public final static String MSG_1059="1059";
   public final static String MSG_1061="1061";
   public final static String MSG_1062="1062";
   public final static String MSG_1063="1063";

   public final static String MSG_1066="1066";
   public final static String MSG_1067="1067";
   public final static String MSG_1068="1068";
   public final static String MSG_1069="1069";
   public final static String MSG_1071="1071";

   public final static String MSG_1076="1076";
   public final static String MSG_1077="1077";
   public final static String MSG_1078="1078";

   public final static String MSG_1081="1081";
   public final static String MSG_1082="1082";
   public final static String MSG_1083="1083";
   public final static String MSG_1086="1086";

   public final static String MSG_1091="1091";
   public final static String MSG_1092="1092";

   public final static String MSG_1096="1096";
   public final static String MSG_1097="1097";
   public final static String MSG_1098="1098";
   public final static String MSG_1099="1099";
   public final static String MSG_1100="1100";
   public final static String MSG_1101="1101";
   public final static String MSG_1102="1102";
   public final static String MSG_1103="1103";
   public final static String MSG_1104="1104";

   /**
    * 1413 stands alone between the 1096–1104 and 1303–1306 groups. Its neighbours in the 14xx
    * range are declared much further down.
    */
   public final static String MSG_1413="1413";

   /**
    * The 13xx identifiers are split. 1303–1306 are here, together with 1419 and 1420, while 1301
    * and 1302 are declared later, next to the 1531 group.
    */
   public final static String MSG_1303="1303";
   public final static String MSG_1304="1304";
   public final static String MSG_1305="1305";
   public final static String MSG_1306="1306";
   public final static String MSG_1419="1419";
   public final static String MSG_1420="1420";

   public final static String MSG_1106="1106";
   public final static String MSG_1107="1107";
   public final static String MSG_1108="1108";
   public final static String MSG_1109="1109";
   public final static String MSG_1111="1111";
   public final static String MSG_1112="1112";
   public final static String MSG_1113="1113";
   public final static String MSG_1114="1114";

   public final static String MSG_1201="1201";
   public final static String MSG_1202="1202";
   public final static String MSG_1203="1203";
   public final static String MSG_1204="1204";
   public final static String MSG_1205="1205";

   /**
    * In the 15xx block, the order is 1500–1503, then 1512 and 1516, then 1513, and 1504–1511 only
    * after that. Searching by number must cover the whole block.
    */
   public final static String MSG_1500="1500";
   public final static String MSG_1501="1501";
   public final static String MSG_1502="1502";
   public final static String MSG_1503="1503";

   public final static String MSG_1512="1512";
   public final static String MSG_1516="1516";

   public final static String MSG_1513="1513";

   public final static String MSG_1504="1504";
   public final static String MSG_1505="1505";
   public final static String MSG_1506="1506";
   public final static String MSG_1507="1507";
   public final static String MSG_1508="1508";
   public final static String MSG_1509="1509";
   public final static String MSG_1510="1510";

   public final static String MSG_1514="1514";
   public final static String MSG_1515="1515";

   public final static String MSG_1511="1511";

   public final static String MSG_1520="1520";
   public final static String MSG_1521="1521";
   public final static String MSG_1522="1522";
   public final static String MSG_1523="1523";
   public final static String MSG_1524="1524";
   public final static String MSG_1525="1525";
   /**
    * 1530 sits between 1525 and 1526.
    */
   public final static String MSG_1530="1530";
   public final static String MSG_1526="1526";
   public final static String MSG_1527="1527";
   public final static String MSG_1528="1528";
   public final static String MSG_1529="1529";

   /**
    * 1685 and 1696 are paired here, far from the other 168x and 169x identifiers.
    */
   public final static String MSG_1685="1685";
   public final static String MSG_1696="1696";

   public final static String MSG_1301="1301";
   public final static String MSG_1302="1302";

   public final static String MSG_1531="1531";
   public final static String MSG_1532="1532";
   public final static String MSG_1533="1533";
   public final static String MSG_1534="1534";
   public final static String MSG_1535="1535";
   public final static String MSG_1536="1536";

   public final static String MSG_1551="1551";
   public final static String MSG_1552="1552";
   public final static String MSG_1553="1553";
   public final static String MSG_1556="1556";
   public final static String MSG_1557="1557";
   public final static String MSG_1558="1558";
   public final static String MSG_1559="1559";
   public final static String MSG_1560="1560";
   public final static String MSG_1561="1561";
   public final static String MSG_1562="1562";
   public final static String MSG_1566="1566";

   public final static String MSG_1571="1571";
   public final static String MSG_1572="1572";
   public final static String MSG_1573="1573";

   public final static String MSG_1581="1581";
   public final static String MSG_1582="1582";
   public final static String MSG_1586="1586";
   public final static String MSG_1587="1587";

   public final static String MSG_1591="1591";
   public final static String MSG_1592="1592";
   public final static String MSG_1595="1595";

   public final static String MSG_1596="1596";
   public final static String MSG_1597="1597";
   public final static String MSG_1598="1598";
   public final static String MSG_1599="1599";
   public final static String MSG_1600="1600";

   /**
    * 1415 and 1699 are grouped together ahead of the 160x run.
    */
   public final static String MSG_1415="1415";
   public final static String MSG_1699="1699";

   public final static String MSG_1601="1601";
   public final static String MSG_1602="1602";
   public final static String MSG_1603="1603";
   public final static String MSG_1604="1604";
   public final static String MSG_1605="1605";
   public final static String MSG_1606="1606";
   /**
    * MSG_1800 is declared inside the 160x run. Its R variant and the 1801–1837 run appear near the
    * end of the interface.
    */
   public final static String MSG_1800="1800";
   public final static String MSG_1607="1607";
   public final static String MSG_1608="1608";
   public final static String MSG_1609="1609";
   public final static String MSG_1610="1610";
   public final static String MSG_1611="1611";
   public final static String MSG_1612="1612";
   public final static String MSG_1613="1613";
   public final static String MSG_1614="1614";
   public final static String MSG_1615="1615";
   public final static String MSG_1616="1616";
   public final static String MSG_1617="1617";
   public final static String MSG_1618="1618";
   /**
    * 1698 sits between 1618 and 1619, and 1632 further down sits between 1625 and 1626.
    */
   public final static String MSG_1698="1698";
   public final static String MSG_1619="1619";
   public final static String MSG_1620="1620";
   public final static String MSG_1621="1621";
   public final static String MSG_1622="1622";
   public final static String MSG_1623="1623";
   public final static String MSG_1624="1624";
   public final static String MSG_1625="1625";
   public final static String MSG_1632="1632";
   public final static String MSG_1626="1626";
   public final static String MSG_1627="1627";
   public final static String MSG_1628="1628";
   public final static String MSG_1629="1629";
   public final static String MSG_1630="1630";
   public final static String MSG_1631="1631";
   public final static String MSG_1633="1633";
   public final static String MSG_1634="1634";

   /**
    * The 14xx identifiers in this block are mixed with 1635–1641. The order is 1401–1404, 1417,
    * 1418, 1405, 1406, 1421, 1407, 1416, the 163x/164x entries, then 1408–1412 and 1414.
    */
   public final static String MSG_1401="1401";
   public final static String MSG_1402="1402";
   public final static String MSG_1403="1403";
   public final static String MSG_1404="1404";
   public final static String MSG_1417="1417";
   public final static String MSG_1418="1418";
   public final static String MSG_1405="1405";
   public final static String MSG_1406="1406";
   public final static String MSG_1421="1421";
   public final static String MSG_1407="1407";
   public final static String MSG_1416="1416";
   public final static String MSG_1635="1635";
   public final static String MSG_1636="1636";
   public final static String MSG_1637="1637";
   public final static String MSG_1638="1638";
   public final static String MSG_1639="1639";
   public final static String MSG_1640="1640";
   public final static String MSG_1641="1641";
   public final static String MSG_1408="1408";
   public final static String MSG_1409="1409";
   public final static String MSG_1410="1410";
   public final static String MSG_1411="1411";
   public final static String MSG_1412="1412";
   public final static String MSG_1414="1414";

   /**
    * 1642–1652 form an unbroken run of 11 values.
    */
   public final static String MSG_1642="1642";
   public final static String MSG_1643="1643";
   public final static String MSG_1644="1644";
   public final static String MSG_1645="1645";
   public final static String MSG_1646="1646";
   public final static String MSG_1647="1647";
   public final static String MSG_1648="1648";
   public final static String MSG_1649="1649";
   public final static String MSG_1650="1650";
   public final static String MSG_1651="1651";
   public final static String MSG_1652="1652";

   public final static String MSG_1653="1653";
   public final static String MSG_1654="1654";
   public final static String MSG_1655="1655";
   public final static String MSG_1656="1656";
   public final static String MSG_1657="1657";
   public final static String MSG_1658="1658";
   public final static String MSG_1659="1659";
   public final static String MSG_1660="1660";
   public final static String MSG_1661="1661";
   public final static String MSG_1662="1662";
   public final static String MSG_1663="1663";
   /**
    * 1693 is placed between 1663 and 1664, and 1688–1691 follow 1670.
    */
   public final static String MSG_1693="1693";
   public final static String MSG_1664="1664";
   public final static String MSG_1665="1665";
   public final static String MSG_1666="1666";
   public final static String MSG_1667="1667";
   public final static String MSG_1668="1668";
   public final static String MSG_1669="1669";
   public final static String MSG_1670="1670";
   public final static String MSG_1688="1688";
   public final static String MSG_1689="1689";
   public final static String MSG_1690="1690";
   public final static String MSG_1691="1691";

   /**
    * 1694 and 1695 form their own group. 1697 and 1692 follow on their own lines.
    */
   public final static String MSG_1694="1694";
   public final static String MSG_1695="1695";

   public final static String MSG_1697="1697";

   public final static String MSG_1692="1692";

   /**
    * R variants keep the uppercase letter in the value, unlike the lowercase 1048/1049 letters:
    * MSG_1591R holds "1591R". There are 11 of them: 1591, 1592, 1600, 1609, 1612, 1613, 1614,
    * 1618, 1619, 1665 and 1800. Each has a plain constant declared above, and the plain and R
    * forms are distinct keys.
    */
   public final static String MSG_1591R="1591R";
   public final static String MSG_1592R="1592R";
   public final static String MSG_1600R="1600R";
   public final static String MSG_1609R="1609R";
   public final static String MSG_1612R="1612R";
   public final static String MSG_1613R="1613R";
   public final static String MSG_1614R="1614R";
   public final static String MSG_1618R="1618R";
   public final static String MSG_1619R="1619R";
   public final static String MSG_1665R="1665R";
   public final static String MSG_1800R="1800R";

   /**
    * 1801 through 1837 form one unbroken run of 37 constants, all in numeric order.
    */
   public final static String MSG_1801="1801";
   public final static String MSG_1802="1802";
   public final static String MSG_1803="1803";
   public final static String MSG_1804="1804";
   public final static String MSG_1805="1805";
   public final static String MSG_1806="1806";
   public final static String MSG_1807="1807";
   public final static String MSG_1808="1808";
   public final static String MSG_1809="1809";
   public final static String MSG_1810="1810";
   public final static String MSG_1811="1811";
   public final static String MSG_1812="1812";
   public final static String MSG_1813="1813";
   public final static String MSG_1814="1814";
   public final static String MSG_1815="1815";
   public final static String MSG_1816="1816";
   public final static String MSG_1817="1817";
   public final static String MSG_1818="1818";
   public final static String MSG_1819="1819";
   public final static String MSG_1820="1820";
   public final static String MSG_1821="1821";
   public final static String MSG_1822="1822";
   public final static String MSG_1823="1823";
   public final static String MSG_1824="1824";
   public final static String MSG_1825="1825";
   public final static String MSG_1826="1826";
   public final static String MSG_1827="1827";
   public final static String MSG_1828="1828";
   public final static String MSG_1829="1829";
   public final static String MSG_1830="1830";
   public final static String MSG_1831="1831";
   public final static String MSG_1832="1832";
   public final static String MSG_1833="1833";
   public final static String MSG_1834="1834";
   public final static String MSG_1835="1835";
   public final static String MSG_1836="1836";
   public final static String MSG_1837="1837";
}
