/*
 * Holds one block of the trending grid as plain fields; viralType has a setter but no getter, so
 * nothing reads it back through this class.
 */
package com.news.fatafat.model;

import java.util.ArrayList;

/**
 * A category of the trending grid: its cells, column count and first cell width.
 */
public class MovieCategory {
    private int viralType;
    private int viralGrid;
    private int viralFirst;
    /**
     * Null until setViralArray is called.
     */
    private ArrayList<viralCell> viralArray;

    public void setViralType(int viralType) {
        this.viralType = viralType;
    }

    public int getViralGrid() {
        return viralGrid;
    }

    public void setViralGrid(int viralGrid) {
        this.viralGrid = viralGrid;
    }

    public int getViralFirst() {
        return viralFirst;
    }

    public void setViralFirst(int viralFirst) {
        this.viralFirst = viralFirst;
    }

    public ArrayList<viralCell> getViralArray() {
        return viralArray;
    }

    public void setViralArray(ArrayList<viralCell> viralArray) {
        this.viralArray = viralArray;
    }
}
