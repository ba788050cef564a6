package oracle.security.resources;

/**
 * This is the english message bundle for OWM.
 */
public class OwmMsg_en extends OwmMsg
{
}
