/*
 * Has no fields, so any JSON object parses into a bare instance.
 */
package com.garvenia.shibboleth.model;

public class EmptyJson {
}
