package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.MutablePropertyReference2;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectiveCaller extends MutablePropertyReference2 {
    public ReflectiveCaller(KDeclarationContainer owner, String name, String signature) {
        super(((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveCaller(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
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
