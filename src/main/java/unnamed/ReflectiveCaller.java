package unnamed;

public class ReflectiveCaller extends AbstractMethodCaller {
    public ReflectiveCaller(DeclarationOwner funHelper, String clsName, String funDesc) {
        super(((ClassBasedOwner) funHelper).getOwnerClass(), clsName, funDesc, !(funHelper instanceof TextSource) ? 1 : 0);
    }

    @SinceVersion(version = "1.4")
    public ReflectiveCaller(Class<?> cls, String methodName, String desc, int i) {
        super(cls, methodName, desc, i);
    }

    @Override
    public void invokeVoid(Object obj, Object arg0, Object arg1) {
        setter().call(obj, arg0, arg1);
    }

    @Override
    public Object invoke(Object obj, Object arg0) {
        return getter().call(obj, arg0);
    }
}
