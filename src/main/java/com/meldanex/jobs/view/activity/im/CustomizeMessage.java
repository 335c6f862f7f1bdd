/*
 * Defines a custom chat message that carries a resume title and a resume id, registered with the
 * IM library under the tag "app:custom". For the network, encode writes the two fields as a UTF-8
 * JSON object and the byte[] constructor reads them back. Between processes, writeToParcel writes
 * them to a Parcel and the Parcel constructor reads them. Each reader only mirrors its writer, so
 * key names and field order must change on both sides together.
 */
package com.meldanex.jobs.view.activity.im;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.meldanex.jobs.util.log.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:custom", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomizeMessage extends MessageContent {

    public static String TAG = CustomizeMessage.class.getSimpleName();

    private String resumeName;//简历标题
    private String resumeId;//简历ID

    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes, name first and then id; changing either side
     * alone would swap the two values.
     */
    public CustomizeMessage(Parcel in) {
        resumeName = ParcelUtils.readFromParcel(in);
        resumeId = ParcelUtils.readFromParcel(in);
    }

    public CustomizeMessage(String resumeName, String resumeId) {
        this.resumeName = resumeName;
        this.resumeId = resumeId;
    }

    /**
     * Decodes the bytes produced by encode. A field whose key is absent stays null: for
     * {"resumeId":"7"} the id becomes "7" and the name stays null. Malformed JSON is logged and
     * leaves both fields null.
     */
    public CustomizeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // The has check matters because optString returns an empty string for a missing key;
            // with it, a missing key keeps the field null.
            if (jsonObj.has("resumeName"))
                resumeName = jsonObj.optString("resumeName");
            if (jsonObj.has("resumeId"))
                resumeId = jsonObj.optString("resumeId");

        } catch (JSONException e) {
            LogUtil.d(TAG,"JSONException", e.getMessage());
        }

    }

    @Override
    public byte[] encode() {

        // JSONObject.put with a null value removes the key, so a null field is left out of the
        // payload and decodes back to null.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("resumeName", resumeName);
            jsonObj.put("resumeId", resumeId);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getResumeName() {
        return resumeName;
    }

    public String getResumeId() {
        return resumeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, resumeName);
        ParcelUtils.writeToParcel(dest, resumeId);
    }
}
