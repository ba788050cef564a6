/*
 * Checked exception for wallet operations that carries a numeric severity code alongside its
 * message. The shared CODE_ constants supply the values, and CODE_SUCCESS keeps Java's default of
 * 0.
 */
package oracle.security.admin.wltmgr.gui;

/** This class is used for reporting Wallet Management Exceptions 
 */

public class WalletManagementException extends Exception
{
  public static int CODE_SUCCESS;
  
  public static int CODE_UNKNOWN = -1;
  public static int CODE_WARNING = 1;
  public static int CODE_ERROR = 2;
  public static int CODE_FATAL = 3;
  
  public int errorCode;
  public String message;
  
public WalletManagementException() {
            super();
            // Same value as CODE_UNKNOWN, so both no-code constructors report an unknown code.
            errorCode = -1;
            message = null;
  }

public WalletManagementException(String message) {
            super(message);
            errorCode = CODE_UNKNOWN;
            this.message = message;
            }

public WalletManagementException(String message, int errorCode) {
            super(message);
            this.errorCode = errorCode;
            this.message = message;
            }

      public String toString() 
      {
            // Prints a fixed heading line, then the code and message. For example, code 2 with
            // message "bad" gives "[ Code: 2] bad", and a null message prints as "null".
            String str = "OwmtWalletManagementException: Wallet Management Exception\n" +
                         "[ Code: " + errorCode + "] " + message;

            return(str);
      }
}
