package timepicker;

import android.widget.Checkable;

/**
 * The project's copy of the part of Material's time picker text-input presenter that
 * DatabaseSeedTask (code 6) runs (the library's class is not public): after the picker's view is
 * created, the hour or minute field is checked again to match the selection.
 */
public class TimeTextInputPresenter
{

    public static final int HOUR = 10;
    public static final int MINUTE = 12;

    public Checkable hourInput;
    public Checkable minuteInput;
    public int selection = HOUR;

    /**
     * Both inputs must be set first. Exactly one field ends checked when selection is HOUR or
     * MINUTE; any other value unchecks both.
     */
    public void resetChecked()
    {
        hourInput.setChecked(selection == HOUR);
        minuteInput.setChecked(selection == MINUTE);
    }
}
