// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imlib.model;

/**
 * Visitor details for a customer-service chat. The stand-in needs none, so it holds no fields.
 */
public class CSCustomServiceInfo {
}
