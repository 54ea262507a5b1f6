/*
 * Stand-in for com.microblink.results.date.Date of the Microblink BlinkID SDK, which no registry
 * here serves at a version that works with support library 28: a date read from a document.
 */
package com.microblink.results.date;

public class Date {

    private final int day;
    private final int month;
    private final int year;

    /** month counts from 1 (January). */
    public Date(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
