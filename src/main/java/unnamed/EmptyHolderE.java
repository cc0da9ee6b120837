package unnamed;

/**
 * 几个空坑
 */
public final class EmptyHolderE {

}
