package com.garvenia.shibboleth.ui.Activity;

/**
 * The element type of RetrofitInterface.getAPI's answer; that call reads no field of it.
 */
public class User {
}
