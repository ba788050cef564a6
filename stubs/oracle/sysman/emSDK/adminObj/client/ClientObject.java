/* Stand-in for the outside application container's client object (oracle.sysman.emSDK), the base of the wallet client. */
package oracle.sysman.emSDK.adminObj.client;

/**
 * The back-end handle a property sheet or tree node is built on. It declares nothing, because the
 * wallet client that extends it declares all its own members.
 */
public class ClientObject
{
}
