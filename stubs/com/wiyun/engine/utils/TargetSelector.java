/* Stand-in for the 2D engine's TargetSelector (com.wiyun.engine.utils): calls "name(type, type)" on the target by reflection. */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Parses the signature once into a method name and parameter types, then on each invoke converts
 * the args to those types (missing or null primitives become 0 or false) and prints any failure
 * instead of throwing it.
 */
public class TargetSelector {
	private final Object target;
	private final String signature;
	private final Object[] args;
	private Method method;
	private Class<?>[] types;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.signature = signature;
		this.args = args;
	}

	/** Engine-internal: calls the method; what it throws is printed, like the engine's log. */
	public void invoke() {
		try {
			if (method == null)
				resolve();
			Object[] values = new Object[types.length];
			for (int i = 0; i < types.length; i++)
				values[i] = convert(args != null && i < args.length ? args[i] : null, types[i]);
			method.invoke(target, values);
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resolve() throws Exception {
		String name = signature.trim();
		String list = "";
		int open = name.indexOf('(');
		if (open >= 0) {
			list = name.substring(open + 1, name.lastIndexOf(')')).trim();
			name = name.substring(0, open).trim();
		}
		String[] names = list.isEmpty() ? new String[0] : list.split(",");
		types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = type(names[i].trim());
		Method m = target.getClass().getMethod(name, types);
		m.setAccessible(true); // the target class may be a package-private inner class
		method = m;
	}

	private Class<?> type(String n) throws ClassNotFoundException {
		switch (n) {
		case "float": return float.class;
		case "int": return int.class;
		case "boolean": return boolean.class;
		case "long": return long.class;
		case "double": return double.class;
		case "String": return String.class;
		case "Object": return Object.class;
		default: return Class.forName(n, false, target.getClass().getClassLoader());
		}
	}

	private static Object convert(Object v, Class<?> t) {
		if (!t.isPrimitive())
			return v;
		if (t == boolean.class)
			return v != null && (Boolean) v;
		Number n = v == null ? 0 : (Number) v;
		if (t == float.class) return n.floatValue();
		if (t == int.class) return n.intValue();
		if (t == long.class) return n.longValue();
		return n.doubleValue();
	}
}
