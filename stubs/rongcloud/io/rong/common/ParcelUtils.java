// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.common;

import android.os.Parcel;

/**
 * Reads and writes nullable strings of message contents to a Parcel, in the order the caller uses.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
