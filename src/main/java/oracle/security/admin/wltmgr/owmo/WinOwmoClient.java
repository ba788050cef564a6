package oracle.security.admin.wltmgr.owmo;

import oracle.security.wallet.NZException;
import oracle.security.wallet.NZWallet;
import oracle.security.wallet.WinRegistry;

/**
 * The Windows client: while the storage type is the registry (rio type 24, set through
 * setRioType), a wallet "directory" is a registry key and its files are values under that key,
 * reached through "reg:" locations. With the file type (21) it behaves as OwmoClient.
 */
public class WinOwmoClient extends OwmoClient
{
  private static final int REGISTRY_TYPE = 24;
  private static final String REGISTRY_SCHEME = "reg:";

  public WinOwmoClient()
  {
    super();
  }

  private boolean isRegistryMode()
  {
    return rioType == REGISTRY_TYPE;
  }

  /** The default registry key, without the "reg:" scheme and upper-cased like every key. */
  public String getDefaultWRL()
  {
    // Only registry mode (rio type 24) differs from the file behaviour.
    if (!isRegistryMode())
      return super.getDefaultWRL();
    try {
      // Returns null when the default registry location cannot be read.
      return getWalletDirFromWRL(NZWallet.getDefaultWindowsRegistryWRL()).toUpperCase().trim();
    } catch (NZException nze) {
      return null;
    }
  }

  /** Adds the "reg:" scheme to a registry key when it is missing. */
  public String getFullWRL(String directory)
  {
    if (!isRegistryMode())
      return super.getFullWRL(directory);
    // Null passes through as null. "KEY" becomes "reg:KEY", and "reg:KEY" is left as is.
    if ((directory != null) && (!directory.startsWith(REGISTRY_SCHEME)))
      return REGISTRY_SCHEME + directory;
    return directory;
  }

  /** Removes the "reg:" scheme of a registry location. */
  public String getWalletDirFromWRL(String wrl)
  {
    // Not tied to registry mode: a "reg:" location is stripped in any mode, e.g. "reg:KEY" gives
    // "KEY".
    if ((wrl != null) && wrl.startsWith(REGISTRY_SCHEME))
      return wrl.substring(REGISTRY_SCHEME.length());
    return super.getWalletDirFromWRL(wrl);
  }

  /** Deletes the encrypted wallet value (ewallet.p12, else ewallet.der) under a registry key. */
  public boolean deleteEncWallet(String dir)
  {
    if (!isRegistryMode())
      return super.deleteEncWallet(dir);
    try {
      WinRegistry reg = new WinRegistry(dir);
      // ewallet.p12 wins when both values exist; only one value is deleted.
      if (reg.valueExists("ewallet.p12"))
        return reg.deleteValue("ewallet.p12");
      return reg.deleteValue("ewallet.der");
    } catch (Exception e) { }
    return false;
  }
}
