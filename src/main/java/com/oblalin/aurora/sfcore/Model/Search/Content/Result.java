package com.oblalin.aurora.sfcore.Model.Search.Content;

import java.util.ArrayList;

import k7.a_2;
import k7.c_2;

public class Result {

    /**
     * Declared as ArrayList, so the setter accepts only an ArrayList, not any List.
     */
    @a_2
    @c_2("listOfItems")
    private ArrayList<String> listOfItems = null;

    public ArrayList<String> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(ArrayList<String> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
