/*
 * Carries one service item's like and favourite state and its counts, with the id saying which
 * item they belong to. The fields match the local-item event, but a separate class keeps the two
 * kinds of item apart by type.
 */
package com.meldanex.jobs.entity.event;

import java.io.Serializable;

/**
 * Event posted when a service item's detail screen closes, carrying its new like, favourite and view counts.
 */
public class ServiceEntity implements Serializable {
    /**
     * The id must match the id of the row to update; all six values are set once in the
     * constructor.
     */
    private int id;
    private int is_like;
    private int is_collection;
    private int collection;
    private int liked;
    private int look;

    public ServiceEntity(int id, int is_like, int is_collection, int collection, int liked, int look) {
        this.id = id;
        this.is_like = is_like;
        this.is_collection = is_collection;
        this.collection = collection;
        this.liked = liked;
        this.look = look;
    }

    public int getId() {
        return id;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getCollection() {
        return collection;
    }

    public int getLiked() {
        return liked;
    }

    public int getLook() {
        return look;
    }
}
