/*
 * Declares the contract for a character-level text reader. It covers typed reads (readInt,
 * readDouble, readDecimal, readEnum, readBytes and others), position and length queries,
 * Feature-based toggles, SymbolTable-based formatting, and locale and time zone accessors. No
 * behaviour is defined here; implementations supply all of it, including how calls must be
 * ordered.
 */
package unnamed;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.SymbolTable;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

public interface TextScanner {
	/**
	 * 0x1A is the ASCII substitute control character.
	 */
	char SUB_CHAR = (char) 0x1A;

	/**
	 * The eight MODE values are distinct and cover each integer from -2 to 5 exactly once, so any
	 * mode can be identified by its value alone.
	 */
	int MODE_A = 3;
	int MODE_B = 5;
	int MODE_C = 0;
	int MODE_D = -2;
	int MODE_E = 2;
	int MODE_F = 1;
	int MODE_G = -1;
	int MODE_H = 4;

	long readLong(char c);

	String readWord();

	void seek(Feature marker, boolean flag);

	BigDecimal readDecimal(char c);

	void reset();

	void commit();

	boolean hasNext();

	void setLimit(int value);

	void clear();

	String toText();

	String format(SymbolTable category);

	String describe(SymbolTable category);

	void start();

	int count();

	Number readNumber(boolean flag);

	boolean accept(Feature marker);

	int indexOfChar(char ch);

	int readInt();

	void flush();

	byte[] readBytes();

	int position();

	void setPosition(int value);

	BigDecimal readBigDecimal();

	Number readNumber();

	String readToken();

	/**
	 * Takes a plain int mask, unlike accept and seek, which take a Feature.
	 */
	boolean isEnabled(int mask);

	String readString(char c);

	String readLine();

	void setLocale(Locale locale);

	Enum<?> readEnum(Class<?> enumClass, SymbolTable category, char c);

	double readDouble(char c);

	String formatWith(SymbolTable category, char c);

	Locale getLocale();

	long readLongValue();

	boolean isDone();

	char peek();

	void rewind();

	TimeZone getTimeZone();

	String readFormatted(SymbolTable category);

	int length();

	void setTimeZone(TimeZone timeZone);

	String formatSegment(SymbolTable category, char c);

	float readFloatValue();

	void collect(Collection<String> collection, char c);

	void skip(int i);

	float readFloat(char c);

	char next();

	boolean isDelimiter(char c);

	void close();
}
