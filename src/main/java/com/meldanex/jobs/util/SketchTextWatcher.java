package com.meldanex.jobs.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a tag field usable as one tag: the tags are sent joined by commas, so commas (ASCII and
 * full width) and line breaks become spaces, and leading or repeated blanks are dropped, as they
 * are typed or pasted. Its {@link SketchLengthFilter} limits the tag's length.
 */
public class SketchTextWatcher implements TextWatcher {

    private final EditText mEditText;

    public SketchTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String cleaned = clean(text);
        if (!cleaned.equals(text)) {
            // Replacing the text calls this watcher again; the cleaned text then stays as it is.
            s.replace(0, s.length(), cleaned);
            mEditText.setSelection(s.length());
        }
    }

    private static String clean(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ',' || c == '，' || c == '\n' || c == '\r') {
                c = ' ';
            }
            if (Character.isWhitespace(c)
                    && (builder.length() == 0 || Character.isWhitespace(builder.charAt(builder.length() - 1)))) {
                continue;
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Limits a tag to {@link #MAX_LENGTH} units, where a Latin letter, digit or sign counts one and
     * any other character (Chinese and the like) counts two, so a tag holds up to 16 Latin or 8
     * Chinese characters. Input beyond the limit is cut off.
     */
    public static class SketchLengthFilter implements InputFilter {

        public static final int MAX_LENGTH = 16;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int kept = weight(dest, 0, dstart) + weight(dest, dend, dest.length());
            int room = MAX_LENGTH - kept;
            if (room <= 0) {
                return "";
            }
            int used = 0;
            for (int i = start; i < end; i++) {
                used += weight(source.charAt(i));
                if (used > room) {
                    int cut = i > start && Character.isHighSurrogate(source.charAt(i - 1)) ? i - 1 : i;
                    return source.subSequence(start, cut);
                }
            }
            return null;
        }

        private static int weight(CharSequence text, int from, int to) {
            int sum = 0;
            for (int i = from; i < to; i++) {
                sum += weight(text.charAt(i));
            }
            return sum;
        }

        private static int weight(char c) {
            return c < 0x80 ? 1 : 2;
        }
    }
}
