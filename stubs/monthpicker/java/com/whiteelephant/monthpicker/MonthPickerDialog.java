// Stand-in for monthandyearpicker 1.3's MonthPickerDialog (com.whiteelephant.monthpicker): a dialog
// with a month and/or a year number picker; OK reports the chosen month (0-based) and year.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public final class MonthPickerDialog {
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static final class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private final int year;
        private final int month;
        private boolean showMonth = true, showYear = true;
        private String title;
        private int minYear, maxYear;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
            minYear = year - 100;
            maxYear = year + 100;
        }

        public Builder showYearOnly() {
            showMonth = false;
            showYear = true;
            return this;
        }

        public Builder showMonthOnly() {
            showMonth = true;
            showYear = false;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /**
         * The library draws its own month grid and year list, where this stub lays out two plain
         * NumberPickers side by side.
         */
        public MonthPickerDialog build() {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            final NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
            monthPicker.setValue(Math.max(0, Math.min(11, month)));
            final NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(Math.min(minYear, maxYear));
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(maxYear, year)));
            yearPicker.setWrapSelectorWheel(false);
            if (showMonth) row.addView(monthPicker);
            if (showYear) row.addView(yearPicker);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(row)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        monthPicker.clearFocus();
                        yearPicker.clearFocus();
                        listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
