package com.melrivik.reckitapplication.dbclasses;

/**
 * One spinner choice: id is what gets stored, the label is what toString shows.
 */
public class Item {
    public String id;
    private final String label;

    public Item(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
