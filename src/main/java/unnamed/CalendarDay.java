/*
 * Holds one calendar date (year, month, day) with display data: holiday, weekend and workday
 * flags, text fields such as ganzhi, almanac and solarTerm, an optional linked date and a list of
 * Entry items. The add methods create the entry list lazily, so entries stays null until the first
 * add. equals and hashCode use only year, month and day, while compareTo orders by the toString
 * key. clear and copyFrom reset or copy only name, weekIndex and entries.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarDay implements Serializable, Comparable<CalendarDay> {
    public static final long serialVersionUID = 141315161718191143L;
    public boolean holiday;
    public boolean weekend;
    public boolean workday;
    /**
     * One item shown for a day; this class stores order and type but never sorts or checks them,
     * and payload carries any extra object.
     */
    public static final class Entry implements Serializable {
        public int order;
        public int type;
        public String title;
        public String content;
        /**
         * Serializing an Entry fails with NotSerializableException if payload holds an object that
         * is not Serializable.
         */
        public Object payload;

        public Entry() {
        }

        public Entry(int type, int order,String title,String content) {
            this.type = type;
            this.order = order;
            this.title = title;
            this.content = content;
        }

        public Entry(int type, int order,String title) {
            this.type = type;
            this.order = order;
            this.title = title;
        }
        /**
         * Leaves type at 0 and content null.
         */
        public Entry(int order,String title) {
            this.order = order;
            this.title = title;
        }
        /**
         * Leaves type at 0.
         */
        public Entry(int order,String title,String content) {
            this.order = order;
            this.title = title;
            this.content = content;
        }
        public String getContent() {
            return content;
        }

        public int getOrder() {
            return order;
        }

        public int getType() {
            return type;
        }

        public Object getPayload() {
            return payload;
        }

        public String getTitle() {
            return title;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }
    }

    public int day;
    public String ganzhi;
    /**
     * Serialized together with this object when this object is written.
     */
    public CalendarDay linkedDay;
    public int branchIndex;
    public String almanac;


    public boolean leapMonth;

    public String constellation;
    public List<Entry> entries;
    /**
     * 1-based: toMillis subtracts 1 for Calendar.MONTH, and isValid accepts 1 to 12.
     */
    public int month;
    public int weekIndex;
    public String name;
    public String solarTerm;
    public int year;
    public int zodiacIndex;


    public CalendarDay() {}

    /**
     * xorBytes changes bytesData in place, so the caller's array no longer holds the input bytes
     * afterwards.
     */
    public static String decodeString(byte[] bytesData, byte[] keyData) {
        bytesData = xorBytes(bytesData, keyData);
        return new String(bytesData, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    public static byte[] xorBytes(byte[] bytesData, byte[] keyData){
        int contentLen = bytesData.length;
        int keyLen = keyData.length;
        int j = 0;
        // The class-name length cancels out, so the loop runs once per data byte.
        for (int i = 0; i < contentLen+CalendarDay.class.getName().length()-CalendarDay.class.getName().length(); i++) {
            // Restarts the key, so the key repeats across the data; an empty key with non-empty
            // data throws ArrayIndexOutOfBoundsException.
            if (j >= keyLen) {
                j = 0;
            }
            bytesData[i]   = (byte) (bytesData[i] ^ keyData[j]);
            j++;
        }
        return bytesData;
    }
    @Override
    public boolean equals(Object o) {
        // Matching year, month and day is enough; in other cases it falls back to identity through
        // Object.equals.
        if (o != null && o instanceof CalendarDay) {
            CalendarDay day = (CalendarDay) o;
            if (day.getYear() == year && day.getMonth() == month && day.getDay() == this.day)
                return true;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; for 2024-03-05 it gives (2024*12+3)*31+5 = 24291*31+5 =
        // 753026.
        return (year * 12 + month) * 31 + day;
    }

    public long toMillis() {
        // Starts from the current moment, so the time of day in the result comes from now.
        // Calendar is lenient by default, so a day past the month's end rolls into the next month.
        Calendar cd = Calendar.getInstance();
        cd.set(Calendar.YEAR, year);
        cd.set(Calendar.MONTH, month - 1);
        cd.set(Calendar.DAY_OF_MONTH, day);
        return cd.getTimeInMillis();
    }

    public void addEntry(int type, int order, String title, String content) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        entries.add(new Entry(type,order, title,content));
    }

    @Override
    public int compareTo(CalendarDay o) {
        // A null argument sorts before this object.
        if (o == null) {
            return 1;
        }
        // Orders by the text keys from toString, compared character by character, not by the
        // numeric fields.
        return this.toString().compareTo(o.toString());
    }

    public void setWorkday(boolean workday) {
        this.workday = workday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public boolean isValid() {
        // The non-short-circuit & evaluates every bound. Day is only checked against 1 to 31, so a
        // date like 2023-02-31 passes.
        return this.year > 0 & this.month > 0 & this.day > 0 & day <= 31 & month <= 12 & year >= 1900 & year <= 2099;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
    }

    public void setLeapMonth(boolean leapMonth) {
        this.leapMonth = leapMonth;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setLinkedDay(CalendarDay linkedDay) {
        this.linkedDay = linkedDay;
    }

    public void setGanzhi(String ganzhi) {
        this.ganzhi = ganzhi;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setBranchIndex(int branchIndex) {
        this.branchIndex = branchIndex;
    }

    public void setAlmanac(String almanac) {
        this.almanac = almanac;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setZodiacIndex(int zodiacIndex) {
        this.zodiacIndex = zodiacIndex;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getYear() {
        return year;
    }

    public CalendarDay getLinkedDay() {
        return linkedDay;
    }

    public String getGanzhi() {
        return ganzhi;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getBranchIndex() {
        return branchIndex;
    }

    public String getAlmanac() {
        return almanac;
    }

    public int getZodiacIndex() {
        return zodiacIndex;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public boolean isWorkday() {
        return workday;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public boolean isLeapMonth() {
        return leapMonth;
    }

    /**
     * The date fields and flags are left as they are.
     */
    public final void clear() {
        setEntries(null);
        setName("");
        setWeekIndex(0);
    }

    /**
     * A null source leaves this object unchanged. The name falls back to nameOfDate when the
     * source name is null or empty. The entries list is shared with the source, so later adds
     * through either object appear in both.
     */
    public final void copyFrom(CalendarDay calendarDate, String nameOfDate) {
        if (calendarDate == null) {
            return;
        }
        setName(!TextUtils.isEmpty(calendarDate.getName()) ? calendarDate.getName() : nameOfDate);
        setWeekIndex(calendarDate.getWeekIndex());
        setEntries(calendarDate.getEntries());
    }



    public void addContentEntry(int order, String title, String content) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        entries.add(new Entry(order, title, content));
    }

    public void addTitledEntry(int order, String title) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        entries.add(new Entry(order, title));
    }

    public void addTypedEntry(int type, int order, String title) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        entries.add(new Entry(type, order, title));
    }

    public void appendEntry(Entry entry) {
        if (entries == null) {
            entries = new ArrayList<>();
        }
        entries.add(entry);
    }
    /**
     * Delegates to CalendarDayComparator, which is separate from the string ordering in compareTo.
     */
    public final int compareDate(CalendarDay other) {
        return CalendarDayComparator.compare(this, other);
    }
    public boolean isSameYearMonth(CalendarDay other) {
        // Throws NullPointerException when other is null, unlike compareTo.
        return year == other.getYear() && month == other.getMonth();
    }

    @Override
    public String toString() {
        // Builds the key as year, then month, then day. Months and days below 10 get a prefix from
        // decodeString before the number.
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(year).append("");
        if (month < 10) {
            keyBuilder.append(decodeString(new byte[]{},new byte[]{})).append(month);
        } else {
            keyBuilder.append(month);
        }
        keyBuilder.append("");
        if (day < 10) {
            keyBuilder.append(decodeString(new byte[]{},new byte[]{})).append(day);
        } else {
            keyBuilder.append(day);
        }
        return keyBuilder.toString();
    }

    public boolean hasContent() {
        // An empty entry list counts as no content, the same as null, so only a non-empty list or
        // a non-empty name makes this true.
        return (entries != null && entries.size() != 0) || !TextUtils.isEmpty(name);
    } 
}
