/*
 * Immutable holder of three strings, title, conform and cancel, set once in the constructor and
 * read back only through getters.
 */
package com.garvenia.shibboleth.survivalApp.Model;

public class GrocerySubItem {

    private String title;
    private String conform;
    private String cancel;

    public GrocerySubItem(String title, String conform, String cancel) {
        this.title = title;
        this.conform = conform;
        this.cancel = cancel;
    }

    public String getTitle() {
        return title;
    }

    public String getConform() {
        return conform;
    }

    public String getCancel() {
        return cancel;
    }
}
