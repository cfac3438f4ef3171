/*
 * Declares what a zone adapter needs for bidding: running a bid, win and loss notices against a
 * compared price, and accessors for bid price, load token and S2SBidItem data.
 */
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelBiddingListener;
import prinerel.sdk.model.S2SBidItem;

public interface PrineRelBiddingInterface {

    void bid(PrineRelBiddingListener prineRelBiddingListener);

    void sendLossNotice(double comparedPrice, int reason);

    void sendWinNotice(double comparedPrice);

    void setBiddingPrice(double price);

    double getBiddingPrice();

    String getBiddingLoadToken();

    void setBiddingLoadToken(String token);

    S2SBidItem getS2SNetworkData();

    void setS2SNetworksData(S2SBidItem s2SBidItem);
}
