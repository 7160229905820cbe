/*
 * Preference keys; MOBILE and TOKEN are written through SpUtil after a successful login.
 */
package com.cymevik.cn.sockpad.constant;

public class SpConstant {
	
	public static final String FILE_NAME = "SP_SOCKPAD";
	public static final String MOBILE = "MOBILE";
	public static final String TOKEN = "TOKEN";
	public static final String FIRST_USE = "FIRST_USE";
	
}
