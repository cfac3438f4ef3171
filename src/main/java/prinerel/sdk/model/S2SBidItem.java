/*
 * Has no fields or methods; PrineRelBiddingInterface passes it as bid data.
 */
package prinerel.sdk.model;

public class S2SBidItem {
}
