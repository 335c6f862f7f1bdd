/*
 * Filters edits to a decimal number field: only digits and points are accepted, a point typed
 * first becomes "0.", a leading "0" is refused, digits after an existing point are capped, and the
 * resulting value may not exceed MAX_VALUE. Android passes the proposed text as source and the
 * current text as dest. Returning "" drops the edit, returning sourceText accepts it, and any
 * other string replaces it.
 */
package com.meldanex.jobs.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    private static final String POINTER = ".";
    public static final int MAX_VALUE = Integer.MAX_VALUE;//最大输入框中的值
    public static final int POINTER_LENGTH = 2;//小数点后的数字的位数
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the only digit before the point, as in "5.2", inserts "0", so the field
            // becomes "0.2".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";//删除小数点前的数字时补0
            }
            return "";
        }
        //验证输入
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source)) {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // length counts the point plus the fractional digits. For "12.34", index is 2 and
                // length is 3, so typing after the point is refused while typing before it still
                // works.
                int length = destText.trim().length() - index;
                if (length > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source) && dstart == 0)  //首位输入小数点时补0
                    return "0.";
                if ("0".equals(source) && dstart == 0)//首位不能输入0
                    return "";
            }
        }
        //验证最大值
        double sumText;
        try {
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        } catch (NumberFormatException e) {
            // Returning the replaced span of dest keeps the old text, so an unparsable or
            // too-large result is rejected without deleting anything.
            return dest.subSequence(dstart, dend);
        }
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
