/*
 * Declares no methods; PrineRelBiddingInterface.bid takes it as its callback type.
 */
package prinerel.sdk.listener;

public interface PrineRelBiddingListener {
}
