// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date and time picker: one wheel each for year, month, day, hour, minute and second (those the
 * type leaves out are hidden and keep the initial date's value), kept within the date range.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : defaultStart();
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : defaultEnd();
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp(date);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        };
        int[] max = new int[]{mEnd.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = addWheel();
            wheel.setMinValue(i == 0 ? mStart.get(Calendar.YEAR) : (i <= 2 ? 1 : 0));
            wheel.setMaxValue(Math.max(max[i], wheel.getMinValue()));
            if (i > 0) {
                wheel.setFormatter(twoDigits);
            }
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? NumberPicker.VISIBLE : NumberPicker.GONE);
            mWheels[i] = wheel;
        }
        mWheels[0].setValue(date.get(Calendar.YEAR));
        updateRanges();
        mWheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        mWheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        mWheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(date.get(Calendar.MINUTE));
        mWheels[5].setValue(date.get(Calendar.SECOND));
        for (NumberPicker wheel : mWheels) {
            // Every wheel but the year wraps around here, while the library's wheels do not loop
            // unless cyclic scrolling is turned on.
            wheel.setWrapSelectorWheel(wheel != mWheels[0]);
        }

        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        mWheels[0].setOnValueChangedListener(rangeUpdater);
        mWheels[1].setOnValueChangedListener(rangeUpdater);
        initViews();
    }

    /** Gives the date on the wheels to the OnTimeSelectListener. */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // As in the options picker, the view argument is null here instead of the library's
            // clicked view.
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        clamp(calendar);
        return calendar.getTime();
    }

    /** Limits the month wheel to the range in the first and last year, and the day wheel to the month. */
    private void updateRanges() {
        int year = mWheels[0].getValue();
        boolean firstYear = year == mStart.get(Calendar.YEAR);
        boolean lastYear = year == mEnd.get(Calendar.YEAR);
        int monthMin = firstYear ? mStart.get(Calendar.MONTH) + 1 : 1;
        int monthMax = lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
        setRange(mWheels[1], monthMin, monthMax);

        int month = mWheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayMin = firstYear && month == monthMin ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = lastYear && month == monthMax ? Math.min(days, mEnd.get(Calendar.DAY_OF_MONTH)) : days;
        setRange(mWheels[2], Math.min(dayMin, dayMax), dayMax);
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(Math.max(min, max));
        }
    }

    private void clamp(Calendar calendar) {
        if (calendar.before(mStart)) {
            calendar.setTimeInMillis(mStart.getTimeInMillis());
        } else if (calendar.after(mEnd)) {
            calendar.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private static Calendar defaultStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private static Calendar defaultEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        return calendar;
    }
}
