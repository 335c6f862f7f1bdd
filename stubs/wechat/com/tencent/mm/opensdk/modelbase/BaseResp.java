// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/**
 * An answer of the WeChat app: its kind and how the request ended.
 */
public abstract class BaseResp {
    /** Keys of the answer in the intent that opens the app's entry screen. */
    private static final String TYPE = "wechat_answer_type";
    private static final String ERR_CODE = "wechat_answer_err_code";

    public int errCode;

    /** The kind of request answered (ConstantsAPI). */
    public abstract int getType();

    /** Writes the answer into the extras of the intent that carries it. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(TYPE, getType());
        bundle.putInt(ERR_CODE, errCode);
    }

    /** Reads the answer from those extras. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(ERR_CODE, ErrCode.ERR_USER_CANCEL);
    }

    /** The kind of answer the extras carry, or 0 when they carry none. */
    public static int typeOf(Bundle bundle) {
        return bundle == null ? 0 : bundle.getInt(TYPE, 0);
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
