/*
 * Builds its whole view tree in code: a header row with two arrow TextViews around a weighted
 * title, and a vertical grid that updateCalendars empties and refills on each call. The view
 * computes no dates itself. The caller moves currentDate, supplies the cells in order, including
 * any days outside the month, and calls updateCalendars again. The arrows only notify the handler
 * and never change currentDate. Until setEventHandler is called, taps do nothing.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenia.shibboleth.Calendarmodel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month grid: the month's title between a previous and a next arrow, then the cells it is given,
 * seven to a row from Sunday. A cell shows its day, its status image and the day's motivation
 * level and weight; days outside the month are greyed.
 */
public class CalendarView extends LinearLayout {

    /**
     * Callbacks of the grid. onItemClick gets the tapped cell and the shown month (1-12).
     */
    public interface EventHandler {
        void onItemClick(Calendarmodel calendarmodel, int month);

        void onNext();

        void onPrevious();
    }

    /**
     * Public and mutable, and read when it is used. Changing it without calling updateCalendars
     * leaves the title stale while taps already report the new month.
     */
    public Calendar currentDate = Calendar.getInstance();
    private EventHandler eventHandler;
    private final TextView title;
    private final LinearLayout grid;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView previous = arrow(context, "<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(previous);
        // Width 0 with weight 1 gives the title all the space left between the two arrows.
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView next = arrow(context, ">");
        header.addView(next);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventHandler != null) {
                    eventHandler.onPrevious();
                }
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventHandler != null) {
                    eventHandler.onNext();
                }
            }
        });
    }

    private static TextView arrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(24);
        arrow.setPadding(24, 8, 24, 8);
        return arrow;
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void updateCalendars(List<Calendarmodel> cells) {
        // The MMMM yyyy pattern gives the full month name and a four-digit year in the default
        // locale.
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentDate.getTime()));
        grid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < cells.size(); i++) {
            // A new row starts at indexes 0, 7, 14 and so on, so 35 cells give five rows of seven.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            final Calendarmodel cell = cells.get(i);
            TextView view = new TextView(getContext());
            String text = cell.getDate();
            // Motivation and weight lines are appended only when non-empty; a cell for day "5"
            // with weight "150" and no motivation reads 5, then W 150.
            if (cell.getMotivationlevel() != null && cell.getMotivationlevel().length() > 0) {
                text += "\nM " + cell.getMotivationlevel();
            }
            if (cell.getWeight() != null && cell.getWeight().length() > 0) {
                text += "\nW " + cell.getWeight();
            }
            view.setText(text);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            // getImage is a drawable resource id drawn above the text, and 0 means no image.
            view.setCompoundDrawablesWithIntrinsicBounds(0, cell.getImage(), 0, 0);
            // Cells whose isDateAdded is false are drawn at 40% opacity.
            view.setAlpha(cell.isDateAdded() ? 1f : 0.4f);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventHandler != null) {
                        // Calendar.MONTH is zero-based, so adding 1 turns January's 0 into 1.
                        eventHandler.onItemClick(cell, currentDate.get(Calendar.MONTH) + 1);
                    }
                }
            });
            // Every cell has weight 1 in its row, so seven cells share the width equally.
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row is padded so its cells keep the width of a seventh.
        while (row != null && row.getChildCount() < 7) {
            // With 31 cells the last row holds 3 and gets 4 blank views; with no cells, row stays
            // null and nothing is added.
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
    }
}
