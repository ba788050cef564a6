package oracle.security.admin.wltmgr.gui;


/**
 * Carries a numeric code together with the message. The CODE_ constants give the known values.
 */
public class GuiDataException extends java.lang.Exception {

    public static int CODE_NONE     = 0;
    public static int CODE_UNKNOWN  = -1;
    public static int CODE_INVALID  = 1;
    public static int CODE_MISSING  = 2;
    public static int CODE_CONFLICT = 3;


    /**
     * The no-argument constructor leaves code at -1, the same as CODE_UNKNOWN, and message at
     * null.
     */
    public int code = -1;
    public String message = null;

    /**
    * Sets the exception details to default values.
    */
    public GuiDataException() {
    }

    /**
    * The Constructor.
    * Sets the exception code to CODE_UNKNOWN. 
    * @param msg the text of the message 
    */
    public GuiDataException(String msg) {
        super(msg);
        this.code = CODE_UNKNOWN;
        this.message = msg;
    }

    /**
    * The Constructor.
    * Sets the exception code and the text of the message.
    * @param code the code of the message
    * @param msg the text of the message
    */
    public GuiDataException(String msg, int code) {
        super(msg);
        this.code = code;
        this.message = msg;
    }

    /**
    * Returns the text representation of the exception.
    */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The text starts with a fixed header, followed by the code and the message on a second
        // line.
        sb.append("OwmtDataException: GUI Data Exception");
        sb.append("\n[ Code: " + code + "] "+ message);
        return sb.toString();
    }
}
