/*
 * Reads the FIPS_140_2_MODE system property inside a PrivilegedExceptionAction so OwmaApp can
 * fetch it through AccessController.doPrivileged; run returns null when the property is unset.
 */
package oracle.security.admin.wltmgr.owma;

import java.security.PrivilegedExceptionAction;

class FipsModeAction implements PrivilegedExceptionAction
{
    final OwmaApp app;

    FipsModeAction(OwmaApp app)
    {
       this.app = app ;
    }

    public String getFipsMode()
    {
        return System.getProperty("FIPS_140_2_MODE");
    }

    public Object run() throws Exception
    {
        return getFipsMode();          
    }

 }
