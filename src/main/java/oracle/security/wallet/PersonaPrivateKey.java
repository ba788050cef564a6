package oracle.security.wallet;

/**
 * A key pair of a persona: its state and its id.
 */
public class PersonaPrivateKey
{
    private final int state;
    private final int keyPairCount;

    /**
     * Package-private, so only wallet code creates these. Both values are kept as given and never
     * checked.
     */
    PersonaPrivateKey(int state, int keyPairCount)
    {
        this.state = state;
        this.keyPairCount = keyPairCount;
    }

    /** 0 empty, 1 certificate requested, 2 user certificate installed, 4 renewal requested. */
    public int getState()
    {
        return state;
    }

    /** The key pair's id, stable while the wallet lives; its user certificate carries the same. */
    public int getKeyPairCount()
    {
        return keyPairCount;
    }
}
