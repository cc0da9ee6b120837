package unnamed;

import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.util.LunarUtil;

public class SymbolInfo {
    public final LiuNian reflected;
    public final int index;

    public SymbolInfo(LiuNian reflected, int index) {
        this.reflected = reflected;
        this.index = index;
    }

    public String getFirstPart() {
        return LunarUtil.getXun(this.buildLabel());
    }

    public String getSecondPart() {
        return LunarUtil.getXunKong(this.buildLabel());
    }

    public String getThirdPart() {
        return LunarUtil.MONTH[this.index + 1];
    }

    public String buildLabel() {
        String name = this.reflected.getGanZhi();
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

        return LunarUtil.GAN[(baseIndex + this.index) % 10 + 1] +
               LunarUtil.ZHI[(this.index + 2) % 12 + 1];
    }

    public int getIndex() {
        return this.index;
    }
}
