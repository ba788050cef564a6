package oracle.security.wallet;

/**
 * A wallet error: a message and a numeric error code (0 when none). Codes callers act on:
 * 43000 PKCS#11 module not loaded, 43001 token login failed, 43002 token object access failed,
 * 29182 LDAP authentication failed, 28759 registry wallet not readable.
 */
public class NZException extends Exception
{
    /**
     * Public and mutable; 0 means no code.
     */
    public int error;

    public NZException()
    {
    }

    public NZException(String message)
    {
        super(message);
    }

    public NZException(String message, int errorCode)
    {
        super(message);
        error = errorCode;
    }

    public NZException(int errorCode)
    {
        // E.g. code 28759 gives the message "NZ-28759".
        super("NZ-" + errorCode);
        error = errorCode;
    }

    public int getExceptionId()
    {
        return error;
    }

    /**
     * A wrapped NZException passes on its error code, so a wrapper made with the no-argument
     * constructor and initCause still reports it.
     */
    public synchronized Throwable initCause(Throwable cause)
    {
        super.initCause(cause);
        // Only an unset (0) code takes the cause's code, so a code given to the constructor is
        // kept.
        if (cause instanceof NZException && error == 0)
        {
            error = ((NZException) cause).error;
        }
        return this;
    }

    /** The own message, or the cause's when none was given. */
    public String getMessage()
    {
        String message = super.getMessage();
        // With the no-argument constructor and initCause, the cause's message shows.
        return message == null && getCause() != null ? getCause().getMessage() : message;
    }
}
