/*
 * Stand-in for the feed ad provider of the ad SDK, which no public registry serves. The
 * app only creates it (feed ads are not shown anywhere), so it adds nothing to AdProvider.
 */
package provider;

public class FeedAdProvider extends AdProvider {
}
