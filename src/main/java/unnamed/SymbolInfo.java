package unnamed;

public class SymbolInfo {
    public final SymbolSource reflected;
    public final int index;

    public SymbolInfo(SymbolSource reflected, int index) {
        this.reflected = reflected;
        this.index = index;
    }

    public String getFirstPart() {
        return SymbolTables.firstPartOf(this.buildLabel());
    }

    public String getSecondPart() {
        return SymbolTables.secondPartOf(this.buildLabel());
    }

    public String getThirdPart() {
        return SymbolTables.THIRD_PARTS[this.index + 1];
    }

    public String buildLabel() {
        String name = this.reflected.getName();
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

        return SymbolTables.FIRST_PARTS[(baseIndex + this.index) % 10 + 1] +
               SymbolTables.SECOND_PARTS[(this.index + 2) % 12 + 1];
    }

    public int getIndex() {
        return this.index;
    }
}
