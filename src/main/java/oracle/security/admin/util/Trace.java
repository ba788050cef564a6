package oracle.security.admin.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
  *  This class provides Tracing utility methods and Debug Flag.
  *       
  *
  *  A trace level may be set by setting the system property, trace.level,
  *  to a number. If the property is not set or not a number, the level
  *  defaults to 5. If trace.level is set to a number above 4, both standard
  *  out and standard error discard what is written to them.
  *
  */

public class Trace 
{

    // trace levels
    public static final int LEVEL_WARN    = 4;
    public static final int LEVEL_ERROR   = 1;
    public static final int LEVEL_OFF     = 0;

    /**
     * Lower numbers mean more output, because traceAt prints when traceLevel <= the message level.
     */
    public static final int LEVEL_NONE    = 0;
    public static final int LEVEL_INFO    = 1;
    public static final int LEVEL_DETAIL  = 2;
    public static final int LEVEL_FINE    = 3;
    public static final int LEVEL_FINER   = 4;
    public static final int LEVEL_VERBOSE = 5;
 
    private static int traceLevel = LEVEL_OFF;
    private static String traceLevelProperty = "trace.level";
    private static boolean debugEnabled = Boolean.getBoolean("oracle.owm.debug");


    static {
        /*
        * Tries to read the trace level from the system properties. If
        * successful, it sets it as the trace level, otherwise it sets
        * the default trace level -- 5.
        */
        String tracePropertyValue = null;
        try {
            Properties p = System.getProperties();
            if (p != null) {
                Enumeration keys = p.propertyNames();
                if (keys != null) {
                    while (keys.hasMoreElements()) {
                        String key = (String)keys.nextElement();
                        // The property name is matched without regard to case, for example
                        // "TRACE.LEVEL". The "5" default only applies if the property disappears
                        // between enumeration and lookup.
                        if (key.equalsIgnoreCase(traceLevelProperty)) {
                            tracePropertyValue = System.getProperty(key, "5");
                            break;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            // Without permission to read system properties, the level falls back to verbose.
            e.printStackTrace();
        }

        // The default level 5 is above every message level used here, so tracing is effectively
        // off unless trace.level is set.
        if (tracePropertyValue == null) {
            traceLevel = LEVEL_VERBOSE;
        } else {
            try {
                traceLevel = Integer.parseInt(tracePropertyValue);
                if (traceLevel > LEVEL_WARN) {
                    // Disables any output.
                    System.setErr(new PrintStream(OutputStream.nullOutputStream()));
                    System.setOut(new PrintStream(OutputStream.nullOutputStream()));
                }
            } catch (NumberFormatException e) {
                // A value that is not a number counts as unset.
                traceLevel = LEVEL_VERBOSE;
            }
        }
    }

    /**
     * Returns true if Debug output for the
     * application is enabled.
     **/
    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }


    /**
     * Sets the trace level and prints it.
     **/ 
    public static void setTraceLevel(int newLevel)
    {
        traceLevel = newLevel;
        System.out.println("New trace level: " + traceLevel);
    }


    /**
     * Returns the current Trace Level
     **/
    public static int getTraceLevel()
    {
        return traceLevel;
    }


    /**
     * this method traces an Object obj by logging the String returned by
     * obj.toString().
     *
     * @param obj  object to trace
    **/
    public static void traceObject(Object obj)
    {
        trace(obj.toString());
    }

    /** 
     * This method traces the String String_data.
     *
     * @param String_data  A String of data to trace
    **/
    public static void trace(String String_data)
    {
        // Messages are traced at level 0, so they print only when traceLevel is 0 or below.
        traceAt(LEVEL_NONE, String_data);
    }

    /**
     * This method traces a String at the level indicated by intLevel
     *
     * @param intLevel the trace level
     * @param String_data the string of data to be traced
    **/
    public static void traceAt(int intLevel, String String_data)
    {
        if (traceLevel <= intLevel)
        {
            emit(intLevel, String_data);
        }
    }

    /**
     * This method prints Exception data.
     *
     * @param e  The Exception for which trace data should be shown.
    **/
    public static void traceException(Exception e)
    {
        if (traceLevel <= LEVEL_DETAIL)
        {
            e.printStackTrace();
        }
        else
        {
            trace(e.toString());
        }
    }

    /**
     * level is ignored; every emitted line goes to standard output.
     */
    private static void emit(int level, String line)
    {
        System.out.println(line);
    }
}
