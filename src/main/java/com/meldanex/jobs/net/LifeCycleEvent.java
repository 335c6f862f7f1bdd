/*
 * Enumerates six lifecycle stages, ordered from creation to destruction.
 */
package com.meldanex.jobs.net;

public enum LifeCycleEvent {
    CREATE,

    START,

    RESUME,

    PAUSE,

    STOP,

    DESTROY
}
