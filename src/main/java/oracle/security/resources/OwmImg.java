/*
 * Supplies picture locations by string key: ListResourceBundle reads getContents into its lookup
 * map, so getObject or getString with a key such as "1009" returns the path text, and a key
 * missing from the table throws MissingResourceException.
 */
package oracle.security.resources;

import java.util.ListResourceBundle;

/**
 * Image bundle for the base name OwmImg, read by util.BundleImageCache("Owm"). Each value is the
 * absolute class-path resource of the picture for that key.
 */
public class OwmImg extends ListResourceBundle {

  /**
   * The leading slash makes each path start at the class-path root rather than at this package.
   */
  private final static String IMAGES = "/oracle/security/resources/images/";

  /**
   * Keys skip numbers and are not in order; only the exact key text matters for lookup.
   */
  final static Object [][] imageTable =  {
    {"1001", IMAGES + "splash_banner.png"},
    {"1002", IMAGES + "title_logo.png"},
    {"1003", IMAGES + "frame_icon.png"},
    {"1004", IMAGES + "toolbar_new.png"},
    {"1005", IMAGES + "toolbar_open.png"},
    {"1006", IMAGES + "toolbar_delete.png"},
    {"1020", IMAGES + "toolbar_save.png"},
    {"1008", IMAGES + "wallet_root.png"},
    {"1039", IMAGES + "pkcs11_wallet_root.png"},
    {"1009", IMAGES + "cert_trusted.png"},
    {"1010", IMAGES + "cert_request.png"},
    {"1011", IMAGES + "cert_request_missing.png"},
    {"1012", IMAGES + "cert_rejected.png"},
    {"1013", IMAGES + "trusted_ca.png"},
    {"1014", IMAGES + "trusted_cert_item.png"},
    {"1015", IMAGES + "cert_uncommitted.png"},
    {"1016", IMAGES + "enterprise_trusted_cert_item.png"},
    {"1025", IMAGES + "splash_side.png"},
    {"1034", IMAGES + "trusted_cert_page.png"},
    {"1035", IMAGES + "secret_entry.png"},
    {"1036", IMAGES + "secret_store.png"},
    {"1038", IMAGES + "convert_page.png"}};

  public Object [][] getContents() {
    return imageTable;
  }

}
