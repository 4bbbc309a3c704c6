package com.oblalin.aurora.zeus.model.Search.Content;

import java.util.ArrayList;

import k7.a_2;
import k7.c_2;

/**
 * setListOfItems accepts only an ArrayList, not other List types.
 */
public class Result {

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
