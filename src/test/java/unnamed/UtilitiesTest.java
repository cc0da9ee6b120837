/*
 * Covers assorted helpers: CalendarDay ordering, conversion, validation and entries, localized
 * stem and branch names, and bitmap loading and scaling. It also covers saturating time arithmetic
 * and unit conversions, a UTF-8 decoder that reports malformed input, a month label derived from a
 * lunar year, and a running average that halves its state to avoid overflow. Each test stands
 * alone and takes resources only from the Robolectric application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;

import org.robolectric.RuntimeEnvironment;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.eightchar.LiuNian;

import java.nio.ByteBuffer;
import java.nio.charset.MalformedInputException;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Builds a day through its setters; months are calendar numbers, since 13 is rejected below.
     */
    private static CalendarDay day(int year, int month, int dayOfMonth) {
        CalendarDay day = new CalendarDay();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        return day;
    }

    @Test
    public void calendarDaysCompareConvertAndValidate() {
        CalendarDay first = day(2024, 2, 28);
        CalendarDay second = day(2024, 3, 1);
        assertTrue(first.compareTo(second) < 0);
        // Compared with null, a day counts as greater and returns 1.
        assertEquals(1, first.compareTo(null));
        // compareDate gives the day difference: from 28 Feb to 1 Mar 2024 is two days, because
        // 2024 is a leap year, and the earlier day gets -2.
        assertEquals(-2, first.compareDate(second));
        // Against null, compareDate returns Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, first.compareDate(null));
        // The same two-day gap in milliseconds, 172,800,000, allowed to be off by up to one hour.
        assertEquals(2L * 24 * 60 * 60 * 1000, second.toMillis() - first.toMillis(), 60 * 60 * 1000);
        assertEquals(first, day(2024, 2, 28));
        assertTrue(first.isValid());
        // The year 2100 is outside the accepted range, and month 13 is invalid.
        assertFalse(day(2100, 1, 1).isValid());
        assertFalse(day(2024, 13, 1).isValid());

        assertFalse(first.hasContent());
        // Both kinds of add land in the same entry list.
        first.addEntry(1, 2, "t", "c");
        first.addTitledEntry(3, "u");
        assertEquals(2, first.getEntries().size());
        assertTrue(first.hasContent());
        // second ends up with the given fallback name and an entry list equal to first's.
        second.copyFrom(first, "fallback");
        assertEquals("fallback", second.getName());
        assertEquals(first.getEntries(), second.getEntries());
        first.clear();
        assertFalse(first.hasContent());
    }

    @Test
    public void cycleNamesComeFromTheShippedArrays() {
        Context context = RuntimeEnvironment.getApplication();
        // Names must be loaded from resources before the getters are used.
        LocalizedStrings.loadNames(context);
        assertEquals("甲", LocalizedStrings.getStemName(1984));
        assertEquals("子", LocalizedStrings.getBranchName(1984));
        // 1984 and 2020 lie 36 years apart, three full 12-year cycles, so they share a branch; 36
        // is not a multiple of 10, so their stems differ.
        assertEquals("庚", LocalizedStrings.getStemName(2020));
        assertEquals("子", LocalizedStrings.getBranchName(2020));
        assertEquals("癸", LocalizedStrings.getStemName(2023));
        assertEquals("卯", LocalizedStrings.getBranchName(2023));
        // the format string is hidden, so the formatted name is empty
        assertEquals("", LocalizedStrings.formatCycleName(1984));
    }

    @Test
    public void bitmapsFromDrawablesAndScaling() {
        Context context = RuntimeEnvironment.getApplication();
        // A 24 dp vector icon from appcompat is drawn into a bitmap at the screen density.
        Bitmap vector = BitmapUtils.loadVectorBitmap(context, androidx.appcompat.R.drawable.abc_ic_arrow_drop_right_black_24dp);
        assertNotNull(vector);
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(24 * density), vector.getWidth());
        assertEquals(Math.round(24 * density), vector.getHeight());
        // Resource id 0 yields null instead of throwing.
        assertEquals(null, BitmapUtils.loadVectorBitmap(context, 0));

        // Scaling ignores the aspect ratio: the square source becomes 10 by 30.
        Bitmap scaled = BitmapUtils.INSTANCE.scaleBitmap(vector, 10, 30);
        assertEquals(10, scaled.getWidth());
        assertEquals(30, scaled.getHeight());
        // dpToPx multiplies by the density, so 2 dp is twice its value.
        assertEquals(2f * BitmapUtils.INSTANCE.getDensity(), BitmapUtils.INSTANCE.dpToPx(2f), 0.001f);
        assertTrue(BitmapUtils.INSTANCE.getScreenWidth() > 0);
        // the command letters are hidden, so no token is known and the parser gives up
        assertThrows(RuntimeException.class, () -> BitmapUtils.INSTANCE.parsePathData("M 0 0 L 1 1 Z", new Path()));
    }

    @Test
    public void timeMathSaturatesAtTheBounds() {
        // Kotlin durations are handled here as raw longs; one second is 1,000,000,000 ns.
        long second = DurationKt.toDuration(1L, DurationUnit.SECONDS);
        long infinite = DurationKt.toDuration(Long.MAX_VALUE, DurationUnit.DAYS);
        // 100 ns plus one second gives 1,000,000,100.
        assertEquals(1_000_000_100L, SafeMath.safeAdd(100L, second));
        // Overflow clamps to Long.MAX_VALUE rather than wrapping.
        assertEquals(Long.MAX_VALUE, SafeMath.safeAdd(Long.MAX_VALUE - 5, second));
        // An infinite duration drives the sum to the maximum.
        assertEquals(Long.MAX_VALUE, SafeMath.safeAdd(100L, infinite));
        // Adding an infinite duration to Long.MIN_VALUE is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> SafeMath.safeAdd(Long.MIN_VALUE, infinite));
        // The difference of two raw values comes back as a duration, 5 ns here.
        assertEquals(DurationKt.toDuration(5L, DurationUnit.NANOSECONDS), SafeMath.safeSubtract(15L, 10L));
        // The true gap, close to 2^64 ns, is beyond a long's range, yet the result must stay
        // finite and positive.
        long farApart = SafeMath.safeSubtract(Long.MAX_VALUE - 1, Long.MIN_VALUE + 1);
        assertTrue(DurationMath.inWholeNanoseconds(farApart) > 0 && !DurationMath.isInfinite(farApart));
        // Subtracting Long.MAX_VALUE from 0 gives an infinite negative duration.
        assertTrue(DurationMath.isInfinite(SafeMath.safeSubtract(0L, Long.MAX_VALUE)));
        assertTrue(DurationMath.inWholeNanoseconds(SafeMath.safeSubtract(0L, Long.MAX_VALUE)) < 0);

        // toGigabytes(3) is expected to give 3 × 1024 × 1024 = 3,145,728, and toHours(2) 7,200,000
        // ms.
        assertEquals(3L * 1024 * 1024, UnitConvertersKt.toGigabytes(3));
        assertEquals(2L * 60 * 60 * 1000, UnitConvertersKt.toHours(2));
    }

    @Test
    public void utf8DecoderFlagsMalformedSequences() throws Exception {
        // The text mixes UTF-8 sequences of one, two, three and four bytes, the last from a
        // surrogate pair.
        String text = "h\u00e9llo \u20ac \ud83d\ude00";
        assertEquals(text, new Utf8Decoder().decode(ByteBuffer.wrap(text.getBytes("UTF-8"))).toString());
        MalformedInputException overlong = assertThrows(MalformedInputException.class,
                () -> new Utf8Decoder().decode(ByteBuffer.wrap(new byte[]{'a', (byte) 0xC0, (byte) 0x80})));
        assertEquals(1, overlong.getInputLength());
        MalformedInputException badTail = assertThrows(MalformedInputException.class,
                () -> new Utf8Decoder().decode(ByteBuffer.wrap(new byte[]{(byte) 0xE2, (byte) 0x82, 'x'})));
        assertEquals(2, badTail.getInputLength());
        // After slicing at offset 2, the buffer's backing array starts before its data, so the
        // decoder must account for the array offset.
        ByteBuffer sliced = ByteBuffer.wrap(("xx" + text).getBytes("UTF-8"), 2, text.getBytes("UTF-8").length).slice();
        assertEquals(text, new Utf8Decoder().decode(sliced).toString());
        // A read-only buffer exposes no array, so decoding must also work without one.
        assertEquals(text, new Utf8Decoder().decode(ByteBuffer.wrap(text.getBytes("UTF-8")).asReadOnlyBuffer()).toString());
        // The slice starts after x, so the malformed pair sits at slice position 1, and the error
        // length is still 1.
        ByteBuffer slicedBad = ByteBuffer.wrap(new byte[]{'x', 'a', (byte) 0xC0, (byte) 0x80}, 1, 3).slice();
        assertEquals(1, assertThrows(MalformedInputException.class, () -> new Utf8Decoder().decode(slicedBad)).getInputLength());
        // 0xC1 can only begin overlong forms, while 0xC3 0xA9 is a valid two-byte character.
        assertTrue(Utf8Decoder.isMalformedTwoByte(0xC1, 0x80));
        assertFalse(Utf8Decoder.isMalformedTwoByte(0xC3, 0xA9));
    }

    @Test
    public void monthLabelIsBuiltFromTheYearsParts() {
        // Picks a LiuNian year from an eight-char chart built for 1 January 1986.
        LiuNian year = Lunar.fromYmd(1986, 1, 1).getEightChar().getYun(1).getDaYun()[1].getLiuNian()[0];
        // Month index 0 is expected to give the branch 寅 and the month name 正.
        SymbolInfo month = new SymbolInfo(year, 0);
        String yearStem = year.getGanZhi().substring(0, 1);
        assertEquals(2, month.getGanZhi().length());
        assertEquals("寅", month.getGanZhi().substring(1));
        // The xun must equal LunarUtil's xun for the same ganzhi.
        assertEquals(month.getXun(), com.nlf.calendar.util.LunarUtil.getXun(month.getGanZhi()));
        assertEquals("正", month.getMonthInChinese());
        assertNotNull(yearStem);
    }

    @Test
    public void runningAverageHalvesBeforeOverflow() {
        RunningAverage average = new RunningAverage();
        // With nothing added, the average is 0 rather than the NaN of 0/0.
        assertEquals(0f, average.average(), 0f);
        average.add(2f);
        average.add(4f);
        assertEquals(3f, average.average(), 0f);
        // Starting from count Integer.MAX_VALUE - 1 and total 10, a single add of 0 leaves count
        // at 1,073,741,823 and total at 5, with both halved.
        average.count = Integer.MAX_VALUE - 1;
        average.total = 10f;
        average.add(0f);
        assertEquals(Integer.MAX_VALUE / 2, average.count);
        assertEquals(5f, average.total, 0f);

        ValueHolder holder = new ValueHolder("x");
        // castIfNotSelf returns null when given the holder itself, and otherwise returns its
        // argument cast to the requested type.
        assertEquals(null, holder.castIfNotSelf(holder));
        assertEquals("y", holder.<String>castIfNotSelf("y"));
    }
}
