// Stand-in for the JavaObject library: calls constructors, methods and fields by name through Java
// reflection (a method of a class given by InitializeStatic is called statically), and makes
// interface proxies whose calls raise `<event>_event(methodName, args)` with this object as sender.
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classForName(className));
		return this;
	}

	/** The current activity, else the module's context. */
	public JavaObject InitializeContext(BA ba) {
		Activity activity = ba.currentActivity();
		setObject(activity != null ? activity : ba.context);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : classForName(className).getConstructors()) {
			if (matches(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		}
		throw new NoSuchMethodException(className + ".<init>");
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		Object o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(name) && matches(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				try {
					return m.invoke(o instanceof Class ? null : o, args);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.setObject(RunMethod(name, args));
		return result;
	}

	public Object GetField(String name) throws Exception {
		Object o = getObject();
		return (o instanceof Class ? (Class<?>) o : o.getClass()).getField(name).get(o instanceof Class ? null : o);
	}

	public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws Exception {
		return createProxy(ba, interfaceName, eventName, defaultReturn, false);
	}

	public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws Exception {
		return createProxy(ba, interfaceName, eventName, defaultReturn, true);
	}

	private Object createProxy(final BA ba, String interfaceName, String eventName, final Object defaultReturn,
			final boolean fromUI) throws Exception {
		final Class<?> type = classForName(interfaceName);
		final String event = eventName.toLowerCase(BA.cul) + "_event";
		final Object sender = getObject();
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				if (method.getName().equals("equals"))
					return proxy == args[0];
				return method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : type.getName();
			}
			Object[] params = {method.getName(), args == null ? new Object[0] : args};
			if (fromUI) {
				ba.raiseEventFromUI(sender, event, params);
				return defaultReturn;
			}
			Object result = ba.raiseEvent2(sender, false, event, false, params);
			return result != null ? result : defaultReturn;
		});
	}

	/** A nested class may be named with dots: a.b.Outer.Inner. */
	static Class<?> classForName(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return classForName(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}

	private static boolean matches(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null ? t.isPrimitive() : !box(t).isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class)
			return Integer.class;
		if (t == boolean.class)
			return Boolean.class;
		if (t == long.class)
			return Long.class;
		if (t == float.class)
			return Float.class;
		if (t == double.class)
			return Double.class;
		return t == char.class ? Character.class : t == byte.class ? Byte.class : Short.class;
	}
}
