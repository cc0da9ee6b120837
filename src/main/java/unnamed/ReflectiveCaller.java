package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.MutablePropertyReference2;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectiveCaller extends MutablePropertyReference2 {
    public ReflectiveCaller(KDeclarationContainer funHelper, String clsName, String funDesc) {
        super(((ClassBasedDeclarationContainer) funHelper).getJClass(), clsName, funDesc, !(funHelper instanceof KClass) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveCaller(Class<?> cls, String methodName, String desc, int i) {
        super(cls, methodName, desc, i);
    }

    @Override
    public void set(Object obj, Object arg0, Object arg1) {
        getSetter().call(obj, arg0, arg1);
    }

    @Override
    public Object get(Object obj, Object arg0) {
        return getGetter().call(obj, arg0);
    }
}
