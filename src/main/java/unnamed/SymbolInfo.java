/*
 * Derives calendar labels for a LiuNian at an index offset. A stem-branch pair is computed from
 * the LiuNian's first character and the index, and xun, xun-kong and month names are looked up
 * through LunarUtil. getXun and getXunKong both build on getGanZhi.
 */
package unnamed;

import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.util.LunarUtil;

public class SymbolInfo {
    public final LiuNian liuNian;
    public final int index;

    public SymbolInfo(LiuNian liuNian, int index) {
        this.liuNian = liuNian;
        this.index = index;
    }

    public String getXun() {
        return LunarUtil.getXun(this.getGanZhi());
    }

    public String getXunKong() {
        return LunarUtil.getXunKong(this.getGanZhi());
    }

    public String getMonthInChinese() {
        // Reads MONTH one slot past index, so index plus one must fall inside that array.
        return LunarUtil.MONTH[this.index + 1];
    }

    public String getGanZhi() {
        String name = this.liuNian.getGanZhi();
        // Needs at least one character; an empty stem-branch name makes substring throw.
        String singleChar = name.substring(0, 1);

        int baseIndex;
        if ("".equals(singleChar) || "".equals(singleChar)) {
            baseIndex = 2;
        } else if ("".equals(singleChar) || "".equals(singleChar)) {
            baseIndex = 4;
        } else if ("".equals(singleChar) || "".equals(singleChar)) {
            baseIndex = 6;
        } else if ("".equals(singleChar) || "".equals(singleChar)) {
            baseIndex = 8;
        } else {
            baseIndex = 0;
        }

        // Example: with baseIndex 2 and index 3, this gives GAN[(2+3)%10+1]=GAN[6] and
        // ZHI[(3+2)%12+1]=ZHI[6]. Modulo plus one keeps positions within 1 to 10 and 1 to 12 only
        // for non-negative sums.
        return LunarUtil.GAN[(baseIndex + this.index) % 10 + 1] +
               LunarUtil.ZHI[(this.index + 2) % 12 + 1];
    }

    public int getIndex() {
        return this.index;
    }
}
