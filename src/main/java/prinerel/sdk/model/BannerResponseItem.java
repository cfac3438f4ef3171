/*
 * Describes one ad zone: network name, placement ID (used as MainActivity's log prefix), the
 * network's ad space ID, and a size.
 */
package prinerel.sdk.model;

public class BannerResponseItem {

    public final String Network;
    public final String PlacementId;
    public final String AdSpaceId;
    public final int ZoneSize;

    public BannerResponseItem(String network, String placementId, String adSpaceId, int zoneSize) {
        Network = network;
        PlacementId = placementId;
        AdSpaceId = adSpaceId;
        ZoneSize = zoneSize;
    }
}
