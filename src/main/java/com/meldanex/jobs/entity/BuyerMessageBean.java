/*
 * Pairs a cart id with a buyer's message text. Both come from the constructor and can be replaced
 * through the setters; there is no no-argument constructor.
 */
package com.meldanex.jobs.entity;

public class BuyerMessageBean extends BaseEntity {
    private String cartId;//购物车ID
    private String buyer_message;//买家留言

    public BuyerMessageBean(String cartId, String buyer_message) {
        this.cartId = cartId;
        this.buyer_message = buyer_message;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }
}
