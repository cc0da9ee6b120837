package unnamed;

public abstract class ReflectedFunction extends AbstractReflected implements Reflective {
	public ReflectedFunction() {
		super();
	}

	@SinceKotlin(version = "1.1")
	public ReflectedFunction(Object reflected) {
		super(reflected);
	}

	@SinceKotlin(version = "1.4")
	public ReflectedFunction(Object reflected, Class owner, String name, String signature, int flags) {
		super(reflected, owner, name, signature, flags);
	}

	@Override
	public Reflective.Delegate getDelegate() {
		return ((Reflective)getReflected()).getDelegate();
	}

	@Override
	@SinceKotlin(version = "1.1")
	public Object getDelegateKey() {
		return ((Reflective)getReflected()).getDelegateKey();
	}

	@Override
	public ReflectedValue computeReflected() {
		return Reflection.property0(this);
	}

	@Override
	public Object invoke() {
		return get();
	}
}
