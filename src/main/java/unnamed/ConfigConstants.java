/*
 * Groups shared numeric, string and service-name constants as implicitly public static final
 * interface fields, and several names alias the same value.
 */
package unnamed;

import android.os.Build;

public interface ConfigConstants {
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;
    int NONE = 0;
    int OFF = 0;
    int ON = 1;
    int SINGLE = 1;
    int FIRST = 1;
    int SECOND = 2;
    int PAIR = 2;

    String EMPTY_STRING = "";
    String EMPTY = "";
    String BLANK = "";

    /**
     * Not a compile-time constant: it is read from Build.VERSION.SDK_INT when this interface is
     * first initialised, so callers get the running device's API level.
     */
    int SDK_VERSION = Build.VERSION.SDK_INT; // Константа для версии SDK

    // ===== Настройки приложения =====
    String VERSION_NAME = "0.25.9"; // Название версии
    String ACCOUNT_SCOPE = "aq.account";
    String BLOGGER_SERVICE = "g.blogger";
    String READER_SERVICE = "g.reader";
    String WRITELY_SERVICE = "g.writely";
    String ANALYTICS_SERVICE = "g.analytics";
    String YOUTUBE_SERVICE = "g.youtube";
    String WISE_SERVICE = "g.wise";
    String LOCAL_SERVICE = "g.local";

    // ===== Вспомогательные константы =====
    int MINUS_ONE = -1;
    int MINUS_TWO = -2;
    int MINUS_THREE = -3;
    int NEGATIVE_TWO = -2;
    int NEGATIVE_THREE = -3;

    int INVALID_INDEX = -1;

    float MAX_FLOAT = Float.MAX_VALUE; // Максимальное значение float
    float FLOAT_MAX = Float.MAX_VALUE;
    /**
     * Each flag is a single distinct bit, so the two can be combined with OR without overlapping.
     */
    int FLAG_A = 0x1000000;
    int FLAG_B = 0x10000;

    String ENTITY_PREFIX = "%entity";

    /**
     * The four codes share the high half 0x40FF and have low halves 1, 4, 3 and 2 in declaration
     * order, so name order differs from numeric order.
     */
    int CODE_A = 0x40FF0001;
    int CODE_B = 0x40FF0004;
    int CODE_C = 0x40FF0003;
    int CODE_D = 0x40FF0002;
}
