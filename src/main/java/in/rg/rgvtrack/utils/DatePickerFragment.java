package in.rg.rgvtrack.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import in.rg.rgvtrack.app.AppConstants;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Date picker dialog. It opens on the given date (sdfServerDate text) or, when that is empty, on
 * today, and hands the picked date to the listener as sdfServerDate text.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String ARG_DATE = "date";
    private static final String ARG_MAX_TODAY = "maxToday";
    private DatePickerListener listener;

    /**
     * tag and type name what the caller picks for; the picker itself only needs the date and
     * whether today is the latest day allowed.
     */
    public static DatePickerFragment newDatePickerInstance(String tag, String type, String date, boolean maxToday) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putBoolean(ARG_MAX_TODAY, maxToday);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        String date = getArguments().getString(ARG_DATE);
        if (date != null && !date.isEmpty()) {
            try {
                calendar.setTime(AppConstants.sdfServerDate.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (getArguments().getBoolean(ARG_MAX_TODAY)) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        // A picker restored by the system has lost its listener.
        if (listener != null) {
            listener.onDateSet(AppConstants.sdfServerDate.format(calendar.getTime()));
        }
    }

    public interface DatePickerListener {
        void onDateSet(String date);
    }
}
