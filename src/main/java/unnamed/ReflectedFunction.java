/*
 * Adapts a Kotlin zero-argument property reference. Getter and delegate requests are forwarded to
 * the reflected KProperty0, which computeReflected obtains through Reflection.property0, and
 * invoke simply returns get(), which concrete subclasses supply.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class ReflectedFunction extends PropertyReference0 implements KProperty0 {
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
	public KProperty0.Getter getGetter() {
		// The cast expects getReflected() to yield a KProperty0, as computeReflected produces
		// through Reflection.property0.
		return ((KProperty0)getReflected()).getGetter();
	}

	@Override
	@SinceKotlin(version = "1.1")
	public Object getDelegate() {
		return ((KProperty0)getReflected()).getDelegate();
	}

	@Override
	public KCallable computeReflected() {
		return Reflection.property0(this);
	}

	@Override
	public Object invoke() {
		return get();
	}
}
