/*
 * Static logging helper over android.util.Log that tags each line with the thread id, the calling
 * class and line, and starts the message with the calling method's name. Every public v, d, i, w
 * and e overload calls the private log method exactly once. That keeps the stack depth from the
 * outside caller to log the same for all fifteen entry points. Overloads that take only a
 * Throwable pass a null format, so their message is just the method prefix, with the stack trace
 * attached.
 */
package com.elmetia.jobpost.ninegridview;

import android.util.Log;

public final class L {
	private L() {
	}
	
	public static void v(Throwable t) {
		log(Log.VERBOSE, t, null);
	}
	
	public static void v(Object format, Object... args) {
		log(Log.VERBOSE, null, format, args);
	}
	
	public static void v(Throwable t, Object format, Object... args) {
		log(Log.VERBOSE, t, format, args);
	}
	
	public static void d(Throwable t) {
		log(Log.DEBUG, t, null);
	}
	
	public static void d(Object format, Object... args) {
		log(Log.DEBUG, null, format, args);
	}
	
	public static void d(Throwable t, Object format, Object... args) {
		log(Log.DEBUG, t, format, args);
	}
	
	public static void i(Throwable t) {
		log(Log.INFO, t, null);
	}
	
	public static void i(Object format, Object... args) {
		log(Log.INFO, null, format, args);
	}
	
	public static void i(Throwable t, Object format, Object... args) {
		log(Log.INFO, t, format, args);
	}
	
	public static void w(Throwable t) {
		log(Log.WARN, t, null);
	}
	
	public static void w(Object format, Object... args) {
		log(Log.WARN, null, format, args);
	}
	
	public static void w(Throwable t, Object format, Object... args) {
		log(Log.WARN, t, format, args);
	}
	
	public static void e(Throwable t) {
		log(Log.ERROR, t, null);
	}
	
	public static void e(Object format, Object... args) {
		log(Log.ERROR, null, format, args);
	}
	
	public static void e(Throwable t, Object format, Object... args) {
		log(Log.ERROR, t, format, args);
	}
	
	/**
	 * The level must be one of the five Log constants in the switch; any other value builds the
	 * tag and message but logs nothing.
	 */
	private static void log(int pType, Throwable t, Object format, Object... args) {
		StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];//调用log方法外部调用log函数的方法名堆栈为4；如果是wrapper类则是5,下同
		String fullClassName = stackTraceElement.getClassName();
		// With no dot, lastIndexOf returns -1, so the whole name is kept; a nested class keeps its
		// $ suffix.
		String className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1);
		int lineNumber = stackTraceElement.getLineNumber();
		String method = stackTraceElement.getMethodName();
		String tag = "[" + Thread.currentThread().getId() + "]" + className + "<" + lineNumber + ">";
		StringBuilder msgSb = new StringBuilder();
		msgSb.append(method);
		msgSb.append("(): ");
		if (format != null) {
			try {
				// An omitted varargs list arrives as an empty array, not null, so String.format
				// runs. A non-String format such as L.d(42) fails the cast and falls into the
				// catch.
				msgSb.append(args == null ? format.toString() : String.format(
						(String) format, args));
			} catch (Exception e) {
				// A bad format, such as "%d" given "x", is still logged raw after a fixed prefix.
				msgSb.append("日志格式化异常：");
				msgSb.append(format.toString());
				e.printStackTrace();
			}
		}
		switch (pType) {
		case Log.DEBUG:
			if (t != null)
				Log.d(tag, msgSb.toString(), t);
			else
				Log.d(tag, msgSb.toString());
			break;
		case Log.INFO:
			if (t != null)
				Log.i(tag, msgSb.toString(), t);
			else
				Log.i(tag, msgSb.toString());
			break;
		case Log.WARN:
			if (t != null)
				Log.w(tag, msgSb.toString(), t);
			else
				Log.w(tag, msgSb.toString());
			break;
		case Log.ERROR:
			if (t != null)
				Log.e(tag, msgSb.toString(), t);
			else
				Log.e(tag, msgSb.toString());
			break;
		case Log.VERBOSE:
			if (t != null)
				Log.v(tag, msgSb.toString(), t);
			else
				Log.v(tag, msgSb.toString());
			break;
		}
	}
}
