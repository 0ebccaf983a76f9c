/*
 * Creates objects and calls public static methods that are chosen at run time by class and method
 * name. The call looks through every public method, including inherited ones. It invokes the first
 * static one whose name matches and whose parameters accept the given arguments, and throws
 * NoSuchMethodException when none does.
 */
package com.ralbetec.babybus.base.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 反射工具: 按类名创建对象, 按方法名调用 public static 方法 (含继承的).
 */
public class ReflectUtil {

	/** 用无参构造方法创建 className 的对象 */
	public static Object newInstance(String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}

	public static Object invokeStaticMethod(String className, String method) throws Exception {
		return invokeStaticMethod(className, method, new Object[0]);
	}

	/** 调用 className 的 public static 方法 method, 按名称, 参数个数和类型匹配 */
	public static Object invokeStaticMethod(String className, String method, Object[] args)
			throws Exception {
		// getMethods 包含父类的 public static 方法
		for (Method m : Class.forName(className).getMethods()) {
			if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers())
					&& accepts(m.getParameterTypes(), args)) {
				return m.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(className + "." + method);
	}

	static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			// Primitive parameter types become their wrapper type, so a boxed argument such as an
			// Integer matches an int parameter; a null argument matches only a non-primitive type.
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
