/* Stand-in for the outside application container's image loader type (oracle.sysman.emSDK); the container implements it. */
package oracle.sysman.emSDK.client.appContainer;

/** Marks the object that supplies images to property sheets; the container is one. */
public interface ImageLoader
{
}
